package com.badlogic.gdx.graphics.g3d;

/**
 * Model instance carrying the caller's data in userData.
 */
public class mx extends ModelInstance {
	public mx(Object userData, Model model) {
		super(model);
		// userData is ModelInstance's own field, set once the model is in place.
		this.userData = userData;
	}
}
