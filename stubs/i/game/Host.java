package i.game;

import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import i.zenrovia.app.widget.Main;

/**
 * Stand-in for the device's window, GL thread and touch screen: builds i.game.G under Robolectric
 * (setup() runs AndroidApplication.initialize), hands the GPU stand-in (Gpu) a surface of the given
 * size, which creates the game, then plays one frame a call with a fixed delta and passes touches
 * to the game's view. Music gets media info here, as a device's decoder would give it, and the media
 * provider (MediaScanner) is registered as the device has it.
 */
public class Host {
	public static final float DELTA = 1 / 60f;
	public final ActivityController<G> controller;
	public final G activity;
	public final AndroidGraphics graphics;
	public final GL20 gl = Gpu.create();
	public final zenrovia.app.Main app;
	private final Field lastFrameTime;

	public Host(int width, int height) {
		// Every source gets a 100 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY);
		controller = Robolectric.buildActivity(G.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		app = (zenrovia.app.Main) activity.getApplicationListener();
		try {
			lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
			lastFrameTime.setAccessible(true);
		} catch (NoSuchFieldException e) {
			throw new IllegalStateException(e);
		}
		graphics.setGL20(gl);
		graphics.onSurfaceCreated((GL10) gl, null);
		graphics.onSurfaceChanged((GL10) gl, width, height);
	}

	/** One frame of the GL thread: posted runnables, input, render; then the UI thread's time moves on. */
	public void frame() {
		try {
			// Backdating the last frame by DELTA gives every frame 1/60 s, not measured wall time.
			lastFrameTime.setLong(graphics, System.nanoTime() - (long) (DELTA * 1e9));
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		graphics.onDrawFrame((GL10) gl);
		ShadowLooper.idleMainLooper((long) (DELTA * 1000), TimeUnit.MILLISECONDS);
	}

	/** A touch in screen pixels (y from the top), as MotionEvent.ACTION_DOWN, _MOVE or _UP; the next frame delivers it. */
	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}

	public Main screen() {
		return app.mian;
	}
}
