/*
 * Actor that draws one TextureRegion on top of whatever its superclass draws, tinted by the
 * actor's colour and the parent alpha. Setting a region through the constructors or tx sizes the
 * actor to the region's pixel size. The flip methods set the region's flip state absolutely rather
 * than toggling it. cj either swaps the region on this actor or returns a new actor that shares
 * the same assets.
 */
package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.yy;

import zenrovia.app.zy;

public class tx extends yy {
    /**
     * savedColor is reused to hold the batch colour, so restoring the colour needs no new Color
     * each frame. tint only refers to the actor's own colour.
     */
    private Color savedColor = new Color(), tint;
    private zy assets;
    private TextureRegion region;

    /**
     * Leaves assets and region null. draw then skips the region, and the String overloads need an
     * instance built with assets.
     */
    public tx(Skin skin){
    }

    public tx(zy ass){
        assets = ass;
    }

    public tx(zy ass, Texture texture){
        this(ass, new TextureRegion(texture));
    }

    public tx(zy ass, TextureRegion textureRegion) {
        assets = ass;
        region = textureRegion;
        setSize(region.getRegionWidth(), region.getRegionHeight());
    }

    public tx(zy ass, String value){
        this(ass, new TextureRegion(ass.tx(value)));
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    public tx cj(final Texture texture){
        return cj(texture, false);
    }

    public tx cj(final Texture texture, final boolean create){
        tx self = this;
        if(create){
            self = new tx(assets, texture);
        }else {
            self.tx(texture);
        }
        return self;
    }

    public tx cj(final TextureRegion textureRegion){
        return cj(textureRegion, false);
    }

    public tx cj(final TextureRegion textureRegion, final boolean create){
        tx self = this;
        if(create){
            self = new tx(assets, textureRegion);
        }else {
            self.tx(textureRegion);
        }
        return self;
    }

    public tx cj(final String value){
        return cj(value, false);
    }

    public tx cj(final String value, final boolean create){
        tx self = this;
        if(create){
            self = new tx(assets, value);
        }else {
            self.tx(value);
        }
        return self;
    }

    @Override
    public void draw (Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // An invisible actor or a missing region draws nothing beyond what the superclass drew.
        if (region == null || !isVisible()) return;
        savedColor.set(batch.getColor());

        tint = getColor();
        // The alpha is multiplied by the parent's, so a colour alpha of 0.5 inside a group at 0.8
        // draws at 0.4.
        batch.setColor(tint.r, tint.g, tint.b, tint.a * parentAlpha);
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
        // Restoring the saved colour keeps the tint from carrying over to actors drawn after this
        // one.
        batch.setColor(savedColor);
    }

    public void fz(final boolean x, final boolean y){
        if(region != null) {
            // TextureRegion.flip toggles an axis when passed true, so passing whether the wanted
            // state differs from the current one sets that state. If the region is already flipped
            // on x, fz(true, false) leaves x unchanged.
            region.flip(x != region.isFlipX(), y != region.isFlipY());
        }
    }

    public void fzx(final boolean value){
        if(region != null) {
            region.flip(value != region.isFlipX(), false);
        }
    }

    public boolean fzx(){
        if(region != null) {
            return region.isFlipX();
        }
        return false;
    }

    public void fzy(final boolean value){
        if(region != null) {
            region.flip(false, value != region.isFlipY());
        }
    }

    public boolean fzy(){
        if(region != null) {
            return region.isFlipY();
        }
        return false;
    }

    public void tx(final Texture texture){
        tx(new TextureRegion(texture));
    }

    public void tx(final TextureRegion textureRegion){
        // The region is kept by reference, so flips made here also show wherever else the same
        // TextureRegion is drawn.
        region = textureRegion;
        if(region != null){
            setSize(region.getRegionWidth(), region.getRegionHeight());
        }else{
            setSize(0, 0);
        }
    }

    public void tx(final String value){
        tx(assets.tx(value));
    }

}
