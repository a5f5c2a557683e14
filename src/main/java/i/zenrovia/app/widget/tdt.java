/*
 * Wraps a libGDX Slider so its range, step, value, state and styling can be driven through short
 * method names, many of which take a string that is either a colour beginning with '#' or a name
 * resolved through assets. The style setters write into the slider's own SliderStyle and then hand
 * that same object back to setStyle. The knob can also be drawn on the fly as a filled circle, and
 * the texture behind it is kept in knobTexture so that the next generated knob can release it. The
 * cj overloads either reconfigure this slider or, when create is true, build and return a new one
 * that shares the same assets.
 */
package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import i.zenrovia.util.ColorUtils;
import zenrovia.app.zy;

public class tdt extends Slider {
    /**
     * Set only by the constructors that take it. The String overloads and the creating cj
     * overloads read it, so they need an instance built with assets.
     */
    private zy assets = null;
    // The knob texture made by xnbj(int, int), disposed when the next one replaces it
    private Texture knobTexture = null;

    public tdt(Skin skin){
        // The skin's style is copied so that later edits to this slider's background or knob do
        // not change the style that other widgets get from the skin. The slider runs from 0 to 100
        // in steps of 1 and is horizontal.
        super(0f, 100f, 1f, false, new Slider.SliderStyle(skin.get("default-horizontal", Slider.SliderStyle.class)));
    }

    public tdt(zy assets){
        // Also a horizontal 0–100 slider with step 1. Its style is fetched through assets under
        // "default-vertical" and copied for the same reason as in the Skin constructor.
        super(0f, 100f, 1f, false, new Slider.SliderStyle(assets.pf.get("default-vertical", Slider.SliderStyle.class)));
        this.assets = assets;
    }

    public tdt(zy assets, float min, float max, float stepSize, boolean vertical){
        super(min, max, stepSize, vertical, new Slider.SliderStyle(assets.pf.get("default-vertical", Slider.SliderStyle.class)));
        this.assets = assets;
    }

    public void an(final int button) {
        super.setButton(button);
    }

    public float bc(){
        return super.getStepSize();
    }

    public void bc(final float stepSize){
        super.setStepSize(stepSize);
    }

    public void bfb(final float percent){
        super.setVisualPercent(percent);
    }

    //Background
    public Drawable bj(){
        return super.getStyle().background;
    }

    public void bj(final Texture texture){
        super.getStyle().background = new TextureRegionDrawable(texture);
        // Handing the same style object back to setStyle invalidates the slider's layout, so its
        // sizes follow the new drawable. Every other style setter repeats this step.
        this.setStyle(this.getStyle());
    }

    public void bj(final TextureRegion textureRegion){
        super.getStyle().background = new TextureRegionDrawable(textureRegion);
        this.setStyle(this.getStyle());
    }

    public void bj(final Drawable drawable){
        super.getStyle().background = drawable;
        this.setStyle(this.getStyle());
    }

    public void bj(final String value) {
        // A value starting with '#' is treated as a colour and passed to assets.ysbj. Any other
        // value, such as "track", is looked up with assets.tx and wrapped in a
        // TextureRegionDrawable.
        if(value.startsWith("#")){
            super.getStyle().background = assets.ysbj(value);
        }else{
            super.getStyle().background = new TextureRegionDrawable(assets.tx(value));
        }
        this.setStyle(this.getStyle());
    }

    public void bj(final String value, final int width, final int height){
        // Same split as bj(String), but the colour path passes the width and height to
        // assets.ystxbj. For texture names the size is ignored.
        if(value.startsWith("#")){
            super.getStyle().background = assets.ystxbj(value, width, height);
        }else{
            super.getStyle().background = new TextureRegionDrawable(assets.tx(value));
        }
        this.setStyle(this.getStyle());
    }

    public tdt cj(final float min, final float max, final float stepSize, final boolean vertical){
        // Keeps the current background and reuses this slider.
        return cj(min, max, stepSize, vertical, false);
    }

    public tdt cj(final float min, final float max, final float stepSize, final boolean vertical, final Drawable background, final int width, final int height, final boolean create){
        tdt self = this;
        // With create true, a new slider is built from assets and this one is left untouched. The
        // vertical argument only matters in that branch, because the else branch resets only the
        // range and the step.
        if(create){
            self =  new tdt(assets, min, max, stepSize, vertical);
            self.getStyle().background = background;
            self.setStyle(self.getStyle());
            self.setSize(width, height);
        }else{
            self.setRange(min, max);
            self.setStepSize(stepSize);
            self.getStyle().background = background;
            self.setStyle(self.getStyle());
            self.setSize(width, height);
        }
        return self;
    }

    public tdt cj(final float min, final float max, final float stepSize, final boolean vertical, final String background, final int width, final int height){
        // The background string always goes through assets.ystxbj at the given size, without the
        // '#' check that bj(String, int, int) makes, and this slider is reconfigured in place.
        return cj(min, max, stepSize, vertical, assets.ystxbj(background, width, height), width, height, false);
    }

    public tdt cj(final float min, final float max, final float stepSize, final boolean vertical, final String background, final int width, final int height, final boolean create){
        // assets.ystxbj is called before create is looked at, so the background is made for both
        // the new-slider and the reuse path.
        return cj(min, max, stepSize, vertical, assets.ystxbj(background, width, height), width, height, create);
    }

    public tdt cj(final float min, final float max, final float stepSize, final boolean vertical, final boolean create){
        tdt self = this;
        if(create){
            self =  new tdt(assets, min, max, stepSize, vertical);
        }else{
            self.setRange(min, max);
            self.setStepSize(stepSize);
        }
        return self;
    }

    public void dhcxsc(final float duration){
        super.setAnimateDuration(duration);
    }

    public void dqz(final float[] values, final float threshold){
        super.setSnapToValues(values, threshold);
    }

    public Slider.SliderStyle fg() {
        return super.getStyle();
    }

    public void fg(final Slider.SliderStyle style){
        super.setStyle(style);
    }

    public void gbsj(final boolean programmaticChangeEvents){
        // When false, value changes made from code stop firing a ChangeEvent; user drags still
        // fire one.
        super.setProgrammaticChangeEvents(programmaticChangeEvents);
    }

    public void gxsjz(){
        super.updateVisualValue();
    }

    public void jy(final boolean disabled){
        super.setDisabled(disabled);
    }

    public boolean jy(){
        return super.isDisabled();
    }

    public boolean jz(final float value){
        // Adds the delta to the current value. setValue snaps the result to the step and clamps it
        // to the range, so on a 0–100 slider at 98, jz(5) ends at 100, and a further jz(5) returns
        // false because nothing changed.
        return super.setValue(super.getValue() + value);
    }

    public boolean sfcz(){
        return super.isVertical();
    }

    public boolean sfdh(){
        return super.isAnimating();
    }

    public boolean sfjs(){
        return super.isOver();
    }

    public boolean sftd(){
        return super.isDragging();
    }

    public float sjz(){
        return super.getVisualValue();
    }

    public float sjzbfb(){
        return super.getVisualPercent();
    }

    public void szy(final boolean round){
        super.setRound(round);
    }

    //Knob
    public Drawable xnbj(){
        return super.getStyle().knob;
    }

    public void xnbj(final int diameter){
        // Uses the fixed default colour 0xccccccff, in the RGBA8888 int form that
        // Pixmap.setColor(int) takes.
        xnbj(diameter, 0xccccccff);
    }

    /**
     * diameter is the bitmap's side length; for 100 the circle's radius is 50, centred
     * at (50, 50), so it fills the square.
     */
    public void xnbj(final int diameter, final int circleColor){
        // The radius is the diameter halved and truncated. For 101 this gives radius 50, so the
        // circle is centred at (50, 50) rather than at the exact middle of 50.5.
        int radius = (int)(diameter * 0.5);
        Pixmap pixmap = new Pixmap(diameter, diameter, Pixmap.Format.RGBA4444);
        pixmap.setColor(circleColor);
        pixmap.fillCircle(radius, radius, radius);
        // The pixmap is disposed after upload; each call makes a new texture that the slider keeps
        // through the knob drawable, and the one made by the previous call is disposed.
        Texture texture = new Texture(pixmap);
        pixmap.dispose();
        // Only the texture this method made earlier is disposed. Textures passed to the other knob
        // setters are never disposed here.
        if (knobTexture != null) knobTexture.dispose();
        knobTexture = texture;
        super.getStyle().knob = new TextureRegionDrawable(new TextureRegion(texture));
        this.setStyle(this.getStyle());
    }

    public void xnbj(final int diameter, final String circleColor){
        // The colour string is converted by ColorUtils.parseColorToInt and then drawn exactly as
        // in the int overload.
        xnbj(diameter, ColorUtils.parseColorToInt(circleColor));
    }

    public void xnbj(final Texture texture){
        super.getStyle().knob = new TextureRegionDrawable(texture);
        this.setStyle(this.getStyle());
    }

    public void xnbj(final TextureRegion textureRegion){
        super.getStyle().knob = new TextureRegionDrawable(textureRegion);
        this.setStyle(this.getStyle());
    }

    public void xnbj(final Drawable drawable){
        super.getStyle().knob = drawable;
        this.setStyle(this.getStyle());
    }

    public void xnbj(final String value){
        if(value.startsWith("#")){
            // A colour string gets a generated circular knob with a fixed diameter of 100 pixels.
            // A name is loaded as a texture and wrapped instead.
            xnbj(100, value);
        }else{
            super.getStyle().knob = new TextureRegionDrawable(assets.tx(value));
            this.setStyle(this.getStyle());
        }
    }

    public void xnbj(final String value, final int width, final int height){
        if(value.startsWith("#")){
            // Unlike xnbj(String), a colour here becomes whatever assets.ystxbj returns for the
            // given size rather than a generated circle, and knobTexture is left as it is.
            super.getStyle().knob = assets.ystxbj(value, width, height);
        }else{
            super.getStyle().knob = new TextureRegionDrawable(assets.tx(value));
        }
        this.setStyle(this.getStyle());
    }

    public float xnwz(){
        return super.getKnobPosition();
    }

    public float z(){
        return super.getValue();
    }

    public boolean z(float value){
        return super.setValue(value);
    }

    public float zbfb(){
        return super.getPercent();
    }

    public float zd(){
        return super.getMaxValue();
    }

    public void zd(final float maxValue){
        // Keeps the current minimum. setRange throws if maxValue is below it, for example zd(-5)
        // on a 0–100 slider, and it brings the current value inside the new range.
        super.setRange(super.getMinValue(), maxValue);
    }

    public float zx(){
        return super.getMinValue();
    }

    public void zx(final float minValue){
        // Keeps the current maximum. A minValue above it makes setRange throw.
        super.setRange(minValue, super.getMaxValue());
    }

    public void zxzd(final float min, final float max){
        super.setRange(min, max);
    }
}
