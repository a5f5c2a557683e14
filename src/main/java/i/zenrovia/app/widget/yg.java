package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import i.zenrovia.util.ColorUtils;
import zenrovia.app.zy;

/**
 * 摇杆控件
 */
public class yg extends Touchpad {
	/**
	 * Multiplier applied by zx() and zy(). At the default of 1 those methods return the raw knob
	 * percentages.
	 */
	private float scale = 1f;
	/**
	 * Stays null for the no-argument and Skin constructors. bj(String), xnbj(String) and the isNew
	 * overloads of cj read it.
	 */
	private zy context;
	/**
	 * The background and knob textures made by bj(int, int) and xnbj(int, int), disposed when the
	 * next call replaces them.
	 */
	private Texture bjTexture, xnTexture;
	
    /**
     * 使用默认样式(尺寸100)创建摇杆
     */
    public yg() {
        // 20 is the default deadzone radius, the same value the zy-only constructor passes on.
        super(20f, init(100));
    }
    
    /**
     * 使用皮肤中的默认样式创建摇杆
     * @param skin
     */
    public yg(Skin skin) {
    	super(20f, new TouchpadStyle(skin.get(TouchpadStyle.class)));
    }

    /**
     * 使用资源中皮肤的默认样式构造摇杆
     * @param context 此应用程序实例的上下文
     */
    public yg(zy context) {
    	this(context, 20f);
    }
    
    /**
     * 使用资源中皮肤的默认样式构造摇杆
     * @param context 此应用程序实例的上下文
     * @param deadzoneRadius 死区半径
     */
    public yg(zy context, float deadzoneRadius) {
        // Copies the skin's style so that later knob and background changes stay local to this
        // touchpad.
        super(deadzoneRadius, new TouchpadStyle(context.pf.get(TouchpadStyle.class)));
        this.context = context;
    }
    
    /**
     * 使用默认颜色构造摇杆
     * @param context 此应用程序实例的上下文
     * @param deadzoneRadius 死区半径
     * @param size 绘制圆形的尺寸
     */
    public yg(zy context, float deadzoneRadius, int size) {
    	super(deadzoneRadius, init(size));
    	this.context = context;
    }
    
    /**
     * 使用给定颜色构造摇杆
     * @param context 此应用程序实例的上下文
     * @param deadzoneRadius 死区半径
     * @param size 绘制圆形的尺寸
	 * @param knobBorderColor 摇杆按钮外圈的颜色
	 * @param knobColor 摇杆按钮的颜色
	 * @param backgroundColor 背景小圆点的颜色
     */
    public yg(zy context, float deadzoneRadius, int size, int knobBorderColor, int knobColor, int backgroundColor) {
    	super(deadzoneRadius, createTouchpadStyle(size, knobBorderColor, knobColor, backgroundColor));
    	this.context = context;
    }
    
    /**
     * 使用给定颜色构造摇杆
     * @param context 此应用程序实例的上下文
     * @param deadzoneRadius 死区半径
     * @param size 绘制圆形的尺寸
	 * @param knobBorderColor 摇杆按钮外圈的颜色
	 * @param knobColor 摇杆按钮的颜色
	 * @param backgroundColor 背景小圆点的颜色
     */
    public yg(zy context, float deadzoneRadius, int size, String knobBorderColor, String knobColor, String backgroundColor) {
    	super(deadzoneRadius, createTouchpadStyle(size, ColorUtils.parseColorToInt(knobBorderColor), ColorUtils.parseColorToInt(knobColor), ColorUtils.parseColorToInt(backgroundColor)));
    	this.context = context;
    }
    
    /**
     * 使用给定图像构造摇杆
     * @param context 此应用程序实例的上下文
     * @param deadzoneRadius 死区半径
     * @param knobImage 摇杆按钮图像
     * @param backgroundImage 背景图像
     */
    public yg(zy context, float deadzoneRadius, TextureRegion knobImage, TextureRegion backgroundImage) {
        super(deadzoneRadius, new TouchpadStyle(new TextureRegionDrawable(backgroundImage), new TextureRegionDrawable(knobImage)));
        this.context = context;
    }
    
    /**
	 * @param size 绘制圆形的尺寸
	 * @param knobBorderColor 摇杆按钮外圈的颜色
	 * @param knobColor 摇杆按钮的颜色
	 * @param backgroundColor 背景小圆点的颜色
	 * @return 最终的触摸板样式
	 */
	private static TouchpadStyle createTouchpadStyle(int size, int knobBorderColor, int knobColor, int backgroundColor) {
		// Worked example for size 100: halfSize 50, radiusSize 40, buffer 80, and the pixmap is
		// 180 by 100.
		int halfSize = (int)(size*.5);
		int radiusSize = (int)(size*.4);
		int buffer = (int) (size * 0.8);
        // One pixmap holds both images side by side: the knob on the left and the background on
        // the right.
        Pixmap pixmap = new Pixmap(size+buffer, size, Pixmap.Format.RGBA4444);
        
        // 左侧绘制摇杆按钮
        pixmap.setColor(knobBorderColor);
        // With size 100 the outer knob circle sits at (40,40) with radius 40, so it fits the 80 by
        // 80 knob region.
        pixmap.fillCircle(radiusSize, radiusSize , radiusSize);
        pixmap.setColor(knobColor);
        // The inner circle is 5 pixels smaller, which leaves a 5-pixel ring of the border colour.
        // For sizes where radiusSize is below 5 the inner radius is zero or negative.
        pixmap.fillCircle(radiusSize, radiusSize , radiusSize-5);

        // 右侧绘制背景小圆点
        pixmap.setColor(backgroundColor);
        // The dot is centred in the right-hand part. For size 100 it sits at (130,50) with radius
        // (int)(50*0.216) = 10.
        pixmap.fillCircle(halfSize+buffer, halfSize, (int) (halfSize*0.216));

        // The texture is built from the pixmap, and both drawables below share this single
        // texture.
        Texture texture = new Texture(pixmap);
        pixmap.dispose();

        // The knob region is the top-left buffer-by-buffer square, 80 by 80 for size 100.
        TextureRegionDrawable knobDrawable = new TextureRegionDrawable(new TextureRegion(texture, 0, 0, buffer, buffer));
        TextureRegionDrawable backgroundDrawable = new TextureRegionDrawable(new TextureRegion(texture, buffer, 0, size, size));

        return new TouchpadStyle(backgroundDrawable, knobDrawable);
	}

	/**
     * 生成默认样式的摇杆
     * 包括一个灰色圆形按钮和一个灰色背景小圆点。 
	 * @param size 绘制圆形的尺寸
	 * @return 最终的触摸板样式
     */
    public static TouchpadStyle init(int size) {
    	// The colours are RGBA8888 ints: the knob border, the knob fill and the background dot.
    	return createTouchpadStyle(size, 0xAAAAAAFF, 0xCCCCCCFF, 0x666666FF);
	}
    
    /**
     * 如果摇杆当前被触摸，则为true
     */
    public boolean bcd() {
        return isTouched();
    }
    
    /**
     * 获取触摸板背景
     * @return 背景绘制
     */
    public Drawable bj() {
        return getStyle().background;
    }
    
    /**
     * 以默认颜色绘制圆点作为背景
     * @param size
     */
    public void bj(int size) {
		bj(size, 0x666666FF);
	}
    
    /**
     * 以给定颜色绘制圆点作为背景
     * @param size
     */
    public void bj(int size, int color) {
		// Draws only a small dot in the middle of a size-by-size square. For size 100 the dot
		// radius is 10.
		int halfSize = (int)(size * .5);
		Pixmap pixmap = new Pixmap(size, size, Pixmap.Format.RGBA4444);
		pixmap.setColor(color);
        pixmap.fillCircle(halfSize, halfSize , (int) (halfSize*.216));
		Texture texture = new Texture(pixmap);
		// Each call creates a new Pixmap and Texture; the pixmap and the previous call's texture
		// are disposed.
		pixmap.dispose();
		if (bjTexture != null) bjTexture.dispose();
		bjTexture = texture;
		getStyle().background = new TextureRegionDrawable(new TextureRegion(texture));
        setStyle(getStyle());
    }

	/**
	 * 以给定颜色绘制圆点作为背景
	 * @param size 绘制区域的尺寸
	 * @param color 十六进制颜色
	 */
	public void bj(int size, String color) {
		bj(size, ColorUtils.parseColorToInt(color));
	}
    
    /**
     * 设置纹理为触摸板背景
     * @param background 背景图像，不可为null
     */
    public void bj(Texture background) {
        getStyle().background = new TextureRegionDrawable(background);
        setStyle(getStyle());
    }
    
    /**
     * 设置纹理为触摸板背景
     * @param background 背景图像，不可为null
     */
    public void bj(TextureRegion background) {
        getStyle().background = new TextureRegionDrawable(background);
        setStyle(getStyle());
    }
    
    /**
     * 设置可绘制的触摸板背景
     * @param background 触摸板背景绘制，不可为null
     */
    public void bj(Drawable background) {
        getStyle().background = background;
        setStyle(getStyle());
    }

	/**
	 * 用颜色或纹理文件设置背景
	 * @param TEXTUREFILE :TextureFile or HTML HexColor
	 */
	public void bj(String TEXTUREFILE) {
		if(TEXTUREFILE.startsWith("#")) {
			// A colour string gives a dot drawn in a fixed 100-pixel square. Any other string is
			// loaded as a texture through context.
			bj(100, TEXTUREFILE);
		}else{
			getStyle().background = new TextureRegionDrawable(context.tx(TEXTUREFILE));
			setStyle(getStyle());
		}
	}
    
    /**
     * 设置摇杆的尺寸
     * @param pW
     * @param pH 
     * @return 当前摇杆
     */
    public yg cj(float pW, float pH){
    	return cj(pW, pH, false);
    }
    
    /**
     * 设置摇杆的尺寸和图像
     * @param pW
     * @param pH
     * @param puckImagePath 摇杆按钮的图像路径或颜色
     * @param backgroundImagePath 背景的图像路径或颜色
     * @return 当前摇杆
     */
    public yg cj(float pW, float pH, String puckImagePath, String backgroundImagePath){
    	return cj(pW, pH, puckImagePath, backgroundImagePath, false);
    }
    
    /**
     * 设置摇杆的尺寸
     * @param pW
     * @param pH
     * @param isNew false：调整当前摇杆并返回它，true：返回一个新的摇杆
     * @return 当前或新的摇杆
     */
    public yg cj(float pW, float pH, boolean isNew){
    	yg result = this;
    	if(isNew) {
    		// The new touchpad uses the skin's default style. Only the size is applied to it, not
    		// this touchpad's current images.
    		result = new yg(context);
    	}
    	result.setSize(pW, pH);
    	return result;
    }
    
    /**
     * 设置摇杆的尺寸和图像
     * @param pW
     * @param pH
     * @param puckImagePath 摇杆按钮的图像路径或颜色
     * @param backgroundImagePath 背景的图像路径或颜色
     * @param isNew false：调整当前摇杆并返回它，true：返回一个新的摇杆
     * @return 当前或新的摇杆
     */
    public yg cj(float pW, float pH, String puckImagePath, String backgroundImagePath, boolean isNew){
    	yg result = this;
    	if(isNew) {
    		result = new yg(context);
    	}
    	result.setSize(pW, pH);
    	// The knob is set before the background. Each string may be a "#" colour or a texture
    	// path.
    	result.xnbj(puckImagePath);
    	result.bj(backgroundImagePath);
    	return result;
    }
    
    /**
	 * @return 底层TouchpadStyle对象
	 */
	public TouchpadStyle fg() {
		return getStyle();
	}

	/**
	 * 设置触摸板样式
	 * @param style 触摸板样式
	 */
	public void fg(TouchpadStyle style) {
		setStyle(style);
	}
	
	/**
     * 获取摇杆按钮的角度
     * @return 角度，无法计算时为0
     */
    public float jd() {
    	// The angle is measured from the centre to the knob percentage. When the result is NaN it
    	// is reported as 0.
    	double angle = ColorUtils.calculateAngle(0.0, 0.0, getKnobPercentX(), getKnobPercentY());
		return (float) (!Double.isNaN(angle) ? (angle) : 0f);
    }
    
    /**
     * 获取摇杆按钮的角度，负角度加上360°
     * @return 角度，无法计算时为0
     */
    public float jd360() {
    	double angle = ColorUtils.calculateAngle(0.0, 0.0, getKnobPercentX(), getKnobPercentY());
    	// Negative angles are shifted into the 0 to 360 range. For example, -90 becomes 270.
    	return (float) (!Double.isNaN(angle) ? (angle < 0f ? 360f + (angle) : angle) : 0f);
    }
    
    /**
	 * @param scale zx()和zy()使用的缩放比例
	 */
	public void sd(float scale) {
		this.scale = scale;
	}
	
    /**
	 * @param deadzoneRadius 死区半径
	 */
	public void sqbj(float deadzoneRadius) {
		// Sets the deadzone radius.
		setDeadzone(deadzoneRadius);
	}
	
    /**
	 * @return 摇杆按钮的绘制
	 */
    public Drawable xnbj() {
        return getStyle().knob;
    }
    
    /**
     * 以默认颜色绘制圆形作为摇杆按钮
     * @param size
     */
    public void xnbj(int size) {
		xnbj(size, 0xCCCCCCFF);
	}
    
    /**
     * 以给定颜色绘制圆形作为摇杆按钮
     * @param size
     */
    public void xnbj(int size, int color) {
		// Draws a filled circle that fills the whole square. For size 100 it has radius 50,
		// centred at (50,50).
		int halfSize = (int)(size * .5);
		Pixmap pixmap = new Pixmap(size, size, Pixmap.Format.RGBA4444);
		pixmap.setColor(color);
        pixmap.fillCircle(halfSize, halfSize , halfSize);
		Texture texture = new Texture(pixmap);
		pixmap.dispose();
		if (xnTexture != null) xnTexture.dispose();
		xnTexture = texture;
		getStyle().knob = new TextureRegionDrawable(new TextureRegion(texture));
        setStyle(getStyle());
    }
    
    /**
     * 以给定颜色绘制圆形作为摇杆按钮
	 * @param size 圆的直径
	 * @param color 十六进制颜色
     */
	public void xnbj(int size, String color) {
		xnbj(size, ColorUtils.parseColorToInt(color));
	}
    
    /**
     * 设置纹理为摇杆按钮
     * @param knob 摇杆按钮图像，不可为空
     */
    public void xnbj(Texture knob) {
        getStyle().knob = new TextureRegionDrawable(knob);
        setStyle(getStyle());
    }
    
    /**
     * 设置纹理为摇杆按钮
     * @param knob 摇杆按钮图像，不可为空
     */
    public void xnbj(TextureRegion knob) {
        getStyle().knob = new TextureRegionDrawable(knob);
        setStyle(getStyle());
    }
    
    /**
     * 设置摇杆按钮的绘制
     * @param knob 摇杆按钮绘制，不可为空
     */
    public void xnbj(Drawable knob) {
        getStyle().knob = knob;
        setStyle(getStyle());
    }

	/**
	 * 用颜色或纹理文件设置摇杆按钮
	 * @param TEXTUREFILE :TextureFile or HTML HexColor
	 */
	public void xnbj(String TEXTUREFILE) {
		if(TEXTUREFILE.startsWith("#")) {
			// A colour string gives a knob circle with a fixed diameter of 100. Any other string
			// is loaded as a texture through context.
			xnbj(100, TEXTUREFILE);
		}else{
			getStyle().knob = new TextureRegionDrawable(context.tx(TEXTUREFILE));
			setStyle(getStyle());
		}
	}
    
	/**
	 * @param Enabled 手指释放时摇杆按钮是否回到中心
	 */
	public void xnczdzx(boolean Enabled) {
		setResetOnTouchUp(Enabled);
	}
	
	/**
	 * @return 如果手指释放时摇杆按钮回到中心，则为 true
	 */
	public boolean xnczdzx() {
		return getResetOnTouchUp();
	}
    
    /**
	 * @return 摇杆按钮的X位置
	 */
	public float xnx() {
		return getKnobX();
	}

	/**
	 * @return 摇杆按钮X方向的百分比，在 -1 至 1 之间
	 */
	public float xnxbf() {
		return getKnobPercentX();
	}

	/**
	 * @return 摇杆按钮的Y位置
	 */
	public float xny() {
		return getKnobY();
	}

	/**
	 * @return 摇杆按钮Y方向的百分比，在 -1 至 1 之间
	 */
	public float xnybf() {
		return getKnobPercentY();
	}
    
    /**
     * 为摇杆设置默认样式
     */
    public void ygbj(int size) {
        // Replaces the whole style with a new generated one, discarding any knob or background set
        // earlier.
        fg(init(size));
    }

	/**
	 * @return 缩放后的 KnobPercentX() (默认比例：1.0)
	 */
	public float zx() {
		// The scale == 1 branch only skips the multiply. Both branches give the same value at
		// scale 1.
		return scale == 1f ? getKnobPercentX() : getKnobPercentX() * scale;
	}

	/**
	 * @return 缩放后的 KnobPercentY() (默认比例：1.0)
	 */
	public float zy() {
		return scale == 1f ? getKnobPercentY() : getKnobPercentY() * scale;
	}

	public void g(float height) {
		setHeight(height);
	}

	public void k(float width) {
		setWidth(width);
	}

	public void x(float x) {
		setX(x);
	}

	public void y(float y) {
		setY(y);
	}
}
