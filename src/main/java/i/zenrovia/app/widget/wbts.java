/*
 * Wraps a scene2d TextTooltip so its Label actor, its Container background and its manager
 * settings are reached through short method names, each forwarding to the inherited tooltip, its
 * label or its container. Each constructor builds a new TextTooltipStyle from the one found in a
 * skin or in rm.pf, rather than passing that stored style in directly. The font and colour setters
 * change the label's current style object and then hand it back to setStyle. The string-based
 * background and font setters go through the zy context.
 */
package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextTooltip;
import com.badlogic.gdx.scenes.scene2d.ui.TooltipManager;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import i.zenrovia.util.ColorUtils;
import zenrovia.app.zy;

public class wbts extends TextTooltip {
	private zy context;
	
	public wbts(zy rm) {
		this(rm, "wbts");
	}

	public wbts(Skin skin) {
		// This constructor leaves context null, so rqbj(String) and zt(String), which read
		// context, need an instance made by one of the zy constructors.
		super("wbts", new TextTooltipStyle(skin.get(TextTooltipStyle.class)));
	}

	public wbts(zy rm, String text) {
		super(text, new TextTooltipStyle(rm.pf.get(TextTooltipStyle.class)));
		context = rm;
	}
	
	public int dqfs() {
		return super.getActor().getLabelAlign();
	}
	
	public void dqfs(int align) {
		super.getActor().setAlignment(align);
	}
	
	public void dqfs(String align) {
		super.getActor().setAlignment(ColorUtils.parseAlignment(align));
	}
	
	public void fg(TextTooltipStyle style) {
		super.setStyle(style);
	}
	
	public TooltipManager glq() {
		return super.getManager();
	}
	
	/**
	 * Appends to the label's text buffer in place and invalidates the label, as setText does.
	 */
	public void jzf(String text) {
		super.getActor().getText().append(text);
		super.getActor().invalidateHierarchy();
	}
	
	public void lkxs(boolean mode) {
		super.setInstant(mode);
	}
	
	public Container rq() {
		return super.getContainer();
	}
	
	public Drawable rqbj() {
		return super.getContainer().getBackground();
	}
	
	public void rqbj(Texture texture) {
		super.getContainer().setBackground(new TextureRegionDrawable(texture));
	}
	
	public void rqbj(TextureRegion region) {
		super.getContainer().setBackground(new TextureRegionDrawable(region));
	}
	
	public void rqbj(Drawable d) {
		super.getContainer().setBackground(d);
	}
	
	public void rqbj(String background) {
		// a leading '#' means a colour, anything else names a texture
		if (background.startsWith("#")) {
			// The whole string, '#' included, goes to context.ysbj; in the other branch the result
			// of context.tx is wrapped in a new TextureRegionDrawable.
			super.getContainer().setBackground(context.ysbj(background));
		} else {
			super.getContainer().setBackground(new TextureRegionDrawable(context.tx(background)));
		}
	}
	
	public Label rqwb() {
		return super.getActor();
	}
	
	public void rqwb(Label label) {
		super.setActor(label);
	}
	
	public void rqzdk(float w) {
		super.getContainer().maxWidth(w);
	}
	
	public void xssl(boolean v) {
		super.getActor().setEllipsis(v);
	}
	
	public void xsslwb(String v) {
		super.getActor().setEllipsis(v);
	}
	
	public void yc() {
		super.hide();
	}
	
	public void yzxs(boolean v) {
		super.setAlways(v);
	}
	
	public void zdhh(boolean wrap) {
		super.getActor().setWrap(wrap);
	}
	
	public boolean zdhh() {
		return super.getActor().getWrap();
	}
	
	public String zf() {
		return super.getActor().getText().toString();
	}
	
	public void zf(String text) {
		super.getActor().setText(text);
	}
	
	public void zt(String font) {
		// Assigning the font alone changes only a field of the style; passing the same style back
		// to setStyle makes the label rebuild its font cache and invalidate its layout with the
		// new font.
		super.getActor().getStyle().font = context.zt(font);
		super.getActor().setStyle(super.getActor().getStyle());
	}
	
	public float ztdx() {
		return super.getActor().getFontScaleX();
	}
	
	public void ztdx(float scale) {
		// A zero or negative scale is clamped, so ztdx(0) and ztdx(-2) both set a label scale of
		// 0.01 and the scale stays positive.
		if (scale <= 0.0F) {
			super.getActor().setFontScale(0.01F);
		} else {
			super.getActor().setFontScale(scale);
		}
	}

	public void ztys(String color) {
		super.getActor().getStyle().fontColor = ColorUtils.parseColor(color);
		super.getActor().setStyle(super.getActor().getStyle());
	}
}
