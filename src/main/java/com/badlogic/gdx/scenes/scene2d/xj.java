package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Camera;

/**
 * Camera helper bound to one camera (wt.xj).
 */
public class xj {
	public Camera camera;

	public xj(Camera camera) {
		// The same camera object is held, not a copy.
		this.camera = camera;
	}
}
