package i.zenrovia.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.View;

import i.zenrovia.util.BitmapUtils;
import i.zenrovia.util.FilePaths;
import i.zenrovia.util.ValueUtils;

import zenrovia.app.GameInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * Device features behind 系统.功能: vibration, torch, sensors, audio recording, camera and
 * gallery intents, view and system screenshots, and screen recording. Intents are started for a
 * result with StatusBarUtils.requestCodes (0 photo, 1 video, 2 gallery, 3 screen recording,
 * 4 system screenshot); the Activity's onActivityResult hands the last two back to lpmhd and
 * xtjphd.
 */
public class FeatureHelper {
	private final GameInfo gameInfo;
	private final Activity activity;
	private final Context context;

	/** Set by xtjphd, released through 系统截屏释放. */
	public ScreenCapture screenShotHelper;

	public FeatureHelper(GameInfo gameInfo) {
		this.gameInfo = gameInfo;
		activity = gameInfo.activity;
		context = gameInfo.context;
	}

	// 录屏幕: settings from lpm, the projection from lpmhd, recording from lpmks to lpmtz.
	private String recordFile;
	private int recordWidth, recordHeight, recordBitRate, recordFrameRate;
	private MediaProjection recordProjection;
	private VirtualDisplay recordDisplay;
	private MediaRecorder screenRecorder;
	private boolean recording;

	/**
	 * Takes the result of lpm's request; true when it granted the projection.
	 */
	public boolean lpmhd(int requestCode, int resultCode, Intent data) {
		// Only lpm's request code is accepted. A declined prompt (not RESULT_OK) or missing data
		// leaves any earlier projection in place.
		if (requestCode != StatusBarUtils.requestCodes[3] || resultCode != Activity.RESULT_OK || data == null)
			return false;
		MediaProjectionManager mpm = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
		recordProjection = mpm.getMediaProjection(resultCode, data);
		// From Android 14 a callback must be registered before the projection captures.
		recordProjection.registerCallback(new MediaProjection.Callback() {}, new Handler(Looper.getMainLooper()));
		return true;
	}

	/**
	 * p1 the video file (MP4, H.264), p2 width, p3 height, p4 bit rate, p5 frame rate; asks the
	 * user for the screen (the answer goes to lpmhd).
	 */
	public void lpm(Object p1, Object p2, Object p3, Object p4, Object p5) {
		// Settings are only stored here. The width and height later size both the encoder and the
		// virtual display in lpmks.
		recordFile = FilePaths.resolvePath(context, p1.toString());
		recordWidth = ValueUtils.toInt(p2);
		recordHeight = ValueUtils.toInt(p3);
		recordBitRate = ValueUtils.toInt(p4);
		recordFrameRate = ValueUtils.toInt(p5);
		MediaProjectionManager mpm = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
		// The answer comes later through onActivityResult. lpmks needs lpmhd to have stored a
		// projection first.
		activity.startActivityForResult(mpm.createScreenCaptureIntent(), StatusBarUtils.requestCodes[3]);
	}

	/**
	 * Starts writing the screen to lpm's file (after lpmhd returned true). The virtual display is
	 * made once and only gets a new surface on later starts.
	 */
	public void lpmks() {
		// Parent directories are made first so the recorder can open the output file.
		FilePaths.createDirs(recordFile, false);
		screenRecorder = new MediaRecorder();
		// MediaRecorder wants this order: source, then output format, then file and encoder, then
		// size, rate and frame rate, then prepare.
		screenRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
		screenRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
		screenRecorder.setOutputFile(recordFile);
		screenRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
		screenRecorder.setVideoSize(recordWidth, recordHeight);
		screenRecorder.setVideoEncodingBitRate(recordBitRate);
		screenRecorder.setVideoFrameRate(recordFrameRate);
		try {
			screenRecorder.prepare();
		} catch (Exception e) {
			e.printStackTrace();
			// On a failed prepare nothing starts and recording stays false.
			return;
		}
		// The recorder's surface exists only after prepare, so the display is built or re-pointed
		// here, not earlier.
		if (recordDisplay == null)
			recordDisplay = recordProjection.createVirtualDisplay("ScreenRecord", recordWidth, recordHeight,
					context.getResources().getDisplayMetrics().densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
					screenRecorder.getSurface(), null, null);
		else
			recordDisplay.setSurface(screenRecorder.getSurface());
		screenRecorder.start();
		recording = true;
	}

	public void lpmtz() {
		// Does nothing unless lpmks got as far as start, so extra calls are harmless.
		if (!recording)
			return;
		recording = false;
		// The display is detached before the recorder stops and releases its surface. The display
		// is kept for the next lpmks.
		recordDisplay.setSurface(null);
		screenRecorder.stop();
		screenRecorder.release();
		screenRecorder = null;
	}

	public boolean zzlpm() {
		return recording;
	}

	/**
	 * Stops a running recording and gives the screen back.
	 */
	public void lpmsf() {
		// The recorder is stopped before its display is released and the projection stopped.
		lpmtz();
		if (recordDisplay != null)
			recordDisplay.release();
		recordDisplay = null;
		if (recordProjection != null)
			recordProjection.stop();
		recordProjection = null;
	}

	/**
	 * Starts the camera app for a video (requestCodes[1]).
	 */
	public void spps() {
		activity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), StatusBarUtils.requestCodes[1]);
	}

	/**
	 * Picks from the gallery (requestCodes[2]); p1 the MIME type, e.g. "image/*" or "video/*".
	 */
	public void xcxz(Object p1) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType(p1.toString());
		activity.startActivityForResult(intent, StatusBarUtils.requestCodes[2]);
	}

	public void xcxz() {
		xcxz("image/*");
	}

	/**
	 * Starts the camera app (requestCodes[0]) to save a photo to the file p1.
	 */
	public boolean psxp(Object p1) {
		File file = new File(FilePaths.resolvePath(context, p1.toString()));
		FilePaths.createDirs(file.getPath(), false);
		// A file:// uri is refused from Android 7 under the default VM policy; the plain policy
		// lets it through to the camera app.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		activity.startActivityForResult(intent, StatusBarUtils.requestCodes[0]);
		// Returns true once the intent is sent, whatever the camera app does afterwards.
		return true;
	}

	/**
	 * Draws the view p1 (a View or a view id) into the image file p2 (PNG by a ".png" name,
	 * otherwise JPEG).
	 */
	public boolean jp(Object p1, Object p2) {
		View view = gameInfo.st(p1);
		// createBitmap throws for zero width or height, as with a view not yet laid out.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return BitmapUtils.saveBitmap(bitmap, 100, FilePaths.resolvePath(context, p2.toString()));
	}

	/**
	 * Asks the user for the screen (requestCodes[4]); the answer goes to xtjphd.
	 */
	public boolean xtjpcsh() {
		MediaProjectionManager mpm = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
		activity.startActivityForResult(mpm.createScreenCaptureIntent(), StatusBarUtils.requestCodes[4]);
		return true;
	}

	/**
	 * Builds screenShotHelper from the granted projection.
	 */
	public ScreenCapture xtjphd(Context context, int resultCode, Intent data) {
		MediaProjectionManager mpm = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
		// Uses the context argument, not the field, to reach the projection service.
		screenShotHelper = new ScreenCapture(context, mpm.getMediaProjection(resultCode, data));
		return screenShotHelper;
	}

	public Bitmap xtjp() {
		// screenShotHelper is null until xtjphd has run.
		return screenShotHelper.capture();
	}

	/**
	 * p1 scales the screenshot (1 full size, 0.5 half).
	 */
	public Bitmap xtjp(Object p1) {
		Bitmap bitmap = screenShotHelper.capture();
		float scale = ValueUtils.toFloat(p1);
		// At scale 1 the bitmap ScreenCapture keeps as its last frame is returned itself.
		// Recycling it would break a later capture that has no new frame.
		if (bitmap == null || scale == 1f)
			return bitmap;
		// For example, 1080x2340 at 0.5 gives 540x1170, with each side rounded.
		return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
	}

	/**
	 * Also saves it to the file path, at quality 100.
	 */
	public Bitmap xtjp(Object p1, String path) {
		// path is used as given, without FilePaths.resolvePath.
		return xtjp(p1, path, 100);
	}

	/**
	 * p3 is the JPEG quality 0..100 (ignored for a ".png" name).
	 */
	public Bitmap xtjp(Object p1, String path, Object p3) {
		Bitmap bitmap = xtjp(p1);
		if (bitmap != null)
			BitmapUtils.saveBitmap(bitmap, ValueUtils.toInt(p3), path);
		return bitmap;
	}

	private SensorManager sensorManager;
	private final ArrayList<SensorEventListener> sensorListeners = new ArrayList<SensorEventListener>();

	/**
	 * Listens to the sensor of type p1 (Sensor.TYPE_*) at the rate p2 (SensorManager.SENSOR_DELAY_*
	 * or microseconds); false when the device has no such sensor.
	 */
	public boolean cgq(Object p1, Object p2, SensorEventListener p3) {
		// The manager is fetched once and reused.
		if (sensorManager == null)
			sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager.getDefaultSensor(ValueUtils.toInt(p1));
		// A listener that fails to register is not stored, so cgqsf never touches it.
		if (sensor == null || !sensorManager.registerListener(p3, sensor, ValueUtils.toInt(p2)))
			return false;
		sensorListeners.add(p3);
		return true;
	}

	/**
	 * Unregisters every listener cgq registered.
	 */
	public void cgqsf() {
		// If cgq never ran, the list is empty and the still-null sensorManager is not used.
		for (SensorEventListener listener : sensorListeners)
			sensorManager.unregisterListener(listener);
		sensorListeners.clear();
	}

	private MediaRecorder audioRecorder;

	/**
	 * Records the microphone to the file p1 (AAC in MPEG-4, e.g. ".m4a").
	 */
	public boolean ly(Object p1) throws Exception {
		String path = FilePaths.resolvePath(context, p1.toString());
		FilePaths.createDirs(path, false);
		// Same setter order as lpmks. A failed prepare or start throws to the caller.
		audioRecorder = new MediaRecorder();
		audioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		audioRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
		audioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		audioRecorder.setOutputFile(path);
		audioRecorder.prepare();
		audioRecorder.start();
		return true;
	}

	/**
	 * false when nothing was recording.
	 */
	public boolean lytz() {
		// Only a recorder that ly started can be stopped.
		if (audioRecorder == null)
			return false;
		audioRecorder.stop();
		audioRecorder.release();
		audioRecorder = null;
		return true;
	}

	private Vibrator vibrator() {
		return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	/**
	 * Vibrates p1 milliseconds; false when the device cannot vibrate.
	 */
	@SuppressWarnings("deprecation")
	public boolean zd(Object p1) {
		Vibrator v = vibrator();
		if (!v.hasVibrator())
			return false;
		v.vibrate(ValueUtils.toLong(p1));
		return true;
	}

	/**
	 * p1 the pattern (an array of off/on milliseconds), p2 the index it repeats from (-1 once).
	 */
	@SuppressWarnings("deprecation")
	public boolean zd(Object p1, Object p2) {
		Vibrator v = vibrator();
		if (!v.hasVibrator())
			return false;
		Object[] values = ValueUtils.toObjectArray(p1);
		long[] pattern = new long[values.length];
		for (int i = 0; i < values.length; i++)
			pattern[i] = ValueUtils.toLong(values[i]);
		// For example, {0, 200, 100, 200} waits 0 ms, buzzes 200, pauses 100 and buzzes 200. A
		// repeat index of 0 loops until zdtz.
		v.vibrate(pattern, ValueUtils.toInt(p2));
		return true;
	}

	public void zdtz() {
		vibrator().cancel();
	}

	/**
	 * Whether the device can vibrate.
	 */
	public boolean zd() {
		return vibrator().hasVibrator();
	}

	/**
	 * Turns the torch of the first camera with a flash on or off; false when there is none.
	 */
	private boolean torch(boolean on) {
		CameraManager cm = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
		try {
			// The search stops at the first camera with a flash, so only that torch is switched.
			for (String id : cm.getCameraIdList()) {
				Boolean flash = cm.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
				// The characteristic may be null, hence the explicit check.
				if (flash != null && flash) {
					// Access errors are caught below and reported as false.
					cm.setTorchMode(id, on);
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean sgd() {
		return torch(true);
	}

	public boolean sgdtz() {
		return torch(false);
	}
}
