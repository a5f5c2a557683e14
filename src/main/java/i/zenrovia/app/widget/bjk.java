package i.zenrovia.app.widget;

import com.badlogic.gdx.scenes.scene2d.Aid_Tool;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import i.zenrovia.style.FontStyleFactory;
import zenrovia.app.zy;

public class bjk extends TextField {
	private zy context;
	public bjk(Skin skin) {
		super("bjk", new TextField.TextFieldStyle(skin.get(TextField.TextFieldStyle.class)));
	}
	
	public bjk(zy context) {
		this(context,"bjk");
	}
	
	/**
	 * The skin's TextFieldStyle is copied so that background, cursor and selection changes stay
	 * local; the font itself is shared until a scale is set.
	 */
	public bjk(zy context,String text) {
		super(text, new TextField.TextFieldStyle(context.pf.get(TextField.TextFieldStyle.class)));
		this.context=context;
	}
	
	public bjk(zy context,String text,String textColor,float scale,Drawable background,float width,float height) {
		super(text, new TextField.TextFieldStyle(context.pf.get(TextField.TextFieldStyle.class)));
		this.context=context;
		getStyle().fontColor=Aid_Tool.ColorParse(textColor);
		// The font is copied with its own data before scaling, so other widgets using the skin's
		// font keep their size.
		getStyle().font=FontStyleFactory.copyFont(getStyle().font);
		getStyle().font.getData().setScale(scale);
		getStyle().background=background;
		setStyle(getStyle());
		setSize(width,height);
	}
	
	public bjk(zy context,String text,String textColor,float scale,String background,float width,float height) {
		this(context,text,textColor,scale,context.ystxbj(background),width,height);
	}
	
	/**
	 * A name starting with "#" sets a colour; anything else sets a texture path. setStyle then
	 * applies the change.
	 */
	public void bj(String name) {
		if(name.startsWith("#")) {
			getStyle().background=context.ysbj(name);
		} else {
			getStyle().background=new TextureRegionDrawable(context.tx(name));
		}
		setStyle(getStyle());
	}
	
	public void bjgb(String name) {
		if(name.startsWith("#")) {
			getStyle().cursor=context.ysbj(name);
		} else {
			getStyle().cursor=new TextureRegionDrawable(context.tx(name));
		}
		setStyle(getStyle());
	}
	
	public void bjxz(String name) {
		if(name.startsWith("#")) {
			getStyle().selection=context.ysbj(name);
		} else {
			getStyle().selection=new TextureRegionDrawable(context.tx(name));
		}
		setStyle(getStyle());
	}
	
	/**
	 * When isNewTextField is false this field is changed in place; the scale goes to a copy of
	 * the font, as in the constructor.
	 */
	public bjk cj(String text,String textColor,float scale,Drawable background,float width,float height,boolean isNewTextField) {
		if(isNewTextField) {
			return new bjk(context,text,textColor,scale,background,width,height);
		} else {
			setText(text);
			getStyle().fontColor=Aid_Tool.ColorParse(textColor);
			getStyle().font=FontStyleFactory.copyFont(getStyle().font);
			getStyle().font.getData().setScale(scale);
			getStyle().background=background;
			setStyle(getStyle());
			setSize(width,height);
			return this;
		}
	}
	
	public bjk cj(String text,String textColor,float scale,String background,float width,float height) {
		return cj(text,textColor,scale,background,width,height,false);
	}
	
	public bjk cj(String text,String textColor,float scale,String background,float width,float height,boolean isNewTextField) {
		return cj(text,textColor,scale,context.ystxbj(background),width,height,isNewTextField);
	}
	
	public TextField.TextFieldStyle fg() {
		return getStyle();
	}
	
	public void fg(TextField.TextFieldStyle style) {
		setStyle(style);
	}
	
	public void zt(String fontDir) {
		getStyle().font=context.zt(fontDir);
		setStyle(getStyle());
	}
}
