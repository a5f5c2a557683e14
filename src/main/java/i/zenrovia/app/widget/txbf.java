/*
 * Wraps a libGDX TextureRegion with a position of its own, so a region can be placed, moved with
 * xy or jxy, hit-tested with the cd overloads and drawn with hz at that spot. The pixels come from
 * a Texture. That Texture is either handed in directly or fetched by name through the zy object
 * kept in assets. The same name lookup later lets cj and tx(String) swap the region's image while
 * keeping its position. sj hands out a lazily created yyData, and tx() turns the backing texture
 * into a positioned txwl.
 */
package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.yyData;

import zenrovia.app.zy;

public class txbf extends TextureRegion {

    /**
     * Bottom-left corner passed to SpriteBatch.draw. It starts at the origin and changes only
     * through x, y, xy and jxy.
     */
    private float posX = 0;
    private float posY = 0;
    /**
     * Stays null until the first sj() call; sjcz replaces it.
     */
    private yyData data = null;
    /**
     * Kept so that cj and tx(String) can look up textures by name after construction.
     */
    private zy assets = null;

    public txbf(zy mngr, Texture texture){
        super(texture);
        this.assets = mngr;
    }

    public txbf(zy mngr, Texture texture, int x, int y, int width, int height){
        super(texture, x, y, width, height);
        this.assets = mngr;
    }

    public txbf(zy mngr, String textureName){
        // Delegates to the Texture constructor, so the region covers the whole texture returned by
        // the lookup.
        this(mngr, mngr.tx(textureName));
    }

    public txbf(zy mngr, String textureName, int x, int y, int width, int height){
        super(mngr.tx(textureName), x, y, width, height);
        this.assets = mngr;
    }

    // true when the point lies inside the region at its current position
    public final boolean cd(int x, int y){
        // Edges count as inside. With posX 10 and a region width of 20, x 10 and x 30 both pass
        // and x 31 fails.
        return (posX <= x && posX + getRegionWidth() >= x && posY <= y && posY + getRegionHeight() >= y);
    }

    // true when the given rectangle overlaps the region
    public final boolean cd(int x, int y, int width, int height){
        // The comparisons are strict, so rectangles that only touch do not overlap. A region at x
        // 0 with width 10, tested against a rectangle at x 10, gives 0 < 20 true but 10 > 10
        // false.
        return (posX < x + width && posX + getRegionWidth() > x && posY < y + height && posY + getRegionHeight() > y);
    }

    // overlap test with the region shifted by (padLeft, padBottom) and enlarged by (padRight, padTop)
    public boolean cd(int x, int y, int width, int height, int padLeft, int padBottom, int padRight, int padTop){
        float posL = posX + padLeft;
        float posB = posY + padBottom;
        // Example: with posX 10, padLeft 5 and padRight 4, the tested span runs from 15 to 15 +
        // width + 4. Negative pads shift the span left or shrink it.
        return (posL < x + width && posL + getRegionWidth() + padRight > x && posB < y + height && getRegionHeight() + posB + padTop > y);
    }

    public txbf cj(String textureName){
        return this.cj(textureName, false);
    }

    public txbf cj(String textureName, boolean createNew){
        // With createNew true, the caller gets a separate region at (0,0) and this one is
        // untouched. Otherwise this region is re-pointed at the named texture and keeps its
        // position and data.
        if (createNew){
            return new txbf(this.assets, textureName);
        }else{
            this.tx(textureName);
            return this;
        }
    }

    // sets the flip state of both axes to the given values
    public void fz(boolean x, boolean y){
        // flip() toggles, so each axis is toggled exactly when its current state differs from the
        // wanted one. If the region is flipped and x is false, the call becomes flip(true), which
        // unflips it. If it is flipped and x is true, the call becomes flip(false), which leaves
        // it flipped.
        flip((x) ? !isFlipX() : isFlipX(), (y) ? !isFlipY() : isFlipY());
    }

    public void fzx(boolean x){
        // Applies the same toggle rule as fz to the horizontal axis only. Passing false for y
        // leaves the vertical flip alone.
        flip((x) ? !isFlipX() : isFlipX(), false);
    }

    public boolean fzx(){
        return isFlipX();
    }

    public void fzy(boolean y){
        flip(false, (y) ? !isFlipY() : isFlipY());
    }

    public boolean fzy(){
        return isFlipY();
    }

    public float g(){
        return getRegionHeight();
    }

    public final void hz(SpriteBatch spriteBatch){
        // Draws at the region's own pixel size, with no scaling or rotation.
        spriteBatch.draw(this, posX, posY);
    }

    public void jxy(float relX, float relY){
        posX += relX;
        posY += relY;
    }

    public float k(){
        return getRegionWidth();
    }

    public yyData sj(){
        if (data == null){
            // Created once, so every later call returns the same instance until sjcz replaces it.
            data = new yyData();
        }
        return data;
    }

    public yyData sjcz(){
        // Drops the earlier instance; callers still holding it keep the old object.
        data = new yyData();
        return data;
    }

    public txwl tx(){
        // Builds a new txwl from the backing texture, starting at (0,0). This region's bounds,
        // flips and position are not carried over.
        return new txwl(assets, getTexture());
    }

    public void tx(Texture part_texture){
        // Makes the region span the whole given texture, replacing the previous bounds.
        setRegion(part_texture);
    }

    public void tx(TextureRegion part_texture){
        setRegion(part_texture);
    }

    public void tx(String name){
        tx(assets.tx(name));
    }

    public float x(){
        return posX;
    }

    public void x(float x){
        this.posX = x;
    }

    public void xy(float x, float y){
        this.posX = x;
        this.posY = y;
    }

    public float y(){
        return posY;
    }

    public void y(float y){
        this.posY = y;
    }

}
