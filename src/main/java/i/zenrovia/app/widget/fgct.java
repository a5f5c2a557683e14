package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.SplitPane;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import zenrovia.app.zy;

/**
 * A customized {@link SplitPane} with enhanced styling support.
 * Provides configurable split layouts with texture-based handles,
 * dimension controls, and method chaining for UI configuration.
 *
 */
public class fgct extends SplitPane {

	// Reference to the resource holder for creating and managing resources
    private zy context;

    /**
     * Constructs a fgct with the default style of the given skin.
     */
    public fgct(Skin skin) {
        // This constructor leaves context null, so the String overload of fgys and a duplicating
        // cj throw NullPointerException on panes built this way. The skin's style is copied so
        // handle edits stay on this pane.
        super(null, null,true, new SplitPane.SplitPaneStyle(skin.get("default-vertical", SplitPaneStyle.class)));
    }
    
    /**
     * Constructs a fgct with custom styling from a zy.
     *
     * @param context the zy providing resources for this fgct.
     */
    public fgct(zy context) {
        // The looked-up style is wrapped in a new SplitPaneStyle so handle edits on this pane do
        // not alter the shared entry in pf or other panes built from it.
        super(
        		null, null, true,
            new SplitPane.SplitPaneStyle(
                context.pf.get("default-vertical", SplitPaneStyle.class)
            )
        );
        this.context = context;
    }
    
    /**
     * Get the current split ratio between 0 and 1.
     * @return the split ratio
     */
    public float cfl(){
    	return getSplitAmount();
    }

    /**
     * Set the split ratio between 0 and 1.
     * @param ratio the split ratio (0-1)
     */
    public void cfl(float ratio) {
        setSplitAmount(ratio);
    }
    
    /**
     * Configures the fgct with two actors and layout properties.
     *
     * @param one the first actor (left/top pane).
     * @param two the second actor (right/bottom pane).
     * @param vertical whether the split is vertical.
     * @param width the width of the fgct.
     * @param height the height of the fgct.
     * @return the configured fgct instance.
     */
    public fgct cj(Actor one, Actor two, boolean vertical, float width, float height) {
    	// Reconfigures this pane in place; a new instance is made only through the six-argument
    	// form.
    	return this.cj(one, two, vertical, width, height, false);
    }

    public fgct cj(Actor one, Actor two, boolean vertical, float width, float height, boolean duplicate) {
    	fgct split = this;
    	if(duplicate) {
    		// The copy is built with the shared zy, so it gets its own style copied from the
    		// "default-vertical" entry rather than this pane's current style; handle changes made
    		// here are not carried over.
    		split = new fgct(context);
    		split.dyg(one);
    		split.deg(two);
    		split.sfcz(vertical);
    		split.setSize(width, height);
        } else {
        	this.dyg(one);
    		this.deg(two);
    		this.sfcz(vertical);
    		this.setSize(width, height);
        }
        // Returns this pane when duplicate is false, otherwise the new pane; callers that ignore
        // the return value lose the copy.
        return split;
    }

    public void deg(Actor two) {
    	this.setSecondWidget(two);
    }

    public void dyg(Actor one) {
    	this.setFirstWidget(one);
    }
    
    public SplitPaneStyle fg() {
    	return this.getStyle();
    }

    public void fg(SplitPaneStyle style) {
    	this.setStyle(style);
    }
    
    public Drawable fgys() {
        return this.getStyle().handle;
    }

    public void fgys(Texture texture) {
        this.getStyle().handle = new TextureRegionDrawable(texture);
        // The style is edited in place and then passed back to setStyle so the pane re-reads it
        // and relayouts; editing the field alone would not update the layout.
        this.setStyle(this.getStyle());
    }

    public void fgys(TextureRegion textureRegion) {
        this.getStyle().handle = new TextureRegionDrawable(textureRegion);
        this.setStyle(this.getStyle());
    }

    public void fgys(Drawable drawable) {
        this.getStyle().handle = drawable;
        this.setStyle(this.getStyle());
    }

    /**
     * A leading "#" selects a colour drawable from zy; any other string is loaded as a texture
     * path through zy. A null source throws NullPointerException.
     */
    public void fgys(String source) {
        if (source.startsWith("#")) {
            // Treat source as a color
            this.getStyle().handle = context.ysbj(source);
        } else {
            // Treat source as a texture path
            this.getStyle().handle = new TextureRegionDrawable(context.tx(source));
        }
        this.setStyle(this.getStyle());
    }
    
    /**
     * The three sc overloads pass through to actor removal and keep the caller's unfocus choice.
     */
    public Actor sc(int index, boolean unfocus) {
		return this.removeActorAt(index, unfocus);
    }
    
    public boolean sc(Actor actor) {
		return this.removeActor(actor);
    }
    
    public boolean sc(Actor actor, boolean unfocus) {
		return this.removeActor(actor, unfocus);
    }
    
    public void sfcz(boolean vertical) {
    	this.setVertical(vertical);
    }
    
    public boolean sfcz() {
    	return this.isVertical();
    }
    
    public float zdcfl() {
		return this.getMaxSplitAmount();
    }
    
    /**
     * The pane clamps the split ratio between the minimum and maximum bounds during layout, so
     * these bounds cap what cfl can show.
     */
    public void zdcfl(float amount) {
    	this.setMaxSplitAmount(amount);
    }
    
    public float zxcfl() {
		return this.getMinSplitAmount();
    }
    
    public void zxcfl(float amount) {
    	this.setMinSplitAmount(amount);
    }
    
}
