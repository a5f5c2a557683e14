package zenrovia.app;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Disposable;

import i.zenrovia.util.ColorUtils;
import i.zenrovia.util.Strings;
import i.zenrovia.util.ValueUtils;

import java.io.Closeable;

/**
 * Tool component base: closing, notifications, toasts, threads, jumps and music.
 */
public class gj
{
	private static final String CHANNEL = "zenrovia";

	private GameInfo gameInfo = null;

	public gj(GameInfo info)
	{
		gameInfo = info;
	}

	/**
	 * An Activity is finished, a Closeable closed and a Disposable disposed; anything else is
	 * left alone.
	 */
	public void gb(Object p1) {
		try {
			// Only the first matching type is acted on.
			if (p1 instanceof Activity)
				((Activity) p1).finish();
			else if (p1 instanceof Closeable)
				((Closeable) p1).close();
			else if (p1 instanceof Disposable)
				((Disposable) p1).dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts a notification. p1 id, p2 small icon (a drawable id or name; null for the app icon),
	 * p3 title, p4 text, p5 ticker text, p6 what a tap opens (an Activity class or an Intent; null
	 * opens nothing), p7 true keeps it until it is cancelled, p8 true adds the default sound and
	 * vibration. Only Boolean.TRUE counts as true.
	 */
	public void ftz(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) {
		Context context = gameInfo.context;
		// The id is also the PendingIntent request code, so each id keeps its own tap intent.
		int id = ValueUtils.toInt(p1);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Android 8 and later require a channel. The channel id also serves as its visible
			// name.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL);
		} else {
			builder = new Notification.Builder(context);
		}
		// A Number is used as a resource id as it is. Any other non-null value is looked up by
		// name through gameInfo.getIdentifier.
		int icon = p2 instanceof Number ? ((Number) p2).intValue()
				: p2 != null ? gameInfo.getIdentifier(p2.toString(), "drawable") : context.getApplicationInfo().icon;
		// A notification without a valid small icon is refused, and the app may have no icon.
		if (icon == 0)
			icon = android.R.drawable.sym_def_app_icon;
		builder.setSmallIcon(icon)
				.setContentTitle(Strings.asString(p3))
				.setContentText(Strings.asString(p4))
				.setTicker(Strings.asString(p5))
				.setOngoing(Boolean.TRUE.equals(p7))
				.setAutoCancel(true);
		if (Boolean.TRUE.equals(p8))
			builder.setDefaults(Notification.DEFAULT_ALL);
		// Any other p6 type, a String included, sets no content intent.
		Intent intent = p6 instanceof Intent ? (Intent) p6
				: p6 instanceof Class ? new Intent(context, (Class<?>) p6) : null;
		if (intent != null)
			builder.setContentIntent(PendingIntent.getActivity(context, id, intent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		manager.notify(id, builder.build());
	}

	public void ts(Object p1) {
		ts(p1, Toast.LENGTH_SHORT);
	}

	/**
	 * p2 is the duration, Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1), through toInt.
	 */
	public void ts(final Object p1, Object p2) {
		// Read on the calling thread, so the value is fixed before the toast is posted.
		final int duration = ValueUtils.toInt(p2);
		// Toasts must be made on the UI thread, which is why ts can be called from any thread.
		jmxc(new Runnable() {
			@Override
			public void run() {
				// String.valueOf shows a null p1 as "null" instead of failing.
				Toast.makeText(gameInfo.context, String.valueOf(p1), duration).show();
			}
		});
	}

	public void xszm() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		// NEW_TASK lets a context that is not an Activity start the home screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		gameInfo.context.startActivity(intent);
	}

	/**
	 * Sleeps the calling thread for p1 milliseconds.
	 */
	public void zt(Object p1) {
		try {
			// An interrupt ends the sleep early and clears the thread's interrupt flag.
			Thread.sleep(ValueUtils.toLong(p1));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void yxxc(Runnable p1) {
		// Runs p1 on the libGDX render thread before the next frame.
		Gdx.app.postRunnable(p1);
	}

	public void jmxc(Runnable p1) {
		gameInfo.activity.runOnUiThread(p1);
	}

	/**
	 * Starts p1 and returns it.
	 */
	public Thread xc(Thread p1) {
		p1.start();
		return p1;
	}

	/**
	 * ColorUtils.calculateAngle moved into 0..360: a negative angle gets 360 added, NaN gives 0.
	 */
	public double jsjd360(double p1, double p2, double p3, double p4) {
		double angle = ColorUtils.calculateAngle(p1, p2, p3, p4);
		// E.g. -90 becomes 270.
		return !Double.isNaN(angle) ? (angle < 0 ? 360 + angle : angle) : 0;
	}

	public void tz(Object p1) {
		tz(p1, false);
	}

	/**
	 * A widget.Main subclass becomes the current screen, built with its (zenrovia.app.Main)
	 * constructor; with p2 true the screen left is disposed. An Activity class or an Intent is
	 * started; with p2 true the current activity finishes.
	 */
	public void tz(Object p1, boolean p2) {
		if (p1 instanceof Class && i.zenrovia.app.widget.Main.class.isAssignableFrom((Class<?>) p1)) {
			i.zenrovia.app.widget.Main old = gameInfo._Main.mian;
			try {
				// The screen class needs a public constructor taking zenrovia.app.Main. Otherwise
				// the error is printed and the current screen stays.
				gameInfo._Main.cj((i.zenrovia.app.widget.Main) ((Class<?>) p1).getConstructor(Main.class).newInstance(gameInfo._Main));
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			// The old screen is disposed only after the new one is set, and never when building
			// the new one failed.
			if (p2 && old != null)
				old.dispose();
		} else {
			// A p1 that is neither an Intent nor a Class fails this cast with ClassCastException.
			Intent intent = p1 instanceof Intent ? (Intent) p1 : new Intent(gameInfo.context, (Class<?>) p1);
			gameInfo.activity.startActivity(intent);
			if (p2)
				gameInfo.activity.finish();
		}
	}

	public void sc(Object p1) {
		System.out.println(p1);
	}

	/**
	 * The music is opened through gameInfo.zy.wj, as Tool.媒体播放 does.
	 */
	public mtbf mtbf(String path) {
		// The Music must later be disposed, either by the caller or through zdsf.
		Music music = Gdx.audio.newMusic(gameInfo.zy.wj(path));
		return new mtbf(this, music, null);
	}

	/**
	 * One opened Music; the listener given is set on it at once.
	 */
	public static class mtbf {
		final gj owner;
		final Music music;
		final Music.OnCompletionListener listener;

		public mtbf(gj owner, Music music, Music.OnCompletionListener listener) {
			this.owner = owner;
			this.music = music;
			this.listener = listener;
			// Set even when listener is null.
			music.setOnCompletionListener(listener);
		}

		public void ks() {
			music.play();
		}

		/**
		 * Disposes the music once it has played to the end; the listener given is called first.
		 */
		public void zdsf() {
			// Replaces the listener set in the constructor. That listener stays in the field and
			// is called from here by hand.
			music.setOnCompletionListener(new Music.OnCompletionListener() {
				@Override
				public void onCompletion(Music m) {
					if (listener != null)
						listener.onCompletion(m);
					// Disposed after the listener runs, so the listener can still use m.
					m.dispose();
				}
			});
		}
	}
}
