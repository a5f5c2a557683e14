/*
 * Robolectric tests that check the 数据 and 字符 helpers held by the screen of an 800x480 Host. Each
 * test calls one group of helpers with concrete inputs and asserts exact results: hashing, type
 * checks, a SQLite file, URIs and intent extras, drawables, string search and splitting, JSON
 * editing, value scaling and bitmap load and save. Relative paths given to these helpers are
 * expected to resolve under the activity's files directory, which dir holds.
 */
package zenrovia.app;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import i.game.Host;
import i.zenrovia.util.BitmapUtils;
import i.zenrovia.util.ValueUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
	Host host;
	DataTool d;
	StringUtils s;
	File dir;

	/**
	 * Runs before every test, so each test gets its own Host; d, s and dir all come from that one
	 * Host's screen and activity.
	 */
	@Before public void boot() {
		host = new Host(800, 480);
		d = host.screen().数据;
		s = host.screen().字符;
		dir = host.activity.getFilesDir();
	}

	/**
	 * The expected value is the lowercase hex MD5 digest of the bytes of abc, and the string, byte
	 * array and file overloads must all agree, so the file is written with exactly those three
	 * bytes and no newline.
	 */
	@Test public void md5() throws Exception {
		String abc = "900150983cd24fb0d6963f7d28e17f72";
		File f = new File(dir, "m.txt");
		Files.write(f.toPath(), "abc".getBytes());
		assertEquals(abc, d.md5("abc"));
		assertEquals(abc, d.md5("abc".getBytes()));
		assertEquals(abc, d.md5(f));
	}

	@Test public void instance() {
		// 实例 accepts a Class or a class name; a name of a supertype such as Number matches, and an
		// unknown class name yields false instead of throwing.
		assertTrue(d.实例(5, Integer.class));
		assertFalse(d.实例("5", Integer.class));
		assertTrue(d.实例(5, "java.lang.Number"));
		assertFalse(d.实例(5, "java.lang.String"));
		assertFalse(d.实例(5, "no.Such"));
	}

	/**
	 * Walks one database file through create, table create (a second create of the same table
	 * reports false), inserts, update, cursor moves, delete, drop, release, reopen and delete.
	 */
	@Test public void sqlite() {
		DatabaseHandle db = d.数据库("db/t.db");
		// 新建 is true because the file did not exist yet; reopening it later through the File
		// overload gives false.
		assertTrue(db.新建);
		assertTrue(db.创建数据表("t", "id integer primary key, name text"));
		assertTrue(db.存在数据表("t"));
		assertFalse(db.创建数据表("t", "id integer"));
		// Values holding a single quote are passed as they are, and the read-back below expects
		// them stored unchanged.
		assertTrue(db.创建数据("t", "id, name", "1,a'b"));
		assertTrue(db.创建数据("t", new String[]{"id", "name"}, new Object[]{2, "c"}));
		assertTrue(db.更新数据("name=x'y", "t", "id=2"));
		// The rows come back ordered by id, so column 1 of the first row is a'b and of the last is
		// x'y.
		QueryResult q = db.查询数据("t", "id,name", "id>0 order by id");
		assertEquals(2, q.查询行数());
		assertEquals(2, q.查询列数());
		assertTrue(q.第一行());
		assertEquals("a'b", q.数据(1));
		assertTrue(q.最后一行());
		assertEquals("x'y", q.数据(1));
		// From the last of two rows 上一行 reaches position 0; 指定位置(1) then puts the cursor on the
		// last row, which is why 下一行 returns false.
		assertTrue(q.上一行());
		assertEquals(0, q.获取位置());
		assertTrue(q.指定位置(1));
		assertFalse(q.下一行());
		q.释放();
		assertTrue(db.删除数据("t", "id=1"));
		q = db.查询数据("select id from t");
		assertEquals(1, q.查询行数());
		assertTrue(q.下一行());
		assertEquals("2", q.数据(0));
		q.释放();
		// A query on a missing table yields null rather than an empty result or an exception.
		assertNull(db.查询数据("select * from nope"));
		assertTrue(db.删除数据表("t"));
		assertFalse(db.存在数据表("t"));
		assertTrue(db.释放数据库());
		// The File points at the same place as the relative path above resolved under dir,
		// otherwise 新建 would be true.
		db = d.数据库(new File(dir, "db/t.db"));
		assertFalse(db.新建);
		assertTrue(db.删除数据库());
		assertFalse(new File(dir, "db/t.db").exists());
	}

	@Test public void uriAndExtras() {
		// A string path is expected as a file URI under dir, an int as an android.resource URI
		// with the package name and the raw number.
		assertEquals(Uri.fromFile(new File(dir, "a/b.png")).toString(), d.获取uri("a/b.png"));
		assertEquals("android.resource://" + host.activity.getPackageName() + "/7", d.获取uri(7));
		// Before an intent with extras is set the whole-extras call gives null; afterwards the
		// single lookup returns only String extras, so the int extra n reads as null while still
		// counting toward the map size of 2.
		assertNull(d.获取跳转());
		host.activity.setIntent(new Intent().putExtra("k", "v").putExtra("n", 1));
		assertEquals("v", d.获取跳转("k"));
		assertNull(d.获取跳转("n"));
		assertEquals(2, d.获取跳转().size());
	}

	@Test public void drawables() {
		assertNotNull(d.绘制(android.R.drawable.star_on));
		// Looking a drawable up by an unknown name propagates Resources.NotFoundException instead
		// of returning null.
		assertThrows(Resources.NotFoundException.class, () -> d.绘制("no_such_drawable"));
	}

	@Test public void converter() {
		assertNull(d.转换().value);
		assertEquals("x", d.转换("x").value);
	}

	@Test public void strings() {
		// 查询 and 倒查 give indexOf-style positions; with start 2 the forward search finds the second
		// b at 3 and the backward search finds the first b at 1.
		assertEquals(1, s.查询("abab", "b"));
		assertEquals(3, s.查询("abab", "b", 2));
		assertEquals(3, s.倒查("abab", "b"));
		assertEquals(1, s.倒查("abab", "b", 2));
		assertTrue(s.存在("abc", "bc"));
		assertFalse(s.存在("abc", "x"));
		assertTrue(s.查开头("abc", "ab"));
		assertFalse(s.查结尾("abc", "ab"));
		// The limit 2 keeps only the first two pieces and drops the rest, where String.split would
		// leave "b,c" as the last piece.
		assertArrayEquals(new String[]{"a", "b", "c"}, s.分割("a, b, c", ", "));
		assertArrayEquals(new String[]{"a", "b"}, s.分割("a,b,c", ",", 2));
		// With one string 取出 returns what follows the first match, with an int what follows that
		// index (3 gives "]c"), with two strings what lies between them.
		assertEquals("b]c", s.取出("a[b]c", "["));
		assertEquals("]c", s.取出("a[b]c", 3));
		assertEquals("b", s.取出("a[b]c", "[", "]"));
		assertEquals("x y", s.去除头尾空白(" x y\t"));
		assertEquals("x.x", s.替换("a.a", "a", "x"));
		// The boolean makes the pattern a regex: false replaces the literal dot, true lets "."
		// match every character of "a.a", giving "xxx".
		assertEquals("axa", s.替换("a.a", ".", "x", false));
		assertEquals("xxx", s.替换("a.a", ".", "x", true));
		assertEquals("AB", s.转换大写("aB"));
		assertEquals("ab", s.转换小写("aB"));
		assertEquals(3, s.长度("abc"));
		assertTrue(s.等于(null, null));
		assertFalse(s.等于(null, "a"));
		assertTrue(s.等于("a", "a"));
		// 字符 turns an int code point into its string and a string back into its decimal code
		// point.
		assertEquals("A", s.字符(65));
		assertEquals("65", s.字符("A"));
		Set<Long> seen = new HashSet<>();
		// 300 draws make each value of 1 to 3 appear, showing that bounds may be a number or a
		// numeric string and that both ends are included.
		for (int i = 0; i < 300; i++)
			seen.add(s.随机数(1, "3"));
		assertEquals(Set.of(1L, 2L, 3L), seen);
	}

	@Test public void charactersBeyondU_FFFF() {
		// A code point above U+FFFF must become a surrogate pair and read back as one code point,
		// 128512, not as the value of its first char.
		assertEquals("\uD83D\uDE00", s.字符(128512));
		assertEquals("128512", s.字符("\uD83D\uDE00"));
		assertEquals("25112", s.字符("战"));
	}

	@Test public void randomBelowZero() {
		// Negative bounds behave the same: every value from -3 to -1 shows up and nothing else.
		Set<Long> seen = new HashSet<>();
		for (int i = 0; i < 300; i++)
			seen.add(s.随机数(-3, -1));
		assertEquals(Set.of(-3L, -2L, -1L), seen);
	}

	@Test public void regex() {
		// The flags given as the string "2" are stored as the int 2.
		RegexPattern r = s.正则表达式("ab", "a.", "2");
		assertEquals("ab", r.input);
		assertEquals("a.", r.pattern);
		assertEquals(2, r.flags);
	}

	@Test public void json() throws Exception {
		// Malformed JSON yields null instead of throwing.
		assertNull(s.json解析("{bad"));
		JsonWrapper j = s.json解析("{\"o\":{\"a\":1},\"l\":[{\"b\":2},3]}");
		JSONObject o = j.对象(j.json, "o");
		JSONArray l = j.对象列表(j.json, "l");
		assertEquals(1, j.获取(o, "a"));
		assertEquals(2, j.长度(l));
		assertEquals(2, j.获取(j.对象(l, 0), "b"));
		// Asking for an element of the wrong kind or a missing key gives null, and 长度 of a
		// non-JSON value gives -1.
		assertNull(j.对象列表(l, 0));
		assertNull(j.获取(o, "none"));
		assertEquals(-1, j.长度("x"));
		// 设置 returns the object it changed and stores the value as a string, which is why "5"
		// comes back and the final JSON text shows "5" and "4" quoted.
		assertSame(o, j.设置(o, "c", 5));
		assertEquals("5", j.获取(o, "c"));
		j.设置(l, 1, 4);
		// After removing key a and element 0, o holds only c and l only the replaced element; on a
		// plain string 删除 gives false and json gives null.
		assertTrue(j.删除(o, "a"));
		assertTrue(j.删除(l, 0));
		assertFalse(j.删除("x", 0));
		assertEquals("{\"c\":\"5\"}", j.json(o));
		assertEquals("[\"4\"]", j.json(l));
		assertNull(j.json("x"));
	}

	/**
	 * Runs at hdpi so the density-based conversions give fixed numbers: 7 design units become 11
	 * on screen and 15 screen units come back as 10.
	 */
	@Config(qualifiers = "hdpi")
	@Test public void valueUtilsOnAndroid() {
		GameInfo g = host.app._GameInfo;
		assertEquals(11, ValueUtils.toScreenSize(g, 7));
		assertEquals(10, ValueUtils.toDesignSize(g, 15));
		assertEquals(15, ValueUtils.toScreenFontSize(g, 10));
		assertEquals(10, ValueUtils.toDesignFontSize(g, 15));
		assertEquals(0xFFFF0000, ValueUtils.toColorInt("#FF0000"));
		// parseColorOr accepts an #AARRGGBB string or takes an int as is, and falls back to the
		// default for text it cannot parse.
		assertEquals(0x80112233, ValueUtils.parseColorOr("#80112233", 0));
		assertEquals(7, ValueUtils.parseColorOr(7, 0));
		assertEquals(3, ValueUtils.parseColorOr("bad", 3));
		// localizeArray puts a relative path under the files directory and leaves an absolute one
		// unchanged.
		assertArrayEquals(new String[]{new File(dir, "a").getPath(), "/b"}, ValueUtils.localizeArray(host.activity, new Object[]{"a", "/b"}));
	}

	@Test public void bitmaps() throws Exception {
		// A missing asset gives null rather than an exception.
		Bitmap b = BitmapUtils.loadBitmapFromAssets(host.activity, "res/co.png");
		assertTrue(b.getWidth() > 0);
		assertNull(BitmapUtils.loadBitmapFromAssets(host.activity, "none.png"));
		File png = new File(dir, "x/y/b.PNG"), jpg = new File(dir, "z/b.jpg");
		// The format follows the extension whatever its case, checked by the first byte, 0x89 for
		// PNG and 0xFF for JPEG; the missing parent folders are created by the save.
		assertTrue(BitmapUtils.saveBitmap(b, 90, png.getPath()));
		BitmapUtils.saveBitmap(b, 90, jpg.getPath());
		// a folder (not empty, so it stays) cannot be opened as the file
		assertFalse(BitmapUtils.saveBitmap(b, 90, dir + "/x"));
		assertEquals((byte) 0x89, Files.readAllBytes(png.toPath())[0]);
		assertEquals((byte) 0xFF, Files.readAllBytes(jpg.toPath())[0]);
		assertEquals(b.getHeight(), BitmapUtils.loadBitmapFile(png.getPath()).getHeight());
		// A missing file loads as null.
		assertNull(BitmapUtils.loadBitmapFile(dir + "/none.png"));
	}
}
