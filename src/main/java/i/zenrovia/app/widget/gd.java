/*
 * Wraps a libGDX ScrollPane so its look and behaviour can be set through short method names. Each
 * style setter writes one drawable (background, vertical bar, vertical knob, horizontal bar or
 * horizontal knob) into the pane's own style object and passes that same object back to setStyle,
 * so the pane lays out again with it. String sources that start with "#" are handed to
 * context.ysbj, and any other string goes to context.tx as a texture path. The cj overloads either
 * reconfigure this pane and return it for chaining, or build a separate gd from the same context
 * when duplicate is true.
 */
package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import zenrovia.app.zy;

/**
 * A customized {@link ScrollPane} with enhanced styling support.
 * Provides configurable scroll panes with texture-based backgrounds,
 * scroll bars, knobs, and method chaining for UI configuration.
 *
 */
public class gd extends ScrollPane {

	// Reference to the resource holder for creating and managing resources
    private zy context;
    
    /**
     * Constructs a gd with an empty style; the skin is not used.
     */
    public gd(Skin skin) {
        // This constructor never assigns context, so on a pane built this way every String setter
        // and every cj that builds a copy or calls context.ystxbj throws NullPointerException; all
        // style drawables start null.
        super(null, new ScrollPane.ScrollPaneStyle());
    }
    
    /**
     * Constructs a gd with custom styling from a zy.
     *
     * @param context the zy providing resources for this gd.
     */
    public gd(zy context) {
        // Passes a null actor, so the pane starts with no content until gdys, j or cj supplies
        // one.
        this(context, null);    
    }
    
    public gd(zy context, Actor actor) {
    	// The style looked up in context.pf is copied into a new ScrollPaneStyle, so edits made
    	// through bj, bjcz and the other setters change only this pane and not other widgets that
    	// share the looked-up style.
    	super(
    		actor, 
            new ScrollPane.ScrollPaneStyle(
                context.pf.get(ScrollPane.ScrollPaneStyle.class)
            )
        );
        this.context = context;
    }
    
    public Drawable bj() {
    	return this.getStyle().background;
    }
    
    public void bj(Texture texture) {
    	this.getStyle().background = new TextureRegionDrawable(texture);
		// Handing the same, already edited style back to setStyle is what makes the pane
		// invalidate its layout, so the new background's padding is taken into account on the next
		// layout.
		this.setStyle(this.getStyle());
    }
    
    public void bj(TextureRegion textureRegion) {
    	this.getStyle().background = new TextureRegionDrawable(textureRegion);
		this.setStyle(this.getStyle());
    }
    
    public void bj(Drawable drawable) {
    	this.getStyle().background = drawable;
		this.setStyle(this.getStyle());
    }
    
    public void bj(String source) {
    	// The first character picks the path: "#336699" is sent to ysbj, while "ui/panel.png" or
    	// an empty string goes to tx; a null source throws NullPointerException before anything is
    	// changed.
    	if(source.startsWith("#")) {
    		this.getStyle().background = context.ysbj(source);
    	} else {
    		this.getStyle().background = new TextureRegionDrawable(context.tx(source));
    	}
		this.setStyle(this.getStyle());
    }
    
    public Drawable bjcz() {
    	// vScroll is the track drawn behind the vertical scroll bar, as opposed to vScrollKnob,
    	// the part that moves.
    	return this.getStyle().vScroll;
    }
    
    public void bjcz(Texture texture) {
    	this.getStyle().vScroll = new TextureRegionDrawable(texture);
		this.setStyle(this.getStyle());
    }
    
    public void bjcz(TextureRegion textureRegion) {
    	this.getStyle().vScroll = new TextureRegionDrawable(textureRegion);
		this.setStyle(this.getStyle());
    }
    
    public void bjcz(Drawable drawable) {
    	this.getStyle().vScroll = drawable;
		this.setStyle(this.getStyle());
    }
    
    public void bjcz(String source) {
    	if(source.startsWith("#")) {
    		this.getStyle().vScroll = context.ysbj(source);
    	} else {
    		this.getStyle().vScroll = new TextureRegionDrawable(context.tx(source));
    	}
		this.setStyle(this.getStyle());
    }
    
    public Drawable bjczxn() {
    	// The vertical knob setters below mirror bjcz but write vScrollKnob.
    	return this.getStyle().vScrollKnob;
    }
    
    public void bjczxn(Texture texture) {
    	this.getStyle().vScrollKnob = new TextureRegionDrawable(texture);
		this.setStyle(this.getStyle());
    }
    
    public void bjczxn(TextureRegion textureRegion) {
    	this.getStyle().vScrollKnob = new TextureRegionDrawable(textureRegion);
		this.setStyle(this.getStyle());
    }
    
    public void bjczxn(Drawable drawable) {
    	this.getStyle().vScrollKnob = drawable;
		this.setStyle(this.getStyle());
    }
    
    public void bjczxn(String source) {
    	if(source.startsWith("#")) {
    		this.getStyle().vScrollKnob = context.ysbj(source);
    	} else {
    		this.getStyle().vScrollKnob = new TextureRegionDrawable(context.tx(source));
    	}
		this.setStyle(this.getStyle());
    }
    
    
    public Drawable bjsp() {
    	// hScroll and hScrollKnob below are the horizontal counterparts, set the same way as the
    	// vertical ones.
    	return this.getStyle().hScroll;
    }
    
    public void bjsp(Texture texture) {
    	this.getStyle().hScroll = new TextureRegionDrawable(texture);
		this.setStyle(this.getStyle());
    }
    
    public void bjsp(TextureRegion textureRegion) {
    	this.getStyle().hScroll = new TextureRegionDrawable(textureRegion);
		this.setStyle(this.getStyle());
    }
    
    public void bjsp(Drawable drawable) {
    	this.getStyle().hScroll = drawable;
		this.setStyle(this.getStyle());
    }
    
    public void bjsp(String source) {
    	if(source.startsWith("#")) {
    		this.getStyle().hScroll = context.ysbj(source);
    	} else {
    		this.getStyle().hScroll = new TextureRegionDrawable(context.tx(source));
    	}
		this.setStyle(this.getStyle());
    }
    
    public Drawable bjspxn() {
    	return this.getStyle().hScrollKnob;
    }
    
    public void bjspxn(Texture texture) {
    	this.getStyle().hScrollKnob = new TextureRegionDrawable(texture);
		this.setStyle(this.getStyle());
    }
    
    public void bjspxn(TextureRegion textureRegion) {
    	this.getStyle().hScrollKnob = new TextureRegionDrawable(textureRegion);
		this.setStyle(this.getStyle());
    }
    
    public void bjspxn(Drawable drawable) {
    	this.getStyle().hScrollKnob = drawable;
		this.setStyle(this.getStyle());
    }
    
    public void bjspxn(String source) {
    	if(source.startsWith("#")) {
    		this.getStyle().hScrollKnob = context.ysbj(source);
    	} else {
    		this.getStyle().hScrollKnob = new TextureRegionDrawable(context.tx(source));
    	}
		this.setStyle(this.getStyle());
    }
    
    /**
     * cancel stops touch scrolling as ScrollPane.cancel does, then releases touch focus held by
     * children.
     */
    @Override
    public void cancel() {
    	super.cancel();
    	this.cancelTouchFocus();
    }
    
    public gd cj(Actor actor) {
		return this.cj(actor, false);
    }
    
    public gd cj(Actor actor, float width, float height) {
		return this.cj(actor, width, height, false);
    }
    
    public gd cj(Actor actor, float width, float height, boolean duplicate) {
    	// Starts as this pane, so with duplicate false the caller gets the same instance back and
    	// can keep chaining.
    	gd scroll = this;
    	if(duplicate) {
    		// The copy takes a fresh style from context.pf, so drawables customized on this pane
    		// are not carried over, and this pane's actor and size stay unchanged.
    		scroll = new gd(context, actor);
    		// No drawable changed here; the call only invalidates the copy's layout before it is
    		// sized.
    		scroll.setStyle(scroll.getStyle());
			scroll.setSize(width, height);
        } else {
        	this.gdys(actor);
			this.setStyle(this.getStyle());
			this.setSize(width, height);
        }
    	return scroll;
    }
    
    public gd cj(Actor actor, Drawable background, float width, float height, boolean duplicate) {
        gd scroll = this;
        if(duplicate) {
            scroll = new gd(context, actor);
            // Only the style of the pane being returned is changed; a null background clears it on
            // that pane.
            scroll.getStyle().background = background;
            scroll.setStyle(scroll.getStyle());
            scroll.setSize(width, height);
        } else {
            this.gdys(actor);
            this.getStyle().background = background;
            this.setStyle(this.getStyle());
            this.setSize(width, height);
        }
        return scroll;
    }
    
		public gd cj(Actor actor,  
	         String source, float width, float height) {
        // The drawable is built by context.ystxbj before cj runs, and this overload always
        // reconfigures this pane instead of building a copy.
        return cj(actor,
            context.ystxbj(source),
            width, height, false
        );
    }
    
    public gd cj(Actor actor,  
         String source, float width, float height, boolean duplicate) {
        // Same as above, but duplicate is passed through, so a true value leaves this pane
        // untouched and gives the new drawable to the copy.
        return cj(actor,
            context.ystxbj(source),
            width, height, duplicate
        );
    }

    public gd cj(Actor actor, boolean duplicate) {
    	// Unlike the sized overloads, neither branch changes the size or calls setStyle, so a copy
    	// keeps its default size until a parent lays it out.
    	gd scroll = this;
    	if(duplicate) {
    		scroll = new gd(context, actor);
        } else {
        	this.gdys(actor);
        }
        return scroll;
    }
    
    public void djjxdx(float squareSize) {
    	// Sets how far, in pixels, a touch may move and still count as a tap rather than the start
    	// of a flick scroll.
    	this.setFlickScrollTapSquareSize(squareSize);
    }
    
    public ScrollPaneStyle fg() {
    	return this.getStyle();
    }

    public void fg(ScrollPaneStyle style) {
    	this.setStyle(style);
    }
    
    public void fzgdcj(boolean clamped) {
    	this.setClamp(clamped);
    }
    
    public float gdbfbx() {
        return this.getScrollPercentX();
    }

    public void gdbfbx(float percent) {
        this.setScrollPercentX(percent);
    }
    
    public float gdbfby() {
        return this.getScrollPercentY();
    }

    public void gdbfby(float percent) {
        this.setScrollPercentY(percent);
    }
    
    public float gdgd() {
        return this.getOverscrollDistance();
    }
    
    public void gdgd(float distance, float speedMin, float speedMax) {
        // distance bounds how far the content may be pulled past its ends, and the two speeds
        // bound how fast it springs back.
        this.setupOverscroll(distance, speedMin, speedMax);
    }
    
    public void gdgd(boolean enabledX, boolean enabledY) {
        this.setOverscroll(enabledX, enabledY);
    }

    public void gdpyl(float x, float y, float width, float height) {
        this.scrollTo(x, y, width, height);
    }

    public void gdpyl(float x, float y, float width, float height, boolean animate, boolean centre) {
        // With centre true the given rectangle is scrolled to the middle of the view rather than
        // just brought inside it; animate false also jumps the visual position straight to the
        // target.
        this.scrollTo(x, y, width, height, animate, centre);
    }
    
    public float gdsdx() {
        return this.getVelocityX();
    }

    public void gdsdx(float velocityX) {
        this.setVelocityX(velocityX);
    }
    
    public void gdsdy(float velocityY) {
        this.setVelocityY(velocityY);
    }

    public void gdsj(float duration) {
        this.setFlingTime(duration);
    }

    public void gdtcm(boolean enabled) {
        this.setScrollBarTouch(enabled);
    }

    public void gdtdrdc(float duration, float delay) {
        this.setupFadeScrollBars(duration, delay);
    }

    public void gdtdrdc(boolean enabled) {
        this.setFadeScrollBars(enabled);
    }
    
    public boolean gdtdrdc() {
        return this.getFadeScrollBars();
    }
    
    public float gdtgd() {
        return this.getScrollBarHeight();
    }
    
    public float gdtkd() {
        return this.getScrollBarWidth();
    }

    public void gdtwz(boolean bottom, boolean right) {
        this.setScrollBarPositions(bottom, right);
    }
    
    public void gdtzdb(boolean onTop) {
        this.setScrollbarsOnTop(onTop);
    }
    
    public float gdx() {
        return this.getScrollX();
    }
    
    public void gdx(float scrollX) {
        this.setScrollX(scrollX);
    }

    public void gdxy(float scrollX, float scrollY) {
        // X is set before Y, and ScrollPane clamps each to the range found in the last layout, so
        // with a maximum X of 300, passing 500 leaves X at 300.
        this.setScrollX(scrollX);
        this.setScrollY(scrollY);
    }

    public float gdy() {
        return this.getScrollY();
    }

    public void gdy(float scrollY) {
        this.setScrollY(scrollY);
    }

    public Actor gdys() {
        return this.getActor();
    }
    
    public void gdys(Actor widget) {
        this.setActor(widget);
    }
    
    public void gxsjgd() {
        // Snaps the visual scroll position to the target position, ending any smoothing still in
        // progress.
        this.updateVisualScroll();
    }

    public void j(Actor widget) {
        // Same effect as gdys(Actor); either can be used to replace the content.
        this.setActor(widget);
    }
    
    public void jygd(boolean lockX, boolean lockY) {
        this.setScrollingDisabled(lockX, lockY);
    }
    
    public void jygdx(boolean lockX) {
        // Reads the current Y flag so only X changes: if Y scrolling was disabled, jygdx(false)
        // re-enables X and leaves Y disabled.
        this.setScrollingDisabled(lockX, this.isScrollingDisabledY());
    }
    
    public boolean jygdx() {
        return this.isScrollingDisabledX();
    }
    
    public void jygdy(boolean lockY) {
        // Mirror of jygdx, keeping the current X flag while changing Y.
        this.setScrollingDisabled(this.isScrollingDisabledX(), lockY);
    }
    
    public boolean jygdy() {
        return this.isScrollingDisabledY();
    }
    
    public void kbdxxn(boolean sizeKnobs) {
        this.setVariableSizeKnobs(sizeKnobs);
    }

    public boolean kbdxxn() {
        return this.getVariableSizeKnobs();
    }
    
    public void qtgd(boolean enabled) {
        this.setFlickScroll(enabled);
    }
        
    public void qxcmjd(boolean canceled) {
        this.setCancelTouchFocus(canceled);
    }
    
    public void qxqtjt() {
        this.cancelTouchFocus();
    }
    
    public void qzgd(boolean forceX, boolean forceY) {
        this.setForceScroll(forceX, forceY);
    }
    
    public boolean qzgdx() {
        return this.isForceScrollX();
    }
    
    public boolean qzgdy() {
        return this.isForceScrollY();
    }
    
    public void sc() {
        // Clearing the actor empties the pane; the removed actor is not returned.
        this.setActor(null);
    }
    
    public void scss(float velocityX, float velocityY, float duration) {
        // Starts a fling with the given velocities that lasts for duration seconds.
        this.fling(velocityX, velocityY, duration);
    }
    
    public boolean sfgdx() {
        return this.isScrollX();
    }
    
    public boolean sfgdy() {
        return this.isScrollY();
    }

    public boolean sfpy() {
        return this.isPanning();
    }
    
    public boolean sfsby() {
        // The edge checks below read the pane's scroll state and tell whether the view sits at
        // that end of its range.
        return this.isTopEdge();
    }
    
    public boolean sfsd() {
        return this.isFlinging();
    }
    
    public boolean sfxby() {
        return this.isBottomEdge();
    }
    
    public boolean sfyby() {
        return this.isRightEdge();
    }
    
    public boolean sfzby() {
        return this.isLeftEdge();
    }
    
    public boolean sfzztd() {
        return this.isDragging();
    }

    public float sjgdbfbx() {
        // The visual values trail the target positions while smooth scrolling is under way, so
        // they can differ from gdbfbx, gdbfby, gdx and gdy until gxsjgd or the smoothing catches
        // up.
        return this.getVisualScrollPercentX();
    }
    
    public float sjgdbfby() {
        return this.getVisualScrollPercentY();
    }
    
    public float sjgdx() {
        return this.getVisualScrollX();
    }
    
    public float sjgdy() {
        return this.getVisualScrollY();
    }

    public void xsgdt(boolean visible) {
        this.setScrollbarsVisible(visible);
    }

    public float zdgdzx() {
        // The maximum scroll amounts are worked out during layout from the actor's size minus the
        // visible area, so they can be stale before the first layout.
        return this.getMaxX();
    }

    public float zdgdzy() {
        return this.getMaxY();
    }

    public Actor zys(float x, float y, boolean touchable) {
        // x and y are in this pane's local coordinates, and a point outside the pane yields null.
        return this.hit(x, y, touchable);
    }
    
}
