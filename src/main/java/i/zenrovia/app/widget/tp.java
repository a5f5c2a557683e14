/*
 * Wraps a libGDX Image so its drawable, alignment, scaling, size and position can be set through
 * short method names, with strings resolved through assets. Each drawable setter funnels into
 * tx(Drawable), which also resizes the image to the drawable's preferred size. The cj overloads
 * either change this image or, when create is true, return a new one sharing the same assets.
 * box2d passes the image, with the given physical parameters, to a Box2dEngine.
 */
package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Aid_Tool;
import com.badlogic.gdx.scenes.scene2d.Box2dEngine;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;

import zenrovia.app.zy;

public class tp extends Image {
    private zy assets;

    /**
     * Leaves assets null and sets no drawable. The String overloads and the creating cj overloads
     * need an instance built with assets.
     */
    public tp(Skin skin){

    }

    public tp(zy ass){
        assets = ass;
    }

    public tp(zy ass, Texture texture){
        super(texture);
        assets = ass;
    }

    public tp(zy ass, TextureRegion textureRegion){
        super(textureRegion);
        assets = ass;
    }

    public tp(zy ass, Drawable drawable){
        super(drawable);
        assets = ass;
    }

    public tp(zy ass, String value){
        super(ass.tx(value));
        assets = ass;
    }

    /**
     * Gives this image a body in the engine, as yy.box2d does.
     */
    public void box2d(Box2dEngine engine, float friction, float restitution, float density, int category, int bodyType){
        engine.tj(this, friction, restitution, density, category, bodyType);
    }

    public tp cj(final Texture texture){
        return cj(texture, false);
    }

    public tp cj(final Texture texture, final boolean create){
        tp self = this;
        // With create false, this image is changed in place and returned, so callers can use the
        // result either way.
        if(create){
            self = new tp(assets, texture);
        }else {
            self.tx(texture);
        }
        return self;
    }

    public tp cj(final TextureRegion textureRegion){
        return cj(textureRegion, false);
    }

    public tp cj(final TextureRegion textureRegion, final boolean create){
        tp self = this;
        if(create){
            self = new tp(assets, textureRegion);
        }else {
            self.tx(textureRegion);
        }
        return self;
    }

    public tp cj(final Drawable drawable){
        return cj(drawable, false);
    }

    public tp cj(final Drawable drawable, final boolean create){
        tp self = this;
        if(create){
            self = new tp(assets, drawable);
        }else {
            self.tx(drawable);
        }
        return self;
    }

    public tp cj(final String value){
        return cj(value, false);
    }

    public tp cj(final String value, final boolean create){
        tp self = this;
        if(create){
            self = new tp(assets, value);
        }else {
            self.tx(value);
        }
        return self;
    }

    public int dqfs(){
        return super.getAlign();
    }

    public void dqfs(final int align){
        super.setAlign(align);
    }

    public void dqfs(final String align) {
        // The string is converted by Aid_Tool.getAlign into the int alignment that setAlign takes.
        super.setAlign(Aid_Tool.getAlign(align));
    }

    public void g(final float height){
        setHeight(height);
    }

    public void k(final float width){
        setWidth(width);
    }

    public Drawable tx(){
        return getDrawable();
    }

    public void tx(final Texture texture){
        tx(new TextureRegionDrawable(texture));
    }

    public void tx(final TextureRegion textureRegion){
        tx(new TextureRegionDrawable(textureRegion));
    }

    public void tx(final Drawable drawable){
        setDrawable(drawable);
        // Image's preferred size is the drawable's minimum size. A 64×32 texture therefore makes
        // the image 64×32, overriding any earlier k or g call, and a null drawable gives 0×0.
        setSize(getPrefWidth(), getPrefHeight());
    }

    public void tx(final String value){
        // Delegates to the tx overload that matches what assets.tx returns, so the image is
        // resized as well.
        this.tx(assets.tx(value));
    }

    /**
     * The image bounds (txg, txk, txx, txy) come from the last layout, after scaling and alignment
     * have been applied, not from the actor's own size.
     */
    public float txg(){
        return super.getImageHeight();
    }

    public float txk(){
        return super.getImageWidth();
    }

    public void txsf(final String value){
        // Matching ignores case, so "FIT" gives Scaling.fit. Any unrecognised string, such as
        // "cover", falls through to Scaling.none.
        if(value.equalsIgnoreCase("fit")){
            super.setScaling(Scaling.fit);
        }else if(value.equalsIgnoreCase("fill")){
            super.setScaling(Scaling.fill);
        }else if(value.equalsIgnoreCase("fillX")){
            super.setScaling(Scaling.fillX);
        }else if(value.equalsIgnoreCase("fillY")){
            super.setScaling(Scaling.fillY);
        }else if(value.equalsIgnoreCase("stretch")){
            super.setScaling(Scaling.stretch);
        }else if(value.equalsIgnoreCase("stretchX")){
            super.setScaling(Scaling.stretchX);
        }else if(value.equalsIgnoreCase("stretchY")){
            super.setScaling(Scaling.stretchY);
        }else{
            super.setScaling(Scaling.none);
        }
    }

    public float txx(){
        return super.getImageX();
    }

    public float txy(){
        return super.getImageY();
    }

    public void x(final float x){
        setX(x);
    }

    public void y(final float y){
        setY(y);
    }
}
