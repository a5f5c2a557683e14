package com.ixvero.vl;

import static org.junit.Assert.*;

import android.content.pm.ActivityInfo;
import android.view.MotionEvent;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import i.game.G;
import i.game.Host;

/** The fight game as the start plays it: G booted on the host, touches in screen pixels (y from the top). */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final List<ShadowMediaPlayer> sounds = new ArrayList<>();
	private Host host;
	private main2 m;

	private void boot() {
		// Registered before the Host is created, so the draw-sword sound started during boot is
		// captured.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
		// Redirected before boot so printed() counts every line the game writes; restore() puts
		// stdout back.
		System.setOut(new PrintStream(out, true));
		host = new Host(800, 480);
		m = (main2) host.screen();
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	private void frames(int n) {
		for (int i = 0; i < n; i++)
			host.frame();
	}

	/** Down and up on the attack button (world 650..720 x 70..140), one frame each. */
	private void tap() {
		// Screen (685, 375) on a 480-pixel-high screen is world (685, 105), inside x 650..720 and
		// y 70..140.
		host.touch(MotionEvent.ACTION_DOWN, 685, 375);
		host.frame();
		host.touch(MotionEvent.ACTION_UP, 685, 375);
		host.frame();
	}

	/**
	 * Only whole lines equal to the text count, so "ok" inside a longer line is not counted.
	 */
	private long printed(String line) {
		return Arrays.stream(out.toString().split("\n")).filter(line::equals).count();
	}

	@Test
	public void startShowsMain2WithItsActors() throws Exception {
		boot();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.activity.getRequestedOrientation());
		int images = 0;
		for (Field f : G.class.getFields())
			if (Modifier.isStatic(f.getModifiers()) && f.getType() == String.class
					&& host.app._GameInfo.zy.amr.isLoaded((String) f.get(null), Texture.class))
				images++;
		// 16 static String fields of G must name textures that are already loaded after boot.
		assertEquals(16, images);
		assertArrayEquals(new Actor[] {m.background, m.ground, m.enemy, m.player, m.joystick, m.label, m.ourHealthBar,
				m.ourLabel, m.enemyLabel, m.enemyHealthBar, m.attackButton}, m.stage.getActors().toArray(Actor.class));
		// the draw-sword sound is the one sound of the start
		assertEquals(1, sounds.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, sounds.get(0).getState());
	}

	@Test
	public void enemyWalksToThePlayerAndWins() {
		boot();
		m.enemy.fzx(false); // its act turns it back to the player on its left
		// The 500-frame bound makes a stalled enemy fail the assertions instead of hanging the
		// test.
		for (int f = 0; m.ourHealthBar.k() == 200 && f < 500; f++)
			host.frame();
		assertTrue(m.enemy.x() < 300);
		assertEquals(1, m.enemy.xh);
		assertTrue(m.enemy.fzx());
		assertEquals(1, printed("0"));
		// first hit: a swing, our bar -5, the swing and hit sounds after the draw-sword one
		assertEquals(195, m.ourHealthBar.k(), 0);
		assertSame(m.enemy.dhlb(2), m.enemy.cdhlb().get(0));
		assertEquals(3, sounds.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, sounds.get(2).getState());
		frames(30); // no new hit while the swing lasts
		assertEquals(195, m.ourHealthBar.k(), 0);
		m.ourHealthBar.k(5); // as after 39 hits
		for (int f = 0; host.screen() == m && f < 100; f++)
			host.frame();
		assertEquals(0, m.ourHealthBar.k(), 0);
		assertTrue(host.screen() instanceof ac);
	}

	@Test
	public void joystickWalksAndTurnsThePlayer() {
		boot();
		frames(20); // set on the ground by physics first
		float x = m.player.x();
		// 45 pixels right of the centre, enough to walk right.
		host.touch(MotionEvent.ACTION_DOWN, 195, 380); // right of the centre (150, 380)
		frames(10);
		// 10 frames gave about 10 units of movement, roughly one per frame, within 0.5.
		assertEquals(x + 10, m.player.x(), 0.5);
		assertEquals(1, m.player.xh);
		assertFalse(m.player.fzx());
		host.touch(MotionEvent.ACTION_MOVE, 105, 380);
		frames(10);
		assertEquals(x, m.player.x(), 1.5);
		assertTrue(m.player.fzx());
		host.touch(MotionEvent.ACTION_UP, 105, 380);
		host.frame();
		assertEquals(0, m.player.xh);
	}

	@Test
	public void attackInReachHitsTheEnemyUntilAc3() {
		boot();
		frames(20);
		// Stops the enemy's walk so it stays where it is placed.
		m.enemy.clearActions();
		m.enemy.setPosition(m.player.x(), m.player.y());
		int n = sounds.size();
		tap();
		assertEquals(1, printed("ok"));
		assertEquals(195, m.enemyHealthBar.k(), 0);
		assertSame(m.player.dhlb(2), m.player.cdhlb().get(0));
		assertEquals(n + 3, sounds.size()); // the enemy's swing and hit, then ours
		tap(); // during our swing: nothing
		assertEquals(1, printed("ok"));
		assertEquals(195, m.enemyHealthBar.k(), 0);
		assertEquals(1, m.player.cdhlb().size());
		assertEquals(n + 3, sounds.size());
		for (int f = 0; m.player.cdhlb() != null && f < 100; f++)
			host.frame();
		// With 5 left, one 5-point hit brings the bar to 0 and ends the round.
		m.enemyHealthBar.k(5);
		tap();
		assertEquals(0, m.enemyHealthBar.k(), 0);
		assertTrue(host.screen() instanceof ac3);
	}

	@Test
	public void physicsStepsEachFrame() {
		boot();
		Array<Body> bodies = new Array<>();
		m.box2d.world.getBodies(bodies);
		assertEquals(2, bodies.size);
		for (Body b : bodies)
			assertEquals(b.getUserData() == m.ground ? BodyType.StaticBody : BodyType.DynamicBody, b.getType());
		assertTrue(bodies.get(0).getUserData() == m.player || bodies.get(1).getUserData() == m.player);
		// the player starts inside the ground: each step pushes him up until he stands on it
		for (int i = 0; i < 5; i++) {
			float y = m.player.y();
			host.frame();
			assertTrue(m.player.y() > y);
		}
		frames(20);
		// The player settles with y at 210, within 2, once standing on the ground.
		assertEquals(210, m.player.y(), 2);
	}
}
