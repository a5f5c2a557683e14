package app.socket;

import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import com.badlogic.gdx.backends.android.AndroidApplication;

import i.zenrovia.device.PermissionHelper;
import i.zenrovia.util.ActivityUtils;

import java.util.ArrayList;

/**
 * The game's Activity base: window set-up that may run before super.onCreate, and the start-up
 * permission request.
 */
public class iActivity extends AndroidApplication {

	/**
	 * Landscape orientation.
	 */
	public void __goScreenLandscape() {
		ActivityUtils.setLandscape(this, true);
	}

	/**
	 * false hides the navigation keys, true shows them.
	 */
	public void __goNavigationKeys(boolean show) {
		ActivityUtils.setSystemUiHidden(this, show);
	}

	/**
	 * Asks for the dangerous permissions of this app's manifest that are not granted yet; returns
	 * how many were asked for. A permission the system does not know is left out.
	 */
	public int __goDangerPermissions() {
		ArrayList<String> list = new ArrayList<String>();
		try {
			PackageManager pm = getPackageManager();
			String[] permissions = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
			// requestedPermissions is null when the manifest asks for none; the list then stays
			// empty.
			if (permissions != null) {
				for (String permission : permissions) {
					try {
						PermissionInfo info = pm.getPermissionInfo(permission, 0);
						// Only the base protection level counts; flag bits above
						// PROTECTION_MASK_BASE are masked off before comparing.
						if ((info.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS)
							list.add(permission);
					} catch (PackageManager.NameNotFoundException e) {
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// An empty list is still passed on to PermissionHelper.
		return PermissionHelper.requestPermissions(this, list.toArray(new String[list.size()]));
	}
}
