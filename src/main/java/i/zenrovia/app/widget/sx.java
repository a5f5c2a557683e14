package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Tree;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.Selection;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import zenrovia.app.zy;

/**
 * Tree widget wrapper that styles itself from the app skin and produces sx.jd nodes. Callers that
 * cast nodes back to sx.jd should add only sx.jd instances.
 */
public class sx extends Tree {
    
    
    private zy app;

    /**
     * Builds from a raw Skin and leaves app null, so the String overloads and the tj helpers that
     * create nodes will fail on this instance.
     */
    public sx(Skin skin) {
        super(new TreeStyle(skin.get(TreeStyle.class)));
    }

    public sx(zy app) {
        // The skin's TreeStyle is copied into a new instance, so the style setters below change
        // this tree only and not other trees built from the same skin.
        super(new TreeStyle(app.pf.get(TreeStyle.class)));
        this.app = app;
    }
        
    public Drawable bj() {
        return getStyle().background;
    }
        
    /**
     * Every style setter writes into the current style and then passes it back to setStyle.
     * Mutating the field alone would leave the tree's layout and cached values stale.
     */
    public void bj(Texture background) {
        getStyle().background = new TextureRegionDrawable(background);
        setStyle(getStyle());
    }
        
    public void bj(TextureRegion background) {
        getStyle().background = new TextureRegionDrawable(background);
        setStyle(getStyle());
    }       

    public void bj(Drawable background) {
        getStyle().background = background;
        setStyle(getStyle());
    }

    /**
     * A leading "#" selects a colour drawable from app.ysbj. Any other text is looked up as a
     * texture name. A null argument throws before the style changes.
     */
    public void bj(String colorOrTextureName){
        if (colorOrTextureName.startsWith("#"))
            getStyle().background = app.ysbj(colorOrTextureName);
        else
            getStyle().background = new TextureRegionDrawable(app.tx(colorOrTextureName));
        setStyle(getStyle());
    }

    /**
     * Resizes this tree in place and returns it for chaining.
     */
    public sx cj(int width, int height) {

        return this.cj(width, height, false);
    }

    /**
     * Sets the size of the tree.
     *
     * <p>
     * Optionally this method can create a new tree, configure it,
     * and return it instead of modifying this tree.</p>
     *
     *
     * @param width width of the tree
     * @param height height of the tree
     *
     * @param createNew creates a new tree and returns it for
     * further configuration
     * @return this tree or the new one
     */
    public sx cj(int width, int height, boolean createNew) {

        // When createNew is true, a fresh tree built from the same app gets the size and this tree
        // is left untouched. The sibling overload with icon names applies both icons to that new
        // tree as well.
        sx tree = this;
        if (createNew) {
            tree = new sx(this.app);
            tree.setSize(width, height);
        } else {
            this.setSize(width, height);
        }
        return tree;
    }
    /**
     * Sets the size and the expand/collapse icons of this tree.
     *
     *
     * @param width width of the tree
     * @param height height of the tree
     * @param plusImage texture name or "#" colour for the expand icon
     * @param minusImage texture name or "#" colour for the collapse icon
     *      
     * @return the tree
     */
    public sx cj(int width, int height, String plusImage, String minusImage) {

        return this.cj(width, height, plusImage, minusImage, false);
    }
    
    /**
     * Sets the size and the expand/collapse icons of the tree.
     *
     * <p>
     * Optionally this method can create a new tree, configure it,
     * and return it instead of modifying this tree.</p>
     *
     *
     * @param width width of the tree
     * @param height height of the tree
     * @param plusImage texture name or "#" colour for the expand icon
     * @param minusImage texture name or "#" colour for the collapse icon
     * @param createNew configure and return a new tree instead of this one
     *      
     * @return this tree or the new one
     */
    public sx cj(int width, int height, String plusImage, String minusImage, boolean createNew) {

        sx tree = this;
        if (createNew) {
            tree = new sx(this.app);
            tree.setSize(width, height);
            tree.jhbj(plusImage);
            tree.fhbj(minusImage);
        } else {
            this.setSize(width, height);
            this.jhbj(plusImage);
            this.fhbj(minusImage);
        }
        return tree;
    }
    /**
     * Finds by node value; the cast throws if the match is a plain Tree.Node not created through
     * this class.
     */
    public jd czjd(Object value) {
        return (jd) findNode(value);
    }
        
    /**
     * Fills the given array with the values of expanded nodes. Pass it later to hfkzz to bring the
     * same expansion back after a rebuild.
     */
    public void czkzz(Array values) {
        findExpandedValues(values);
    }
    
    public TreeStyle fg() {
        return getStyle();
    }
        
    public void fg(TreeStyle style) {
        setStyle(style);
    }

    public Drawable fhbj() {
        return getStyle().minus;
    }

    public void fhbj(Texture texture) {
        getStyle().minus = new TextureRegionDrawable(texture);
        setStyle(getStyle());
    }

    public void fhbj(TextureRegion texture) {
        getStyle().minus = new TextureRegionDrawable(texture);
        setStyle(getStyle());
    }
    
    public void fhbj(Drawable minus) {
        getStyle().minus = minus;
        setStyle(getStyle());
    }

    /**
     * A colour creates a 20-pixel square icon through app.ysyxtx, so expand and collapse icons
     * made from colours always share that size. The background and selection setters use app.ysbj
     * instead.
     */
    public void fhbj(String colorOrTextureName){
        if (colorOrTextureName.startsWith("#"))
            getStyle().minus = new TextureRegionDrawable(app.ysyxtx(20, colorOrTextureName));
        else
            getStyle().minus = new TextureRegionDrawable(app.tx(colorOrTextureName));
        setStyle(getStyle());
    }

    public Array gjd() {
        return this.getRootNodes();
    }

    public void gx() {
        this.updateRootNodes();
    }

    /**
     * Re-expands nodes whose values appear in the array, so values must stay equal across a
     * rebuild for this to match.
     */
    public void hfkzz(Array values) {
        this.restoreExpandedValues(values);
    }
    
    /**
     * Index counts visible rows, so collapsed branches shift it. The cast assumes an sx.jd node.
     */
    public jd hqy(int index) {
        // Rows in display order: each expanded node's children are put right after it.
        Array rows = new Array(getRootNodes());
        for (int i = 0; i < index && i < rows.size; i++) {
            Node node = (Node) rows.get(i);
            if (node.isExpanded())
                for (int c = node.getChildren().size - 1; c >= 0; c--) rows.insert(i + 1, node.getChildren().get(c));
        }
        return index >= 0 && index < rows.size ? (jd) rows.get(index) : null;
    }

    public Drawable jhbj() {
        return getStyle().plus;
    }

    public void jhbj(Texture texture) {
        getStyle().plus = new TextureRegionDrawable(texture);
        setStyle(getStyle());
    }
    
    public void jhbj(TextureRegion texture) {
        getStyle().plus = new TextureRegionDrawable(texture);
        setStyle(getStyle());
    }

    public void jhbj(Drawable plus) {
        getStyle().plus = plus;
        setStyle(getStyle());
    }

    /**
     * Mirror of fhbj(String) for the expand icon, also with the fixed 20-pixel size for colour
     * values.
     */
    public void jhbj(String colorOrTextureName){
        if (colorOrTextureName.startsWith("#"))
            getStyle().plus = new TextureRegionDrawable(app.ysyxtx(20, colorOrTextureName));
        else
            getStyle().plus = new TextureRegionDrawable(app.tx(colorOrTextureName));
        setStyle(getStyle());
    }

    public void nbj(float padX, float padY) {
        this.setPadding(padX, padY);
    }

    public void qbss() {
        collapseAll();
    }

    public void qbzk() {
        expandAll();
    }
    
    /**
     * Removes every root node; the true argument is passed straight to clearChildren.
     */
    public void sc() {
        clearChildren(true);
    }

    public void sc(Node node) {
        remove(node);
    }
    
    public float sjjj() {
        return this.getIndentSpacing();
    }

    public void sjjj(float indent) {
        this.setIndentSpacing(indent);
    }

    /**
     * Only marks the layout invalid; the rebuild runs on the next layout pass.
     */
    public void sx() {
        invalidate();
    }
    
    public void tbjj(float spacingX, float spacingY) {
        setIconSpacing(spacingX, spacingY);
    }
    
    /**
     * Wraps the widget in a new node, stores userObject as its value, and inserts it at the root
     * index.
     */
    public jd tj(int index, Actor widget, Object userObject) {
        jd node = new jd(app, widget);
        node.setValue(userObject);
        insert(index, node);
        return node;
    }
    
    /**
     * Accepts an existing sx.jd or a bare Actor to wrap. Any other type adds nothing and returns
     * null, so callers must null-check the result.
     */
    public jd tj(int index, Object obj) {
        jd node = null;
        if (obj instanceof jd) node = (jd) obj;
        else if (obj instanceof Actor) node = new jd(app, (Actor) obj);
        if (node != null) insert(index, node);
        return node;
    }
    
    public jd tj(Actor widget, Object userObject) {
        jd node = new jd(app, widget);
        node.setValue(userObject);
        add(node);
        return node;
    }

    public jd tj(Object obj) {
        jd node = null;
        if (obj instanceof jd) node = (jd) obj;
        else if (obj instanceof Actor) node = new jd(app, (Actor) obj);
        if (node != null) add(node);
        return node;
    }
    
    /**
     * Each element is cast to Node, so a non-node entry throws ClassCastException after the
     * earlier elements are already added.
     */
    public void tj(Array nodes) {
        for (int i = 0, j = nodes.size; i < j; i++) {
            this.add((Node) nodes.get(i));
        }
    }
    
    public void tj(Node[] nodes) {
        for (int i = 0, j = nodes.length; i < j; i++) {
            this.add(nodes[i]);
        }
    }
    
    /**
     * Null when nothing is selected.
     */
    public jd xz() {
        return (jd) getSelectedNode();
    }
    
    public Drawable xzbj() {
        return getStyle().selection;
    }

    public void xzbj(Texture selection) {
        getStyle().selection = new TextureRegionDrawable(selection);
        setStyle(getStyle());
    }
    
    public void xzbj(TextureRegion selection) {
        getStyle().selection = new TextureRegionDrawable(selection);
        setStyle(getStyle());
    }

    public void xzbj(Drawable selection) {
        getStyle().selection = selection;
        setStyle(getStyle());
    }

    public void xzbj(String colorOrTextureName){
        if (colorOrTextureName.startsWith("#"))
            getStyle().selection = app.ysbj(colorOrTextureName);
        else
            getStyle().selection = new TextureRegionDrawable(app.tx(colorOrTextureName));
        setStyle(getStyle());
    }

    /**
     * The node under the pointer, or null.
     */
    public jd xzcpydjd() {
        return (jd) this.getOverNode();
    }
    
    public void xzcpydjd(Node overNode) {
        setOverNode(overNode);
    }
    
    public Object xzcpydjdz() {
        return getOverValue();
    }

    public Selection xzwz() {
        return getSelection();
    }

    public Object xzz() {
        return getSelectedValue();
    }

    public float yjj() {
        return getYSpacing();
    }

    public void yjj(float rowSpacing) {
        setYSpacing(rowSpacing);
    }

    /**
     * Tree node that keeps the app so its children and String icons resolve through the same resources
     * as the tree.
     */
    public static class jd extends Tree.Node {

        private zy app;

        /**
         * The app argument is what lets child nodes created through tj and String icons resolve;
         * passing null breaks both.
         */
        public jd(zy app, Actor widget) {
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

        public jd tj(int index, Actor widget, Object userObject) {
            jd node = new jd(app, widget);
            node.setValue(userObject);
            insert(index, node);
            return node;
        }

        /**
         * Same rule as sx.tj(int, Object): unsupported types return null and change nothing.
         */
        public jd tj(int index, Object obj) {
            jd node = null;
            if (obj instanceof jd) node = (jd) obj;
            else if (obj instanceof Actor) node = new jd(app, (Actor) obj);
            if (node != null) insert(index, node);
            return node;
        }

        public jd tj(Actor widget, Object userObject) {
            jd node = new jd(app, widget);
            node.setValue(userObject);
            add(node);
            return node;
        }

        public jd tj(Object obj) {
            jd node = null;
            if (obj instanceof jd) node = (jd) obj;
            else if (obj instanceof Actor) node = new jd(app, (Actor) obj);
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
}
