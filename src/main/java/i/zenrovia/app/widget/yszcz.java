package i.zenrovia.app.widget;

import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;

import zenrovia.app.zy;

/**
 * Group that lays its children out in a column.
 */
public class yszcz extends VerticalGroup {
    private zy context;

    /**
     * Starts empty; children added later stack top to bottom in add order.
     */
    public yszcz(zy context) {
        this.context = context;
    }
}
