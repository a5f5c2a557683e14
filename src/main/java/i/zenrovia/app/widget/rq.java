package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Aid_Tool;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import zenrovia.app.zy;

/**
 * Widget Container.
 * 
 */
public class rq extends Container {
	private zy context;
	
	/**
	 * The skin is ignored and context stays null, so the String overload of bj and the clone path
	 * of cj will fail on this instance.
	 */
	public rq(Skin skin) {
		super();
	} 

	public rq(zy c) {
		super();
		context = c;
	}

	public rq(zy c, Actor actor) {
		super(actor);
		context = c;
	}
	
	/**
	 * Container's background.
	 */
	public Drawable bj() {
		return super.getBackground();
	} 

    /**
     * Set the background for Container from the texture.
     *
     * @param background
     *        the texture for the background.
     */
    public void bj(final Texture background) {
	 	// Each call wraps the texture in a new drawable; the container's earlier background is
	 	// replaced, not reused.
	 	super.setBackground(new TextureRegionDrawable(background));
	} 
    /**
     * Set the background for Container from the texture.
     *
     * @param background
     *        the texture for the background.
     */
    public void bj(final TextureRegion background) {
	 	super.setBackground(new TextureRegionDrawable(background));
	} 

    /**
     * Sets the background drawable of the container.
     *
     * @param background
     *        the drawable for the background.
     */
	public void bj(final Drawable background) {
	 	super.setBackground(background);
	} 
	/**
	 * Set the background texture for Container using the name of texture from project, start with (#) is color.
	 *
	 * @param background
	 *        the texture for the background.
	 */
	public void bj(final String background) {
		// A leading "#" marks a colour string turned into a drawable by the context; anything else
		// is loaded as a project texture path.
		if (background.startsWith("#")) {
		 	super.setBackground(context.ysbj(background));
		} else {
		 	super.setBackground(new TextureRegionDrawable(
					context.tx(background)));
		}
	}

	/**
	 * Sets the actor content for the container.
	 * 
	 * @param actor
	 *            Actor to contain.
	 * @return Self reference.
	 */
	public rq cj(final Actor actor) {
		return cj(actor, false);
	}

	/**
	 * Sets the actor content for the container.
	 * 
	 * @param actor
	 *            Actor to contain.
	 * @param clone
	 *            Value indicating if the content should be applied to a new
	 *            container instead of this one.
	 * @return This container or the new one.
	 */
	public rq cj(final Actor actor, final boolean clone) {
		if (clone) {
			// The clone starts from default layout settings; padding, size limits, alignment and
			// background of this container are not copied.
			final rq container = new rq(context);
			// A scene2d actor has one parent, so placing the actor in a new container removes it
			// from any container that held it before.
			container.rqys(actor);
			return container;
		}
		this.rqys(actor);
		return this;
	}

	/**
	 * Returns the alignment of the contained actor within the container.
	 *
	 * @return The contained actor alignment.
	 */
	public int dqfs() {
		return super.getAlign();
	}

	/**
	 * Defines the actor's alignment inside the container.
	 *
	 * @param alignment
	 *            value that is set for the actor's alignment inside the container.
	 */
	public void dqfs(final int alignment) {
		super.align(alignment);
	}

	/**
	 * Defines the actor's alignment inside the container.
	 *
	 * @param alignment
	 *            value that is set for the actor's alignment inside the container.
	 */
	public void dqfs(final String alignment) {
		super.align(Aid_Tool.getAlign(alignment));
	}

	/**
	 * Sets the minWidth, minHeight, prefWidth, prefHeight, maxWidth and maxHeight
	 * to the specified size
	 *
	 * @param size
	 *            value to set.
	 */
	public void dx(final float size) {
		// One value sets min, preferred and max on both axes, so the content is held at exactly
		// that size, e.g. 50 gives a 50x50 actor.
		super.size(size);
	}

	/**
	 * Sets the minWidth, minHeight, prefWidth, prefHeight, maxWidth and maxHeight
	 * to the specified width and height
	 *
	 * @param width
	 *            width value to set.
	 * @param height
	 *            height value to set.
	 */
	public void dx(final float width, final float height) {
		super.size(width, height);
	}

	/**
	 * Sets the prefHeight, maxHeight and minHeight to the specified height.
	 *
	 * @param height
	 *            Height value to set.
	 */
	public void dxg(final float height) {
		super.height(height);
	}

	/**
	 * Sets the prefWidth, maxWidth and minWidth to the specified width.
	 *
	 * @param width
	 *            value to set.
	 */
	public void dxk(final float width) {
		super.width(width);
	}

	/**
	 * Sets the maxWidth and maxHeight to the specified size.
	 *
	 * @param size
	 *            The max width and height value to set.
	 */
	public void dxzd(final float size) {
		// A max of 0 in libGDX layout means no limit, not a zero size.
		super.maxSize(size);
	}

	/**
	 * Sets the maxWidth and maxHeight to the specified width and height.
	 *
	 * @param width
	 *            The max width value to set.
	 * @param height
	 *            The max height value to set.
	 */
	public void dxzd(final float width, final float height) {
		super.maxSize(width, height);
	}

	/**
	 * Sets the maxHeight to the specified height.
	 *
	 * @param height
	 *            The value to set.
	 */
	public void dxzdg(final float height) {
		super.maxHeight(height);
	}

	/**
	 * Sets the maxWidth to the specified width.
	 *
	 * @param width
	 *            The value to set.
	 */
	public void dxzdk(final float width) {
		super.maxWidth(width);
	}

	/**
	 * Sets the minWidth and minHeight to the specified size.
	 *
	 * @param size
	 *            The min width and height value to set.
	 */
	public void dxzx(final float size) {
		super.minSize(size);
	}

	/**
	 * Sets the minWidth and minHeight to the specified width and height.
	 *
	 * @param width
	 *            The min width value to set.
	 * @param height
	 *            The min height value to set.
	 */
	public void dxzx(final float width, final float height) {
		super.minSize(width, height);
	}

	/**
	 * Sets the minHeight to the specified height.
	 *
	 * @param value
	 *            The value to set.
	 */
	public void dxzxg(final float value) {
		super.minHeight(value);
	}

	/**
	 * Sets the minWidth to the specified width.
	 *
	 * @param value
	 *            The value to set.
	 */
	public void dxzxk(final float value) {
		super.minWidth(value);
	}

	/**
	 * Pad all sides by the specified value.
	 *
	 * @param value
	 *            The value for all sides.
	 */
	public void nbj(final float value) {
		super.pad(value);
	}

	/**
	 * Pad all sides by the specified values.
	 *
	 * @param top
	 *            The value for the top side.
	 * @param right
	 *            The value for the right side.
	 * @param bottom
	 *            The value for the bottom side.
	 * @param left
	 *            The value for the left side.
	 */
	public void nbj(final float top, final float right, final float bottom, final float left) {
		super.pad(top, right, bottom, left);
	}

	/**
	 * Gets the top padding value of the actor's container.
	 *
	 * @return The top padding value of the actor's container.
	 */
	public float nbjs() {
		return super.getPadTop();
	}

	/**
	 * Sets the padTop for the container.
	 *
	 * @param top
	 *            Padding value to set.
	 */
	public void nbjs(final float top) {
		super.padTop(top);
	}

	/**
	 * Gets the bottom padding value of the actor's container.
	 *
	 * @return The bottom padding value of the actor's container.
	 */
	public float nbjx() {
		return super.getPadBottom();
	}

	/**
	 * Sets the padBottom for the container.
	 *
	 * @param bottom
	 *            Padding value to set.
	 */
	public void nbjx(final float bottom) {
		super.padBottom(bottom);
	}

	/**
	 * Gets the right padding value of the actor's container.
	 *
	 * @return The right padding value of the actor's container.
	 */
	public float nbjy() {
		return super.getPadRight();
	}

	/**
	 * Sets the padRight for the container.
	 *
	 * @param right
	 *            right Padding value to set.
	 */
	public void nbjy(final float right) {
		super.padRight(right);
	}

	/**
	 * Gets the left padding value of the actor's container.
	 *
	 * @return The left padding value of the actor's container.
	 */
	public float nbjz() {
		return super.getPadLeft();
	}

	/**
	 * Sets the padLeft for the container.
	 *
	 * @param left
	 *            Padding value to set.
	 */
	public void nbjz(final float left) {
		super.padLeft(left);
	}

	/**
	 * Gets the content of the container.
	 * 
	 * @return the actor contained.
	 */
	public Actor rqys() {
		return super.getActor();
	}

	/**
	 * Sets the contained actor.
	 * 
	 * @param actor
	 *            Actor to contain.
	 */
	public void rqys(final Actor actor) {
		super.setActor(actor);
	}

    /**
     * Removes the contained actor from the container.
     */
	public void scrqys() {
		// The actor is removed from this container and its parent is cleared; the container's
		// layout settings stay as they were.
		setActor(null);
	}

	/**
	 * Sets the value that determines if the actor set for the container should be
	 * clipped.
	 *
	 * @param enabled
	 *            value indicating if the content should be clipped.
	 */
	public void szxj(final boolean enabled) {
		super.setClip(enabled);
	}

	/**
	 * Sets the value indicating if the content should be positioned and sized
	 * with rounded values.
	 *
	 * @param enabled
	 *            value indicating if the content should be rounded.
	 */
	public void szy(final boolean enabled) {
		// Rounding snaps the content's position and size to whole pixels.
		super.setRound(enabled);
	}

	/**
	 * Sets the size the actor set for the container as 0-1 percentages of the
	 * container's dimensions.
	 *
	 * @param width
	 *            value of 0-1, multiplied by the container's width.
	 * @param height
	 *            value of 0-1, multiplied by the container's height.
	 */
	public void tc(final float width, final float height) {
		// Values are fractions of the container's size: 0.5, 1 in a 200x100 container gives the
		// actor 100x100, still within its min and max bounds.
		super.fill(width, height);
	}

	/**
	 * Gets the max height bound.
	 * 
	 * @return The max height bound.
	 */
	public float zdg() {
		return super.getMaxHeight();
	}

	/**
	 * Gets the max width bound.
	 * 
	 * @return The max width bound.
	 */
	public float zdk() {
		return super.getMaxWidth();
	}

	/**
	 * Gets the min height bound.
	 * 
	 * @return The min height bound.
	 */
	public float zxg() {
		return super.getMinHeight();
	}

	/**
	 * Gets the min width bound.
	 * 
	 * @return The min width bound.
	 */
	public float zxk() {
		return super.getMinWidth();
	}
}
