package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the device's EGL context (the real class loads the GPU driver's GL bindings in a JNI
 * static initialiser): it only holds its handle. It comes before android-all on the test classpath.
 */
public class EGLContextImpl extends EGLContext {
	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		// This returns null, while the platform's context returns its GL object.
		return null;
	}
}
