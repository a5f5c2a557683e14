package i.zenrovia.app.widget;

import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

import zenrovia.app.zy;

/**
 * Group whose children keep the positions and sizes they are given.
 */
public class ysz extends WidgetGroup {
    /**
     * Stored at construction and not changed after.
     */
    private zy context;

    /**
     * Starts empty; each child keeps the bounds it is given.
     */
    public ysz(zy context) {
        this.context = context;
    }
}
