/*
 * Extends libGDX Texture with a position, so a whole texture can be placed, moved, hit-tested and
 * drawn in the same way as the txbf region type. Pixel data comes from a file, a Pixmap, another
 * Texture's TextureData, or a name looked up through the zy object kept in assets. tx and cj
 * reload this texture in place from such a source. txbf() hands out regions backed by this
 * texture, and sj holds a lazily created yyData.
 */
package i.zenrovia.app.widget;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.yyData;

import zenrovia.app.zy;

public class txwl extends Texture {

    private float posX = 0;
    private float posY = 0;
    private yyData data = null;
    private zy assets = null;

    public txwl(zy mngr, FileHandle fileHandle){
        super(fileHandle);
        this.assets = mngr;
    }

    public txwl(zy mngr, Pixmap pixmap){
        super(pixmap);
        this.assets = mngr;
    }

    public txwl(zy mngr, Texture texture){
        // Builds a second Texture from the source's TextureData instead of wrapping the source
        // object itself.
        super(texture.getTextureData());
        this.assets = mngr;
    }

    public txwl(zy mngr, String textureName){
        this(mngr, mngr.tx(textureName));
    }

    // true when the point lies inside the texture at its current position
    public final boolean cd(int x, int y){
        // Edges count as inside: at posX 0 with a width of 64, every x from 0 through 64 passes.
        return (posX <= x && posX + getWidth() >= x && posY <= y && posY + getHeight() >= y);
    }

    // true when the given rectangle overlaps the texture
    public final boolean cd(int x, int y, int width, int height){
        return (posX < x + width && posX + getWidth() > x && posY < y + height && posY + getHeight() > y);
    }

    // overlap test with the texture shifted by (padLeft, padBottom) and enlarged by (padRight, padTop)
    public boolean cd(int x, int y, int width, int height, int padLeft, int padBottom, int padRight, int padTop){
        float posL = posX + padLeft;
        float posB = posY + padBottom;
        return (posL < x + width && posL + getWidth() + padRight > x && posB < y + height && getHeight() + posB + padTop > y);
    }

    public txwl cj(String textureName){
        return this.cj(textureName, false);
    }

    public txwl cj(String textureName, boolean createNew){
        if (createNew){
            // With createNew true, the caller gets a separate texture at (0,0). Otherwise this
            // texture is reloaded and keeps its position and data.
            return new txwl(this.assets, textureName);
        }else{
            this.tx(textureName);
            return this;
        }
    }

    public float g(){
        return getHeight();
    }

    public final void hz(SpriteBatch spriteBatch){
        spriteBatch.draw(this, posX, posY);
    }

    public void jxy(float relX, float relY){
        posX += relX;
        posY += relY;
    }

    public float k(){
        return getWidth();
    }

    public yyData sj(){
        if (data == null){
            data = new yyData();
        }
        return data;
    }

    public yyData sjcz(){
        data = new yyData();
        return data;
    }

    public void tx(Texture part_texture){
        this.tx(part_texture.getTextureData());
    }

    public void tx(TextureData part_data){
        // Texture.load uploads the data into this texture's existing handle. Regions already made
        // by txbf() therefore draw the new pixels using their old bounds.
        load(part_data);
    }

    public void tx(String name){
        tx(assets.tx(name));
    }

    public txbf txbf(){
        // The region covers the whole texture and starts at (0,0); it does not inherit this
        // texture's position.
        return new txbf(assets, this);
    }

    public txbf txbf(int x, int y, int width, int height){
        // x, y, width and height select the part of the texture, in pixels.
        return new txbf(assets, this, x, y, width, height);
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
