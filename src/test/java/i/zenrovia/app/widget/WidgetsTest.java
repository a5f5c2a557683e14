/*
 * Runs Robolectric tests on the widgets that st builds, on an 800 by 480 host: buttons, text, text
 * input, choices, values, layout and dialogs. put places a widget on a fresh wt stage and lays it
 * out with one zero-length act and draw. touch converts actor-local points into the y-down screen
 * coordinates that the stage's touch methods take. counted adds a ChangeListener that bumps
 * clicks, and px reads a drawable's first pixel as RRGGBBAA, so backgrounds compare as numbers.
 * ClickListener.visualPressedDuration is static, so boot zeroes it and restore puts back libGDX's
 * 0.1 s.
 */
package i.zenrovia.app.widget;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageTextButton;
import com.badlogic.gdx.scenes.scene2d.ui.SplitPane;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import i.game.Gpu;
import i.game.Host;
import zenrovia.app.st;
import zenrovia.app.zy;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
	Host host;
	st st;
	zy zy;
	wt stage;
	int clicks;
	Object got;

	@Before
	public void boot() {
		host = new Host(800, 480);
		st = host.screen().st;
		zy = host.screen().zy;
		stage = new wt(host.screen());
		// With no pressed duration the pressed look ends at release, so state checks don't depend
		// on frame timing.
		ClickListener.visualPressedDuration = 0;
	}

	@After
	public void restore() {
		ClickListener.visualPressedDuration = 0.1f;
	}

	/** Puts the actor on the stage at x,y and lays the stage out. */
	<T extends Actor> T put(T a, float x, float y) {
		a.setPosition(x, y);
		stage.addActor(a);
		frame(0);
		return a;
	}

	void frame(float delta) {
		stage.act(delta);
		stage.draw();
	}

	/** A touch at a point of the actor (local coordinates): 'd' down, 'm' drag, 'u' up. */
	void touch(char what, Actor a, float x, float y) {
		Vector2 p = a.localToStageCoordinates(new Vector2(x, y));
		// Stage y 100 becomes screen y 380 on the 480-high host; rounding gives the whole pixels
		// that the input methods take.
		int sx = Math.round(p.x), sy = Math.round(480 - p.y);
		if (what == 'd') stage.touchDown(sx, sy, 0, 0);
		else if (what == 'm') stage.touchDragged(sx, sy, 0);
		else stage.touchUp(sx, sy, 0, 0);
	}

	void click(Actor a, float x, float y) {
		touch('d', a, x, y);
		touch('u', a, x, y);
	}

	void click(Actor a) {
		click(a, a.getWidth() / 2, a.getHeight() / 2);
	}

	<T extends Actor> T counted(T a) {
		a.addListener(new ChangeListener() {
			public void changed(ChangeEvent e, Actor actor) { clicks++; }
		});
		return a;
	}

	/** The RRGGBBAA colour of a drawable's first pixel. */
	static int px(Drawable d) {
		TextureRegion r = ((TextureRegionDrawable) d).getRegion();
		// Reads at the region's own x and y, so a region inside a larger texture reports its own
		// first pixel.
		return Gpu.pixel(r.getTexture(), r.getRegionX(), r.getRegionY());
	}

	@Test
	public void buttons() {
		an b = counted(put(st.an("OK", "#FF0000", 1.5f, "#00FF00", "#0000FF"), 100, 100));
		assertEquals("OK", b.zf());
		assertEquals(1.5f, b.ztdx(), 0);
		assertEquals(0x00FF00FF, px(b.bjzc()));
		assertEquals(0x0000FFFF, px(b.bjay()));
		b.fg().downFontColor = Color.YELLOW;
		touch('d', b, 5, 5);
		frame(0);
		assertTrue(b.sfay());
		assertEquals(Color.YELLOW, b.wb.getStyle().fontColor);
		touch('u', b, 5, 5);
		frame(1);
		assertFalse(b.sfay());
		// After release and a frame the colour is back to the red given to st.an, and exactly one
		// change has fired.
		assertEquals(Color.RED, b.wb.getStyle().fontColor);
		assertEquals(1, clicks);
		b.bj("#111111", "#222222", "#333333");
		b.xz(true);
		assertTrue(b.xz());
		assertEquals(0x333333FF, px(b.bjxz()));
		b.sfjy(true);
		// After sfjy(true) the click must fire no change, so clicks stays 1.
		click(b);
		assertEquals(1, clicks);

		an t = put(st.an("T", "#000000", 1f, "res/co.png", "res/cc.png"), 300, 100);
		// A path in place of a colour string yields a texture background loaded through zy.
		assertSame(zy.tx("res/co.png"), ((TextureRegionDrawable) t.bjzc()).getRegion().getTexture());

		txan i = counted(st.txan("res/co.png"));
		i.pack();
		put(i, 400, 100);
		assertSame(zy.tx("res/co.png"), ((TextureRegionDrawable) i.bjtxzc()).getRegion().getTexture());
		click(i);
		assertEquals(2, clicks);

		txwban w = counted(put(st.txwban("res/cc.png", "Go"), 500, 100));
		assertEquals("Go", w.zf());
		click(w);
		assertEquals(3, clicks);
		float goWidth = w.wb().getPrefWidth();
		w.jzf("!!");
		assertTrue(w.wb().getPrefWidth() > goWidth);
		txwban fromSkin = new txwban(zy.pf);
		fromSkin.bjzc(new TextureRegionDrawable(zy.tx("res/cc.png")));
		// Changing a skin-built widget's background must not write into the skin's shared style.
		assertNotSame(fromSkin.bjzc(), zy.pf.get(ImageTextButton.ImageTextButtonStyle.class).up);
	}

	@Test
	public void text() {
		wb l = put(st.wb("Hello world", "#00FF00", 2f, 30, 40), 10, 10);
		assertEquals("Hello world", l.zf());
		assertEquals(Color.GREEN, l.getStyle().fontColor);
		assertEquals(2f, l.ztdx(), 0);
		float pw = l.getPrefWidth();
		l.jzf("!!");
		assertTrue(l.getPrefWidth() > pw);
		l.dqfs("right");
		assertEquals(Align.right, l.dqfs());
		l.zdhh(true);
		frame(0);
		// "Hello world" can't fit on one line of 30, so wrapping gives more than one run; with
		// wrapping off, truncation keeps it within 30.
		assertTrue(l.getGlyphLayout().runs.size > 1);
		l.zdhh(false);
		l.xssl(true);
		frame(0);
		assertTrue(l.getGlyphLayout().width <= 30);

		wbts tip = st.wbts();
		tip.zf("tip");
		tip.rqbj("#FF0000");
		tip.lkxs(true);
		assertEquals(0xFF0000FF, px(tip.rqbj()));
		l.addListener(tip);
		InputEvent enter = new InputEvent();
		enter.setType(InputEvent.Type.enter);
		// libGDX tooltips ignore enter events from touch pointers, so the pointer must be -1.
		enter.setPointer(-1);
		enter.setStage(stage);
		l.fire(enter);
		assertSame(stage, tip.rq().getStage());
		assertEquals("tip", tip.rqwb().getText().toString());
		tip.zdhh(false);
		float tipWidth = tip.rqwb().getPrefWidth();
		tip.jzf("!!");
		assertTrue(tip.rqwb().getPrefWidth() > tipWidth);

		wbzt z = st.wbzt("Hi");
		float w = z.k();
		z.jzf(" there");
		assertEquals("Hi there", z.zf());
		assertTrue(z.k() > w);
		z.ztdx(2);
		assertEquals(2, z.getScaleX(), 0);
		// The shared font from zy.zt() keeps scale 1, so sizing one widget must not touch it.
		assertEquals(1, zy.zt().getScaleX(), 0);
	}

	@Test
	public void textInput() {
		bjk f = put(st.bjk("", "#000000", 1f, "#FFFFFF", 200, 40), 100, 300);
		// The click focuses the field, so the stage's keyTyped calls reach it.
		click(f);
		stage.keyTyped('h');
		stage.keyTyped('i');
		assertEquals("hi", f.getText());
		assertEquals(Color.BLACK, f.getStyle().fontColor);
		assertEquals(0xFFFFFFFF, px(f.getStyle().background));
		f.bjgb("#FF0000");
		f.bjxz("#00FF00");
		assertEquals(0xFF0000FF, px(f.getStyle().cursor));
		assertEquals(0x00FF00FF, px(f.getStyle().selection));
		bjk big = st.bjk("", "#000000", 2f, "#FFFFFF", 200, 40);
		assertEquals(2, big.getStyle().font.getScaleX(), 0);
		assertEquals(1, zy.zt().getScaleX(), 0);

		bjkdh a = put(st.bjkdh("", "#000000", 1f, "#FFFFFF", 200, 100), 100, 100);
		click(a);
		for (char c : "ab\ncd".toCharArray()) stage.keyTyped(c);
		frame(0);
		assertEquals("ab\ncd", a.getText());
		assertEquals(2, a.hs());
		assertEquals(1, a.gbh());
		st.bjkdh("", "#000000", 2f, "#FFFFFF", 10, 10);
		a.cj("x", "#000000", 3f, "#FFFFFF", 10, 10);
		// Scale 3 must reach this area's font and not the shared one, even after another area was
		// built at scale 2.
		assertEquals(3f, a.getStyle().font.getData().scaleX, 0);
		assertEquals(1f, zy.zt().getData().scaleX, 0);
	}

	@Test
	public void choices() {
		dx d = put(st.dx("Sound"), 10, 400);
		click(d);
		assertTrue(d.xz());
		click(d);
		assertFalse(d.xz());
		dx fromSkin = new dx(zy.pf, "A");
		fromSkin.zf("B");
		assertEquals("B", fromSkin.zf());

		xlcd x = put(st.xlcd(new String[] {"a", "b", "c"}, "End"), 300, 300);
		assertEquals(3, x.xmlb().size);
		click(x);
		com.badlogic.gdx.scenes.scene2d.ui.List list = x.xsxmlb();
		frame(1);
		float h = list.getItemHeight();
		// Items run down from the top, so 2.5 item heights below the top edge is the middle of the
		// third item, index 2.
		click(list, 5, list.getHeight() - 2.5f * h);
		assertEquals("c", x.xz());
		assertEquals(2, x.xzxh());

		lb l = put(st.lb(new String[] {"x", "y"}, "Middle"), 10, 10);
		l.tj("z");
		l.pack();
		assertEquals(Align.center, l.getAlignment());
		click(l, 5, l.getHeight() - 2.5f * l.xmg());
		assertEquals("z", l.xz());
		assertEquals(2, l.xzxh());

		sx t = st.sx(200, 200);
		sx.jd root = t.tj(st.wb("root"), "R");
		sx.jd kid = root.tj(st.wb("kid"), "K");
		put(t, 500, 10);
		assertFalse(root.kz());
		// Half of root's height below the top aims at the middle of the first row, the root's.
		click(t, 1, t.getHeight() - root.g() / 2);
		frame(0);
		assertTrue(root.kz());
		assertSame(kid, t.hqy(1));
		click(kid.ys());
		assertSame(kid, t.xz());
		assertEquals("K", t.xzz());
		assertSame(kid, t.czjd("K"));
	}

	@Test
	public void values() {
		jdt p = put(st.jdt(0, 50, 5, false, "#00FF00", 200, 20), 10, 10);
		assertEquals(50, p.zd(), 0);
		assertEquals(5, p.bc(), 0);
		p.z(12);
		// 12 snaps to 10, the nearest multiple of step 5, and 100 is held at the maximum 50.
		assertEquals(10, p.z(), 0);
		p.jz(100);
		assertEquals(50, p.z(), 0);
		assertEquals(0x00FF00FF, px(p.bj()));
		p.xnbj("#FF0000");
		assertEquals(0xFF0000FF, px(p.xnbj()));

		tdt s = put(st.tdt(0, 100, 1, false), 100, 100);
		s.setSize(200, 30);
		frame(0);
		touch('d', s, 100, 15);
		float mid = s.z();
		assertTrue(mid > 0 && mid < 100);
		touch('m', s, 300, 15);
		assertTrue(s.sftd());
		// Dragging past either end clamps the value, to 100 here and to 0 below.
		assertEquals(100, s.z(), 0);
		touch('m', s, -50, 15);
		touch('u', s, -50, 15);
		assertEquals(0, s.z(), 0);
	}

	@Test
	public void layout() {
		bg t = st.bg(300, 200, "topLeft");
		t.bj("#0000FF");
		wb cell = st.wb("a");
		t.add(cell);
		put(t, 0, 0);
		assertEquals(Align.topLeft, t.getAlign());
		assertEquals(0x0000FFFF, px(t.getBackground()));
		assertEquals(0, cell.getX(), 0);
		// topLeft puts the cell's top at the table's full height 200 and its left at 0.
		assertEquals(200, cell.getY() + cell.getHeight(), 0.01);

		Actor inner = new Actor();
		rq c = st.rq(inner);
		c.setSize(100, 100);
		c.dqfs("right");
		c.dx(50);
		put(c, 0, 0);
		assertEquals(50, inner.getWidth(), 0);
		// A 50 wide actor right-aligned in 100 starts at 100 - 50 = 50.
		assertEquals(50, inner.getX(), 0);

		Actor a1 = new Actor(), a2 = new Actor();
		zrq z = st.zrq(new Actor[] {a1, a2});
		z.setSize(80, 60);
		put(z, 0, 0);
		assertEquals(80, a2.getWidth(), 0);
		// Both children take the container's full 80 by 60.
		assertEquals(60, a1.getHeight(), 0);

		Actor tall = new Actor();
		tall.setSize(100, 1000);
		gd g = put(st.gd(tall, "#FFFFFF", 100, 200), 400, 0);
		touch('d', g, 50, 50);
		for (int y = 60; y <= 150; y += 10) touch('m', g, 50, y);
		touch('u', g, 50, 150);
		// Dragging 100 units upward moves the scroll position past 50.
		assertTrue(g.gdy() > 50);

		fgct f = st.fgct(new Actor(), new Actor(), false, 200, 100);
		f.fgys(zy.ystxbj("#FF0000", 10, 10));
		put(f, 500, 300);
		assertFalse(f.sfcz());
		assertEquals(0.5f, f.cfl(), 0);
		touch('d', f, 100, 50);
		touch('m', f, 150, 50);
		touch('u', f, 150, 50);
		// The handle starts at x 100, half of 200; dragging it 50 to the right moves the split to
		// about 150 / 200 = 0.75.
		assertTrue(f.cfl() > 0.7f);
		fgct fromSkin = new fgct(zy.pf);
		fromSkin.fgys(new TextureRegionDrawable(zy.tx("res/cc.png")));
		assertNotSame(fromSkin.fgys(), zy.pf.get("default-vertical", SplitPane.SplitPaneStyle.class).handle);

		yszcz col = st.yszcz(100, 100);
		yszsp row = st.yszsp(100, 100);
		Actor[] k = {new Actor(), new Actor(), new Actor(), new Actor()};
		for (Actor a : k) a.setSize(10, 10);
		col.addActor(k[0]);
		col.addActor(k[1]);
		row.addActor(k[2]);
		row.addActor(k[3]);
		ysz free = st.ysz(100, 100);
		Actor kept = new Actor();
		kept.setBounds(7, 8, 9, 10);
		free.addActor(kept);
		put(col, 0, 300);
		put(row, 200, 300);
		put(free, 300, 300);
		assertTrue(k[0].getY() > k[1].getY());
		assertTrue(k[3].getX() > k[2].getX());
		// The column stacks its first child above the second, the row puts its second child to the
		// right of the first, and the free group keeps the position it was given.
		assertEquals(7, kept.getX(), 0);
	}

	@Test
	public void dialog() {
		tc d = st.tc("Title", "Sure?", "Yes", "No");
		d.sjjg(o -> got = o);
		d.xs(stage);
		frame(1);
		assertTrue(d.isModal());
		assertEquals("Title", d.bt().getText().toString());
		assertEquals("Sure?", ((wb) d.nrb().getChildren().get(0)).zf());
		Actor no = d.anb().getChildren().get(1);
		click(no);
		// The callback gets the text of the pressed button.
		assertEquals("No", got);
		for (int i = 0; i < 3; i++) frame(1);
		// Three 1 s frames leave time for the hide to finish, after which the dialog is off the
		// stage.
		assertNull(d.getStage());

		tc one = st.tc("T", "text", "OK");
		assertEquals(1, one.anb().getChildren().size);
		assertEquals(0, st.tc("T", "text").anb().getChildren().size);

		tc coloured = new tc(zy, "C", 10, 200, 30);
		// 10, 200 and 30 are 0x0A, 0xC8 and 0x1E, giving the opaque 0x0AC81EFF.
		assertEquals(0x0AC81EFF, px(coloured.bj()));
	}

	@Test
	public void colourOrTextureAndCopyRules() {
		an b = st.an("B", "#FFFFFF", 0f, "#00FF00", "#0000FF");
		// A font scale of 0 is raised to 0.01.
		assertEquals(0.01f, b.ztdx(), 0);
		b.bj("#FF0000", "res/cc.png");
		assertEquals(0xFF0000FF, px(b.bjzc()));
		// Each state takes a colour string or a texture path: red for bjzc and the texture for
		// bjay here.
		assertSame(zy.tx("res/cc.png"), ((TextureRegionDrawable) b.bjay()).getRegion().getTexture());

		sx t = st.sx();
		assertNull(t.tj("not an actor"));
		// A non-actor is refused with null, and no node is added.
		assertEquals(0, t.gjd().size);
		Drawable sel = new TextureRegionDrawable();
		new sx(zy.pf).xzbj(sel);
		assertNotSame(sel, zy.pf.get(sx.TreeStyle.class).selection);

		lb l = st.lb(new String[] {"a"});
		lb copy = l.cj(new String[] {"b", "c"}, "End", true);
		assertNotSame(l, copy);
		assertEquals(1, l.xmlb().size);
		// The copy maps "End" to right alignment while the original keeps its one item.
		assertEquals(Align.right, copy.getAlignment());

		tc d = st.tc("T", "text", "A", "B");
		// The result is d itself, now titled T2 with a single button.
		assertSame(d, d.cj("T2", "m", "OK"));
		assertEquals(1, d.anb().getChildren().size);
		assertEquals("T2", d.bt().getText().toString());

		jdt p = st.jdt(0, 10, 1, false);
		p.zx(5);
		assertEquals(10, p.zd(), 0);
		try {
			p.zd(1);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}
}
