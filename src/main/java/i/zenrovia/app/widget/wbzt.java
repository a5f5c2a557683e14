/*
 * Keeps one text string and lays it out either into the font's own cache through js or straight
 * onto a batch through hz. Both store the resulting width and height, and k, g and the cd hit
 * tests read those values. The text and scale setters run js again at once. The alignment,
 * wrap-width and position setters only store values, which take effect at the next js or hz. The
 * cj methods either change this instance in place or build a new one with the context's font.
 */
package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.yyData;
import com.badlogic.gdx.utils.Align;

import i.zenrovia.util.ColorUtils;
import i.zenrovia.style.FontStyleFactory;
import zenrovia.app.zy;

/**
 * Bitmap font that also carries its own text, position, wrap width and alignment. Width and height
 * are cached from the latest layout, and hit tests use them. Every constructor reads the source
 * font's file into data of its own, so a scale set here leaves that font as it was.
 */
public class wbzt extends BitmapFont {
	private float posX = 0.0F;
	private float posY = 0.0F;
	private float width = 0.0F;
	private float height = 0.0F;
	private float wrapWidth = 0.0F;
  
	private int align = Align.left;
	private yyData extra = null;

	private String text;
	private boolean wrap = false;
	private zy context;
	
	public wbzt(zy context) {
	    // A null region with integrated=true makes BitmapFont load the pages named in the font
	    // data.
	    super(FontStyleFactory.copyFont(context.zt()).getData(), (TextureRegion)null, true);
		this.context = context;
		text = "wbzt";
		// Laying out the placeholder text here means width and height hold real values from
		// construction on.
		js(text);
	}

	public wbzt(zy context, BitmapFont font) {
	    super(FontStyleFactory.copyFont(font).getData(), (TextureRegion)null, true);
		this.context = context;
		text = "wbzt";
		js(this.text);
	}

	public wbzt(zy context, String fontName) {
	    super(FontStyleFactory.copyFont(context.zt(fontName)).getData(), (TextureRegion)null, true);
		this.context = context;
		text = "wbzt";
		js(text);
	}

	public wbzt(zy context, String initialText, BitmapFont font) {
	    super(FontStyleFactory.copyFont(font).getData(), (TextureRegion)null, true);
		this.context = context;
		text = initialText;
		js(text);
	}

	public wbzt(zy context, String initialText, BitmapFont font, float scale) {
	    super(FontStyleFactory.copyFont(font).getData(), (TextureRegion)null, true);
		this.context = context;
		text = initialText;
		// The scale is set before js, so the first layout already uses it.
		super.getData().setScale(scale);
		js(text);
	}

	public wbzt(zy context, String initialText, String fontName) {
	    super(FontStyleFactory.copyFont(context.zt(fontName)).getData(), (TextureRegion)null, true);
		this.context = context;
		text = initialText;
		js(text);
	}

	public wbzt(zy context, String initialText, String fontName, float scale) {
	    super(FontStyleFactory.copyFont(context.zt(fontName)).getData(), (TextureRegion)null, true);
		this.context = context;
		text = initialText;
		super.getData().setScale(scale);
		js(text);
	}
	
	public final boolean cd(int x, int y) {
		// Point test with inclusive edges: with posX 10 and width 20, x 10 and x 30 both hit and x
		// 31 misses. Width and height come from the most recent js or hz.
		return (posX <= x) && (posX + width >= x) && (posY <= y) && (posY + height >= y);
	}
	
	public final boolean cd(int x, int y, int width, int height) {
		// Rectangle overlap with strict comparisons, so a shared edge doesn't count: posX 10 and
		// width 20 against x 30 and width 5 gives 10 < 35 true but 30 > 30 false, so no overlap.
		return (posX < x + width) && (posX + this.width > x) && (posY < y + height) && (posY + this.height > y);
	}
	
	public boolean cd(int x, int y, int width, int height, int extraX, int extraY, int extraWidth, int extraHeight) {
		// The extra values shift this text's box and enlarge it before the same strict overlap
		// test; for example, extraX -2 with extraWidth 4 widens the box by 2 on each side.
		float finalX = posX + extraX;
		float finalY = posY + extraY;

		return (finalX < x + width) && (finalX + this.width + extraWidth > x) && (finalY < y + height) && (finalY + this.height + extraHeight > y);
	}
	
	public wbzt cj(String newText) {
		return cj(newText, false);
	}

	public wbzt cj(String newText, float scale) {
		return cj(newText, scale, false);
	}
	
	public wbzt cj(String newText, float scale, String fontName) {
		return cj(newText, scale, fontName, false);
	}
	
	public wbzt cj(String newText, float scale, String fontName, boolean newInstance) {
		wbzt result = this;
		// With newInstance, the new text and scale go to a separate object built with the named
		// font, and this one is left unchanged. Otherwise the text is set first and then the
		// scale; each step runs js, so the last layout uses both.
		if (newInstance) {
			result = new wbzt(context, newText, fontName, scale);
		} else {
			zf(newText);
			ztdx(scale);
		}
		return result;
	}
	
	public wbzt cj(String newText, float scale, boolean newInstance) {
		wbzt result = this;
		if (newInstance) {
			result = new wbzt(context, newText, context.zt(), scale);
		} else {
			zf(newText);
			ztdx(scale);
		}
		return result;
	}
	
	public wbzt cj(String newText, boolean newInstance) {
		wbzt result = this;
		if (newInstance) {
			result = new wbzt(context, newText, context.zt());
		} else {
			zf(newText);
		}
		return result;
	}
	
	public void dqfs(int alignValue) {
		align = alignValue;
	}
	
	public void dqfs(String alignName) {
		// Names match case-insensitively. Anything else must parse as an int, so "18" stores 18.
		// An unparsable string prints the stack trace and keeps the previous alignment.
		if (alignName.equalsIgnoreCase("center")) {
			align = Align.center;
		} else if (alignName.equalsIgnoreCase("top")) {
			align = Align.top;
		} else if (alignName.equalsIgnoreCase("bottom")) {
			align = Align.bottom;
		} else if (alignName.equalsIgnoreCase("left")) {
			align = Align.left;
		} else if (alignName.equalsIgnoreCase("right")) {
			align = Align.right;
		} else if (alignName.equalsIgnoreCase("topLeft")) {
			align = Align.topLeft;
		} else if (alignName.equalsIgnoreCase("topRight")) {
			align = Align.topRight;
		} else if (alignName.equalsIgnoreCase("bottomLeft")) {
			align = Align.bottomLeft;
		} else if (alignName.equalsIgnoreCase("bottomRight")) {
			align = Align.bottomRight;
		} else {
			try {
				align = Integer.parseInt(alignName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
  
	public float g() {
		return height;
	}

	public GlyphLayout hz(SpriteBatch batch) {
		// BitmapFont.draw takes y as the top of the text, so adding the cached height makes posY
		// the bottom edge. The height added is the one from the previous layout, and it is then
		// replaced by this draw's height.
		GlyphLayout layout = draw(batch, text, posX, posY + height, wrapWidth, align, wrap);
		width = layout.width;
		height = layout.height;
		return layout;
	}

	public GlyphLayout js(CharSequence sequence) {
		BitmapFontCache cache = getCache();
		// Clearing first leaves only this text in the cache. The layout uses the stored position,
		// wrap width, alignment and wrap flag.
		cache.clear();
		GlyphLayout layout = cache.addText(sequence, posX, posY, wrapWidth, align, wrap);
		width = layout.width;
		height = layout.height;
		return layout;
	}

	public void jxy(float dx, float dy) {
		posX += dx;
		posY += dy;
	}

	public void jzf(String suffix) {
		// Concatenation builds a new string, and js then lays out the whole text again.
		text += suffix;
		js(text);
	}
	
	public float k() {
		return width;
	}

	public void mbk(float targetWidth) {
		// A zero or negative width is ignored, and nothing in this class sets wrap back to false.
		// The new width applies from the next js or hz.
		if (targetWidth > 0.0F) {
			wrapWidth = targetWidth;
			wrap = true;
		}
	}
	
	public yyData sj() {
		if (extra == null) {
			extra = new yyData();
		}
		return extra;
	}
	
	public yyData sjcz() {
		// Replaces the data every time, dropping whatever sj returned before; sj creates new data
		// only when none exists.
		extra = new yyData();
		return extra;
	}
	
	public float x() {
		return posX;
	}
	
	public void x(float newX) {
		posX = newX;
	}
	
	public void xy(float newX, float newY) {
		posX = newX;
		posY = newY;
	}
	
	public float y() {
		return posY;
	}
	public void y(float newY) {
		posY = newY;
	}

	public String zf() {
		return text;
	}
	
	public void zf(String newText) {
		text = newText;
		js(text);
	}
	
	public void ztdx(float scale) {
		// A scale of 0 or less becomes 0.01, so -1 gives 0.01. js then runs so the cached size
		// matches the new scale.
		if (scale <= 0.0F) {
			scale = 0.01F;
		}
		getData().setScale(scale);
		js(text);
	}

	public void ztys(String colorName) {
		setColor(ColorUtils.parseColor(colorName));
	}
}
