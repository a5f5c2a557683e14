package com.badlogic.gdx.graphics.g3d;

import java.util.ArrayList;

/**
 * Holds the model instances of a 3D scene (mxlb) and its near and far clipping distances.
 */
public class g3d {
	/**
	 * Filled by callers; both constructors leave it empty.
	 */
	public ArrayList<mx> mxlb = new ArrayList<mx>();
	/** libGDX's camera defaults unless given */
	public float near = 1, far = 100;

	public g3d() {
	}

	public g3d(float near, float far) {
		this.near = near;
		this.far = far;
	}
}
