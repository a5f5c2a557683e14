package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.yyData;

import zenrovia.app.zy;

/**
 * Widget Image.
 * 
 */
public class jl extends Sprite {
	private zy context;
	
	private yyData data = null;

	public jl(zy c) {
		super();

		context = c;
	}

	public jl(zy c, Texture texture) {
		super(texture);
		context = c;
	}

	public jl(zy c, Texture texture, int srcX, int srcY) {
		super(texture, srcX, srcY);

		context = c;
	}

	public jl(zy c, Texture texture, int srcX, int srcY, int srcWidth,
			int srcHeight) {
		super(texture, srcX, srcY, srcWidth, srcHeight);

		context = c;
	}

	public jl(zy c,Sprite sprite) {
		super(sprite);

		context = c;
	}

	public jl(zy c,TextureRegion region) {
		super(region);

		context = c;
	}

	public jl(zy c, TextureRegion region, int x, int y, int width, int height) {
		super(region, x, y, width, height);

		context = c;
	}
	
	/**
	 * Check if the image contains the given coordinates.
	 *
	 * @return
	 * value indicating if the image contains the given coordinates.
	 */
	public final boolean cd(int x, int y) {
		// Edges count as inside: a 10x10 image at (0,0) contains (10,10), because both comparisons
		// are inclusive.
		return this.getX() <= x && this.getX() + this.getWidth() >= x
				&& this.getY() <= y && this.getY() + this.getHeight() >= y;
	}
	
	/**
	 * Check if the image overlaps the given coordinates.
	 *
	 * @return
	 * value indicating if the image overlaps the given coordinates.
	 */
	public final boolean cd(int x, int y, int w, int h) {
		// Strict comparisons, so rectangles that only touch along an edge do not overlap: an image
		// at (0,0) sized 10x10 and an area starting at x=10 give false.
		return this.getX() < x + w && this.getX() + this.getWidth() > x && this.getY() < y + h
				&& this.getY() + this.getHeight() > y;
	}
	
	/**
	 * Checks if the image, shifted and enlarged by the given margins, overlaps
	 * the given area.
	 * 
	 * @param x
	 *            coordinate
	 * @param y
	 *            coordinate
	 * @param width
	 *            of the coordinate area
	 * @param height
	 *            of the coordinate area
	 * @param marginX
	 *            added to the image's x position.
	 * @param marginY
	 *            added to the image's y position.
	 * @param marginWidth
	 *            added to the image's width.
	 * @param marginHeight
	 *            added to the image's height.
	 * @return value indicating if the image overlaps the given coordinates.
	 */
	public boolean cd(final int x, final int y, final int width,
			final int height, final int marginX, final int marginY,
			final int marginWidth, final int marginHeight) {
		// The margins only shift and grow the tested box; the sprite's own position and size are
		// left unchanged.
		final float thisX = this.getX() + marginX;
		final float thisY = this.getY() + marginY;
		// With the image at (0,0) sized 10x10, marginX -2 and marginWidth 4, the tested box spans
		// x from -2 to 12.
		return thisX < x + width
				&& thisX + this.getWidth() + marginWidth > x
				&& thisY < y + height
				&& thisY + this.getHeight() + marginHeight > y;
	}
	
	/**
	 * Apply a region of a texture to the image.
	 *
	 * @param clone
	 *            value indicating if a new image with the region should be created
	 *            instead of applying the region to this image.
	 *            
	 * @return This image or the new one.
	 */
	public jl cj(final TextureRegion r,
			final boolean clone) {
		// The clone path builds a new image that shares this image's context; this image's region,
		// position and data are left unchanged.
		if (clone) {
			return new jl(context,r);
		}

		this.tx(r);
		return this;
	}

	/**
	 * Loads a texture from Project.
	 *
	 * @param projectPath
	 *            Valid path to a texture.
	 * @return Self reference.
	 */
	public jl cj(final String projectPath) {
		return cj(projectPath, false);
	}
	
	/**
	 * Apply a texture from the project to the image.
	 *
	 * @param projectPath
	 *            Valid path to a texture.
	 *
	 * @param clone
	 *            value indicating if a new image with the texture should be created
	 *            instead of applying the texture to this image.
	 * @return This image or the new one.
	 */
	public jl cj(final String projectPath,
			final boolean clone) {
		if (clone) {
			// The clone keeps the context's texture at its natural size, through the Sprite
			// constructor, and skips the colour and origin reset that tx applies.
			return new jl(context, context.tx(projectPath));
		}

		this.tx(projectPath);
		return this;
	}

	/**
	 * Flips the image.
	 * 
	 * @param flipX
	 *            Specifies whether to flip the image on the x axis.
	 * @param flipY
	 *            Specifies whether to flip the image on the y axis.
	 */
	public void fz(final boolean flipX, final boolean flipY) {
		// Sprite.flip toggles the current state, so each axis is passed only when it differs from
		// the target; the arguments are absolute states, not toggles.
		this.flip(flipX != this.isFlipX(), flipY != this.isFlipY());
	}
	
	/**
	 * Specifies if the image should be flipped on the x axis.
	 *
	 * @param value
	 *            value indicating whether the image should be flipped on the x axis.
	 */
	public void fzx(final boolean value) {
		// Passing false for y leaves the y flip as it is; flip only toggles the axes given as
		// true.
		this.flip(value != this.isFlipX(), false);
	}
	
	/**
	 * Gets a value indicating whether the image is flipped on the x axis.
	 *
	 * @return Gets a value indicating whether the image is flipped on the x axis.
	 */
	public boolean fzx() {
		return this.isFlipX();
	}
	
	/**
	 * Specifies if the image should be flipped on the y axis.
	 *
	 * @param value
	 *            value indicating whether the image should be flipped on the y axis.
	 */
	public void fzy(final boolean value) {
		this.flip(false, value != this.isFlipY());
	}
	
	/**
	 * Gets a value indicating whether the image is flipped on the y axis.
	 *
	 * @return Gets a value indicating whether the image is flipped on the y axis.
	 */
	public boolean fzy() {
		return this.isFlipY();
	}
	
	/**
	 * Returns the image's height.
	 *
	 * @return The image's height.
	 */
	public float g() {
		return super.getHeight();
	}
	
	/**
	 * Renders the image.
	 * 
	 * @param batch
	 *            the Value used for rendering.
	 */
	public void hz(final SpriteBatch batch) {
		this.draw(batch);
	}
	
	/**
	 * Translates the images' position.
	 *
	 * @param x
	 *            the amount to move the image on the x axis.
	 * @param y            
	 *            the amount to move the image on the y axis.
	 */
	public void jxy(final float x, final float y) {
		super.setPosition(super.getX() + x, super.getY() + y);
	}
	
	/**
	 * Returns the image's width.
	 *
	 * @return The image's width.
	 */
	public float k() {
		return super.getWidth();
	}
	
	/**
	 * The widget's data object instance.
	 * 
	 * return data's instance.
	 */
	public yyData sj() {
		// The data object is created lazily on first access, so an image that never asks for data
		// never allocates one.
		if (data == null)
			data = new yyData();

		return data;
	}
	
	/**
	 * Reset widget's data.
	 * 
	 * @return new data's instance.
	 */
	public yyData sjcz() {
		// Any reference to the old data object held elsewhere stays valid but is no longer linked
		// to this image.
		return data = new yyData();
	}

	/**
	 * Sets the texture to the image.
	 *
	 * @param texture
	 *            value that is set for the image's texture.
	 */
	public void tx(final Texture texture) {
		final int textureWidth = texture.getWidth();
		final int textureHeight = texture.getHeight();

		// Use the whole texture and reset color, size and origin
		this.setRegion(texture);
		this.setColor(1f, 1f, 1f, 1f);
		// Texture sizes are never negative, so Math.abs has no effect here.
		this.setSize(Math.abs(textureWidth), Math.abs(textureHeight));
		// The origin goes to the centre: a 64x32 texture gives (32,16), so rotation and scaling
		// pivot around the middle.
		this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
	}

	/**
	 * Set a texture region to the image.
	 *
	 * @param textureRegion
	 *            that is used for the image.
	 */
	public void tx(final TextureRegion textureRegion) {
		this.setRegion(textureRegion);
		this.setColor(1f, 1f, 1f, 1f);
		// The size comes from the region, not the whole texture, so a 16x16 cell of a 256x256
		// sheet shows at 16x16.
		this.setSize(textureRegion.getRegionWidth(),
				textureRegion.getRegionHeight());
		this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
	}

	/**
	 * Sets the texture to the image use path of resource (from the project).
	 *
	 * @param path
	 *            path of the texture in the project.
	 */
	public void tx(final String path) {
		// The path is resolved through the context each call; an image built with the context-free
		// constructor path still needs a non-null context here.
		this.tx(context.tx(path));
	}
	
    /**
     * Gets a position x value of the image.
     *
     * @return position of the image in the x axis.
     */
    public float x() {
		return this.getX();
	}

	/**
     * Sets a position for the image in the x axis.
	 *
	 * @param x
     *            the position for the image in the x axis.
	 */
	public void x(final float x) {
		this.setX(x);
	}
	
	/**
	 * Sets the position of the image.
	 *
	 * @param x
	 *            the x axis value.
	 * @param y            
	 *            the y axis value.
	 */
	public void xy(final float x, final float y) {
		super.setPosition(x, y);
	}

	/**
     * Gets a position y value of the image.
     *
     * @return position of the image in the y axis.
     */
    public float y() {
		return this.getY();
	}

	/**
     * Sets a position for the image in the y axis.
	 *
	 * @param y
     *            the position for the image in the y axis.
	 */
	public void y(final float y) {
		this.setY(y);
	}
}
