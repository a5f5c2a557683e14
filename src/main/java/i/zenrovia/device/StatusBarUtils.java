package i.zenrovia.device;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import zenrovia.app.系统;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Screen, bar and device-identity helpers, and the request codes the device helpers start their
 * Activity results with.
 */
public final class StatusBarUtils {

	/**
	 * 0 photo, 1 video, 2 gallery, 3 screen recording, 4 system screenshot, 5 permissions.
	 */
	public static int[] requestCodes = {0x5a01, 0x5a02, 0x5a03, 0x5a04, 0x5a05, 0x5a06};

	/**
	 * Fills 宽 and 高 with the display size in pixels.
	 */
	public static void setScreenSize(Context context, 系统.屏幕 screen) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screen.宽 = dm.widthPixels;
		screen.高 = dm.heightPixels;
	}

	public static int getStatusBarHeight(Context context) {
		return getDimension(context, "status_bar_height");
	}

	public static int getNavigationBarHeight(Context context) {
		return getDimension(context, "navigation_bar_height");
	}

	/**
	 * A framework dimension in pixels; 0 when the framework has no such resource.
	 */
	private static int getDimension(Context context, String name) {
		Resources res = context.getResources();
		// getIdentifier returns 0 when the name is unknown.
		int id = res.getIdentifier(name, "dimen", "android");
		return id > 0 ? res.getDimensionPixelSize(id) : 0;
	}

	/**
	 * {model, frequency}: the model from the "Hardware", "model name" or "Processor" line of
	 * /proc/cpuinfo (the last one found; Build.HARDWARE when there is none), the frequency as
	 * cpu0's maximum from cpufreq in MHz, e.g. "1800MHz", else the "cpu MHz" line. A frequency
	 * that cannot be read stays "".
	 */
	public static String[] getCpuInfo() {
		// Both entries start as "" so neither is ever null.
		String[] cpuInfo = {"", ""};
		try {
			BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
			String line;
			while ((line = reader.readLine()) != null) {
				int i = line.indexOf(':');
				if (i < 0)
					continue;
				String key = line.substring(0, i).trim();
				if (key.equals("Hardware") || key.equals("model name") || key.equals("Processor"))
					cpuInfo[0] = line.substring(i + 1).trim();
				else if (key.equals("cpu MHz") && cpuInfo[1].length() == 0)
					cpuInfo[1] = Math.round(Double.parseDouble(line.substring(i + 1).trim())) + "MHz";
			}
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (cpuInfo[0].length() == 0)
			cpuInfo[0] = Build.HARDWARE;
		File maxFreq = new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
		if (maxFreq.exists()) {
			try {
				BufferedReader reader = new BufferedReader(new FileReader(maxFreq));
				// The file holds kHz.
				cpuInfo[1] = Long.parseLong(reader.readLine().trim()) / 1000 + "MHz";
				reader.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return cpuInfo;
	}

	/**
	 * Settings.Secure.ANDROID_ID.
	 */
	public static String getDeviceId(Context context) {
		// From Android 8 the value differs per app signing key and user.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Needs READ_PHONE_STATE; where the system refuses it (from Android 10 for ordinary apps) the
	 * answer is null.
	 */
	@SuppressWarnings("deprecation")
	public static String getImei(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return tm.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The subscriber id; null as in getImei.
	 */
	public static String getImsi(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return tm.getSubscriberId();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Colours the status bar (ARGB). opaque keeps the content below the bar; otherwise the content
	 * is laid out behind it. Before Lollipop the bar can only be made translucent.
	 */
	public static void setStatusBarColor(final Activity activity, final int color, final boolean opaque) {
		// Window changes must run on the UI thread, so callers on other threads are safe.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Window window = activity.getWindow();
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					// setStatusBarColor only works with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
					// FLAG_TRANSLUCENT_STATUS cleared.
					window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					window.setStatusBarColor(color);
					View decor = window.getDecorView();
					// Only the two layout flags change; other system UI flags keep their values.
					if (opaque)
						decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
					else
						decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
				} else {
					// The color is ignored here.
					window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				}
			}
		});
	}
}
