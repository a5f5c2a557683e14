package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import zenrovia.app.zy;

/**
 * A customized {@link ProgressBar} with enhanced styling support.
 * Provides configurable progress bars with texture-based backgrounds,
 * knobs, and method chaining for UI configuration.
 *
 */
public class jdt extends ProgressBar {

	// Reference to the resource holder for creating and managing resources
    private zy context = null;
    // The knob texture made by xnbj(int, int), disposed when the next one replaces it
    private Texture knobTexture = null;

    /**
     * Constructs a jdt with the default style.
     */
    public jdt(Skin skin) {
        // This constructor leaves context null, so the String setters and any duplicating cj throw
        // NullPointerException on bars built this way.
        super(0, 100f, 1f, false,  new ProgressBar.ProgressBarStyle(skin.get("default-horizontal", ProgressBarStyle.class)));
    }
    
    /**
     * Constructs a jdt with custom styling from a zy.
     *
     * @param context the zy providing resources for this jdt.
     */
    public jdt(zy context) {
        // The "default-vertical" style is used even though vertical is false here; it is copied so
        // that edits stay on this bar only.
        super(
    		0, 100f, 1f, false,
            new ProgressBar.ProgressBarStyle(
                context.pf.get("default-vertical", ProgressBarStyle.class)
            )
        );
        this.context = context;
    }
    
    public jdt(zy context, float min, float max, float stepSize, boolean vertical) {
        super(
            min, max, stepSize, vertical,
            new ProgressBar.ProgressBarStyle(
                context.pf.get("default-vertical", ProgressBarStyle.class)
            )
        );
        this.context = context;
    }
    
    /**
     * @return the current step size.
     */
    public float bc() {
        return super.getStepSize();
    }

    /**
     * Sets the step size for progress updates.
     *
     * @param step the new step size.
     */
    public void bc(float step) {
        super.setStepSize(step);
    }
    
    /**
     * @return the background drawable of the progress bar.
     */
    public Drawable bj() {
    	return super.getStyle().background;
    }
    
    /**
     * Sets the background texture for the progress bar.
     *
     * @param texture the texture to use as the background.
     */
    public void bj(Texture texture) {
        super.getStyle().background = new TextureRegionDrawable(texture);
        this.setStyle(this.getStyle());
    }
    
    /**
     * Sets the background texture region for the progress bar.
     *
     * @param textureRegion the texture region to use as the background.
     */
    public void bj(TextureRegion textureRegion) {
        super.getStyle().background = new TextureRegionDrawable(textureRegion);
        this.setStyle(this.getStyle());
    }
    
    /**
     * Sets the background drawable for the progress bar.
     *
     * @param drawable the drawable to use as the background.
     */
    public void bj(Drawable drawable) {
        super.getStyle().background = drawable;
        this.setStyle(this.getStyle());
    }
    
    /**
     * Sets the background from a color or texture source.
     *
     * @param source a color string or texture path.
     */
    public void bj(String source) {
    	if(source.startsWith("#")) {
    		super.getStyle().background = context.ysbj(source);
    	} else {
    		super.getStyle().background = new TextureRegionDrawable(context.tx(source));
    	}
		this.setStyle(this.getStyle());
    }
    
    /**
     * The width and height size only a colour drawable; a texture path ignores them and uses the
     * texture at its own size.
     */
    public void bj(String source, int width, int height) {
    	if(source.startsWith("#")) {
    		super.getStyle().background = context.ystxbj(source, width, height);
    	} else {
    		super.getStyle().background = new TextureRegionDrawable(context.tx(source));
    	}
		this.setStyle(this.getStyle());
    }
    
    /**
     * Configures the jdt with a new range.
     *
     * @param min the minimum progress value.
     * @param max the maximum progress value.
     * @param stepSize the step size.
     * @param vertical whether the progress bar is vertical.
     * @return the configured jdt instance.
     */
    public jdt cj(float min, float max, float stepSize, boolean vertical) {    	
    	return this.cj(min, max, stepSize, vertical, false);
    }

    /**
     * Configures the jdt with a new range, background, and size.
     *
     * @param min the minimum progress value.
     * @param max the maximum progress value.
     * @param stepSize the step size.
     * @param vertical whether the progress bar is vertical.
     * @param background the background drawable.
     * @param width the width of the jdt.
     * @param height the height of the jdt.
     * @param duplicate whether to create a new instance.
     * @return the configured jdt instance.
     */
    public jdt cj(float min, float max, float stepSize, boolean vertical,
            Drawable background, int width, int height, boolean duplicate) {    
    	jdt progress = this;
    	if(duplicate) {
    		// The copy starts from the "default-vertical" style copy, so a knob set on this bar is
    		// not carried over; only the background passed in is applied.
    		progress = new jdt(context, min, max, stepSize, vertical);
    		progress.getStyle().background = background;
			progress.setStyle(progress.getStyle());
			progress.setSize(width, height);
        } else {
        	// The orientation flag is only used when a copy is made; in place, vertical has no
        	// effect.
        	this.setRange(min, max);
    		this.setStepSize(stepSize);
    		this.getStyle().background = background;
			this.setStyle(this.getStyle());
			this.setSize(width, height);
        }
    	// Returns this bar when duplicate is false, otherwise the new bar.
    	return progress;    	
    }
    
    /**
     * Configures the jdt with a background from a color or texture source.
     *
     * @param min the minimum progress value.
     * @param max the maximum progress value.
     * @param stepSize the step size.
     * @param vertical whether the progress bar is vertical.
     * @param source a color string or texture path.
     * @param width the width of the jdt.
     * @param height the height of the jdt.
     * @return the configured jdt instance.
     */
    public jdt cj(float min, float max, float stepSize, boolean vertical,  
         String source, int width, int height) {
        // Width and height serve twice: to size the drawable made from source and to size the bar.
        return cj(
            min, max, stepSize, vertical, 
            context.ystxbj(source, width, height), 
            width, height, false
        );
    }

    /**
     * Configures the jdt with a background from a color or texture source.
     *
     * @param min the minimum progress value.
     * @param max the maximum progress value.
     * @param stepSize the step size.
     * @param vertical whether the progress bar is vertical.
     * @param source a color string or texture path.
     * @param width the width of the jdt.
     * @param height the height of the jdt.
     * @param duplicate whether to create a new instance.
     * @return the configured jdt instance.
     */
    public jdt cj(float min, float max, float stepSize, boolean vertical,  
        String source, int width, int height, boolean duplicate) {
       return cj(
           min, max, stepSize, vertical, 
           context.ystxbj(source, width, height), 
           width, height, duplicate
       );
    }
    
    /**
     * Configures the jdt with a new range, with optional duplication.
     *
     * @param min the minimum progress value.
     * @param max the maximum progress value.
     * @param stepSize the step size.
     * @param vertical whether the progress bar is vertical.
     * @param duplicate whether to create a new instance.
     * @return the configured jdt instance.
     */
    public jdt cj(float min, float max, float stepSize, boolean vertical, boolean duplicate) {
    	jdt progress = this;
		if(duplicate) {
			progress = new jdt(context, min, max, stepSize, vertical);
        } else {
    		this.setRange(min, max);
    		this.setStepSize(stepSize);
        }
    	return progress;
    }
    
    /**
     * Sets the animation duration for value changes.
     *
     * @param duration the duration in seconds.
     */
    public void dhcxsc(float duration) {
        super.setAnimateDuration(duration);
    }
    
    /**
     * Retrieves the style of the progress bar.
     *
     * @return the progress bar style.
     */
    public ProgressBarStyle fg() {
        return super.getStyle();
    }
    
    /**
     * Assigns a new style to the progress bar.
     *
     * @param style the new progress bar style.
     */
    public void fg(ProgressBarStyle style) {
        super.setStyle(style);
    }
    
    /**
     * Sets whether programmatic value changes fire change events.
     *
     * @param fireEvents true to fire events on programmatic changes, false otherwise.
     */
    public void gbsj(boolean fireEvents) {
    	super.setProgrammaticChangeEvents(fireEvents);   
    }
    
    /**
     * Refreshes the visual value of the progress bar.
     */
    public void gxsjz() {
        super.updateVisualValue();
    }
    
    /**
     * Disables or enables the progress bar.
     *
     * @param locked whether the progress bar is disabled.
     */
    public void jy(boolean locked) {
        super.setDisabled(locked);
    }
    public boolean jy() {
    	return super.isDisabled();
    }
    
    /**
     * Increases the progress bar value by a specified amount.
     *
     * @param delta the amount to increase the progress value.
     * @return true if the progress value changed, false otherwise.
     */
    public boolean jz(float delta) {
        // Adds delta to the current value, not the visual value; the bar clamps and rounds the
        // result to the range and step, so it can return false at a bound. For example, at 98 of 0
        // to 100 with step 1, jz(5) stores 100.
        return super.setValue(super.getValue() + delta);
    }
    
    /**
     * Checks whether the progress bar is vertical.
     *
     * @return true if the progress bar is vertical, false otherwise.
     */
    public boolean sfcz () {
        return super.isVertical();
    }
    
    /**
     * Checks whether the progress bar is currently animating.
     *
     * @return true if the progress bar is animating, false otherwise.
     */
    public boolean sfdh() {
        return super.isAnimating();
    }
    
    /**
     * Gets the current visual level of the progress bar.
     *
     * @return the visual level.
     */
    public float sjz() {
        return super.getVisualValue();
    }
    
    /**
     * Gets the visual ratio of the progress bar.
     *
     * @return the visual ratio between 0.0 and 1.0.
     */
    public float sjzbfb() {
        return super.getVisualPercent();
    }
    
    /**
     * Sets whether the progress value should round to the nearest integer.
     *
     * @param rounding true to enable rounding, false to disable.
     */
    public void szy (boolean rounding) {
        super.setRound(rounding);
    }
    
    /**
     * Retrieves the drawable used for the progress bar's knob.
     *
     * @return the knob drawable.
     */
    public Drawable xnbj() {
    	return super.getStyle().knob;
    }
    
    /**
     * Sets a circular knob of the given size in the default color.
     *
     * @param diameter the diameter of the knob.
     */
    public void xnbj(int diameter) {
    	// The default colour is packed RGBA, and the alpha byte ff makes the knob fully opaque.
    	this.xnbj(diameter, 0xccccccff);
    }

    /**
     * Sets the circular knob appearance with a specified size and color.
     *
     * @param diameter the diameter of the knob.
     * @param color the color of the knob in RGBA format.
     */
    public void xnbj(int diameter, int color) {
    	// The radius is half the diameter rounded down; for diameter 15 the radius is 7, leaving
    	// the last pixel column and row empty.
    	int radius = (int) (diameter * 0.5);
    	// RGBA4444 keeps 4 bits per channel, so the colour loses precision when stored; for
    	// example, 0xcc becomes 0xc in each channel.
    	Pixmap pixmap = new Pixmap(diameter, diameter, Pixmap.Format.RGBA4444);
    	pixmap.setColor(color);
    	pixmap.fillCircle(radius, radius, radius);
    	// Each call creates a new Texture; the pixmap and the knob texture made by the previous
    	// call are disposed.
    	Texture texture = new Texture(pixmap);
    	pixmap.dispose();
    	if (knobTexture != null) knobTexture.dispose();
    	knobTexture = texture;
    	super.getStyle().knob = new TextureRegionDrawable(new TextureRegion(texture));
		this.setStyle(this.getStyle());
    }

    /**
     * Sets the circular knob appearance with a specified size and color.
     *
     * @param diameter the diameter of the knob.
     * @param color the color of the knob in HEX format.
     */
    public void xnbj(int diameter, String color) {
    	// The string is converted to a packed RGBA int by ColorUtils before the integer overload
    	// draws the circle.
    	this.xnbj(diameter, i.zenrovia.util.ColorUtils.parseColorToInt(color));
    }
    
    /**
     * Sets the knob drawable using a texture.
     *
     * @param texture the texture to use for the knob.
     */
    public void xnbj(Texture texture) {
        super.getStyle().knob = new TextureRegionDrawable(texture);
        this.setStyle(this.getStyle());
    }
    
    /**
     * Sets the knob drawable using a texture region.
     *
     * @param textureRegion the texture region to use for the knob.
     */
    public void xnbj(TextureRegion textureRegion) {
        super.getStyle().knob = new TextureRegionDrawable(textureRegion);
        this.setStyle(this.getStyle());
    }
    
    /**
     * Sets the knob drawable directly.
     *
     * @param drawable the drawable to use for the knob.
     */
    public void xnbj(Drawable drawable) {
        super.getStyle().knob = drawable;
        this.setStyle(this.getStyle());
    }
    
    public void xnbj(String source) {
    	if(source.startsWith("#")) {
    		super.getStyle().knob = context.ysbj(source);
    	} else {
            super.getStyle().knob = new TextureRegionDrawable(context.tx(source));
    	}
		this.setStyle(this.getStyle());
    }

    public void xnbj(String source, int width, int height) {
    	if(source.startsWith("#")) {
    		super.getStyle().knob = context.ystxbj(source, width, height);
    	} else {
            super.getStyle().knob = new TextureRegionDrawable(context.tx(source));
    	}
		this.setStyle(this.getStyle());
    }
    
    /**
     * Retrieves the current knob position.
     *
     * @return the knob position.
     */
    public float xnwz() {
        return super.getKnobPosition();
    }
    
    /**
     * Retrieves the current progress value.
     *
     * @return the current progress value.
     */
    public float z() {
        return super.getValue();
    }
    
    /**
     * Sets the current progress value.
     *
     * @param level the value to set.
     * @return true if the progress value changed, false otherwise.
     */
    public boolean z(float level) {
        return super.setValue(level);
    }
    
    /**
     * Retrieves the percentage of the progress bar filled.
     *
     * @return the progress ratio between 0.0 and 1.0.
     */
    public float zbfb() {
        return super.getPercent();
    }
    
    /**
     * Retrieves the maximum value of the progress bar.
     *
     * @return the maximum progress value.
     */
    public float zd() {
        return super.getMaxValue();
    }
    
    /**
     * Sets the maximum value for the progress bar.
     *
     * @param maxValue the maximum value to set.
     */
    public void zd(float maxValue) {
        // The current minimum is kept; setting a maximum below the minimum throws
        // IllegalArgumentException.
        super.setRange(super.getMinValue(), maxValue);
    }
    
    /**
     * Retrieves the minimum value of the progress bar.
     *
     * @return the minimum progress value.
     */
    public float zx() {
        return super.getMinValue();
    }
    
    /**
     * Sets the minimum value for the progress bar.
     *
     * @param minValue the minimum value to set.
     */
    public void zx(float minValue) {
        // The current maximum is kept, so a minimum above it throws IllegalArgumentException.
        super.setRange(minValue, super.getMaxValue());
    }
    
    /**
     * Sets the range of the progress bar, including the minimum and maximum values.
     *
     * @param minValue the minimum value to set.
     * @param maxValue the maximum value to set.
     */
    public void zxzd(float minValue, float maxValue) {
        // The value is clamped into the new range when it is set.
        super.setRange(minValue, maxValue);
    }
    
}
