package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Aid_Tool;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ArraySelection;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import zenrovia.app.zy;
import i.zenrovia.util.ColorUtils;

import java.util.ArrayList;

/**
 * Widget List.
 * 
 */
public class lb extends List {
	private zy context;
	
	/**
	 * This constructor leaves context null; the String overloads of bj and xzbj, and the clone
	 * paths of cj, then fail with a NullPointerException.
	 */
	public lb(Skin skin) {
		super(skin);
	}

	public lb(zy c) {
		// The skin's ListStyle is copied into a new instance, so the setters below that change
		// fields in place affect only this list and not the shared skin style.
		super(new ListStyle(c.pf.get(ListStyle.class)));
		context = c;
	}
	
	/**
	 * List's background.
	 */
	public Drawable bj() {
		return this.getStyle().background;
	} 

    /**
     * Set the background for List from the texture.
     *
     * @param background
     *        the texture for the background.
     */
    public void bj(final Texture background) {
		this.getStyle().background = new TextureRegionDrawable(background);
		// Fields of the current style are changed in place; setStyle is called again so the list
		// re-reads the style and refreshes its layout.
		this.setStyle(this.getStyle());
	} 

    /**
     * Set the background for List from the texture.
     *
     * @param background
     *        the texture for the background.
     */
    public void bj(final TextureRegion background) {
		this.getStyle().background = new TextureRegionDrawable(background);
		this.setStyle(this.getStyle());
	} 

    /**
     * Set the background for List.
     *
     * @param background
     *        the drawable for the background.
     */
    public void bj(final Drawable background) {
		this.getStyle().background = background;
		this.setStyle(this.getStyle());
	} 
	
    /**
     * Set the background texture for List using the name of texture from project, start with (#) is color.
     *
     * @param background
     *        the texture for the background.
     */
    public void bj(final String background) {
		// A leading "#" marks a colour, which the context turns into a drawable. Any other string
		// is treated as a texture path in the project.
		if (background.startsWith("#")) {
			this.getStyle().background = context.ysbj(background);
		} else {
			this.getStyle().background = new TextureRegionDrawable(
					context.tx(background));
		}
		this.setStyle(this.getStyle());
	} 
	
	/**
	 * Replaces the list's items with the given array of objects.
	 * 
	 * @param itemList
	 *            Valid array to replace the current items with.
	 * @return Self reference.
	 */
	public lb cj(final Object[] itemList) {
		this.xmlb(itemList);
		return this;
	}

	/**
	 * Replaces the list's items with the given array of objects.
	 * 
	 * @param itemList
	 *            Valid array to replace the current items with.
	 * @param alignment
	 *            Text align for the list.
	 * @return Self reference.
	 */
	public lb cj(final Object[] itemList, final String alignment) {
		return cj(itemList, alignment, false);
	}

	/**
	 * Replaces the list's items with the given array of objects.
	 * 
	 * @param itemList
	 *            Valid array to replace the current items with.
	 * @param alignment
	 *            Text align for the list.
	 * @param clone
	 *            value indicating if the items should be applied to a new list
	 *            instead of this one.
	 * @return This list or the new one.
	 */
	public lb cj(final Object[] itemList, final String alignment,
			final boolean clone) {
		if (clone) {
			// The new list gets its style from this list's context skin, not from this list's
			// possibly changed style; background or colour changes are not carried over.
			final lb list = new lb(context);
			list.xmlb(itemList);
			list.dqfs(alignment);
			return list;
		}
		this.xmlb(itemList);
		this.dqfs(alignment);
		return this;
	}

	/**
	 * Replaces the list's items with the given array of objects.
	 * 
	 * @param itemList
	 *            Valid array to replace the current items with.
	 * @param clone
	 *            value indicating if the items should be applied to a new list
	 *            instead of this one.
	 * @return This list or the new one.
	 */
	public lb cj(final Object[] itemList, final boolean clone) {
		if (clone) {
			final lb list = new lb(context);
			list.xmlb(itemList);
			return list;
		}
		this.xmlb(itemList);
		return this;
	}
	
	/**
	 * Sets the alignment of the text in the list.
	 *
	 * @param align
	 *            value that is set for the alignment of the text in the list.
	 */
	public void dqfs(final int align) {
		this.setAlignment(align);
	}

	/**
	 * Sets the alignment of the text in the list.
	 *
	 * @param align
	 *            value that is set for the alignment of the text in the list.
	 */
	public void dqfs(final String align) {
		this.setAlignment(Aid_Tool.getAlign(align));
	}
	
	/**
	 * List's style.
	 */
	public ListStyle fg() {
		return this.getStyle();
	} 

    /**
     * Set the style for List with the style instance use.
     *
     * @param style
     *        the instance for List's style.
     */
	public void fg(final ListStyle style) {
		this.setStyle(style);
	}
	
	/**
	 * Object item at the given y coordinate.
	 * 
	 * @param y
	 *            y coordinate in the list.
	 * @return Item at the given y coordinate.
	 */
	public Object hqy(final float y) {
		return this.getItemAt(y);
	}

	/**
	 * Sets true if the user is able to type selection of the list items by typing
	 * characters on the keyboard.
	 * 
	 * @param typeToSelect
	 *            value indicating whether selection by typing should be enabled for
	 *            the list.
	 */
	public void lxxz(final boolean typeToSelect) {
		this.setTypeToSelect(typeToSelect);
	}

	/**
	 * Adds the given object to this lists' array.
	 * 
	 * @param item
	 *            Value that will be added to the list.
	 */
	public void tj(final Object item) {
		// Preferred sizes are captured before the add so the parent layout is invalidated only
		// when the list's own size really changes.
		final float oldPrefWidth = getPrefWidth();
		final float oldPrefHeight = getPrefHeight();

		// Adding straight to the items array skips setItems, so the selection is not revalidated
		// or cleared by this path.
		getItems().add(item);
		invalidate();

		if (oldPrefWidth != getPrefWidth() || oldPrefHeight != getPrefHeight())
			invalidateHierarchy();
	}

	/**
	 * Adds the given array of objects to this lists' current array.
	 * 
	 * @param items
	 *            The array of objects to add to the list.
	 */
	public void tj(final Object[] items) {
		final float oldPrefWidth = getPrefWidth();
		final float oldPrefHeight = getPrefHeight();

		// Items already present are added again; the array allows duplicates.
		getItems().addAll(items);
		invalidate();

		if (oldPrefWidth != getPrefWidth() || oldPrefHeight != getPrefHeight())
			invalidateHierarchy();
	}
	
    /**
     * Set the unselected item font color for List.
     *
     * @param color
     *        the color's string for the unselected item font, begin with (#).
     */
    public void wxzwbys(final String color) {
		// The font colour is changed in place in this list's style; setStyle is called again so
		// the change is applied.
		this.getStyle().fontColorUnselected = ColorUtils.parseColor(color);
		this.setStyle(this.getStyle());
	}
	
	/**
	 * Returns the height of a single row.
	 *
	 * @return The height of a single row.
	 */
	public float xmg() {
		return super.getItemHeight();
	}

	/**
	 * Gets the list's array.
	 * 
	 * @return The list's array.
	 */
	public Array xmlb() {
		return super.getItems();
	}
	
	/**
	 * Sets the array of item for the list.
	 *
	 * @param itemArray
	 *            valid array of item.
	 */
	public void xmlb(final Array itemArray) {
		this.setItems(itemArray);
	} 

	/**
	 * Sets the list's items.
	 * 
	 * @param itemList
	 *            Valid list array.
	 */
	public void xmlb(final ArrayList itemList) {
		// Items are cleared before the old preferred sizes are captured, so the comparison below
		// is against the empty list's size, not the previous contents.
		clearItems();

		final float oldPrefWidth = getPrefWidth();
		final float oldPrefHeight = getPrefHeight();

		Array<Object> items = getItems();
		// Null elements of the ArrayList are added as they are; a null itemList throws a
		// NullPointerException.
		itemList.forEach(item -> {
			items.add(item);
		});

		// Validation drops selected items no longer in the array, because the items were filled
		// directly rather than through setItems.
		getSelection().validate();

		invalidate();

		if (oldPrefWidth != getPrefWidth() || oldPrefHeight != getPrefHeight())
			invalidateHierarchy();
	}
    
    /**
     * Set the range of item in the array for List.
     *
     * @param itemArray
     *        the array of item for List.
     */
	public void xmlb(final Object[] itemArray) {
		this.setItems(itemArray);
	} 
    
    /**
     * Clear all item for List.
     */
	public void xmlbqk() {
		clearItems();
	}
	
	/**
	 * Gets the currently selected element.
	 * 
	 * @return Currently selected element.
	 */
	public Object xz() {
		return this.getSelected();
	}

	/**
	 * Sets the selected element if it exists in the list.
	 * 
	 * @param item
	 *            Valid item.
	 */
	public void xz(final Object item) {
		setSelected(item);
	}
	
	/**
	 * Gets the selection background.
	 */
	public Drawable xzbj() {
		return this.getStyle().selection;
	} 
    
    /**
     * Set the selection background for List from the texture.
     *
     * @param background
     *        the texture for the background.
     */
    public void xzbj(final Texture background) {
		this.getStyle().selection = new TextureRegionDrawable(background);
		this.setStyle(this.getStyle());
	} 
    /**
     * Set the selection background for List from the texture.
     *
     * @param background
     *        the texture for the background.
     */
    public void xzbj(final TextureRegion background) {
		this.getStyle().selection = new TextureRegionDrawable(background);
		this.setStyle(this.getStyle());
	} 
	/**
	 * Sets the selection background for List from the drawable.
	 *
	 * @param background
	 *        the drawable for the background.
	 */
	public void xzbj(final Drawable background) {
		this.getStyle().selection = background;
		this.setStyle(this.getStyle());
	} 
	
	/**
	 * Sets the selection background for List using the name of texture from project, start with (#) is color.
	 *
	 * @param background
	 *        the texture for the background.
	 */
	public void xzbj(final String background) {
		if (background.startsWith("#")) {
			this.getStyle().selection = context.ysbj(background);
		} else {
			this.getStyle().selection = new TextureRegionDrawable(
					context.tx(background));
		}
		this.setStyle(this.getStyle());

	} 

	/**
	 * Gets the current pressed element.
	 * 
	 * @return Current pressed element.
	 */
	public Object xzcpaxxm() {
		return this.getPressedItem();
	}
	
	/**
	 * Gets the current hovered element.
	 * 
	 * @return Current hovered element.
	 */
	public Object xzcpydxm() {
		return this.getOverItem();
	}

    /**
     * Set the selected item color for List.
     *
     * @param color
     *        the color's string for the selected item font, begin with (#).
     */
    public void xzwbys(final String color) {
		this.getStyle().fontColorSelected = ColorUtils.parseColor(color);
		this.setStyle(this.getStyle());
	}
	
	/**
	 * Gets the selection model.
	 * 
	 * @return The selection model.
	 */
	public ArraySelection xzwz() {
		return super.getSelection();
	}
	
	/**
	 * Sets the selection model.
	 * 
	 * @param selection
	 *            Valid selection model.
	 */
	public void xzwz(final ArraySelection selection) {
		super.setSelection(selection);
	}
	
	/**
	 * Gets the position of the selected index.
	 * 
	 * @return Position of the selected index.
	 */
	public int xzxh() {
		return super.getSelectedIndex();
	}

	/**
	 * Sets the selected position.
	 * 
	 * @param index
	 *            Position to select from the array.
	 */
	public void xzxh(final int index) {
		super.setSelectedIndex(index);
	}
}
