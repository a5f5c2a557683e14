/*
 * Extends libGDX's Label with short-named accessors for text, background, font, colour, alignment,
 * wrapping and position. It also adds cj overloads that set several of these at once. Constructors
 * take the style from a copy of a skin default, from assets.pf, from a font and colour, or from
 * another label. They keep the zy object so that bj(String) and zt can resolve names through it.
 * Setters edit the current LabelStyle in place and then pass it back through setStyle.
 */
package i.zenrovia.app.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import i.zenrovia.util.ColorUtils;
import zenrovia.app.zy;

public class wb extends Label {

    private zy assets = null;

    public wb(Skin skin) {
        // Copies the skin's default style so edits here stay off the skin. assets stays null, so
        // bj(String) and zt need one of the zy constructors.
        super("wb", new LabelStyle(skin.get(LabelStyle.class)));
    }

    public wb(zy assets) {
        this(assets, "wb");
    }

    public wb(zy assets, String text) {
        super(text, new Label.LabelStyle(assets.pf.get(Label.LabelStyle.class)));
        this.assets = assets;
    }

    public wb(zy assets, String text, BitmapFont font){
        // The font is used as given, and the colour defaults to white.
        super(text, new LabelStyle(font, Color.WHITE));
        this.assets = assets;
    }

    public wb(zy assets, String text, BitmapFont font, String fontColorName){
        super(text, new LabelStyle(font, ColorUtils.parseColor(fontColorName)));
        this.assets = assets;
    }

    public wb(zy assets, String text, LabelStyle style){
        // The style object is used as given, so edits made through this label's setters change it
        // for every holder.
        super(text, style);
        this.assets = assets;
    }

    public wb(zy assets, String text, wb fromLabel){
        // Hands over fromLabel's style object itself rather than a copy. bj, zt and ztys edits on
        // either label therefore change the style both labels hold.
        super(text, fromLabel.getStyle());
        this.assets = assets;
    }

    public wb(zy assets, String text, String fontFilePath){
        // Each call loads its own BitmapFont from the internal file path; nothing in this class
        // disposes it.
        super(text, new LabelStyle(new BitmapFont(Gdx.files.internal(fontFilePath)), Color.WHITE));
        this.assets = assets;
    }

    public wb(zy assets, String text, String fontFilePath, String colorName){
        super(text, new LabelStyle(new BitmapFont(Gdx.files.internal(fontFilePath)), ColorUtils.parseColor(colorName)));
        this.assets = assets;
    }

    public Drawable bj(){
        return super.getStyle().background;
    }

    public void bj(Texture background){
        super.getStyle().background = new TextureRegionDrawable(background);
        setStyle(getStyle());
    }

    public void bj(TextureRegion background){
        super.getStyle().background = new TextureRegionDrawable(background);
        setStyle(getStyle());
    }

    public void bj(Drawable background) {
        super.getStyle().background = background;
        setStyle(getStyle());
    }

    public void bj(String colorOrBackground){
        // A leading "#" goes to assets.ysbj. Any other string is a texture name, drawn through a
        // new TextureRegionDrawable.
        if (colorOrBackground.startsWith("#")){
            super.getStyle().background = assets.ysbj(colorOrBackground);
        }else{
            super.getStyle().background = new TextureRegionDrawable(assets.tx(colorOrBackground));
        }
        setStyle(getStyle());
    }

    public wb cj(String text){
        // Every short cj overload funnels into a createNew version. With false, the changes land
        // on this label and it is returned. With true, a new label built by the two-argument zy
        // constructor gets them and this one is untouched.
        return this.cj(text, false);
    }

    public wb cj(String text, String fontColor){
        return this.cj(text, fontColor, false);
    }

    public wb cj(String text, String fontColor, float fontScale){
        return this.cj(text, fontColor, fontScale, false);
    }

    public wb cj(String text, String fontColor, float fontScale, float width, float height){
        return this.cj(text, fontColor, fontScale, width, height, false);
    }

    public wb cj(String text, String fontColor, float fontScale, float width, float height, boolean createNew){
        wb thisLbl = this;
        if (createNew){
            thisLbl = new wb(assets, text);
        }else{
            thisLbl.setText(text);
        }
        thisLbl.ztys(fontColor);
        // Calls setFontScale directly, so the 0.01 floor in ztdx does not apply and a scale of 0
        // is passed on as is.
        thisLbl.setFontScale(fontScale);
        // Only this overload sets the size; the others leave the size unchanged.
        thisLbl.setSize(width, height);
        return thisLbl;
    }

    public wb cj(String text, String fontColor, float fontScale, boolean createNew){
        wb thisLbl = this;
        if (createNew){
            thisLbl = new wb(assets, text);
        }else{
            thisLbl.setText(text);
        }
        thisLbl.ztys(fontColor);
        thisLbl.setFontScale(fontScale);
        return thisLbl;
    }

    public wb cj(String text, String fontColor, boolean createNew){
        wb thisLbl = this;
        if (createNew){
            thisLbl = new wb(assets, text);
        }else{
            thisLbl.setText(text);
        }
        thisLbl.ztys(fontColor);
        return thisLbl;
    }

    public wb cj(String text, boolean createNew){
        wb thisLbl = this;
        if (createNew){
            thisLbl = new wb(assets, text);
        }else{
            thisLbl.setText(text);
        }
        return thisLbl;
    }

    public int dqfs(){
        return getLabelAlign();
    }

    public void dqfs(int align){
        setAlignment(align);
    }

    public void dqfs(String align){
        setAlignment(ColorUtils.parseAlignment(align));
    }

    public void jzf(String text){
        getText().append(text);
        // Appending to getText() bypasses setText, so invalidateHierarchy is needed for the label
        // and its parents to re-measure.
        invalidateHierarchy();
    }

    public void xssl(boolean elp){
        setEllipsis(elp);
    }

    public void xsslwb(String elp){
        setEllipsis(elp);
    }

    public void x(float x){
        // Moves the actor itself. Unlike txbf and txwl, this class keeps no separate position
        // field.
        setX(x);
    }

    public void y(float y){
        setY(y);
    }

    public void zdhh(boolean wrap){
        setWrap(wrap);
    }

    public boolean zdhh(){
        return getWrap();
    }

    public String zf(){
        return getText().toString();
    }

    public void zf(String text){
        setText(text);
    }

    public void zt(String font_name){
        // Only the LabelStyle changes. setStyle re-applies it so the new font is used on the next
        // layout.
        getStyle().font = assets.zt(font_name);
        setStyle(getStyle());
    }

    public float ztdx(){
        return getFontScaleX();
    }

    public void ztdx(float scale){
        if (scale <= 0){
            // Zero or negative scales become 0.01, so the label never gets a scale that is zero or
            // below.
            setFontScale(0.01f);
        }else{
            setFontScale(scale);
        }
    }

    public void ztys(String font_color_name){
        // This edits the style object in place, so a label sharing it through the fromLabel
        // constructor holds the new colour too.
        getStyle().fontColor = ColorUtils.parseColor(font_color_name);
        setStyle(getStyle());
    }

}
