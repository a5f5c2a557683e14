/*
 * Stateless helpers for libGDX graphics: an angle between two points, conversions between packed
 * RGBA ints, hex strings and Color objects, and alignment names turned into Align bit values.
 */
package i.zenrovia.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

public final class ColorUtils {

    /**
     *計算從(x1,y1)指向(x2,y2)的角度，單位為度，範圍-180~180。
     */
	public static double calculateAngle(double x1, double y1, double x2, double y2) {
        // d is the distance and a the acute angle to the x axis in degrees (0..90); the quadrant
        // branches spread it over a full circle before 180 is subtracted. Traced: toward +x gives
        // 90, +y gives -180, -x gives -90, -y gives 0, and (0,0)->(1,1) gives 45+270-180 = 135.
        // Equal points make d 0, so NaN is returned.
        double d = Math.sqrt( Math.pow(x1-x2, 2) + Math.pow(y1-y2, 2) );
        double a = Math.asin(Math.abs(y1-y2)/d)*180/Math.PI;

        if(x2-x1 <= 0 && y2-y1 >= 0) {
        	a = 90 - a;
        } else if(x2-x1 <= 0 && y2-y1 <= 0) {
        	a = a + 90;
        } else if(x2-x1 >= 0 && y2-y1 <= 0) {
        	a = 270 - a;
        } else if(x2-x1 >= 0 && y2-y1 >= 0) {
        	a = a + 270;
        }

        return a - 180;
	}
	
	/**
	 *@param c RRGGBBAA
	 */
	public static Color colorFromInt(int c) {
    	Color col = new Color();

        // The unsigned shift keeps a red byte of 0x80 or more from turning negative; e.g.
        // 0xFF0000FF gives r=1, g=0, b=0, a=1.
        col.r = ( (c & 0xff000000) >>> 24) / 255f;
        col.g = ( (c & 0x00ff0000) >>> 16) / 255f;
        col.b = ( (c & 0x0000ff00) >>> 8 ) / 255f;
        col.a = ( (c & 0x000000ff)       ) / 255f;

        return col;
    }
	
    public static Color parseColor(String color) {
    	Color col = new Color();
    	// charAt(0) throws on an empty string; any length other than 8 is read as RRGGBB from its
    	// first six characters, while 8 characters mean AARRGGBB, alpha first unlike
    	// colorFromInt's RRGGBBAA.
    	if (color.charAt(0) == '#') {  //去掉開頭的#
    		color = color.substring(1);
    	}

    	if (color.length() != 8) {  //RRGGBB，alpha為1
    		col.r = Integer.parseInt(color.substring(0, 2), 16) / 255f;
    		col.g = Integer.parseInt(color.substring(2, 4), 16) / 255f;
    		col.b = Integer.parseInt(color.substring(4, 6), 16) / 255f;
    		col.a = 1.0f;
    	} else {
    		//顏色字串為AARRGGBB
    		col.r = Integer.parseInt(color.substring(2, 4), 16) / 255f;
    		col.g = Integer.parseInt(color.substring(4, 6), 16) / 255f;
    		col.b = Integer.parseInt(color.substring(6, 8), 16) / 255f;
    		col.a = Integer.parseInt(color.substring(0, 2), 16) / 255f;
    	}

    	return col;
    }
    
    /**
     *@return RRGGBBAA
     */
    public static int parseColorToInt(String color) {
    	if (color.charAt(0) == '#') {  //去掉開頭的#
    		color = color.substring(1);
    	}
    	float r, g, b ,a;
    	if (color.length() != 8) {  //RRGGBB，alpha為1
    		r = Integer.parseInt(color.substring(0, 2), 16) / 255f;
    		g = Integer.parseInt(color.substring(2, 4), 16) / 255f;
    		b = Integer.parseInt(color.substring(4, 6), 16) / 255f;
    		a = 1.0f;
    	} else {
    		//顏色字串為AARRGGBB
    		r = Integer.parseInt(color.substring(2, 4), 16) / 255f;
    		g = Integer.parseInt(color.substring(4, 6), 16) / 255f;
    		b = Integer.parseInt(color.substring(6, 8), 16) / 255f;
    		a = Integer.parseInt(color.substring(0, 2), 16) / 255f;
    	}

    	// Repacks as RRGGBBAA, so "#80FF0000" becomes 0xFF000080; a red byte of 0x80 or more makes
    	// the int negative, which colorFromInt's unsigned shifts still decode.
    	return ( (int) (r*255)) << 24 | ((int) (g*255)) << 16 | ( (int) (b*255)) << 8 | ( (int) (a*255));
    }
	
    /**
     *将字串輸入的「對齊方式」解析成Integer值。8=靠左,16=靠右,2=靠上,4=靠下,1=置中。
     *角落為兩者相加，例如topLeft=2+8=10。其他字串當作整數解析，失敗時為置中。
     */
	public static int parseAlignment(String alignment) {
		// A null argument throws; a numeric string such as "10" is returned unchecked, and other
		// unknown text prints the parse error and stays center.
		int align = Align.center;

		if (alignment.equalsIgnoreCase("center")) {
			align = Align.center;
		} else if (alignment.equalsIgnoreCase("top")) {
			align = Align.top;
		} else if (alignment.equalsIgnoreCase("bottom")) {
			align = Align.bottom;
		} else if (alignment.equalsIgnoreCase("left")) {
			align = Align.left;
		} else if (alignment.equalsIgnoreCase("right")) {
			align = Align.right;
		} else if (alignment.equalsIgnoreCase("topLeft")) {
			align = Align.topLeft;
		} else if (alignment.equalsIgnoreCase("topRight")) {
			align = Align.topRight;
		} else if (alignment.equalsIgnoreCase("bottomLeft")) {
			align = Align.bottomLeft;
		} else if (alignment.equalsIgnoreCase("bottomRight")) {
			align = Align.bottomRight;
		} else {
			try {
				align = Integer.parseInt(alignment);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return align;
	}
}
