package zenrovia.app;

import android.animation.Animator;

/**
 * Holds one property Animator; AnimationFactory reads 动画 to put it into a set.
 */
public class PropertyAnimation {
    final Tool tool;

    public PropertyAnimation(Tool tool, Animator animator) {
        this.tool = tool;
        this.动画 = animator;
    }

    /**
     * Public and not final, so it can be replaced after construction.
     */
    public Animator 动画;
}
