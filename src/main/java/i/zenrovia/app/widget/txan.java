/*
 * Wraps a libGDX ImageButton so that its background and image drawables for the up, down and
 * checked states, and its checked and disabled flags, can be set through short method names.
 * Drawable setters accept a texture, a region, a drawable, or a string that is either a '#' colour
 * passed to assets.ysbj or a name loaded through assets.tx. Each setter writes into the button's
 * style and then passes that style back to setStyle. The bj overloads set several state
 * backgrounds at once, and cj uses one texture as both the up and the down image, on this button
 * or on a new one.
 */
package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import i.zenrovia.util.ColorUtils;
import zenrovia.app.zy;

public class txan extends ImageButton {
private zy assets;

    public txan(Skin skin){
        // Leaves assets null, so the String setters, the int bj overloads and cj need an instance
        // from the other constructor.
        super(skin);
    }

    public txan(zy ass) {
        // The default ImageButtonStyle fetched through assets is copied, so the per-button edits
        // below change only this button's style.
        super(new ImageButton.ImageButtonStyle(ass.pf.get(ImageButton.ImageButtonStyle.class)));
        assets = ass;
    }

    public ButtonGroup anz(){
        return super.getButtonGroup();
    }
    //Normal Button
    public void bj(final int colorUp, final int colorDown){
        // The colours are packed ints handed to assets.ysbj. The checked background is left as it
        // was.
        super.getStyle().up = assets.ysbj(colorUp);
        super.getStyle().down = assets.ysbj(colorDown);
        // Passing the same style object back makes the button re-read its drawables and lay out
        // again. Every setter below repeats this step.
        super.setStyle(super.getStyle());
    }

    public void bj(final int colorUp, final int colorDown, final int colorChecked){
        super.getStyle().up = assets.ysbj(colorUp);
        super.getStyle().down = assets.ysbj(colorDown);
        super.getStyle().checked = assets.ysbj(colorChecked);
        super.setStyle(super.getStyle());
    }

    public void bj(final Texture textureUp, final Texture textureDown){
        super.getStyle().up = new TextureRegionDrawable(textureUp);
        super.getStyle().down = new TextureRegionDrawable(textureDown);
        super.setStyle(super.getStyle());
    }

    public void bj(final TextureRegion textureUp, final TextureRegion textureDown) {
        super.getStyle().up = new TextureRegionDrawable(textureUp);
        super.getStyle().down = new TextureRegionDrawable(textureDown);
        super.setStyle(super.getStyle());
    }

    public void bj(final String up, final String down){
        // The colour path is taken only when both strings start with '#'. For "#ff0000" with
        // "pressed", each string goes through its own setter, so up still becomes a colour and
        // down becomes a loaded texture.
        if(up.startsWith("#") && down.startsWith("#")){
            bj(ColorUtils.parseColorToInt(up), ColorUtils.parseColorToInt(down));
        }else{
            this.bjzc(up);
            this.bjay(down);
        }
    }

    public void bj(final String up, final String down, final String checked){
        // A single non-colour among the three sends all three through bjzc, bjay and bjxz, and
        // each of these makes the colour-or-name choice again.
        if(up.startsWith("#") && down.startsWith("#") && checked.startsWith("#")){
            bj(ColorUtils.parseColorToInt(up), ColorUtils.parseColorToInt(down), ColorUtils.parseColorToInt(checked));
        }else{
            this.bjzc(up);
            this.bjay(down);
            this.bjxz(checked);
        }
    }

    //Button Down
    public Drawable bjay() {
        return super.getStyle().down;
    }

    public void bjay(final Texture texture){
        super.getStyle().down = new TextureRegionDrawable(texture);
        super.setStyle(super.getStyle());
    }

    public void bjay(final TextureRegion textureRegion){
        super.getStyle().down = new TextureRegionDrawable(textureRegion);
        super.setStyle(super.getStyle());
    }

    public void bjay(final Drawable drawable){
        super.getStyle().down = drawable;
        super.setStyle(super.getStyle());
    }

    public void bjay(final String value){
        if(value.startsWith("#")){
            super.getStyle().down = assets.ysbj(value);
        }else{
            super.getStyle().down = new TextureRegionDrawable(assets.tx(value));
        }
        super.setStyle(super.getStyle());
    }
    //Button Image Down
    public Drawable bjtxay() {
        // imageDown is the image shown over the background while the button is pressed.
        return super.getStyle().imageDown;
    }

    public void bjtxay(final Texture texture) {
        super.getStyle().imageDown = new TextureRegionDrawable(texture);
        super.setStyle(super.getStyle());
    }

    public void bjtxay(final TextureRegion textureRegion){
        super.getStyle().imageDown = new TextureRegionDrawable(textureRegion);
        super.setStyle(super.getStyle());
    }

    public void bjtxay(final Drawable drawable){
        super.getStyle().imageDown = drawable;
        super.setStyle(super.getStyle());
    }

    public void bjtxay(final String value){
        if(value.startsWith("#")){
            super.getStyle().imageDown = assets.ysbj(value);
        }else{
            super.getStyle().imageDown = new TextureRegionDrawable(assets.tx(value));
        }
        super.setStyle(super.getStyle());
    }
    //Button Image Checked
    public Drawable bjtxxz() {
        // imageChecked is the image shown while the button is checked.
        return super.getStyle().imageChecked;
    }

    public void bjtxxz(final Texture texture) {
        super.getStyle().imageChecked = new TextureRegionDrawable(texture);
        super.setStyle(super.getStyle());
    }

    public void bjtxxz(final TextureRegion textureRegion){
        super.getStyle().imageChecked = new TextureRegionDrawable(textureRegion);
        super.setStyle(super.getStyle());
    }

    public void bjtxxz(final Drawable drawable){
        super.getStyle().imageChecked = drawable;
        super.setStyle(super.getStyle());
    }

    public void bjtxxz(final String value){
        if(value.startsWith("#")){
            super.getStyle().imageChecked = assets.ysbj(value);
        }else{
            super.getStyle().imageChecked = new TextureRegionDrawable(assets.tx(value));
        }
        super.setStyle(super.getStyle());
    }
    //Button Image Up
    public Drawable bjtxzc() {
        // imageUp is the image shown when no other state's image applies.
        return super.getStyle().imageUp;
    }

    public void bjtxzc(final Texture texture) {
        super.getStyle().imageUp = new TextureRegionDrawable(texture);
        super.setStyle(super.getStyle());
    }

    public void bjtxzc(final TextureRegion textureRegion){
        super.getStyle().imageUp = new TextureRegionDrawable(textureRegion);
        super.setStyle(super.getStyle());
    }

    public void bjtxzc(final Drawable drawable){
        super.getStyle().imageUp = drawable;
        super.setStyle(super.getStyle());
    }

    public void bjtxzc(final String value){
        if(value.startsWith("#")){
            super.getStyle().imageUp = assets.ysbj(value);
        }else{
            super.getStyle().imageUp = new TextureRegionDrawable(assets.tx(value));
        }
        super.setStyle(super.getStyle());
    }

    //Button Checked
    public Drawable bjxz() {
        // The checked background is used while the button is checked.
        return super.getStyle().checked;
    }

    public void bjxz(final Texture texture) {
        super.getStyle().checked = new TextureRegionDrawable(texture);
        super.setStyle(super.getStyle());
    }

    public void bjxz(final TextureRegion textureRegion){
        super.getStyle().checked = new TextureRegionDrawable(textureRegion);
        super.setStyle(super.getStyle());
    }

    public void bjxz(final Drawable drawable){
        super.getStyle().checked = drawable;
        super.setStyle(super.getStyle());
    }

    public void bjxz(final String value){
        if(value.startsWith("#")){
            super.getStyle().checked = assets.ysbj(value);
        }else{
            super.getStyle().checked = new TextureRegionDrawable(assets.tx(value));
        }
        super.setStyle(super.getStyle());
    }
    //Button Up
    public Drawable bjzc() {
        return super.getStyle().up;
    }

    public void bjzc(final Texture texture) {
        super.getStyle().up = new TextureRegionDrawable(texture);
        super.setStyle(super.getStyle());
    }

    public void bjzc(final TextureRegion textureRegion){
        super.getStyle().up = new TextureRegionDrawable(textureRegion);
        super.setStyle(super.getStyle());
    }

    public void bjzc(final Drawable drawable){
        super.getStyle().up = drawable;
        super.setStyle(super.getStyle());
    }

    public void bjzc(final String value){
        if(value.startsWith("#")){
            super.getStyle().up = assets.ysbj(value);
        }else{
            super.getStyle().up = new TextureRegionDrawable(assets.tx(value));
        }
        super.setStyle(super.getStyle());
    }

    public txan cj(final String textureName) {
        return cj(textureName, false);
    }

    public txan cj(final String textureName, final boolean create) {
        txan self = this;
        if(create){
            // With create true, the new button gets its own style copy through assets and this
            // button is left unchanged. Otherwise, this button's image is replaced.
            self = new txan(assets);
        }
        // A single drawable serves as both the up and the down image, so the picture stays the
        // same when pressed. Background drawables are not touched.
        TextureRegionDrawable trd = new TextureRegionDrawable(assets.tx(textureName));
        self.getStyle().imageUp = trd;
        self.getStyle().imageDown = trd;
        self.setStyle(self.getStyle());
        return self;
    }

    public ImageButton.ImageButtonStyle fg() {
        return super.getStyle();
    }

    public void fg(final ImageButton.ImageButtonStyle style){
        super.setStyle(style);
    }

    public void gbsj(final boolean programmaticChangeEvents){
        // When false, setChecked and other calls from code stop firing a ChangeEvent; user clicks
        // still fire one.
        super.setProgrammaticChangeEvents(programmaticChangeEvents);
    }

    public boolean sfay(){
        return super.isPressed();
    }

    public boolean sfjs(){
        return super.isOver();
    }

    public void sfjy(final boolean disabled){
        super.setDisabled(disabled);
    }

    public boolean sfjy(){
        return super.isDisabled();
    }

    public Image tx() {
        return super.getImage();
    }

    public Cell txdyg(){
        return super.getImageCell();
    }

    public void xz(final boolean isChecked){
        // When the button belongs to the ButtonGroup returned by anz, the group can refuse the
        // change or uncheck the other buttons.
        super.setChecked(isChecked);
    }

    public boolean xz(){
        return super.isChecked();
    }

    public float zxg(){
        return super.getMinHeight();
    }

    public float zxk(){
        return super.getMinWidth();
    }
}
