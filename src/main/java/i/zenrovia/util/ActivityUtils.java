/*
 * Static helpers that apply display settings to an Android Activity's window, build a bounded
 * thread pool, size a file on disk and parse an HTTP Content-Range header. The on/off setters take
 * their switch as an Object and compare it with Boolean true through equals, so a Boolean true
 * picks the first branch and anything else, even the string "true", picks the other; a null switch
 * throws NullPointerException. Numbers arrive through ValueUtils, and no state is kept between
 * calls.
 */
package i.zenrovia.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import i.zenrovia.device.StatusBarUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 這個類別提供Activity視窗設定、執行緒池與下載用的方法。
 */
public final class ActivityUtils {
	
	/**
	 * Core size is cores-1 clamped to 2..4 and the maximum is 2*cores+1: 8 cores give 4 and 17, 1
	 * core gives 2 and 3, so core never exceeds maximum. Threads beyond the core start only once
	 * the 128-slot queue is full, a task arriving when queue and maximum threads are both full is
	 * rejected by the default policy, and idle core threads also die after 30 seconds.
	 */
	public static ThreadPoolExecutor createExecutor() {
        int coreCpuCount = Runtime.getRuntime().availableProcessors();
        int corePoolSize = Math.max(2, Math.min(coreCpuCount - 1, 4));
        int maximumPoolSize = coreCpuCount * 2 + 1;
        long keepAliveTimeout = 30;
        BlockingQueue<Runnable> poolQueue = new LinkedBlockingQueue<Runnable>(128);
        ThreadFactory poolThreadFactory = new PoolThreadFactory();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTimeout, TimeUnit.SECONDS, poolQueue, poolThreadFactory);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * true leaves fullscreen mode, anything else switches to fullscreen.
     *
     * @param activity
     * @param showStatusBar
     */
    public static void setFullscreen(Activity activity, Object showStatusBar) {
        if (showStatusBar.equals(true)) {
            //--- Leave Fullscreen Mode
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            //--- Set Fullscreen Mode
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            // FLAG_FORCE_NOT_FULLSCREEN overrides FLAG_FULLSCREEN, so it is cleared first or the
            // fullscreen flag would have no effect.
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * setImmersiveMode method required Android 4.4 KITKAT or above.
     *
     * @param activity
     * @param color
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void setImmersiveMode(Activity activity, Object color, Object opaque) {
    	// opaque counts as true only when it converts to 1; any other number, or a conversion that
    	// throws, leaves it false and the color is still applied.
    	boolean b = false;
    	
    	try {
			b = ValueUtils.toInt(opaque) == 1;
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
        StatusBarUtils.setStatusBarColor(activity, ValueUtils.toColorInt(color), b);
    }

    /**
     * 把檔案大小設定為length。
     * @param file 要建立的檔案。
     * @param length 要建立的檔案大小。
     */
    public static void preallocateFile(File file, long length) {
        RandomAccessFile r = null;

        // setLength grows the file or cuts it to length; failures are only printed, so the caller
        // cannot tell whether the size was set, and closing sits in its own try so the file is
        // released even after setLength threw.
        try {
            r = new RandomAccessFile(file, "rw");
            r.setLength(length);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try {
            if (r != null) {
                r.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 計算已下載/總長度
     * @param conn
     * @return A 3-size long array, {start index, end index, length in total}.
     */
    public static long[] parseContentRange(HttpURLConnection conn) {
        String str = conn.getHeaderField("Content-Range");
        if (str == null || !str.startsWith("bytes"))
            return null;

        String substring = str.substring(5);
        int slashIdx = substring.indexOf('/');
        if (slashIdx == -1)
            return null;

        String totalStr = substring.substring(slashIdx + 1).trim(); // total
        // size
        String rangeStr = substring.substring(0, slashIdx); // start-end

        int idx = rangeStr.indexOf('-');
        if (idx == -1)
            return null;

        String startStr = rangeStr.substring(0, idx).trim();
        String endStr = rangeStr.substring(idx + 1).trim();

        try {
            return new long[] { Long.parseLong(startStr),
                    Long.parseLong(endStr), Long.parseLong(totalStr) };
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
	
	/**
     * true shows the system UI, anything else hides it.
     *
     * @param activity
     * @param showSystemUi
     */
    public static void setSystemUiHidden(Activity activity, Object showSystemUi) {
        // On versions at or below HONEYCOMB neither inner branch matches, so the call changes
        // nothing there.
        if (showSystemUi.equals(true)) {
            //--- Show System UI
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // Between HONEYCOMB and KITKAT the flags go on the decor view; from KITKAT on they
                // are written into the window attributes instead.
                View v = activity.getWindow().getDecorView();
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE;
                window.setAttributes(params);
            }
        } else {
            //--- Hide System UI
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                View v = activity.getWindow().getDecorView();
                v.setSystemUiVisibility(8);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                // IMMERSIVE only has an effect together with HIDE_NAVIGATION; the assignment
                // replaces any other visibility bits already in the attributes.
                params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
                window.setAttributes(params);
            }
        }
    }

    public static void setLandscape(Activity activity, Object isLandscape) {
        // The request is skipped when that orientation is already requested; anything other than
        // Boolean true requests portrait.
        if (isLandscape.equals(true)) {
            //--- Set Landscape Mode
            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            //--- Set Portrait Mode
            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * @param brightness 0~100的百分比
     */
    public static void setBrightness(Activity activity, Object brightness) {
        // A percentage is scaled to the window's 0..1 range, e.g. 50 becomes 0.5; the value is not
        // clamped here.
        float val = ValueUtils.toInt(brightness);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = val * 0.01f;
        activity.getWindow().setAttributes(lp);
    }
}
