/*
 * Extends libGDX's ImageTextButton with short-named accessors for its style drawables, label text,
 * font, alignment and state. Each instance starts from its own copy of a default
 * ImageTextButtonStyle. Setters can therefore edit getStyle() fields in place and hand the same
 * object back to setStyle without touching the shared default. String setters pass values that
 * start with "#" to assets.ysbj and treat any other value as a texture name for assets.tx.
 * Label-level settings go straight to the button's inner Label.
 */
package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import i.zenrovia.util.ColorUtils;
import zenrovia.app.zy;

public class txwban extends ImageTextButton {

    /**
     * Left null by the Skin constructor. The colour, texture-name, cj and zt paths all dereference
     * it.
     */
    private zy assets = null;

    public txwban(Skin skin) {
        // Copies the skin's default style so later edits stay on this button. The label starts
        // with the text "txwban".
        super("txwban", new ImageTextButtonStyle(skin.get(ImageTextButtonStyle.class)));
        setSkin(skin);
    }

    public txwban(zy assets) {
        this(assets, "txwban");
    }

    public txwban(zy assets, String name) {
        // Makes the same kind of copy as the Skin constructor, but takes the default from
        // assets.pf and uses name as the label text.
        super(name, new ImageTextButtonStyle(assets.pf.get(ImageTextButtonStyle.class)));
        this.assets = assets;
    }

    public ButtonGroup anz(){
        return super.getButtonGroup();
    }

    public void bj(int colorUp, int colorDown){
        super.getStyle().up = assets.ysbj(colorUp);
        super.getStyle().down = assets.ysbj(colorDown);
        // Passing the edited style back through setStyle makes the button re-apply it. The style
        // setters below end the same way after changing a field.
        super.setStyle(super.getStyle());
    }

    public void bj(int colorUp, int colorDown, int colorChecked){
        super.getStyle().up = assets.ysbj(colorUp);
        super.getStyle().down = assets.ysbj(colorDown);
        // Unlike the two-colour overload, this one also replaces the checked background.
        super.getStyle().checked = assets.ysbj(colorChecked);
        super.setStyle(super.getStyle());
    }

    public void bj(Texture textureUp, Texture textureDown){
        super.getStyle().up = new TextureRegionDrawable(textureUp);
        super.getStyle().down = new TextureRegionDrawable(textureDown);
        super.setStyle(super.getStyle());
    }

    public void bj(TextureRegion textureUp, TextureRegion textureDown){
        super.getStyle().up = new TextureRegionDrawable(textureUp);
        super.getStyle().down = new TextureRegionDrawable(textureDown);
        super.setStyle(super.getStyle());
    }

    public void bj(String colorUp, String colorDown){
        // Both values must start with "#" to take the int path. Otherwise each value goes through
        // its own String setter, which checks "#" again. Example: bj("#ff0000", "pressed") sets up
        // through assets.ysbj("#ff0000") and sets down from the texture named "pressed".
        if (colorUp.startsWith("#") && colorDown.startsWith("#")){
            bj(ColorUtils.parseColorToInt(colorUp), ColorUtils.parseColorToInt(colorDown));
        }else{
            bjzc(colorUp);
            bjay(colorDown);
        }
    }

    public void bj(String colorUp, String colorDown, String colorChecked){
        // Uses the same split as the two-argument version: all "#" values take the int path,
        // otherwise each value is handled alone. This version adds the checked background.
        if (colorUp.startsWith("#") && colorDown.startsWith("#") && colorChecked.startsWith("#")){
            bj(ColorUtils.parseColorToInt(colorUp), ColorUtils.parseColorToInt(colorDown), ColorUtils.parseColorToInt(colorChecked));
        }else{
            bjzc(colorUp);
            bjay(colorDown);
            bjxz(colorChecked);
        }
    }

    public Drawable bjay(){
        return super.getStyle().down;
    }

    public void bjay(Texture down){
        super.getStyle().down = new TextureRegionDrawable(down);
        super.setStyle(super.getStyle());
    }

    public void bjay(TextureRegion down){
        super.getStyle().down = new TextureRegionDrawable(down);
        super.setStyle(super.getStyle());
    }

    public void bjay(Drawable down) {
        super.getStyle().down = down;
        super.setStyle(super.getStyle());
    }

    public void bjay(String down){
        // A leading "#" selects assets.ysbj. Any other string is a texture name, wrapped in a new
        // TextureRegionDrawable on each call.
        if (down.startsWith("#")){
            super.getStyle().down = assets.ysbj(down);
        }else{
            super.getStyle().down = new TextureRegionDrawable(assets.tx(down));
        }
        super.setStyle(super.getStyle());
    }

    public Drawable bjtxay(){
        return super.getStyle().imageDown;
    }

    public void bjtxay(Texture down){
        super.getStyle().imageDown = new TextureRegionDrawable(down);
        super.setStyle(super.getStyle());
    }

    public void bjtxay(TextureRegion down){
        super.getStyle().imageDown = new TextureRegionDrawable(down);
        super.setStyle(super.getStyle());
    }

    public void bjtxay(Drawable down) {
        super.getStyle().imageDown = down;
        super.setStyle(super.getStyle());
    }

    public void bjtxay(String down){
        // Applies the same "#" rule as bjay(String), but to the image shown while pressed rather
        // than the background.
        if (down.startsWith("#")){
            super.getStyle().imageDown = assets.ysbj(down);
        }else{
            super.getStyle().imageDown = new TextureRegionDrawable(assets.tx(down));
        }
        super.setStyle(super.getStyle());
    }

    public Drawable bjtxxz(){
        return super.getStyle().imageChecked;
    }

    public void bjtxxz(Texture checked){
        super.getStyle().imageChecked = new TextureRegionDrawable(checked);
        super.setStyle(super.getStyle());
    }

    public void bjtxxz(TextureRegion checked){
        super.getStyle().imageChecked = new TextureRegionDrawable(checked);
        super.setStyle(super.getStyle());
    }

    public void bjtxxz(Drawable checked) {
        super.getStyle().imageChecked = checked;
        super.setStyle(super.getStyle());
    }

    public void bjtxxz(String checked){
        // Applies the same "#" rule to the image shown while checked.
        if (checked.startsWith("#")){
            super.getStyle().imageChecked = assets.ysbj(checked);
        }else{
            super.getStyle().imageChecked = new TextureRegionDrawable(assets.tx(checked));
        }
        super.setStyle(super.getStyle());
    }

    public Drawable bjtxzc(){
        return super.getStyle().imageUp;
    }

    public void bjtxzc(Texture up){
        super.getStyle().imageUp = new TextureRegionDrawable(up);
        super.setStyle(super.getStyle());
    }

    public void bjtxzc(TextureRegion up){
        super.getStyle().imageUp = new TextureRegionDrawable(up);
        super.setStyle(super.getStyle());
    }

    public void bjtxzc(Drawable up) {
        super.getStyle().imageUp = up;
        super.setStyle(super.getStyle());
    }

    public void bjtxzc(String up){
        if (up.startsWith("#")){
            super.getStyle().imageUp = assets.ysbj(up);
        }else{
            super.getStyle().imageUp = new TextureRegionDrawable(assets.tx(up));
        }
        super.setStyle(super.getStyle());
    }

    public Drawable bjxz(){
        return super.getStyle().checked;
    }

    public void bjxz(Texture checked){
        super.getStyle().checked = new TextureRegionDrawable(checked);
        super.setStyle(super.getStyle());
    }

    public void bjxz(TextureRegion checked){
        super.getStyle().checked = new TextureRegionDrawable(checked);
        super.setStyle(super.getStyle());
    }

    public void bjxz(Drawable checked) {
        super.getStyle().checked = checked;
        super.setStyle(super.getStyle());
    }

    public void bjxz(String checked){
        if (checked.startsWith("#")){
            super.getStyle().checked = assets.ysbj(checked);
        }else{
            super.getStyle().checked = new TextureRegionDrawable(assets.tx(checked));
        }
        super.setStyle(super.getStyle());
    }

    public Drawable bjzc(){
        return super.getStyle().up;
    }

    public void bjzc(Texture up){
        super.getStyle().up = new TextureRegionDrawable(up);
        super.setStyle(super.getStyle());
    }

    public void bjzc(TextureRegion up){
        super.getStyle().up = new TextureRegionDrawable(up);
        super.setStyle(super.getStyle());
    }

    public void bjzc(Drawable up) {
        super.getStyle().up = up;
        super.setStyle(super.getStyle());
    }

    public void bjzc(String up){
        if (up.startsWith("#")){
            super.getStyle().up = assets.ysbj(up);
        }else{
            super.getStyle().up = new TextureRegionDrawable(assets.tx(up));
        }
        super.setStyle(super.getStyle());
    }

    public txwban cj(String image_name, String text){
        return this.cj(image_name, text, false);
    }

    public txwban cj(String image_name, String text, boolean createNew){
        // Starts from this button. With createNew true, a fresh button takes its place; the fresh
        // button gets its text from its constructor and this one stays unchanged.
        txwban thisBtn = this;
        if (createNew){
            thisBtn = new txwban(assets, text);
        }else{
            thisBtn.zf(text);
        }
        ImageTextButtonStyle style = thisBtn.getStyle();
        // One drawable serves as both imageUp and imageDown, so the picture does not change on
        // press. imageChecked keeps its earlier value.
        style.imageUp = style.imageDown = new TextureRegionDrawable(assets.tx(image_name));
        // Needed on a new button as well, because its style object was edited after construction.
        thisBtn.setStyle(style);
        return thisBtn;
    }

    public int dqfs(){
        return super.getLabel().getLabelAlign();
    }

    public void dqfs(int align){
        super.getLabel().setAlignment(align);
    }

    public void dqfs(String align){
        // ColorUtils.parseAlignment turns the string into the int that setAlignment takes.
        super.getLabel().setAlignment(ColorUtils.parseAlignment(align));
    }

    public ImageTextButtonStyle fg(){
        return super.getStyle();
    }

    public void fg(ImageTextButtonStyle style){
        super.setStyle(style);
    }

    public void gbsj(boolean fires){
        // With false, calling setChecked from code, as xz does, changes the state without firing a
        // ChangeEvent to listeners.
        super.setProgrammaticChangeEvents(fires);
    }

    public void jzf(String text){
        // Edits the label's StringBuilder in place, which bypasses setText. invalidateHierarchy is
        // therefore needed so layout re-measures the longer text.
        super.getLabel().getText().append(text);
        super.getLabel().invalidateHierarchy();
    }

    public boolean sfay(){
        return super.isPressed();
    }

    public boolean sfjs(){
        return super.isOver();
    }

    public void sfjy(boolean disabled){
        super.setDisabled(disabled);
    }

    public boolean sfjy(){
        return super.isDisabled();
    }

    public Image tx(){
        return super.getImage();
    }

    public Cell txdyg(){
        return super.getImageCell();
    }

    public Label wb(){
        return super.getLabel();
    }

    public void wb(Label lbl){
        super.setLabel(lbl);
    }

    public Cell wbdyg(){
        return super.getLabelCell();
    }

    public void xssl(boolean elp){
        // With true, cut-off text ends in "..."; xsslwb sets a custom ellipsis string instead.
        super.getLabel().setEllipsis(elp);
    }

    public void xsslwb(String elp){
        super.getLabel().setEllipsis(elp);
    }

    public void xz(boolean chk){
        super.setChecked(chk);
    }

    public boolean xz(){
        return super.isChecked();
    }

    public void zdhh(boolean wrap){
        super.getLabel().setWrap(wrap);
    }

    public boolean zdhh(){
        return super.getLabel().getWrap();
    }

    public String zf(){
        // Returns a snapshot String; later changes to the label do not reach it.
        return super.getText().toString();
    }

    public void zf(String text){
        super.setText(text);
    }

    public void zt(String font_name){
        // The font is set on both styles because the inner Label keeps a LabelStyle of its own.
        // Each style is then re-applied to its widget.
        super.getStyle().font = assets.zt(font_name);
        super.getLabel().getStyle().font = super.getStyle().font;
        super.setStyle(super.getStyle());
        super.getLabel().setStyle(super.getLabel().getStyle());
    }

    public float ztdx(){
        return super.getLabel().getFontScaleX();
    }

    public void ztdx(float scale){
        if (scale <= 0){
            // Non-positive scales are clamped: ztdx(0) and ztdx(-2) both leave the label at 0.01.
            super.getLabel().setFontScale(0.01f);
        }else{
            super.getLabel().setFontScale(scale);
        }
    }

    public void ztys(String font_color_name){
        // The colour is parsed once, and the same Color object is stored in both styles.
        Color col = ColorUtils.parseColor(font_color_name);
        super.getLabel().getStyle().fontColor = col;
        super.getStyle().fontColor = col;
        super.setStyle(super.getStyle());
        super.getLabel().setStyle(super.getLabel().getStyle());
    }

    public float zxg(){
        return super.getMinHeight();
    }

    public float zxk(){
        return super.getMinWidth();
    }

}
