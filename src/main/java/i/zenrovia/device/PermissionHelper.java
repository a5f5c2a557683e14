package i.zenrovia.device;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

/**
 * Runtime permission checks and requests; requests use StatusBarUtils.requestCodes[5].
 */
public final class PermissionHelper {

	/**
	 * From Marshmallow the Activity's runtime grant decides; before it, the install-time grant
	 * of the Context's package.
	 */
	public static boolean hasPermission(Activity activity, Context context, String permission) {
		// checkSelfPermission exists only from Marshmallow.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
		return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Asks in one dialog for those of permissions not yet granted and returns how many that is; a
	 * null array asks nothing. Before Marshmallow nothing is asked (all are granted at install).
	 */
	public static int requestPermissions(Activity activity, String[] permissions) {
		if (permissions == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
			return 0;
		ArrayList<String> list = new ArrayList<String>();
		for (String permission : permissions) {
			// The Activity also serves as the Context.
			if (!hasPermission(activity, activity, permission))
				list.add(permission);
		}
		// No dialog is shown when everything is granted. The answer arrives in
		// onRequestPermissionsResult with requestCodes[5].
		if (list.size() > 0)
			activity.requestPermissions(list.toArray(new String[list.size()]), StatusBarUtils.requestCodes[5]);
		// Counts the permissions asked for, not granted. 0 means all were already granted, or
		// nothing was asked.
		return list.size();
	}

	public static int requestPermission(Activity activity, String permission) {
		return requestPermissions(activity, new String[]{permission});
	}
}
