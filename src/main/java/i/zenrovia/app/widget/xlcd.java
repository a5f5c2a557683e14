package i.zenrovia.app.widget;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Aid_Tool;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ArraySelection;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import zenrovia.app.zy;

import java.util.ArrayList;

// 简化的SelectBox（下拉菜单）
public class xlcd extends SelectBox {
	
	private zy context;
	
    /**
     * 标准构造函数，使用给定皮肤
     * @param skin 皮肤，不可为null
     */
    public xlcd(Skin skin) {
        super(skin);
    }
    
    /**
     * 使用资源中皮肤的默认样式构造一个SelectBox
     * @param context 此应用程序实例的上下文
	 */
	public xlcd(zy context) {
		// Copies the skin's default style so that later background changes through bj do not alter
		// the style shared by other widgets of the same skin.
		super(new SelectBoxStyle(context.pf.get(SelectBoxStyle.class)));
		// Only this constructor sets context. Widgets built from a Skin keep it null, so
		// bj(String) and the isNew overloads of cj need this constructor.
		this.context = context;
	}
    
    /**
     * 获取下拉列表背景
     * @return 背景绘制
     */
    public Drawable bj() {
        // Returns the live style's drawable, not a copy.
        return getStyle().background;
    }
    
    /**
     * 设置纹理为下拉列表背景
     * @param background 下拉列表背景图像，不可为null
     */
    public void bj(Texture background) {
        getStyle().background = new TextureRegionDrawable(background);
        // Passes the mutated style back through setStyle so the widget takes up the new
        // background. Assigning the field alone does not do this.
        setStyle(getStyle());
    }
    
    /**
     * 设置纹理为下拉列表背景
     * @param background 下拉列表背景图像，不可为null
     */
    public void bj(TextureRegion background) {
        getStyle().background = new TextureRegionDrawable(background);
        setStyle(getStyle());
    }
    
    /**
     * 设置可绘制的下拉列表背景
     * @param background 下拉列表背景绘制，不可为null
     */
    public void bj(Drawable background) {
        getStyle().background = background;
        setStyle(getStyle());
    }
    
    /**
     * 用颜色设置下拉列表背景，
     * 或按文件设置为纹理
     * @param TEXTUREFILE :TextureFile or HTML 十六进制颜色
     */
    public void bj(String TEXTUREFILE) {
        // A leading "#" marks the argument as a hex colour that context turns into a drawable. Any
        // other string is treated as a texture path. Both branches use context, and a null
        // argument fails on startsWith.
        if(TEXTUREFILE.startsWith("#")) {
        	getStyle().background = context.ysbj(TEXTUREFILE);
        }else{
        	getStyle().background = new TextureRegionDrawable(context.tx(TEXTUREFILE));
        }
        setStyle(getStyle());
    }
    
    /**
     * 添加给定数组的所有元素，并排除之前的元素
     * @param itemArray
     * @return  this
     */
    public xlcd cj(Object[] itemArray) {
		// Replaces the current items rather than appending to them.
		xmlb(itemArray);
		return this;
	}
    
    /**
     * 设置新的下拉选项，并设置文本对齐方式
     * @param itemArray 选项
     * @param itemAlign 对齐方式: Start Middle End
     * @return this
     */
	public xlcd cj(Object[] itemArray, String itemAlign) {
		return cj(itemArray, itemAlign, false);
	}
	
	/**
	 * 设置新的下拉选项，并设置文本对齐方式
	 * @param itemArray 选项
     * @param itemAlign 对齐方式: Start Middle End
	 * @param isNew 如果为真，则创建一个新的SelectBox，而不改变当前的SelectBox。
	 * @return this 或新建 SelectBox
	 */
    public xlcd cj(Object[] itemArray, String itemAlign, boolean isNew) {
		// With isNew the new box gets the items and the alignment, and this box is left unchanged.
		// Otherwise this box is modified and returned.
		xlcd selectBox = this;
		if (isNew) {
			// The new box is built from context, so it takes the skin's default style rather than
			// this box's current style.
			selectBox = new xlcd(context);
			selectBox.xmlb(itemArray);
			selectBox.dqfs(itemAlign);
		} else {
			xmlb(itemArray);
			dqfs(itemAlign);
		}
		return selectBox;
	}
    
    /**
     * 添加新的下拉选项并排除之前的选项
     * @param itemArray 添加数组项
     * @param isNew 如果为真，则创建一个新的SelectBox，而不改变当前的SelectBox。
     * @return this 或新建SelectBox
     */
    public xlcd cj(Object[] itemArray, boolean isNew) {
		xlcd selectBox = this;
		if (isNew) {
			selectBox = new xlcd(context);
			selectBox.xmlb(itemArray);
		} else {
			xmlb(itemArray);
		}
		return selectBox;
	}
	
	/**
     * 设置选择框中的项目对齐
     * @param align 对齐值
     */
    public void dqfs(int align) {
        super.setAlignment(align);
    }
    
    /**
     * 设置选择框中的项目对齐
     * @param align 对齐名称(Start/Middle/End)
     */
    public void dqfs(String align) {
        // The name is turned into an alignment value by Aid_Tool, using the Start, Middle and End
        // names listed above.
        super.setAlignment(Aid_Tool.getAlign(align));
    }
    
    /**
     * @return 用于绘制选择框的样式
     */
    public SelectBoxStyle fg() {
        return super.getStyle();
    }
    
    /**
     * 设置选择框将绘制的风格
     * @param selectBoxStyle 用于绘制选择框，不可为空
     */
    public void fg(SelectBoxStyle selectBoxStyle) {
        super.setStyle(selectBoxStyle);
    }
    
    /**
     * @return 用于显示所有可选选项的ScrollPane
     */
    public ScrollPane gd() {
        return super.getScrollPane();
    }
    
    /**
     * @return 要显示的“最大”数目选项
     */
    public int lbzdsl() {
        return super.getMaxListCount();
    }
    
    /**
     * 设置显示的“最大”数量的选项
     * @param maxListCount 如果小于等于0，列表的大小是没有限制的
     */
    public void lbzdsl(int maxListCount) {
        super.setMaxListCount(maxListCount);
    }
    
    /**
     * 禁用或启用打开的列表的滚动
     * @param disabled 禁用滚动的值
     */
    public void sfgdjy(boolean disabled) {
        super.setScrollingDisabled(disabled);
    }
    
    /**
     * 判断鼠标是否在选择框上
     * @return 选择框悬停状态
     */    
    public boolean sfjs() {
        return super.isOver();
    }
    
    /**
     * 设置和取消禁用选择框
     * @param disabled 如果为true，禁用选择框
     */
    public void sfjy(boolean disabled) {
        super.setDisabled(disabled);
    }
    
    /**
     * 检查选择框是否被禁用
     * @return 如果选择框被禁用，则为真
     */
    public boolean sfjy() {
        return super.isDisabled();
    }
    
    /**
     * 添加新的下拉选项
     * @param item 添加项
     */
    public void tj(Object item) {
        // The width is measured before the add so that the parent layout is invalidated only when
        // the preferred width actually changes.
        float widthBeforeAdding = getPrefWidth();
        getItems().add(item);
        invalidate();
        if (widthBeforeAdding != getPrefWidth()) {
            // Only a change in preferred size affects the parent. Otherwise invalidating this
            // widget alone is enough.
            invalidateHierarchy();
        }
    }
    
    /**
     * 添加新的下拉选择数组
     * @param itemArray 添加数组项
     */
    public void tj(Object[] itemArray) {
        float widthBeforeAdding = getPrefWidth();
        // Appends all the elements and keeps the existing items.
        getItems().addAll(itemArray);
        invalidate();
        if (widthBeforeAdding != getPrefWidth()) {
            invalidateHierarchy();
        }
    }
    
    /**
     * 得到一个与下拉项目共享的数组。不是一个副本
     * @return 下拉项目
     */
    public Array xmlb() {
        // The returned array is the live item list. Changes to it bypass the relayout that tj and
        // xmlb perform.
        return super.getItems();
    }
    
    /**
     * 设置数组项为列表
     * @param array 项目列表
     */
    public void xmlb(Array array) {
        super.setItems(array);
    }
    
    /**
     * 设置数组项为列表
     * @param array 项目列表
     */
    public void xmlb(ArrayList array) {
    	// The list is cleared before the sizes are measured, so the later comparison is against
    	// the empty box.
    	super.clearItems();
        float widthBeforeChanging = getPrefWidth();
        float heightBeforeChanging = getPrefHeight();
        Array items = super.getItems();
        for (Object object : array) {
        	// Items are added one at a time to the live array, so the selection is not updated
        	// until the validate call.
        	items.add(object);
        }
        // Brings the selection back into line with the new items, since the direct adds skipped
        // the bookkeeping in setItems.
        super.getSelection().validate();
        invalidate();
        // Height is compared as well as width because replacing all the items can change either
        // one.
        if (widthBeforeChanging != getPrefWidth() || heightBeforeChanging != getPrefHeight()) {
            invalidateHierarchy();
        }
    }
    
    /**
     * 设置数组项为列表
     * @param itemArray 项目列表
     */
    public void xmlb(Object[] itemArray) {
        super.setItems(itemArray);
    }
    
    /**
     * 删除所有现有列表项
     */
    public void xmlbqk() {
        super.clearItems();
    }
    
    /**
     * 显示下拉项目列表
     */
    public void xs() {
        // Shows the drop-down list.
        super.showList();
    }
    
    /**
     * @return 下拉列表视图
     */
    public List xsxmlb() {
        return super.getList();
    }
    
    /**
     * @return 当前选定的项目
     */
    public Object xz() {
        return super.getSelected();
    }
    
    /**
     * 设置选中的项目
     * @param item 要选中的项目
     */
    public void xz(Object item) {
        super.setSelected(item);
    }
    
    /**
     * @return 当前选定项的集合
     */
    public ArraySelection xzwz() {
        return super.getSelection();
    }
    
    /**
     * @return 当前选中项的索引
     */
    public int xzxh() {
        return super.getSelectedIndex();
    }
    
    /**
     * @param selectedPosition 选定项的索引（从零开始）
     */
    public void xzxh(int selectedPosition) {
        // Takes a zero-based index into the current items.
        super.setSelectedIndex(selectedPosition);
    }
    
    /**
     * 如果为true，首选宽度使用选中项的宽度
     * @param fit 是否启用
     */
    public void xzxmkd(boolean fit) {
        super.setSelectedPrefWidth(fit);
    }

    /**
     * @return 选项中最大的首选宽度
     */
    public float xzxmzdkd() {
        return super.getMaxSelectedPrefWidth();
    }
    
    /**
     * 使下拉列表从视图中消失
     */
    public void yc() {
        super.hideList();
    }
    
}
