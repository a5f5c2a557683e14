package i.zenrovia.app.widget;

import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;

import zenrovia.app.zy;

/**
 * Group that lays its children out in a row.
 */
public class yszsp extends HorizontalGroup {
    private zy context;

    /**
     * Starts empty; children added later run left to right in add order.
     */
    public yszsp(zy context) {
        this.context = context;
    }
}
