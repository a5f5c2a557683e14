package i.zenrovia.app.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;

import zenrovia.app.zy;

public class zrq extends Stack {
	/**
	 * Stays null for the Skin constructor. The isNew overloads of cj pass it on to the new
	 * container.
	 */
	private zy context;

	/**
	 * 创建一个没有子元素的堆叠容器。
	 * @param skin 未使用
	 */
	public zrq (Skin skin) {
	}
	
	/**
     * 创建一个没有子元素的堆叠容器。
     * @param context 此应用程序实例的上下文
     */
    public zrq (zy context) {
    	super();
        this.context = context;
    }

	/**
	 * 创建一个包含一个子元素的堆叠容器。
	 * @param context 此应用程序实例的上下文
	 * @param actor 要添加的 Actor
	 */
    public zrq (zy context, Actor actor) {
        super(actor);
        this.context = context;
    }

	/**
	 * 通过数组中的多个子元素创建堆叠容器。
     * @param context 此应用程序实例的上下文
     * @param actors 要添加的 Actor
     */
    public zrq (zy context, Actor[] actors) {
        super(actors);
        this.context = context;
    }

	/**
	 * 清除当前子元素并添加一个 Actor
	 * @param actor 新的子元素
	 * @param isNew 为真时创建一个新的堆叠容器，不改变当前容器
	 * @return 当前或新的堆叠容器
	 */
	public zrq cj (Actor actor, boolean isNew) {
		// With isNew this container is left untouched and its current children stay where they
		// are.
		if(isNew) {
			return new zrq(context, actor);
		}else{
			// Every existing child is removed before the replacement is added, so the container
			// ends up holding exactly the given actor.
			clearChildren();
			addActor(actor);
			return this;
		}
	}

	/**
	 * 清除当前子元素并添加多个 Actor
	 * @param actors 新的子元素
	 * @param isNew 为真时创建一个新的堆叠容器，不改变当前容器
	 * @return 当前或新的堆叠容器
	 */
	public zrq cj (Actor[] actors, boolean isNew) {
		if(isNew) {
			return new zrq(context, actors);
		}else{
			// The children are cleared first. The actors are then added in array order, so later
			// elements are stacked on top of earlier ones.
			clearChildren();
			for (Actor actor: actors) {
				addActor(actor);
			}
			return this;
		}
	}
	
	/**
	 * @return 最大高度
	 */
	public float zdg () {return super.getMaxHeight();}
	
	/**
	 * @return 最大宽度
	 */
	public float zdk () {return super.getMaxWidth();};
	
	/**
	 * @return 最小高度
	 */
	public float zxg () {return super.getMinHeight();};
	
	/**
	 * @return 最小宽度
	 */
	public float zxk () {return super.getMinWidth();};

}
