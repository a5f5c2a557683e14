/*
 * Button whose only child is a centred wb label filling the cell. The button's look is held in the
 * fg TextButtonStyle: constructors resolve colours, paths, textures or drawables through the zy
 * context into that style, and the bj, bjzc, bjay and bjxz setters change fg in place and reapply
 * it with setStyle. On each draw the label's font colour is chosen from fg according to the
 * button's state. Most overloaded constructors convert their arguments and delegate to a few that
 * build the label and style.
 */
package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import zenrovia.app.zy;
import i.zenrovia.style.FontStyleFactory;
import i.zenrovia.util.ColorUtils;

public class an extends Button {
	/**
	 * The label that shows the button text; text, alignment, wrap, ellipsis and font scale calls
	 * all go to it.
	 */
	public wb wb;
	/**
	 * The style in use; draw reads its font colours every frame, so changing a colour here takes
	 * effect on the next draw.
	 */
	public TextButton.TextButtonStyle fg;
	/**
	 * Stays null when the Skin constructor is used, so members that call context need one of the
	 * zy constructors.
	 */
	private zy context;

	public an(Skin skin,String text) {
		wb = new wb(skin);
		wb.zf(text);
		wb.setAlignment(Align.center);
		add(wb).expand().fill();
		// The skin's style is copied, so later changes to fg do not alter the style stored in the
		// skin.
		fg(new TextButton.TextButtonStyle(skin.get(TextButton.TextButtonStyle.class)));
		// Size is set after the style so the preferred size includes both the label and the
		// backgrounds.
		setSize(getPrefWidth(), getPrefHeight());
	}

	public an (zy context) {
		// The default text is "an".
		this(context,"an");
	}
	
	public an (zy context,String text) {
		this.context=context;
		wb = new wb(context,text);
		wb.setAlignment(Align.center);
		add(wb).expand().fill();
		fg(new TextButton.TextButtonStyle(context.pf.get(TextButton.TextButtonStyle.class)));
		setSize(getPrefWidth(), getPrefHeight());
	} 
	
	public an (zy context,String text,float fontscale,Label.LabelStyle labelStyle,TextButton.TextButtonStyle buttonStyle) {
		this.context=context;
		wb = new wb(context,text,labelStyle);
		wb.setAlignment(Align.center);
		// Scales of 0 or below are clamped to 0.01, e.g. -2 gives 0.01. Exactly 1 skips the call
		// and keeps the label's current scale.
		if(fontscale<=0) {
			wb.setFontScale(0.01f);
		} else if(fontscale!=1) {
			wb.setFontScale(fontscale);
		}
		add(wb).expand().fill();
		// buttonStyle is stored as given, not copied, so the bj setters later write into the
		// caller's object.
		fg(buttonStyle);
		setSize(getPrefWidth(), getPrefHeight());
	} 
	
	public an (zy context,String text,int fontColor,float fontScale,int upColor,int downColor) {
		this.context=context;
		// The button style takes the context's default font, while the label is built with its
		// default style.
		BitmapFont font = context.zt();
		wb = new wb(context,text);
		wb.setAlignment(Align.center);
		if(fontScale<=0) {
			wb.setFontScale(0.01f);
		} else if(fontScale!=1) {
			wb.setFontScale(fontScale);
		}
		add(wb).expand().fill();
		// Both int colours are turned into background drawables through context.ysbj.
		fg(FontStyleFactory.createTextButtonStyle(font,fontColor,context.ysbj(upColor),context.ysbj(downColor)));
		setSize(getPrefWidth(), getPrefHeight());
	}
	
	public an (zy context,String text,int fontColor,float fontScale,int upColor,int downColor,Label.LabelStyle style) {
		this.context=context;
		wb = new wb(context,text,style);
		wb.setAlignment(Align.center);
		if(fontScale<=0) {
			wb.setFontScale(0.01f);
		} else if(fontScale!=1) {
			wb.setFontScale(fontScale);
		}
		add(wb).expand().fill();
		// The button style takes the font of the given label style, so both use the same font.
		fg(FontStyleFactory.createTextButtonStyle(style.font,fontColor,context.ysbj(upColor),context.ysbj(downColor)));
		setSize(getPrefWidth(), getPrefHeight());
	}
	
	public an (zy context,String text,String fontColor) {
		// Calls the int fontColor overload with the parsed colour value as fontColor and a fixed
		// font scale of 2.0, using the default background colours.
		this(context,text,ColorUtils.parseColorToInt(fontColor),2.0f,context.mrys.backgroundColor,context.mrys.focusbackgroundColor);
	}
	
	public an (zy context,String text,String fontColor,float fontScale,Drawable up,Drawable down) {
		// The colour string is parsed to an int and passed on to the Drawable overload.
		this(context,text,ColorUtils.parseColorToInt(fontColor),fontScale,up,down);
	}
	
	public an (zy context,String text,String fontColor,float fontScale) {
		this(context,text,ColorUtils.parseColorToInt(fontColor),fontScale,context.mrys.backgroundColor,context.mrys.focusbackgroundColor);
	}
	
	public an (zy context,String text,String fontColor,float fontScale,String up,String down) {
		// The up and down strings are resolved through context.ystxbj before delegating.
		this(context,text,ColorUtils.parseColorToInt(fontColor),fontScale,context.ystxbj(up),context.ystxbj(down));
	}
	
	public an (zy context,String text,int fontColor,float fontScale,Texture up,Texture down) { 
		// Each texture is wrapped in a TextureRegionDrawable so the Drawable overload can use it.
		this(context,text,fontColor,fontScale,new TextureRegionDrawable(up),new TextureRegionDrawable(down));
	}

	public an (zy context,String text,int fontColor,float fontScale,Drawable up,Drawable down) {
		this.context=context;
		BitmapFont font = context.zt();
		wb = new wb(context,text);
		wb.setAlignment(Align.center);
		if(fontScale<=0) {
			wb.setFontScale(0.01f);
		} else if(fontScale!=1.0f) {
			wb.setFontScale(fontScale);
		}
		add(wb).expand().fill();
		fg(FontStyleFactory.createTextButtonStyle(font,fontColor,up,down));
		setSize(getPrefWidth(), getPrefHeight());
	}

	public an (zy context,String text,int fontColor,float fontScale,String up,String down) {
		this(context,text,fontColor,fontScale,context.txbj(up),context.txbj(down));
	}
	
	public an (zy context,String text,Texture up,Texture down) {
		// Textures are wrapped as regions and handled by the TextureRegion overload.
		this(context,text,new TextureRegion(up),new TextureRegion(down));
	}

	public an (zy context,String text,TextureRegion up,TextureRegion down) {
		this.context=context;
		BitmapFont font = context.zt();
		wb = new wb(context,text);
		wb.setAlignment(Align.center);
		add(wb).expand().fill();
		// The text colour comes from context.mrys.fontColor.
		fg(FontStyleFactory.createTextButtonStyle(font,context.mrys.fontColor,new TextureRegionDrawable(up),new TextureRegionDrawable(down)));
		setSize(getPrefWidth(), getPrefHeight());
	}

	public an (zy context,String text,String up,String down) {
		this(context,text,context.txbf(up),context.txbf(down));	
	}
	
	/** 返回按钮所在的按钮组。 */
	public ButtonGroup anz() {
		return super.getButtonGroup();
	}
	
	/**
	 * Colours go through context.ysbj; fg is changed in place, and setStyle reapplies it so the
	 * new backgrounds are used.
	 */
	public void bj(int up,int down) {
		fg.up=context.ysbj(up);
		fg.down=context.ysbj(down);
		super.setStyle(fg);
	}
	
	public void bj(int up,int down,int checked) {
		fg.up=context.ysbj(up);
		fg.down=context.ysbj(down);
		fg.checked=context.ysbj(checked);
		super.setStyle(fg);
	}
	
	public void bj(Texture up,Texture down) {
		fg.up=new TextureRegionDrawable(up);
		fg.down=new TextureRegionDrawable(down);
		super.setStyle(fg);
	}
	
	public void bj(TextureRegion up,TextureRegion down) {
		fg.up=new TextureRegionDrawable(up);
		fg.down=new TextureRegionDrawable(down);
		super.setStyle(fg);
	}
	
	public void bj(String up,String down) {
		// Colours are used only when both strings start with "#". Otherwise each side goes to bjzc
		// or bjay, which test "#" on their own, so "#ffffff" with "down.png" still gives a colour
		// for up and a texture for down.
		if(up.startsWith("#")&&down.startsWith("#")){
			bj(ColorUtils.parseColorToInt(up),ColorUtils.parseColorToInt(down));
		}
		else {
			bjzc(up);
			bjay(down);
		}
	}
	
	public void bj(String up,String down,String checked) {
		// Same rule with three strings: all must start with "#" for the int path; otherwise each
		// is resolved separately.
		if(up.startsWith("#")&&down.startsWith("#")&&checked.startsWith("#")){
			bj(ColorUtils.parseColorToInt(up),ColorUtils.parseColorToInt(down),ColorUtils.parseColorToInt(checked));
		}
		else {
			bjzc(up);
			bjay(down);
			bjxz(checked);
		}
	}
	
	/** 返回按下时显示的Drawable，如果不存在则返回null。 */
	public Drawable bjay() {
		return fg.down;
	}

	/**
	* 设置按下时显示的 Texture
	*/
	public void bjay(Texture down) {
		fg.down=new TextureRegionDrawable(down);
		super.setStyle(fg);
	}

	/**
	* 设置按下时显示的 TextureRegion
	*/
	public void bjay(TextureRegion down) {
		fg.down=new TextureRegionDrawable(down);
		super.setStyle(fg);
	}

	/**
	* 设置按下时显示的 Drawable
	*/
	public void bjay(Drawable down) {
		fg.down=down;
		super.setStyle(fg);
	}

	/**
	* 通过路径或颜色名称设置按下时显示的 Drawable
	*/
	public void bjay(String down) {
		// A "#" prefix means a colour drawable from ysbj; any other string is a texture path
		// loaded with context.tx.
		if(down.startsWith("#")) {
			fg.down=context.ysbj(down);
		} else {
			fg.down=new TextureRegionDrawable(context.tx(down));
		}
		super.setStyle(fg);
	}
	
	/** 返回按钮被勾选时显示的 Drawable，如果不存在则返回 null。 */
	public Drawable bjxz() {
		return fg.checked;
	}

	/** 设置选中按钮时显示的 Texture */
	public void bjxz(Texture checked) {
		fg.checked=new TextureRegionDrawable(checked);
		super.setStyle(fg);
	}
	
	public void bjxz(TextureRegion checked) {
		fg.checked=new TextureRegionDrawable(checked);
		super.setStyle(fg);
	}
	
	public void bjxz(Drawable checked) {
		fg.checked=checked;
		super.setStyle(fg);
	}

	/** 通过路径或颜色名称设置选中按钮时显示的 Drawable */
	public void bjxz(String checked) {
		if(checked.startsWith("#")) {
			fg.checked=context.ysbj(checked);
		} else {
			fg.checked=new TextureRegionDrawable(context.tx(checked));
		}
		super.setStyle(fg);
	}

	/** 返回按钮未被按下时显示的 Drawable，如果不存在则返回 null。 */
	public Drawable bjzc() {
		return fg.up;
	}

	/** 设置不按下按钮时要显示的 Texture */
	public void bjzc(Texture up) {
		fg.up=new TextureRegionDrawable(up);
		super.setStyle(fg);
	}

	/** 设置未按下按钮时要显示的 TextureRegion */
	public void bjzc(TextureRegion up) {
		fg.up=new TextureRegionDrawable(up);
		super.setStyle(fg);
	}

	/**
	* 设置未按下按钮时要显示的 Drawable。
	*/
	public void bjzc(Drawable up) {
		fg.up=up;
		super.setStyle(fg);
	}

	/**
	* 通过路径或颜色名称设置未按下时显示的 Drawable
	*/
	public void bjzc(String up) {
		if(up.startsWith("#")) {
			fg.up=context.ysbj(up);
		} else {
			fg.up=new TextureRegionDrawable(context.tx(up));
		}
		super.setStyle(fg);
	}
	
	/**
	 * With isNewButton true a new an is built on the same context and this one is left unchanged;
	 * with false this button is rewritten in place and returned. The font-scale rule matches the
	 * constructors.
	 */
	public an cj(String text,String fontColor,float fontScale, Drawable up,Drawable down,boolean isNewButton) {
		if(isNewButton){
			return new an(context,text,fontColor,fontScale,up,down);
		} else {
			if(fontScale<=0) {
				wb.setFontScale(0.01f);
			} else if(fontScale!=1.0f) {
				wb.setFontScale(fontScale);
			}
			wb.setText(text);
			// fontColor is assigned to fg.fontColor, the normal-state text colour.
			fg.fontColor = ColorUtils.parseColor(fontColor);
			fg.down=down;
			fg.up=up;
			// Reapplies the same style object so the new up and down drawables take effect.
			fg(fg);
			// Resized to the new preferred size, since text and scale may have changed.
			setSize(getPrefWidth(), getPrefHeight());
			return this;
		}
	}
	
	public an cj(String text,String fontColor,float fontScale,String up,String down) {
		// Defaults to changing this button instead of creating one.
		return cj(text,fontColor,fontScale,up,down,false);
	}
	
	public an cj(String text,String fontColor,float fontScale,String up,String down,boolean isNewButton) {
		// The up and down strings are resolved through context.ystxbj before delegating.
		return cj(text,fontColor,fontScale,context.ystxbj(up),context.ystxbj(down),isNewButton);
	}
	
	/**
	 * 返回标签上文本的对齐方式。
	 */
	public int dqfs() {
		return wb.getLabelAlign();
	}

	/**
	  * 设置标签上文本的对齐方式。参考 wb.setAlignment。
	*/
	public void dqfs(int alignment) {
		wb.setAlignment(alignment);
	}

	/**
	 * 通过字符串设置文本对齐方式。
	*/
	public void dqfs(String alignment) {
		wb.setAlignment(ColorUtils.parseAlignment(alignment));
	}

	  @Override
	public void draw(Batch batch, float parentAlpha) {
		// Colour precedence: disabled colour; then when pressed, checked-down or down; then when
		// hovered, checked-over or over; then checked-focused, checked, checked-over, and finally
		// focused or normal. Example: checked, not pressed, not hovered, focused, with no
		// checkedFocusedFontColor but a checkedFontColor set, gives checkedFontColor.
		Color fontColor = null;
		Label.LabelStyle labelStyle=wb.getStyle();
		if (isDisabled() && fg.disabledFontColor != null) {
			fontColor = fg.disabledFontColor;
		} else {
			if (isPressed()) { 
				if (isChecked() && fg.checkedDownFontColor != null) {
					fontColor = fg.checkedDownFontColor;
				} else if (fg.downFontColor != null) {
					fontColor = fg.downFontColor;
				}
			}
			// This branch may assign null when the over colours are unset, which lets the focus
			// and checked cases below decide.
			if (fontColor == null && isOver()) { 
				if (isChecked()) { 
					fontColor = fg.checkedOverFontColor;
				} 
				else 
				{
					fontColor = fg.overFontColor;
				}
			}
			if (fontColor == null) {
				boolean focus=hasKeyboardFocus();
				if (isChecked() && focus && fg.checkedFocusedFontColor != null) { 
					fontColor = fg.checkedFocusedFontColor; 
				} else if (isChecked() && fg.checkedFontColor != null) {
					fontColor = fg.checkedFontColor;
				} else if (isChecked() && isOver() && fg.overFontColor != null) {
					fontColor = fg.overFontColor;
				} else {
					fontColor = ((focus && fg.focusedFontColor != null) ? fg.focusedFontColor : fg.fontColor);
				}
			}
		}
		// Written into the label's style object just before the children are drawn, so the label
		// draws with the colour picked above.
		labelStyle.fontColor = fontColor;
		super.draw(batch,parentAlpha);
	}
	
	public TextButton.TextButtonStyle fg() {
		return fg;
	}


	/**
	 * Stores the reference without copying; the setters then change this same object.
	 */
	public void fg(TextButton.TextButtonStyle fg) {
		this.fg = fg;
		super.setStyle(fg);
	}
	
	public void gbsj(boolean changeEvents) {
		// Sets whether setChecked on this button fires a ChangeEvent.
		super.setProgrammaticChangeEvents(changeEvents);
	}
	
	/**
	 * Appends directly to the label's text builder and invalidates the label, as setText does.
	 */
	public void jzf(String text) {
		wb.getText().append(text);
		wb.invalidateHierarchy();
	}
	
	@Override
	public void setSize(float width,float height){
		super.setSize(width,height);
	}
	
	public boolean sfay() {
		return super.isPressed();
	}
	
	public boolean sfjs() {
		return super.isOver();
	}
	
	public void sfjy(boolean disabled){
		super.setDisabled(disabled);
	}
	
	public boolean sfjy() {
		return super.isDisabled();
	}
	
	public void xssl(boolean ellipsis){
		wb.setEllipsis(ellipsis);
	}
	
	public void xsslwb(String ellipsis){
		wb.setEllipsis(ellipsis);
	}
	
	public void xz(boolean isChecked) {
		super.setChecked(isChecked);
	}
	
	public boolean xz() {
		return super.isChecked();
	}
	
	public void zdhh(boolean wrap) {
		wb.setWrap(wrap);
	}
	
	public boolean zdhh() {
		return wb.getWrap();
	}
	
	public String zf() {
		return wb.getText().toString();
	}
	
	public void zf(String text) {
		wb.setText(text);
	}
	
	/**
	 * The loaded font goes to both fg and the label's style; reapplying both styles makes the
	 * layout use the new font.
	 */
	public void zt(String fontDir) {
		fg.font=context.zt(fontDir);
		wb.getStyle().font=fg.font;
		setStyle(getStyle());
		wb.setStyle(wb.getStyle());
	}
	
	public float ztdx() {
		return wb.getFontScaleX();
	}
	
	public void ztdx(float scale) {
		// Clamps 0 and below to 0.01 like the constructors, but unlike them still calls
		// setFontScale when the scale is exactly 1.
		if(scale<=0) {
			wb.setFontScale(0.01f);
		} else {
			wb.setFontScale(scale);
		}
	}
	
	public void ztys(String color) {
		Color fontColor= ColorUtils.parseColor(color);
		wb.getStyle().fontColor=fontColor;
		// draw recomputes the label colour from fg on every frame, so fg.fontColor is what shows
		// whenever no state colour applies.
		fg.fontColor=fontColor;
		setStyle(getStyle());
		wb.setStyle(wb.getStyle());
	}
	
	public float zxg() {
		return super.getMinHeight();
	}

	public float zxk() {
		return super.getMinWidth();
	}
}
