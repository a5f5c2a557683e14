package com.badlogic.gdx.scenes.scene2d;

/**
 * Called by yy once per act, after the actor's own act.
 */
public interface OnYyAct {
	/**
	 * delta is the same seconds value the actor's act got.
	 */
	void act(yy actor, float delta);
}
