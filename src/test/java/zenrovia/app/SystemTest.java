/*
 * Boots the game through Host at 800x480 and drives the 系统 object it exposes, checking each call
 * through Android's Robolectric shadows: window flags and attributes, requested permissions,
 * started intents, vibrator, camera and sensor state, and files under the app's files dir. Every
 * test calls boot() first, because boot() registers permission metadata with the shadow package
 * manager and sets the fields a and sa that the assertions read. service() and granted() fake the
 * binder services that the SMS and media projection paths reach, so those paths run without a
 * device.
 */
package zenrovia.app;

import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.INTERNET;
import static android.view.WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.android.internal.telephony.ISms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Date;

import i.game.Host;

@RunWith(RobolectricTestRunner.class)
public class SystemTest {
	/**
	 * Set by boot() to the activity Host created, and read by every assertion on window state.
	 */
	Activity a;
	/**
	 * Shadow of a. The tests read requested permissions and started intents, with and without
	 * results, from it.
	 */
	ShadowActivity sa;

	/** Starts G as the game starts (the framework knowing CAMERA as dangerous, INTERNET as normal); the screen's 系统. */
	系统 boot() {
		// Gives the shadow package manager a protection level for both names before the game
		// starts, so its startup request can sort them; the first test expects only CAMERA, the
		// dangerous one, to be asked.
		for (String n : new String[]{CAMERA, INTERNET}) {
			PermissionInfo p = new PermissionInfo();
			p.name = n;
			p.protectionLevel = n.equals(CAMERA) ? PermissionInfo.PROTECTION_DANGEROUS : PermissionInfo.PROTECTION_NORMAL;
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPermissionInfo(p);
		}
		Host host = new Host(800, 480);
		a = host.activity;
		sa = shadowOf(a);
		// a and sa are set before the screen's 系统 is returned, so later assertions inspect the
		// same activity the 系统 object acts on.
		return host.screen().系统;
	}

	/** A system service's binder: its interface c answers true, 0, the binder or null. */
	static Binder service(Class<? extends IInterface> c) {
		Binder b = new Binder();
		// Each proxied method answers by return type; primitive returns need non-null defaults,
		// because a proxy returning null for boolean or int throws NullPointerException on
		// unboxing.
		b.attachInterface((IInterface) Proxy.newProxyInstance(c.getClassLoader(), new Class[]{c}, (o, m, x) -> {
			Class<?> r = m.getReturnType();
			return r == IBinder.class ? b : r == boolean.class ? true : r == int.class ? 0 : null;
		}), c.getName());
		return b;
	}

	/** The data of a granted screen capture request. */
	static Intent granted() {
		// MediaProjectionManager reads this extra when it turns an activity result into a
		// projection, so the fake binder stands in for the user's consent.
		return new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, service(IMediaProjection.class));
	}

	WindowManager.LayoutParams window() {
		// Re-read on every call, so assertions made after a change see the current flags.
		return a.getWindow().getAttributes();
	}

	@Test
	public void gStartsLandscapeWithoutNavigationKeysAskingDangerousPermissions() {
		boot();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
		// Exact equality: at start no system UI flag may be set besides hide-navigation and
		// immersive.
		assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE, window().systemUiVisibility);
		assertArrayEquals(new String[]{CAMERA}, sa.getLastRequestedPermission().requestedPermissions);
		shadowOf(a.getApplication()).grantPermissions(CAMERA);
		// The cast means the activity Host builds must implement app.socket.iActivity; once CAMERA
		// is granted it reports 0.
		assertEquals(0, ((app.socket.iActivity) a).__goDangerPermissions());
	}

	@Test
	public void screen() {
		系统 s = boot();
		系统.屏幕 sc = s.屏幕();
		assertEquals(a.getResources().getDisplayMetrics().widthPixels, sc.宽);
		assertEquals(a.getResources().getDisplayMetrics().heightPixels, sc.高);
		assertEquals(24, sc.状态栏);
		assertEquals(48, sc.虚拟按键);
		// 屏幕() hands back the same object on repeated calls.
		assertSame(sc, s.屏幕());
		sc.虚拟按键(true);
		// 虚拟按键(true) resets visibility to VISIBLE, which drops both flags set at boot.
		assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, window().systemUiVisibility);
		sc.状态栏(false);
		// Masking with both flags checks that FULLSCREEN is set and FORCE_NOT_FULLSCREEN is
		// cleared at the same time.
		assertEquals(FLAG_FULLSCREEN, window().flags & (FLAG_FULLSCREEN | FLAG_FORCE_NOT_FULLSCREEN));
		sc.状态栏(true);
		assertEquals(FLAG_FORCE_NOT_FULLSCREEN, window().flags & FLAG_FORCE_NOT_FULLSCREEN);
		sc.状态栏("#ff0000", 1);
		assertEquals(Color.RED, a.getWindow().getStatusBarColor());
		// The string form with 1 leaves LAYOUT_FULLSCREEN clear; the int form with 0 below sets
		// it.
		assertEquals(0, a.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		sc.状态栏(Color.GREEN, 0);
		assertEquals(Color.GREEN, a.getWindow().getStatusBarColor());
		assertNotEquals(0, a.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		sc.横竖屏(false);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
		sc.亮度(75);
		// 亮度 takes a percentage: 75 becomes screenBrightness 0.75.
		assertEquals(0.75f, window().screenBrightness, 1e-6);
	}

	@Test
	public void permissions() throws Exception {
		系统.权限管理 p = boot().权限管理();
		shadowOf(a.getApplication()).grantPermissions(CAMERA);
		assertTrue(p.权限(CAMERA));
		assertFalse(p.权限(CALL_PHONE));
		assertFalse(p.权限(null));
		String[] declared = a.getPackageManager().getPackageInfo(a.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
		// With no argument, every permission the manifest declares is requested except granted
		// ones; CAMERA is granted, so the count is declared.length - 1 and CAMERA is absent from
		// the request.
		assertEquals(declared.length - 1, p.请求权限());
		assertFalse(asList(sa.getLastRequestedPermission().requestedPermissions).contains(CAMERA));
		assertEquals(0, p.请求权限(null));
		// Returns how many names still needed asking: CAMERA is already granted, so only
		// CALL_PHONE is requested and 1 is returned.
		assertEquals(1, p.请求权限(new Object[]{CAMERA, CALL_PHONE}));
		assertArrayEquals(new String[]{CALL_PHONE}, sa.getLastRequestedPermission().requestedPermissions);
		assertEquals(0, p.请求权限(CAMERA));
	}

	@Test
	public void deviceInfo() {
		系统 s = boot();
		TelephonyManager tm = a.getSystemService(TelephonyManager.class);
		shadowOf(tm).setDeviceId("355");
		shadowOf(tm).setSubscriberId("460");
		Settings.Secure.putString(a.getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
		系统.设备信息 d = s.设备信息();
		assertEquals(35, d.sdk);
		assertEquals(Build.BRAND + Build.MODEL + Build.VERSION.RELEASE, d.品牌 + d.型号 + d.版本);
		assertFalse(d.cpu型号().isEmpty());
		// The pattern also accepts the empty string, so a device that reports no frequency passes.
		assertTrue(d.cpu频率().matches("(\\d+MHz)?"));
		// Clearing the 32-bit list leaves SUPPORTED_ABIS alone to decide: arm64-v8a gives "arm",
		// x86_64 gives "x86", and an unknown ABI such as mips gives null.
		ShadowBuild.setSupported32BitAbis(new String[0]);
		ShadowBuild.setSupportedAbis(new String[]{"arm64-v8a"});
		assertEquals("arm", d.cpu类型());
		ShadowBuild.setSupportedAbis(new String[]{"x86_64", "x86"});
		assertEquals("x86", d.cpu类型());
		ShadowBuild.setSupportedAbis(new String[]{"mips"});
		assertNull(d.cpu类型());
		// id comes from Settings.Secure ANDROID_ID; imei and imsi come from the device and
		// subscriber ids set on the TelephonyManager shadow.
		assertEquals("a1 355 460", d.id() + " " + d.imei() + " " + d.imsi());
		// Once phone-state access is denied, both getters must return null rather than let the
		// refusal escape.
		shadowOf(tm).setReadPhoneStatePermission(false);
		assertNull(d.imei());
		assertNull(d.imsi());
	}

	/**
	 * The label is the upper-cased name so that 标题 can be told apart from 包名; the flags decide
	 * whether the package counts as a system app.
	 */
	static PackageInfo pkg(String name, int flags) {
		PackageInfo p = new PackageInfo();
		p.packageName = name;
		p.versionName = "1.2";
		p.versionCode = 3;
		p.applicationInfo = new ApplicationInfo();
		p.applicationInfo.packageName = name;
		p.applicationInfo.nonLocalizedLabel = name.toUpperCase();
		p.applicationInfo.flags = flags;
		return p;
	}

	@Test
	public void apps() {
		系统 s = boot();
		shadowOf(a.getPackageManager()).installPackage(pkg("x.y", 0));
		shadowOf(a.getPackageManager()).installPackage(pkg("s.y", ApplicationInfo.FLAG_SYSTEM));
		// All three packages: the app's own, x.y and the system package s.y. With false, s.y is
		// dropped, leaving 2.
		assertEquals(3, s.应用列表(true).length);
		系统.应用列表[] user = s.应用列表(false);
		assertEquals(2, user.length);
		// List order is not fixed, so x.y is found by its package name.
		系统.应用列表 x = user[user[0].包名.equals("x.y") ? 0 : 1];
		assertEquals("x.y X.Y 1.2 3", x.包名 + " " + x.标题 + " " + x.版本 + " " + x.版本号);
		assertNotNull(x.图标);
		s.卸载应用("x.y");
		Intent i = sa.getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE + " package:x.y", i.getAction() + " " + i.getData());
		s.打开应用("i.game");
		assertEquals("i.game.G", sa.getNextStartedActivity().getComponent().getClassName());
		// A leading dot in the class is appended to the package, as in manifest names: x.y plus .M
		// gives x.y/x.y.M.
		s.打开应用("x.y", ".M");
		assertEquals("x.y/x.y.M", sa.getNextStartedActivity().getComponent().flattenToString());
		s.拨打电话("10086");
		i = sa.getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL + " tel:10086", i.getAction() + " " + i.getData());
		// SmsManager sends through the isms binder service; registering the proxy from service()
		// lets the send complete on the host.
		ShadowServiceManager.addBinderService("isms", ISms.class, service(ISms.class).queryLocalInterface(ISms.class.getName()));
		// Two hundred 'a' characters exceed one SMS part, so the text must be split and sent as a
		// multipart message; the parts rejoined must equal it.
		String text = new String(new char[200]).replace('\0', 'a');
		s.发送短信("10086", text);
		assertEquals("10086", shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getDestinationAddress());
		assertEquals(text, String.join("", shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getParts()));
		assertTrue(shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getParts().size() > 1);
	}

	@Test
	public void timeClipboardKeyboardSleep() {
		系统 s = boot();
		assertEquals(new SimpleDateFormat("yyyy").format(new Date()), s.时间("yyyy"));
		// An empty clipboard gives null, not an empty string.
		assertNull(s.剪切板获取());
		// Non-string values are stored as their string form: 12 becomes "12" in the primary clip.
		s.剪切板写入(12);
		assertEquals("12", s.剪切板获取());
		assertEquals("12", a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
		InputMethodManager imm = a.getSystemService(InputMethodManager.class);
		imm.showSoftInput(a.getWindow().getDecorView(), 0);
		s.隐藏虚拟键盘();
		assertFalse(shadowOf(imm).isSoftInputVisible());
		// 设备休眠(false) sets KEEP_SCREEN_ON; true clears it again.
		s.设备休眠(false);
		assertEquals(FLAG_KEEP_SCREEN_ON, window().flags & FLAG_KEEP_SCREEN_ON);
		s.设备休眠(true);
		assertEquals(0, window().flags & FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void vibration() {
		系统.功能 f = boot().功能();
		ShadowVibrator v = shadowOf(a.getSystemService(Vibrator.class));
		assertTrue(f.振动状态());
		assertTrue(f.振动(200));
		assertEquals(200, v.getMilliseconds());
		// The int pattern is handed to the vibrator as long[], with the repeat index passed as
		// given.
		assertTrue(f.振动(new int[]{0, 100, 50}, 1));
		assertArrayEquals(new long[]{0, 100, 50}, v.getPattern());
		assertEquals(1, v.getRepeat());
		f.振动停止();
		assertTrue(v.isCancelled());
		// With no vibrator, both the status check and a vibrate call report false.
		v.setHasVibrator(false);
		assertFalse(f.振动状态());
		assertFalse(f.振动(5));
	}

	@Test
	public void torch() {
		系统.功能 f = boot().功能();
		// No camera is registered yet, so there is no flash to switch on.
		assertFalse(f.闪光灯());
		CameraManager cm = a.getSystemService(CameraManager.class);
		CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
		shadowOf(c).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
		// A camera reporting FLASH_INFO_AVAILABLE lets the torch turn on under its id "1"; 闪光灯停止
		// turns it off there.
		shadowOf(cm).addCamera("1", c);
		assertTrue(f.闪光灯());
		assertTrue(shadowOf(cm).getTorchMode("1"));
		assertTrue(f.闪光灯停止());
		assertFalse(shadowOf(cm).getTorchMode("1"));
	}

	@Test
	public void sensors() {
		系统.功能 f = boot().功能();
		SensorManager sm = a.getSystemService(SensorManager.class);
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sm).addSensor(sensor);
		SensorEventListener l = new SensorEventListener() {
			public void onSensorChanged(SensorEvent e) {}
			public void onAccuracyChanged(Sensor s, int i) {}
		};
		// No gyroscope is registered, so registration fails; the accelerometer added above
		// succeeds.
		assertFalse(f.传感器(Sensor.TYPE_GYROSCOPE, SensorManager.SENSOR_DELAY_GAME, l));
		assertTrue(f.传感器(Sensor.TYPE_ACCELEROMETER, SensorManager.SENSOR_DELAY_GAME, l));
		assertTrue(shadowOf(sm).hasListener(l, sensor));
		f.传感器释放();
		// Release unregisters l from every sensor, not just the accelerometer.
		assertFalse(shadowOf(sm).hasListener(l));
	}

	@Test
	public void audioRecording() {
		系统.功能 f = boot().功能();
		// Stopping before any start reports false, and so does a second stop after one stop
		// succeeds.
		assertFalse(f.录音停止());
		// The path is relative to the files dir, and the missing parent directory rec is created.
		assertTrue(f.录音("rec/a.m4a"));
		assertTrue(new File(a.getFilesDir(), "rec").isDirectory());
		assertTrue(f.录音停止());
		assertFalse(f.录音停止());
	}

	@Test
	public void cameraVideoGalleryAndViewShot() {
		系统.功能 f = boot().功能();
		assertTrue(f.拍摄相片("p/1.jpg"));
		IntentForResult r = sa.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE + " 23041", r.intent.getAction() + " " + r.requestCode);
		// targetSdkVersion 28: Android makes the file and hands the camera its media store uri
		assertTrue(new File(a.getFilesDir(), "p/1.jpg").isFile());
		assertEquals("content", r.intent.<android.net.Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getScheme());
		f.视频拍摄();
		r = sa.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_VIDEO_CAPTURE + " 23042", r.intent.getAction() + " " + r.requestCode);
		f.相册选择();
		r = sa.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK + " image/* 23043", r.intent.getAction() + " " + r.intent.getType() + " " + r.requestCode);
		f.相册选择("video/*");
		assertEquals("video/*", sa.getNextStartedActivityForResult().intent.getType());
		View v = new View(a);
		// Laid out at 20x10 so the view has pixels to draw; the unlaid view below has zero size
		// and the shot fails.
		v.layout(0, 0, 20, 10);
		assertTrue(f.截屏(v, "shot.png"));
		assertTrue(new File(a.getFilesDir(), "shot.png").length() > 0);
		assertFalse(f.截屏(new View(a), "empty.png"));
	}

	@Test
	public void systemScreenshot() {
		系统.功能 f = boot().功能();
		assertTrue(f.系统截屏初始化());
		// Initialisation asks for capture consent with request code 23045.
		assertEquals(23045, sa.getNextStartedActivityForResult().requestCode);
		// Only the matching code with RESULT_OK and non-null data yields a projection; a wrong
		// code, a cancel or missing data each give null.
		assertNull(f.系统截屏回调(23044, Activity.RESULT_OK, granted()));
		assertNull(f.系统截屏回调(23045, Activity.RESULT_CANCELED, granted()));
		assertNull(f.系统截屏回调(23045, Activity.RESULT_OK, null));
		assertNotNull(f.系统截屏回调(23045, Activity.RESULT_OK, granted()));
		// no frame has come through the projection yet
		assertNull(f.系统截屏());
		f.系统截屏释放();
	}

	@Test
	public void screenRecording() {
		系统.功能 f = boot().功能();
		f.录屏幕("v/r.mp4", 320, 480, 1000000, 30);
		// Recording uses 23044, the reverse of screenshots, so a screenshot's 23045 result is
		// rejected here.
		assertEquals(23044, sa.getNextStartedActivityForResult().requestCode);
		assertFalse(f.录屏幕回调(23045, Activity.RESULT_OK, granted()));
		assertFalse(f.录屏幕回调(23044, Activity.RESULT_CANCELED, granted()));
		assertTrue(f.录屏幕回调(23044, Activity.RESULT_OK, granted()));
		f.录屏幕开始();
		assertTrue(f.正在录屏幕());
		// Starting creates the v directory for the output file.
		assertTrue(new File(a.getFilesDir(), "v").isDirectory());
		f.录屏幕停止();
		assertFalse(f.正在录屏幕());
		// Recording can start again after a stop, and release also ends it.
		f.录屏幕开始();
		assertTrue(f.正在录屏幕());
		f.录屏幕释放();
		assertFalse(f.正在录屏幕());
	}
}
