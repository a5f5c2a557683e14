package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Tree;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import zenrovia.app.zy;

/**
 * Tree node that keeps the app so its children and String icons resolve through the same resources
 * as the tree.
 */
public class sx$jd extends Tree.Node {

    private zy app;

    /**
     * The app argument is what lets child nodes created through tj and String icons resolve;
     * passing null breaks both.
     */
    public sx$jd(zy app, Actor widget) {
        super(widget);
        this.app = app;
    }

    public Tree.Node czjd(Object value) {
        return this.findNode(value);
    }
    
    public void czkzz(Array values) {
        findExpandedValues(values);
    }
    
    /**
     * Returns the node's depth as a float; the value comes straight from getLevel, where roots are
     * level 0.
     */
    public float dj() {
        return this.getLevel();
    }

    public Tree.Node f() {
        return this.getParent();
    }
    
    public float g() {
        return this.getHeight();
    }

    public void gxzjd() {
        this.updateChildren();
    }

    public void hfkzz(Array values) {
        this.restoreExpandedValues(values);
    }

    public void kx(boolean selectable) {
        setSelectable(selectable);
    }

    public boolean kx() {
        return isSelectable();
    }
    
    public void kz(boolean expanded) {
        setExpanded(expanded);
    }

    public boolean kz() {
        return isExpanded();
    }

    public void qbss() {
        collapseAll();
    }

    public void qbzk() {
        expandAll();
    }
    
    public void sc() {
        remove();
    }

    public void sczjd() {
        clearChildren();
    }

    public void sczjd(Tree.Node node) {
        remove(node);
    }

    public boolean sffjd(Tree.Node node) {
        return isAscendantOf(node);
    }

    public boolean sfzjd() {
        return hasChildren();
    }

    public boolean sfzjd(Tree.Node node) {
        return isDescendantOf(node);
    }
    
    public Drawable tbbj() {
        return getIcon();
    }

    public void tbbj(Texture icon) {
        setIcon(new TextureRegionDrawable(icon));
    }

    public void tbbj(TextureRegion icon) {
        setIcon(new TextureRegionDrawable(icon));
    }
    
    public void tbbj(Drawable icon) {
        setIcon(icon);
    }

    /**
     * A leading "#" uses a colour drawable from app.ysbj, sized by that drawable instead of the
     * 20-pixel rule that sx uses for expand icons.
     */
    public void tbbj(String colorOrTextureName){
        if (colorOrTextureName.startsWith("#"))
            setIcon(app.ysbj(colorOrTextureName));
        else
            setIcon(new TextureRegionDrawable(app.tx(colorOrTextureName)));
    }

    public sx$jd tj(int index, Actor widget, Object userObject) {
        sx$jd node = new sx$jd(app, widget);
        node.setValue(userObject);
        insert(index, node);
        return node;
    }
    
    /**
     * Same rule as sx.tj(int, Object): unsupported types return null and change nothing.
     */
    public sx$jd tj(int index, Object obj) {
        sx$jd node = null;
        if (obj instanceof sx$jd) node = (sx$jd) obj;
        else if (obj instanceof Actor) node = new sx$jd(app, (Actor) obj);
        if (node != null) insert(index, node);
        return node;
    }
    
    public sx$jd tj(Actor widget, Object userObject) {
        sx$jd node = new sx$jd(app, widget);
        node.setValue(userObject);
        add(node);
        return node;
    }
    
    public sx$jd tj(Object obj) {
        sx$jd node = null;
        if (obj instanceof sx$jd) node = (sx$jd) obj;
        else if (obj instanceof Actor) node = new sx$jd(app, (Actor) obj);
        if (node != null) add(node);
        return node;
    }
    
    /**
     * Unlike sx.tj(Array), this adds through addAll with no per-element cast.
     */
    public void tj(Array nodes) {
        this.addAll(nodes);
    }
    
    public void tj(Tree.Node[] nodes) {
        for (int i = 0, j = nodes.length; i < j; i++) {
            this.add(nodes[i]);
        }
    }

    public Actor ys() {
        return getActor();
    }

    public void ys(Actor actor) {
        setActor(actor);
    }

    public Tree ysfjd() {
        return getTree();
    }
    
    public Object z() {
        return getValue();
    }
    
    public void z(Object data) {
        setValue(data);
    }

    public Array zjd() {
        return getChildren();
    }

    /**
     * Expands every ancestor so this node becomes visible; the node's own expansion is unchanged.
     */
    public void zkfjd() {
        expandTo();
    }

}
