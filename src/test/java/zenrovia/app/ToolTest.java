/*
 * Builds a fresh Host at 800x480 before each test and calls one Tool method, then checks its
 * Android or libGDX effect: closed readers and activities, toasts and notifications, started
 * intents, work run on the game or main thread, frame timing, media playback, image loading and
 * view or property animations. host.frame() advances the game by one frame; queued game-thread
 * work, media completion callbacks and the frame counter only move when it runs. Toasts and UI
 * work posted from other threads appear only after the main looper is idled.
 */
package zenrovia.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.Toast;

import com.badlogic.gdx.utils.Disposable;
import com.ixvero.vl.ac;

import i.game.G;
import i.game.Host;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolTest {
	Host host;
	Tool tool;

	@Before
	public void boot() {
		host = new Host(800, 480);
		tool = host.screen().工具;
	}

	@Test
	public void close() throws Exception {
		StringReader reader = new StringReader("x");
		tool.关闭(reader);
		// A closed StringReader throws IOException on read, which is how the close is detected.
		try {
			reader.read();
			fail("not closed");
		} catch (java.io.IOException expected) {
		}
		boolean[] disposed = {false};
		tool.关闭((Disposable) () -> disposed[0] = true);
		assertTrue(disposed[0]);
		Activity other = Robolectric.buildActivity(Activity.class).create().get();
		// Closing another activity finishes only that one; the no-argument form finishes the
		// host's activity.
		tool.关闭(other);
		assertTrue(other.isFinishing());
		assertFalse(host.activity.isFinishing());
		tool.关闭();
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void toast() throws Exception {
		tool.提示("hi");
		assertEquals("hi", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
		// Called off the main thread, the toast is posted to the main looper, so it appears only
		// after idle(); 42 is shown as "42".
		Thread t = new Thread(() -> tool.提示(42, Toast.LENGTH_LONG));
		t.start();
		t.join(5000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("42", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void notification() {
		ShadowNotificationManager nm = shadowOf(host.activity.getSystemService(NotificationManager.class));
		// A null icon still yields a non-zero small icon; with no ticker and no ongoing flag, the
		// class argument becomes the content intent's target.
		tool.发通知(7, null, "T", "X", G.class);
		Notification n = nm.getNotification(7);
		assertEquals("T", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("X", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertNotEquals(0, n.getSmallIcon().getResId());
		assertNull(n.tickerText);
		assertEquals(0, n.flags & Notification.FLAG_ONGOING_EVENT);
		assertEquals(G.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		// The full form sets icon, ticker, an Intent target, ongoing and DEFAULT_ALL.
		tool.发通知(8, android.R.drawable.star_on, "A", "B", "tick", new Intent("x.y"), true, true);
		n = nm.getNotification(8);
		assertEquals(android.R.drawable.star_on, n.getSmallIcon().getResId());
		assertEquals("tick", n.tickerText.toString());
		assertNotEquals(0, n.flags & Notification.FLAG_ONGOING_EVENT);
		assertEquals(Notification.DEFAULT_ALL, n.defaults);
		assertEquals("x.y", shadowOf(n.contentIntent).getSavedIntent().getAction());
		// A drawable name that does not resolve still posts the notification, and a null target
		// leaves contentIntent null.
		tool.发通知(9, "star_on_missing", "C", "D", null);
		assertNull(nm.getNotification(9).contentIntent);
	}

	@Test
	public void homeScreen() {
		tool.显示桌面();
		Intent i = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, i.getAction());
		assertTrue(i.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void jump() {
		// This class switches host.screen() rather than starting an activity; a plain Activity
		// class starts one without finishing the current activity.
		tool.跳转(ac.class);
		assertTrue(host.screen() instanceof ac);
		tool.跳转(Activity.class);
		assertEquals(Activity.class.getName(), shadowOf(host.activity).getNextStartedActivity().getComponent().getClassName());
		assertFalse(host.activity.isFinishing());
		// Passing true also finishes the current activity.
		tool.跳转(new Intent("a.b"), true);
		assertEquals("a.b", shadowOf(host.activity).getNextStartedActivity().getAction());
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void output() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// System.out is restored in finally, so a failure cannot leave later tests writing into
		// the buffer.
		System.setOut(new PrintStream(buffer, true));
		try {
			tool.输出("hello");
		} finally {
			System.setOut(out);
		}
		assertEquals("hello" + System.lineSeparator(), buffer.toString());
	}

	@Test
	public void pauseAndThreads() throws Exception {
		long start = System.nanoTime();
		// Blocks the calling thread for at least the given 50 ms.
		tool.暂停(50);
		assertTrue(System.nanoTime() - start >= 50_000_000L);
		Thread[] ran = new Thread[3];
		// Queued work waits for the next frame: nothing runs until host.frame().
		tool.游戏线程(() -> ran[0] = Thread.currentThread());
		assertNull(ran[0]);
		host.frame();
		assertNotNull(ran[0]);
		// Posted from a worker thread, the runnable runs on the main looper's thread once it is
		// idled.
		Thread t = new Thread(() -> tool.界面线程(() -> ran[1] = Thread.currentThread()));
		t.start();
		t.join(5000);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(Looper.getMainLooper().getThread(), ran[1]);
		Thread worker = new Thread(() -> ran[2] = Thread.currentThread());
		// 线程 starts the thread it is given and returns that same thread.
		assertSame(worker, tool.线程(worker));
		worker.join(5000);
		assertSame(worker, ran[2]);
	}

	@Test
	public void angles() {
		// From (0,0) to (1,0) gives 90; in the 360 form (-1,0) gives 270, and identical points
		// give 0.
		assertEquals(90, tool.计算角度(0, 0, 1, 0), 1e-9);
		assertEquals(90, tool.计算角度360(0, 0, 1, 0), 1e-9);
		assertEquals(270, tool.计算角度360(0, 0, -1, 0), 1e-9);
		assertEquals(0, tool.计算角度360(3, 3, 3, 3), 0);
	}

	@Test
	public void frameInfo() throws Exception {
		host.frame();
		// One frame's delta time matches Host.DELTA within 5 ms.
		assertEquals(Host.DELTA, tool.增量时间(), 0.005f);
		// libGDX counts frames per wall-clock second: a second's window opens, three frames, it closes.
		Thread.sleep(1010);
		host.frame();
		host.frame();
		host.frame();
		// Closes the one-second window that counted three frames, so 秒帧数 reports 3.
		Thread.sleep(1010);
		host.frame();
		assertEquals(3, tool.秒帧数());
	}

	@Test
	public void media() {
		int[] completed = {0};
		MediaPlayerHandle handle = tool.媒体播放("yx/拔剑.mp3", m -> completed[0]++);
		handle.ks();
		assertTrue(handle.music.isPlaying());
		// After zdsf, completion (main looper idle plus a frame) calls the callback once and
		// disposes the player, so ks no longer plays.
		handle.zdsf();
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		host.frame();
		assertEquals(1, completed[0]);
		handle.ks();
		assertFalse("disposed", handle.music.isPlaying());
		// Without zdsf the player survives completion and ks plays it again.
		gj.mtbf plain = host.screen().gj.mtbf("yx/命中.mp3");
		plain.ks();
		assertTrue(plain.music.isPlaying());
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		host.frame();
		plain.ks();
		assertTrue("kept without zdsf", plain.music.isPlaying());
	}

	@Test
	public void timer() {
		assertSame(tool, tool.定时器().tool);
	}

	@Test
	public void image() throws Exception {
		ImageProcessor asset = tool.图像处理("res/co.png");
		assertNotNull(asset.bitmap);
		assertNull(asset.saveFile);
		// Once the asset is copied into the files dir, a plain name resolves to that file and
		// saveFile holds its absolute path.
		File file = new File(host.activity.getFilesDir(), "co.png");
		try (InputStream in = host.activity.getAssets().open("res/co.png")) {
			Files.copy(in, file.toPath());
		}
		ImageProcessor fromFile = tool.图像处理("co.png");
		assertEquals(file.getAbsolutePath(), fromFile.saveFile);
		assertEquals(asset.bitmap.getWidth(), fromFile.bitmap.getWidth());
		// A bitmap passed in is used as is, not copied.
		assertSame(asset.bitmap, tool.图像处理(asset.bitmap).bitmap);
		// A name found neither in assets nor in the files dir gives null.
		assertNull(tool.图像处理("none.png"));
	}

	@Test
	public void viewAnimations() {
		AnimationFactory f = tool.动画();
		assertSame(f, tool.动画());
		AnimationWrapper alpha = f.渐变透明(0, 1);
		// Numeric strings such as "10" are parsed, and array members that are not animations, such
		// as "skipped", are dropped.
		AnimationWrapper set = f.集合(true, new Object[]{f.位置移动(0, 10, 0, "10"), f.旋转(0, 90, 5, 5), "skipped"});
		set.添加(f.渐变伸缩(1, 2, 1, 2));
		set.添加(alpha.动画);
		// Two from the array plus two added; 添加 accepts both a wrapper and a raw Animation.
		assertEquals(4, ((AnimationSet) set.动画).getAnimations().size());
		assertSame(set.动画, f.集合(set).动画);
		// A non-array argument or a non-numeric string gives null.
		assertNull(f.集合(true, "not an array"));
		assertNull(f.位置移动(0, "x", 0, 0));
		set.持续时长(500);
		set.延迟执行("100");
		// -1 is Animation.INFINITE.
		set.重复执行(-1);
		set.停留结束状态(true);
		set.启用填充(true);
		Animation a = set.动画;
		assertEquals(500, a.getDuration());
		assertEquals(100, a.getStartOffset());
		assertEquals(Animation.INFINITE, a.getRepeatCount());
		assertTrue(a.getFillAfter());
		assertTrue(a.isFillEnabled());
		alpha.开始();
		// START_ON_FIRST_FRAME is -1; cancel() sets the start time to Long.MIN_VALUE.
		assertEquals(Animation.START_ON_FIRST_FRAME, alpha.动画.getStartTime());
		alpha.取消();
		assertEquals(Long.MIN_VALUE, alpha.动画.getStartTime());
		// The typed forms: RELATIVE_TO_SELF (1) on a 100x50 view.
		float[] m = end(f.位置移动(1, 0, 1, 1, 0, 0, 0, 0));
		assertEquals(100, m[Matrix.MTRANS_X], 1e-3);
		// Rotating 90 degrees about pivot (0.5*100, 0.5*50) = (50, 25) maps that pivot back onto
		// itself; the pivot is sent to (-25, 50) by the rotation alone, so the translation is (50
		// - -25, 25 - 50) = (75, -25).
		m = end(f.旋转(0, 90, 1, 0.5, 1, 0.5));
		assertEquals(75, m[Matrix.MTRANS_X], 1e-3);
		assertEquals(-25, m[Matrix.MTRANS_Y], 1e-3);
		// The y scale goes from 1 to 3 about pivot 1.0*50 = 50, so ty = 50 - 3*50 = -100.
		m = end(f.渐变伸缩(1, 2, 1, 3, 1, 1, 1, 1));
		assertEquals(3, m[Matrix.MSCALE_Y], 1e-3);
		assertEquals(-100, m[Matrix.MTRANS_Y], 1e-3);
	}

	/** The matrix an animation ends with on a 100x50 view. */
	private static float[] end(AnimationWrapper w) {
		Animation a = w.动画;
		// A 100x50 view inside a 400x400 parent; relative pivots and deltas resolve against these
		// sizes.
		a.initialize(100, 50, 400, 400);
		// A duration of 1 and a start at 0 make time 1 the end of the animation, so
		// getTransformation gives the final matrix.
		a.setDuration(1);
		a.setStartTime(0);
		Transformation t = new Transformation();
		a.getTransformation(1, t);
		float[] m = new float[9];
		t.getMatrix().getValues(m);
		return m;
	}

	@Test
	public void propertyAnimations() {
		AnimationFactory f = tool.动画();
		View v = new View(host.activity);
		// Int arrays work as value lists, here translationX from 0 to 10.
		PropertyAnimation x = f.队列(v, "translationX", new int[]{0, 10});
		PropertyAnimation seq = f.队列顺序(new Object[]{x, f.队列(v, "alpha", new Float[]{1f, 0.5f}).动画});
		seq.动画.setDuration(100);
		// setDuration on an AnimatorSet sets each child; in sequence 100 + 100 = 200, while
		// together the total below stays 100.
		assertEquals(200, ((AnimatorSet) seq.动画).getTotalDuration());
		PropertyAnimation together = f.队列同时(new Object[]{f.队列(v, "scaleX", new float[]{1, 2}), f.队列(v, "scaleY", new float[]{1, 3})});
		together.动画.setDuration(100);
		assertEquals(100, ((AnimatorSet) together.动画).getTotalDuration());
		seq.动画.start();
		together.动画.start();
		// Idling one second runs both sets to their end values.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(10f, v.getTranslationX(), 0);
		assertEquals(0.5f, v.getAlpha(), 0);
		assertEquals(3f, v.getScaleY(), 0);
		// A non-array value, a non-numeric element, a member that is not an animation, or null all
		// give null.
		assertNull(f.队列(v, "alpha", 1f));
		assertNull(f.队列(v, "alpha", new Object[]{"a"}));
		assertNull(f.队列同时(new Object[]{x, "x"}));
		assertNull(f.队列顺序(null));
	}

	@Test
	public void animationBackground() {
		AnimationFactory f = tool.动画();
		AnimationBackground bg = f.动画背景(true);
		assertTrue(bg.isOneShot());
		// Only a real boolean sets one-shot; the string "true" leaves it off.
		assertFalse(f.动画背景("true").isOneShot());
		bg.添加("res/co.png", 100);
		// Frames can come from an asset path or a Drawable, and the duration as an int or a
		// numeric string.
		bg.添加(new ColorDrawable(), "50");
		assertEquals(2, bg.getNumberOfFrames());
		assertNotNull(((BitmapDrawable) bg.getFrame(0)).getBitmap());
		assertEquals(50, bg.getDuration(1));
		bg.开始();
		assertTrue(bg.正在运行());
		bg.停止();
		assertFalse(bg.正在运行());
	}
}
