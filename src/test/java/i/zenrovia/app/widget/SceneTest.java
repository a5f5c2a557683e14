/*
 * Runs Robolectric tests over the app's screen and scene classes: screen lifecycle order, stage
 * child order, input listeners and a blocking actor, alignment, actor bounds and timed moves,
 * frame animations, images, Box2dEngine physics, the joystick, standalone drawables, a tiled map
 * and an OBJ model. boot gives each test a new 800 by 480 Host and keeps its current screen, that
 * screen's zy and its SpriteBatch in fields. Input goes either through host.touch plus host.frame
 * or straight into the stage's InputProcessor methods. Both take screen coordinates with y counted
 * down from the top, so screen y becomes stage y 480 minus y.
 */
package i.zenrovia.app.widget;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g3d.mx;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.scenes.scene2d.Box2dEngine;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.scenes.scene2d.yy;
import com.badlogic.gdx.utils.Align;
import com.ixvero.vl.main2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import i.game.Host;
import i.zenrovia.app.c.ig3d;
import i.zenrovia.app.on.OnWtKey;
import i.zenrovia.app.on.OnWtMouse;
import i.zenrovia.app.on.OnWtTouch;
import zenrovia.app.GameInfo;
import zenrovia.app.zy;
import zenrovia.app.资源;

@RunWith(RobolectricTestRunner.class)
public class SceneTest {
	Host host;
	Main m;
	zy z;
	SpriteBatch b;
	/**
	 * Filled by the listeners in stage in call order, so the whole sequence can be compared as one
	 * string; it is cleared before the blocker checks.
	 */
	String log = "";

	@Before
	public void boot() {
		host = new Host(800, 480);
		m = host.screen();
		z = m.zy;
		b = m._Batch;
	}

	/**
	 * Appends each lifecycle callback to log as it arrives; super gets 400 by 240, and screens
	 * then expects that world width instead of the host's 800.
	 */
	public static class S extends Main {
		public String log = "";
		public S(zenrovia.app.Main a) { super(a, 400, 240); }
		public void show() { log += "show,"; }
		public void onLoaded(zenrovia.app.Main a) { log += "loaded,"; }
		public void render(float d) { log += "render,"; }
		public void resize(int w, int h) { log += "resize" + w + ","; }
		public void pause() { log += "pause,"; }
		public void resume() { log += "resume,"; }
		public void hide() { log += "hide,"; }
		public void dispose() { log += "dispose,"; }
	}

	@Test
	public void screens() {
		assertTrue(m instanceof main2 && z instanceof 资源);
		assertSame(z, m.资源);
		assertSame(z, m.iapp.资源);
		assertSame(m.gj, m.iapp.gj);
		assertSame(m.工具, m.iapp.工具);
		assertEquals(800, m._Viewport.getWorldWidth(), 0);
		assertSame(m._Camera, m._Viewport.getCamera());
		m.gj.tz(S.class);
		// The cast throws ClassCastException unless host.screen() now returns an S, so it also
		// checks the call above.
		S s = (S) host.screen();
		assertEquals(400, s._Viewport.getWorldWidth(), 0);
		host.frame();
		host.app.resize(10, 20);
		host.app.pause();
		host.app.resume();
		host.app.dispose();
		host.app.cj(new S(host.app));
		// Show and loaded come before the first render, resize records only the width 10, and hide
		// comes last, after dispose.
		assertEquals("show,loaded,render,resize10,pause,resume,dispose,hide,", s.log);
	}

	@Test
	public void stage() {
		final wt w = new wt(m);
		yy a = new yy(), c = new yy(), d = new yy(), e = new yy();
		a.setName("a");
		w.j(a);
		w.j(0, c);
		w.jh(a, d);
		w.jq(a, e);
		// The expected indices fit the order c, e, a, d after the four insertions.
		assertSame(a, w.hq("a"));
		assertSame(e, w.zlb(1));
		assertSame(d, w.zlb(3));
		w.sc(c);
		w.sc(0);
		assertSame(a, w.zlb(0));
		w.scqb();
		assertEquals(0, w.zlbcd());
		// act and draw
		tx t = new tx(z, "res/xie.png");
		w.j(t);
		w.jdz(w.dz(t).yd(5, 6, 0));
		assertTrue(w.dzzt());
		assertEquals(1, w.dzlbsz().length);
		w.lj();
		assertFalse(w.dzzt());
		assertEquals(6, t.y(), 0);
		b.begin();
		w.hz();
		b.end();
		// renderCalls counts the flushes of b since begin, so drawing t took a single flush.
		assertEquals(1, b.renderCalls);
		// listeners, blocker
		w.setOnWtTouch(new OnWtTouch() {
			public void touchDown(int x, int y, int sx, int sy, int p, int bt) { log += "d" + x + "," + y + "," + sx + "," + sy + ";"; }
			public void touchDragged(int x, int y, int sx, int sy, int p) { log += "m" + x + "," + y + ";"; }
			public void touchUp(int x, int y, int sx, int sy, int p, int bt) { log += "u" + x + "," + y + ";"; }
		});
		w.setOnWtKey(new OnWtKey() {
			public void keyDown(int k) { log += "k" + k; }
			public void keyTyped(char ch) { log += ch; }
			public void keyUp(int k) { log += "K" + k + ";"; }
		});
		w.setOnWtMouse(new OnWtMouse() {
			public void mouseMoved(int x, int y, int sx, int sy) { log += "v" + x + "," + y + "," + sx + "," + sy + ";"; }
			public void scrolled(float x, float y) { log += "s" + y + ";"; }
		});
		w.srcl();
		assertSame(w, Gdx.input.getInputProcessor());
		host.touch(0, 100, 360); // ACTION_DOWN, MOVE (2), UP (1)
		host.frame();
		host.touch(2, 200, 360);
		host.touch(1, 200, 240);
		host.frame();
		w.keyDown(5);
		w.keyTyped('x');
		w.keyUp(5);
		w.mouseMoved(10, 470);
		w.scrolled(0, 1);
		// Down logs stage x,y and then screen x,y: screen y 360 gives 480 - 360 = 120, while 240,
		// the middle, stays 240. Mouse y 470 gives 10, and scrolled prints the float 1.0.
		assertEquals("d100,120,100,360;m200,120;u200,240;k5xK5;v10,10,10,470;s1.0;", log);
		yy blk = new yy();
		blk.setBounds(0, 0, 100, 100);
		w.cppcystj(blk);
		log = "";
		// Screen (50, 430) is stage (50, 50), inside blk's 0 to 100 square, so nothing may be
		// logged; (200, 240) lies outside it and is delivered.
		w.touchDown(50, 430, 0, 0);
		w.touchDragged(60, 430, 0);
		w.touchUp(60, 430, 0, 0);
		assertEquals("", log);
		w.touchDown(200, 240, 0, 0);
		assertEquals("d200,240,200,240;", log);
		// px / qbpx, xj
		w.scqb();
		a.setBounds(0, 0, 10, 10);
		c.setBounds(20, 30, 20, 20);
		w.j(a);
		w.j(c);
		// The numbers fit aligning to the box around both actors, x 0 to 40 and y 0 to 50: right
		// edges at 40 give a.x 30, and centring on y 25 gives a.y 20 and c.y 15.
		w.px(Align.right);
		assertEquals(30, a.x(), 0);
		assertEquals(20, a.y(), 0);
		assertEquals(15, c.y(), 0);
		Group g = new Group();
		g.addActor(d);
		g.addActor(e);
		d.setBounds(5, 0, 10, 10);
		e.setBounds(9, 0, 4, 4);
		w.j(g);
		w.qbpx("left");
		assertEquals(5, e.x(), 0);
		assertSame(w.camera, w.xj().camera);
		assertSame(w.xj(), w.xj());
		// a stage with its own batch disposes it
		String meshes = com.badlogic.gdx.graphics.Mesh.getManagedStatus();
		new wt(m, true).sf();
		assertEquals(meshes, com.badlogic.gdx.graphics.Mesh.getManagedStatus());
	}

	@Test
	public void actor() {
		yy a = new yy();
		a.x(10);
		a.y(20);
		a.k(30);
		a.g(40);
		a.sfx(2);
		a.sfy(3);
		assertEquals(30, a.k(), 0);
		assertEquals(3, a.getScaleY(), 0);
		a.ydxy("topRight");
		assertEquals(40, a.getOriginY(), 0);
		a.jxzjd(45);
		a.jxzjd(45);
		assertEquals(90, a.getRotation(), 0);
		a.jxy(5, -5);
		// After jxy the corner is (15, 15) and the far corner is (45, 55). Point tests include the
		// edges and ignore the 90 degree rotation. Rectangle tests need real overlap, so (45, 15,
		// 10, 10) only touches while (44, 54, 10, 10) overlaps by 1.
		assertTrue(a.cd(15, 15) && a.cd(45, 55));
		assertFalse(a.cd(46, 15));
		assertFalse(a.cd(45, 15, 10, 10));
		assertTrue(a.cd(44, 54, 10, 10));
		final int[] n = {0};
		a.sjxw((y, d) -> n[0]++);
		a.jdz(a.dz().yd(100, 200, 0.5f));
		// 40 steps of 1/60 s make about 0.67 s, past the 0.5 given to yd, so the move has ended by
		// the checks below; the sjxw callback runs once per act, giving 40.
		for (int i = 0; i < 40; i++)
			a.act(1 / 60f);
		assertEquals(100, a.x(), 0);
		assertEquals(200, a.y(), 0);
		assertEquals(40, n[0]);
	}

	@Test
	public void stack() {
		zrq s = new zrq(z, new yy());
		s.addListener(e -> false);
		s.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(1));
		s.cj(new yy(), false);
		s.cj(new yy[] {new yy(), new yy()}, false);
		assertEquals(2, s.getChildren().size);
		assertEquals(1, s.getListeners().size);
		assertTrue(s.hasActions());
	}

	@Test
	public void animation() {
		dh d = new dh(z);
		Texture t = z.tx("res/c1.png");
		d.dh(t, 0.1f, 5, 4);
		d.dh(z.txbf("zhou", true), 0.1f);
		TextureRegion r = new TextureRegion(t, 0, 0, 10, 10), r2 = new TextureRegion(t, 0, 0, 30, 20);
		d.dh(new TextureRegion[] {r, r2}, 0.1f);
		d.dhbfms("reversed");
		d.dh(t, 0.1f, 5, 4, 2);
		// A 5 by 4 grid gives 20 frames; index 3 is the dh call made after dhbfms("reversed").
		assertEquals(20, d.dhlb(0).getKeyFrames().length);
		assertEquals(Animation.PlayMode.REVERSED, d.dhlb(3).getPlayMode());
		assertEquals(300, ((TextureRegion) d.dhlb(3).getKeyFrames()[0]).getRegionY());
		Object[] f = d.dhlb(1).getKeyFrames();
		assertSame(z.tx("zhou/1.png"), ((TextureRegion) f[0]).getTexture());
		assertSame(z.tx("zhou/4.png"), ((TextureRegion) f[3]).getTexture());
		assertEquals(0, d.xh);
		assertEquals(100, d.k(), 0);
		d.dh(2);
		assertEquals(2, d.xh);
		// Index 2 holds r then r2, so k is r's width 10; 0.15 s at 0.1 s a frame reaches frame 1,
		// r2, which is 30 wide.
		assertEquals(10, d.k(), 0);
		d.act(0.15f);
		assertEquals(30, d.k(), 0);
		// one-shot queue: long acts finish each animation, then the loop comes back
		assertNull(d.cdhlb());
		d.cdh(1);
		d.cdh(3);
		d.act(1);
		// 1 s outlasts animation 1's four 0.1 s frames, so one queued entry is used up; once the
		// queue empties it reads as null, not as an empty list.
		assertEquals(1, d.cdhlb().size());
		d.act(1);
		assertNull(d.cdhlb());
		// paused at a frame index
		d.bfdh(false);
		d.jtz(0);
		d.act(1);
		// With playback off, jtz picks a frame of animation 2 directly: index 0 is r, 10 wide, and
		// index 5, past both frames, gives k 0.
		assertEquals(10, d.k(), 0);
		d.jtz(5);
		d.act(1);
		assertEquals(0, d.k(), 0);
		d.jtz(1);
		d.act(1);
		d.fzx(true);
		b.begin();
		d.draw(b, 1);
		b.end();
		assertTrue(r2.isFlipX());
		// built from frames it loops; after a clear it takes new animations
		dh c = new dh(z, 0.1f, new TextureRegion[] {r, r2});
		c.act(0.25f);
		// 0.25 s at 0.1 s a frame is frame 2, which wraps to frame 0 of the two-frame loop, r at
		// 10 wide.
		assertEquals(10, c.k(), 0);
		c.dhsc();
		c.dh(new TextureRegion[] {r2}, 0.1f);
		c.dh(0);
		assertEquals(30, c.k(), 0);
	}

	@Test
	public void images() {
		tx a = new tx(z, "res/xie.png");
		assertEquals(20, a.k(), 0);
		a.fz(true, false);
		a.fz(true, false);
		assertTrue(a.fzx() && !a.fzy());
		a.fzx(false);
		assertFalse(a.fzx());
		a.setColor(Color.RED);
		b.begin();
		a.draw(b, 0.5f);
		assertEquals(Color.WHITE, b.getColor());
		b.end();
		a.tx((TextureRegion) null);
		assertEquals(0, a.k(), 0);
		tp p = new tp(z, "res/攻击.png");
		assertEquals(140, p.getWidth(), 0);
		p.k(70);
		p.g(35);
		p.txsf("FIT");
		p.dqfs("right");
		p.layout();
		// 攻击.png is 140 square (its far corner is checked at 240, 240 in drawables), so FIT into
		// 70 by 35 makes it 35 by 35, and right alignment puts it at 70 - 35 = 35.
		assertEquals(35, p.txk(), 0);
		assertEquals(35, p.txx(), 0);
		p.txsf("x");
		p.layout();
		assertEquals(140, p.txk(), 0);
		p.tx("res/xie.png");
		assertEquals(4, p.getHeight(), 0);
	}

	@Test
	public void physics() {
		Box2dEngine e = new Box2dEngine(m._DefaultStage, 0, -10, true, 1 / 60f, 6, 2, false);
		tp ground = new tp(z);
		ground.setBounds(0, 0, 200, 10);
		ground.box2d(e, 0.2f, 0, 1, 2, 0);
		yy player = new yy();
		player.setBounds(0, 60, 10, 10);
		player.box2d(e, 1, 0, 1, 1, 2);
		for (int i = 0; i < 120; i++)
			e.xr();
		// The ground spans y 0 to 10, so the player, starting at y 60, should rest near y 10; the
		// tolerance of 2 allows for small penetration.
		assertEquals(10, player.y(), 2);
		assertEquals(0, ground.getY(), 0);
		player.jxy(50, 0);
		e.xr();
		assertEquals(50, player.x(), 1);
		assertEquals(10, player.y(), 2);
	}

	@Test
	public void joystick() {
		wt w = new wt(m);
		yg g = new yg(z);
		Touchpad.TouchpadStyle skin = z.pf.get(Touchpad.TouchpadStyle.class);
		assertNotSame(skin, g.getStyle());
		assertSame(skin.knob, g.xnbj());
		g.setBounds(100, 50, 100, 100);
		w.j(g);
		g.validate();
		assertFalse(g.bcd());
		w.touchDown(110, 380, 0, 0);
		assertTrue(g.bcd());
		// Screen (110, 380) is stage (110, 100), level with g's centre (150, 100) and 40 to its
		// left, so the angle is -90, or 270 on the 0 to 360 scale.
		assertEquals(-90, g.jd(), 0.01);
		assertEquals(270, g.jd360(), 0.01);
		g.sd(2);
		assertEquals(-2, g.zx(), 1e-5);
		assertEquals(0, g.zy(), 1e-5);
		g.xnbj("#ff0000");
		assertEquals(100, g.xnbj().getMinWidth(), 0);
		g.bj(40, "#00ff00");
		assertEquals(40, g.bj().getMinWidth(), 0);
		g.bj(z.tx("res/xie.png"));
		assertEquals(20, g.bj().getMinWidth(), 0);
		assertEquals(80, new yg(z, 20, 100, 1, 2, 3).xnbj().getMinWidth(), 0);
	}

	@Test
	public void drawables() {
		Texture t = z.tx("res/xie.png");
		jl s = new jl(z, t);
		s.xy(10, 20);
		s.jxy(5, 5);
		assertTrue(s.cd(35, 29) && !s.cd(36, 29));
		assertFalse(s.cd(35, 25, 4, 4));
		txbf r = new txbf(z, t, 0, 0, 8, 8);
		r.xy(10, 10);
		r.jxy(-5, 0);
		assertTrue(r.cd(13, 18) && !r.cd(14, 19));
		r.fz(true, false);
		r.fz(true, false);
		assertTrue(r.fzx() && !r.fzy());
		txwl w = new txwl(z, "res/攻击.png");
		w.xy(100, 100);
		assertTrue(w.cd(240, 240) && w.cd(0, 0, 101, 101) && !w.cd(0, 0, 100, 100));
		wbzt f = new wbzt(z);
		f.zf("abcdef");
		float k = f.k();
		f.ztdx(2);
		assertEquals(2 * k, f.k(), 1);
		f.xy(10, 10);
		assertTrue(f.cd(11, 11) && !f.cd(9, 11));
		b.begin();
		s.hz(b);
		r.hz(b);
		w.hz(b);
		assertEquals(2 * k, f.hz(b).width, 1);
		b.end();
		// s and r share texture t and go into one flush; switching to 攻击.png and then to the
		// font's texture forces one flush each, so 3 in all.
		assertEquals(3, b.renderCalls);
	}

	/**
	 * files holds name and content pairs, written under the activity's files directory beside the
	 * bundled fonts and a transparent 4 by 2 t.png; the returned 资源 reads them through a test-mode
	 * GameInfo that points at that root.
	 */
	资源 filesZy(String... files) {
		String root = host.activity.getFilesDir() + "/p";
		FileHandle d = Gdx.files.absolute(root + "/apk/assets");
		for (int i = 0; i < files.length; i += 2)
			d.child(files[i]).writeString(files[i + 1], false);
		Gdx.files.internal("res/fonts").copyTo(d.child("res"));
		PixmapIO.writePNG(d.child("t.png"), new Pixmap(4, 2, Pixmap.Format.RGBA8888));
		GameInfo gi = new GameInfo(host.activity, host.app);
		gi.Test = true;
		gi.TestPackageDir = root;
		return new 资源(gi);
	}

	@Test
	public void tileMap() {
		资源 tz = filesZy("m.tmx", "<map orientation=\"orthogonal\" width=\"2\" height=\"1\" tilewidth=\"2\" tileheight=\"2\">"
				+ "<tileset firstgid=\"1\" tilewidth=\"2\" tileheight=\"2\"><image source=\"t.png\" width=\"4\" height=\"2\"/></tileset>"
				+ "<layer name=\"l\" width=\"2\" height=\"1\"><data encoding=\"csv\">1,2</data></layer></map>");
		wt w = new wt(m);
		dt map = new dt(tz).cj("m.tmx", w);
		assertSame(w, map.getStage());
		TiledMapTileLayer l = (TiledMapTileLayer) map.dt.getLayers().get("l");
		// t.png is 4 wide with 2 wide tiles, so gid 2 in cell (1, 0) is the second tile, starting
		// at x 2.
		assertEquals(2, l.getCell(1, 0).getTile().getTextureRegion().getRegionX());
		int n = b.totalRenderCalls;
		b.begin();
		w.hz();
		b.end();
		assertEquals(n + 1, b.totalRenderCalls);
	}

	@Test
	public void model() {
		资源 tz = filesZy("m.obj", "v 0 0 0\nv 1 0 0\nv 0 1 0\nf 1 2 3\n");
		tz.j("m.obj");
		ig3d g = new ig3d(tz);
		assertNull(g.j("none.obj"));
		assertTrue(g.mxlb.isEmpty());
		mx x = g.j("u", "m.obj");
		assertSame(x, g.mxlb.get(0));
		assertEquals("u", x.userData);
	}
}
