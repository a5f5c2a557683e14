/*
 * Table whose background can be set from a "#" colour or a texture path through the zy context. cj
 * either resizes and realigns this table and returns it, or builds a new bg on the same context
 * with the given size and alignment. String alignments are parsed by ColorUtils.parseAlignment.
 */
package i.zenrovia.app.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import zenrovia.app.zy;
import i.zenrovia.util.ColorUtils;

public class bg extends com.badlogic.gdx.scenes.scene2d.ui.Table {
	private zy context;
	public bg(Skin skin) {
		super(skin);
	}
	
	public bg(zy context) {
		super(context.pf);
		this.context=context;
	}
	
	public void bj(String name) {
		// "#" means a colour drawable from ysbj; anything else is a texture path loaded with
		// context.tx.
		if(name.startsWith("#")){
			super.background(context.ysbj(name));
		} else {
			super.background(new TextureRegionDrawable(context.tx(name)));
		}
	}
	
	public bg cj(float width,float height) {
		// Keeps the current alignment and changes this table in place.
		return cj(width,height,getAlign(),false);
	}
	
	public bg cj(float width,float height,int align,boolean isNewTable) {
		if(isNewTable) {
			// The new table shares this context; this one is left unchanged.
			bg table=new bg(context);
			table.setSize(width,height);
			table.align(align);
			return table;
		} else {
			setSize(width,height);
			align(align);
			return this;
		}
	}
	
	public bg cj(float width,float height,String align) {
		return cj(width,height,ColorUtils.parseAlignment(align),false);
	}
	
	public bg cj(float width,float height,String align,boolean isNewTable) {
		return cj(width,height,ColorUtils.parseAlignment(align),isNewTable);
	}
}
