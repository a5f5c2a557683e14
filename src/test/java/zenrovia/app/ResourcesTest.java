/*
 * Robolectric tests for the 资源 helper that loads and looks up libGDX assets: textures, sounds,
 * fonts, the default Skin, generated colour images and frame sequences. Most tests use the 资源 of a
 * normal Host screen, which reads internal assets; testMode builds another Main in test mode whose
 * 资源 reads absolute files under root + /apk/assets/ and picks its font from root's
 * AndroidManifest.xml. Files a test-mode run must see are written before testMode is called.
 */
package zenrovia.app;

import static org.junit.Assert.*;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.resolvers.AbsoluteFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import i.game.G;
import i.game.Gpu;
import i.game.Host;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	private final Host host = new Host(800, 480);
	/**
	 * All three are absolute paths in the files directory; assets ends with a slash so relative
	 * names can be appended to it.
	 */
	private final String files = host.activity.getFilesDir().getPath(), root = files + "/pkg", assets = root + "/apk/assets/";

	/** The 资源 a screen holds in test mode, over files under root. */
	private 资源 testMode() {
		// Main is made with test mode on and root as its package folder, and create() runs before
		// an 800x480 widget Main is built on it and its 资源 taken.
		Main app = new Main(host.activity, true, root);
		app.create();
		return new i.zenrovia.app.widget.Main(app, 800, 480).资源;
	}

	private static void png(String path, int size) {
		// Writes a blank RGBA8888 square of the given side, enough for tests that check only
		// sizes.
		PixmapIO.writePNG(Gdx.files.absolute(path), new Pixmap(size, size, Pixmap.Format.RGBA8888));
	}

	private static void font(String dir) {
		// Copies the bundled bitmap font and its page image into dir, which must end with a slash.
		for (String f : new String[]{"font.fnt", "lsans-15.png"})
			Gdx.files.internal("res/fonts/" + f).copyTo(Gdx.files.absolute(dir + f));
	}

	private static int pixel(TextureRegion r, int x, int y) {
		// Reads a pixel relative to the region's origin in its texture, in the 0xRRGGBBAA form the
		// tests compare with.
		return Gpu.pixel(r.getTexture(), r.getRegionX() + x, r.getRegionY() + y);
	}

	@Test
	public void skinHasEveryDefaultStyle() {
		资源 zy = host.screen().资源;
		Skin s = zy.皮肤;
		// pf is the same Skin as 皮肤, and its default label font is the one 字体() returns.
		assertSame(zy.pf, s);
		assertSame(zy.字体(), new Label("a", s).getStyle().font);
		// A libGDX widget built with a skin looks up its default style and throws when the skin
		// lacks it, so building one of each is the whole check.
		new TextButton("a", s); new TextField("a", s); new CheckBox("a", s); new ScrollPane(null, s);
		new SplitPane(null, null, true, s); new SplitPane(null, null, false, s);
		new ProgressBar(0, 1, 1, true, s); new ProgressBar(0, 1, 1, false, s);
		new Slider(0, 1, 1, true, s); new Slider(0, 1, 1, false, s);
		new List<String>(s); new Tree(s); new Window("a", s); new ImageButton(s);
		new ImageTextButton("a", s); new TextTooltip("a", s); new SelectBox<String>(s); new Touchpad(5, s);
	}

	@Test
	public void testModeFont() {
		// The manifest's iGameFont value 2 selects folder 2 under Temp/TemporaryFont, which the
		// font copy fills.
		Gdx.files.absolute(root + "/AndroidManifest.xml").writeString("<manifest><iGameFont>2</iGameFont></manifest>", false);
		font(files + "/Temp/TemporaryFont/2/");
		资源 zy = testMode();
		// amr is keyed by absolute path here, and the font loaded from that folder is the one 字体()
		// and the skin's label style use.
		assertSame(zy.字体(), zy.amr.get(files + "/Temp/TemporaryFont/2/font.fnt"));
		assertSame(zy.字体(), zy.皮肤.get(Label.LabelStyle.class).font);
		// an unknown choice falls back to "3"
		Gdx.files.absolute(root + "/AndroidManifest.xml").writeString("<iGameFont>9</iGameFont>", false);
		font(files + "/Temp/TemporaryFont/3/");
		zy = testMode();
		assertSame(zy.字体(), zy.amr.get(files + "/Temp/TemporaryFont/3/font.fnt"));
		// a font in the package wins
		font(assets + "res/fonts/");
		zy = testMode();
		assertSame(zy.字体(), zy.字体("res/fonts/font.fnt"));
		// With a font in the package assets the temporary font is not even loaded.
		assertFalse(zy.amr.isLoaded(files + "/Temp/TemporaryFont/3/font.fnt"));
	}

	@Test
	public void loadAndLookUp() {
		资源 zy = host.screen().资源;
		// 获取 returns the loaded object, a Texture for each of these image paths.
		for (String p : new String[]{G.res_co, G.res_n1, G.敌方_4, G.zhou_1, G.res_攻击})
			assertTrue(zy.获取(p) instanceof Texture);
		assertSame(zy.图像(G.res_co), zy.图像部分(G.res_co).getTexture());
		assertSame(zy.字体(), zy.字体("res/fonts/font.fnt"));
		// Adding an asset queues it, so progress stays below 1 until 更新 returns true; the 500
		// tries bound the loop.
		zy.加("yx/刀撞.mp3", false);
		assertTrue(zy.获取进度() < 1);
		for (int i = 0; i < 500 && !zy.更新(10); i++) ;
		assertEquals(1, zy.获取进度(), 0);
		// 加文件夹 loads the files of the folder, so all four sounds are then found.
		zy.加文件夹("yx");
		for (String n : new String[]{"拔剑", "挥刀", "命中", "刀撞"})
			assertNotNull(zy.音乐("yx/" + n + ".mp3"));
		// A lookup of a path that was never loaded returns null rather than loading it or
		// throwing.
		assertNull(zy.获取("none.png"));
		assertNull(zy.图像("none.png"));
		assertNull(zy.图像部分("none.png"));
		assertNull(zy.音乐("none.mp3"));
		assertNull(zy.字体("none.fnt"));
	}

	@Test
	public void testModeLoadsUnderTheRoot() {
		png(assets + "a.png", 2);
		png(assets + "d/b.png", 3);
		// a subfolder and a file of no known type are skipped
		png(assets + "d/e/c.png", 1);
		Gdx.files.absolute(assets + "d/n.txt").writeString("n", false);
		资源 zy = testMode();
		// Loading with Pixmap as the type keeps it from being loaded as a Texture, and 获取 is asked
		// with the same type.
		zy.加("a.png", Pixmap.class);
		assertEquals(2, ((Pixmap) zy.获取("a.png", Pixmap.class)).getWidth());
		zy.加文件夹("d");
		assertEquals(3, zy.图像("d/b.png").getWidth());
		// 释放 unloads the one file, so the next lookup returns null.
		zy.释放("d/b.png");
		assertNull(zy.获取("d/b.png"));
	}

	@Test
	public void orderedFrames() {
		资源 zy = host.screen().资源;
		// With true the folder's numbered frames come back ordered by number, 1.png first.
		TextureRegion[] r = zy.txbf("敌方", true);
		assertEquals(4, r.length);
		for (int i = 0; i < 4; i++)
			assertSame(zy.图像("敌方/" + (i + 1) + ".png"), r[i].getTexture());
		String[] names = {"2.png", "x.png", "0.png", "1.png"};
		// Names 2, x, 0, 1 get widths 3, 4, 1, 2, so ordering by number with the non-numeric x
		// last yields widths 1, 2, 3, 4.
		for (int i = 0; i < 4; i++)
			png(assets + "f/" + names[i], new int[]{3, 4, 1, 2}[i]);
		zy = testMode();
		zy.加文件夹("f");
		r = zy.txbf("f", true);
		for (int i = 0; i < 4; i++)
			assertEquals(i + 1, r[i].getRegionWidth());
		// With false the path is one file: a loaded file gives one region, an unknown file null,
		// and an unknown folder an empty array.
		assertEquals(1, zy.txbf("f/x.png", false).length);
		assertNull(zy.txbf("none.png", false));
		assertEquals(0, zy.txbf("none", true).length);
	}

	@Test
	public void colourImages() {
		资源 zy = host.screen().资源;
		// The colour may be an RGBA int or a #RRGGBB string; the same red lands at the same region
		// origin, compared as x + 1000 * y, while blue gets another.
		TextureRegion red = zy.颜色图像部分(0xff0000ff), again = zy.颜色背景("#ff0000").getRegion();
		assertEquals(0xff0000ff, pixel(red, 0, 0));
		assertEquals(red.getRegionX() + 1000 * red.getRegionY(), again.getRegionX() + 1000 * again.getRegionY());
		TextureRegion blue = zy.颜色背景(0x0000ffff).getRegion();
		assertEquals(0x0000ffff, pixel(blue, 0, 0));
		assertNotEquals(red.getRegionX() + 1000 * red.getRegionY(), blue.getRegionX() + 1000 * blue.getRegionY());
		TextureRegion sized = zy.颜色图像部分(0xff0000ff, 30, 10);
		assertEquals(30, sized.getRegionWidth());
		assertEquals(10, sized.getRegionHeight());
		// The sized region is filled up to its last pixel, 29,9 for 30 by 10.
		assertEquals(0xff0000ff, pixel(sized, 29, 9));
		Texture circle = zy.颜色圆形图像(20, "#00ff00");
		// The circle is 20 pixels across: its centre has the colour and its corner is transparent
		// 0.
		assertEquals(0x00ff00ff, Gpu.pixel(circle, 10, 10));
		assertEquals(0, Gpu.pixel(circle, 0, 0));
		assertEquals(0x0000ffff, pixel(zy.颜色图像背景("#0000ff").getRegion(), 0, 0));
		assertEquals(5, zy.颜色图像背景("#0000ff", 5, 6).getRegion().getRegionWidth());
		Texture co = zy.图像(G.res_co);
		// Given an image path instead of a colour, 颜色图像背景 uses that loaded texture.
		assertSame(co, zy.颜色图像背景(G.res_co).getRegion().getTexture());
		assertSame(co, zy.图像背景(G.res_co).getRegion().getTexture());
		// The four ints cut a region at x 1, y 2 of 3 by 4 from the texture; wrapping an existing
		// region keeps that same object.
		TextureRegion part = zy.图像背景(co, 1, 2, 3, 4).getRegion();
		assertEquals(2, part.getRegionY());
		assertEquals(4, part.getRegionHeight());
		assertSame(part, zy.图像部分背景(part).getRegion());
		// Decodes image bytes into a region; the image read here is 20 pixels wide.
		assertEquals(20, zy.字节数组图像部分(Gdx.files.internal(G.res_xie).readBytes()).getRegionWidth());
	}

	@Test
	public void files() {
		资源 zy = host.screen().资源;
		// Normal mode resolves names as Internal handles kept as given; test mode gives Absolute
		// handles under assets.
		assertEquals(FileType.Internal, zy.文件(G.res_co).type());
		assertTrue(zy.文件(G.res_co).exists());
		assertEquals(G.res_co, zy.文件路径(G.res_co));
		assertTrue(zy.文件解释器() instanceof InternalFileHandleResolver);
		zy = testMode();
		assertEquals(FileType.Absolute, zy.文件("a.png").type());
		assertEquals(assets + "a.png", zy.文件("a.png").path());
		assertEquals(assets + "a.png", zy.文件路径("a.png"));
		assertTrue(zy.文件解释器() instanceof AbsoluteFileHandleResolver);
	}

	@Test
	public void release() {
		资源 zy = host.screen().资源;
		zy.加("yx/拔剑.mp3");
		zy.释放("yx/拔剑.mp3");
		assertNull(zy.音乐("yx/拔剑.mp3"));
		// Releasing an already released file again does not throw.
		zy.释放("yx/拔剑.mp3");
		Texture co = zy.图像(G.res_co);
		// sfqb unloads the loaded assets: the lookup returns null and the texture's GL handle is
		// 0.
		zy.sfqb();
		assertNull(zy.获取(G.res_co));
		assertEquals(0, co.getTextureObjectHandle());
		// consumePixmap exposes the pixmap behind the colour texture; 释放() with no argument, and
		// sf in test mode, dispose it, and sf also frees loaded textures.
		Pixmap shared = zy.颜色图像部分(0x123456ff).getTexture().getTextureData().consumePixmap();
		zy.释放();
		assertTrue(shared.isDisposed());
		png(assets + "a.png", 1);
		zy = testMode();
		zy.加("a.png");
		Texture a = zy.图像("a.png");
		shared = zy.颜色图像部分(0x123456ff).getTexture().getTextureData().consumePixmap();
		zy.sf();
		assertTrue(shared.isDisposed());
		assertEquals(0, a.getTextureObjectHandle());
	}
}
