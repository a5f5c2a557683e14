package i.game;

import android.content.pm.ActivityInfo;
import android.view.MotionEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import i.zenrovia.app.widget.Main;

/**
 * The start: boots i.game.G on the Robolectric host (Host, with the GPU and EGL stand-ins) and plays
 * it frame by frame with a fixed delta until the screen changes or -Dframes frames (default 3000)
 * have run. -Dtouches="frame:down|drag|up:x:y,..." gives touches in screen pixels of the 800x480
 * surface (y from the top). Run: mvn -q test -Dtest=Start [-Dframes=N] [-Dtouches=...]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void play() {
		Map<Integer, List<String[]>> touches = new HashMap<>();
		for (String touch : System.getProperty("touches", "").split(",")) {
			if (!touch.trim().isEmpty()) {
				String[] t = touch.trim().split(":");
				touches.computeIfAbsent(Integer.parseInt(t[0]), k -> new ArrayList<>()).add(t);
			}
		}
		Host host = new Host(800, 480);
		System.out.println("orientation: " + (host.activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? "landscape" : "not landscape"));
		System.out.println("loaded: " + host.app._GameInfo.zy.amr.getAssetNames());
		Main first = host.screen();
		System.out.println("screen: " + first.getClass().getName());
		if (first._DefaultStage != null)
			for (Actor actor : first._DefaultStage.getActors())
				System.out.println("  actor: " + actor.getClass().getSimpleName() + " at " + actor.getX() + "," + actor.getY() + " " + actor.getWidth() + "x" + actor.getHeight());
		int frames = Integer.getInteger("frames", 3000);
		for (int frame = 0; frame < frames; frame++) {
			for (String[] t : touches.getOrDefault(frame, new ArrayList<>()))
				host.touch(t[1].equals("down") ? MotionEvent.ACTION_DOWN : t[1].equals("up") ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
					Float.parseFloat(t[2]), Float.parseFloat(t[3]));
			host.frame();
			if (host.screen() != first) {
				System.out.println("screen: " + host.screen().getClass().getName() + " at frame " + frame);
				return;
			}
		}
		System.out.println("frames: " + frames + ", screen still " + first.getClass().getName());
	}
}
