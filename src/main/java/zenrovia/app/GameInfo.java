/*
 * Holds the shared handles for one libGDX Android application: the same application object as
 * Context, Activity and AndroidApplication, the owning Main, and the 资源 object that Main.create
 * assigns to zy. Offers view lookup by ID and lazily caches resources, the package name and the
 * display densities.
 */
package zenrovia.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplication;

public class GameInfo {
	public boolean Test;
	public String TestPackageDir;
	public Context context;
	public AndroidApplication aa;

	public Main _Main;
	public Activity activity;
	public 资源 zy;
	private android.content.res.Resources resources = null;
	private String packageName = null;
	/**
	 * -1 means not yet read; get_SCALE and get_FONTSCALE fetch the display metric on their first
	 * call and reuse it afterwards.
	 */
	private float scale = -1.0F, fontScale = -1.0F;

	public GameInfo(AndroidApplication application, Main main) {
		aa = application;
		context = application;
		activity = application;
		_Main = main;
	}

	/**
	 * A View is returned as is, a Number is looked up as a view ID in activity, and anything else gives
	 * null.
	 */
	public View st(Object obj) {
		if (obj instanceof View)
			return (View)obj;
		else if (obj instanceof Number && activity != null)
			return activity.findViewById(((Number)obj).intValue());
		else return null;
	}

	/**
	 * A Number parent is first found in activity and child is then searched inside that view; an
	 * Activity or View parent is searched directly. Any other combination, a null activity or a
	 * missing parent view gives null.
	 */
	public View st(Object parent, Object child) {
		if (child instanceof View)
			return (View)child;
		if (child instanceof Number) {
			if (parent instanceof Number) {
				if (activity != null) {
					View view = activity.findViewById(((Number)parent).intValue());
					if (view != null)
						return view.findViewById(((Number)child).intValue());
				}
			} else {
				if (parent instanceof Activity)
					return ((Activity)parent).findViewById(((Number)child).intValue());
				if (parent instanceof View)
					return ((View)parent).findViewById(((Number)child).intValue());
			}
		}
		return null;
	}

	public android.content.res.Resources getResources() {
		if (resources == null)
			resources = context.getResources();
		return resources;
	}

	public String getPackageName() {
		if (packageName == null)
			packageName = context.getPackageName();
		return packageName;
	}

	/**
	 * Goes through the cached Resources and package name; Android returns 0 when no resource of
	 * that name and type exists.
	 */
	public int getIdentifier(String name, String defType) {
		return getResources().getIdentifier(name, defType, getPackageName());
	}

	public float get_FONTSCALE() {
		if (fontScale == -1F)
			fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return fontScale;
	}

	public float get_SCALE() {
		if (scale == -1F)
			scale = context.getResources().getDisplayMetrics().density;
		return scale;
	}

}
