/*
 * Unit tests for the ColorUtils, ValueUtils and ZipUtils helpers, run without a device. Results
 * are checked at the edges: angle quadrants, colour strings with and without alpha, alignment
 * names, missing substrings and out-of-range indexes, and empty input. They also cover unreadable
 * files and zip extraction over existing files, into blocked paths and with entries that climb out
 * of the target. Files live in a TemporaryFolder that JUnit deletes after each test.
 */
package i.zenrovia.util;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test public void colorUtils() {
		// down 0, right 90, up 180, left -90 (world y up), continuous in between
		assertEquals(0, ColorUtils.calculateAngle(0, 0, 0, -1), 1e-9);
		assertEquals(90, ColorUtils.calculateAngle(0, 0, 1, 0), 1e-9);
		// (1, 1) is halfway between right, 90, and up, 180, so 135.
		assertEquals(135, ColorUtils.calculateAngle(0, 0, 1, 1), 1e-9);
		// Straight up may come back as 180 or -180, the same direction, hence the abs.
		assertEquals(180, Math.abs(ColorUtils.calculateAngle(0, 0, 0, 1)), 1e-9);
		assertEquals(-90, ColorUtils.calculateAngle(0, 0, -1, 0), 1e-9);
		// From (1, 1) to (0, 0) points down and left, halfway between 0 and -90.
		assertEquals(-45, ColorUtils.calculateAngle(1, 1, 0, 0), 1e-9);
		// Eight digits read as AARRGGBB, so 80 is the alpha; parseColorToInt returns RRGGBBAA,
		// which moves it last, and six digits get alpha FF.
		assertEquals(new Color(1, 0, 0, 0x80 / 255f), ColorUtils.parseColor("#80FF0000"));
		assertEquals(new Color(0, 1, 0, 1), ColorUtils.parseColor("00FF00"));
		assertEquals(0xFF000080, ColorUtils.parseColorToInt("#80FF0000"));
		assertEquals(0x123456FF, ColorUtils.parseColorToInt("123456"));
		assertEquals(ColorUtils.parseColor("#80123456"), ColorUtils.colorFromInt(0x12345680));
		// Names become libGDX Align bits: top 2 | left 8 = 10, bottom 4 | right 16 = 20, and
		// center 1 for middle; case is ignored and digits pass through.
		assertEquals(10, ColorUtils.parseAlignment("TOPLEFT"));
		assertEquals(20, ColorUtils.parseAlignment("bottomRight"));
		assertEquals(16, ColorUtils.parseAlignment("right"));
		assertEquals(5, ColorUtils.parseAlignment("5"));
		assertEquals(1, ColorUtils.parseAlignment("middle"));
	}

	@Test public void valueUtilsText() {
		// Splits at the first match; an index equal to the length gives "" and one past it gives
		// null.
		assertEquals("b=c", ValueUtils.substringAfter("a=b=c", "="));
		assertEquals("", ValueUtils.substringAfter("abc", 3));
		assertNull(ValueUtils.substringAfter("abc", 4));
		assertNull(ValueUtils.substringAfter("abc", "x"));
		// The first start and the first end after it bound the result; a null bound means the
		// string's start or end.
		assertEquals("x", ValueUtils.substringRange("<b>x</b><b>y</b>", "<b>", "</b>"));
		assertEquals("ab", ValueUtils.substringRange("ab:c", null, ":"));
		assertEquals("bc", ValueUtils.substringRange("abcd", 1, 3));
		assertNull(ValueUtils.substringRange("abcd", 3, 1));
		assertEquals("bc", ValueUtils.substringRange("abc", "a", null));
		// The end is sought only after the start, so the leading "</b>" is skipped.
		assertEquals("y", ValueUtils.substringBetween("x</b><b>y</b>", "<b>", "</b>"));
		assertEquals("", ValueUtils.tagContent("<a>1</a>", "b"));
		assertArrayEquals(new String[]{"a", "b"}, ValueUtils.splitByChar("a,,b,", ','));
		assertArrayEquals(new String[]{"a", "b", ""}, ValueUtils.splitByString("a,,b,", ","));
		assertArrayEquals(new String[]{"a", "b"}, ValueUtils.splitByString(" a \t b ", ""));
		assertEquals(0, ValueUtils.splitByString("", ",").length);
		assertEquals(1, ValueUtils.indexOfPrefix(new java.util.ArrayList<>(java.util.Arrays.asList("x", "ab")), "a"));
		assertEquals(-1, ValueUtils.indexOfPrefixArray(new String[]{"x"}, "a"));
	}

	@Test public void valueUtilsValues() throws Exception {
		// The well-known MD5 of zero bytes.
		assertEquals("d41d8cd98f00b204e9800998ecf8427e", ValueUtils.md5Hex(new byte[0]));
		File f = tmp.newFile();
		Files.write(f.toPath(), new byte[]{(byte) 0xff});
		assertEquals("00594fd4f42ba43fc1ca0427a0576295", ValueUtils.fileMd5(f));
		// A missing file gives null rather than an exception.
		assertNull(ValueUtils.fileMd5(new File(f + "x")));
		// the file is closed again: no descriptor of this process still points at it
		for (File fd : new File("/proc/self/fd").listFiles())
			assertNotEquals(f.getCanonicalPath(), fd.getCanonicalPath());
		assertArrayEquals(new String[]{"1", "2"}, ValueUtils.toStringArray(new int[]{1, 2}));
		assertArrayEquals(new Object[]{'a'}, ValueUtils.toObjectArray(new char[]{'a'}));
		assertNull(ValueUtils.toObjectArray("x"));
		assertEquals(0, ValueUtils.toStringArray(new int[0]).length);
		assertEquals(3, ValueUtils.toInt(3.9));
		assertEquals(7, ValueUtils.toInt("7"));
		assertEquals(8L, ValueUtils.toLong("8"));
		assertEquals(1.5f, ValueUtils.toFloat("1.5"), 0);
		assertEquals(2.0, ValueUtils.toDouble(2), 0);
		assertThrows(NumberFormatException.class, () -> ValueUtils.toInt("x"));
		assertEquals(5, ValueUtils.parseGdxColorOr(5, 0));
		assertEquals(9, ValueUtils.parseGdxColorOr(null, 9));
		assertSame(Color.WHITE, ValueUtils.toGdxColorOrWhite("zz"));
		for (int i = 0; i < 100; i++) {
			// Both bounds are inclusive; 100 draws check that nothing falls outside -1 to 1.
			long r = ValueUtils.randomLong(-1, 1);
			assertTrue(r >= -1 && r <= 1);
		}
	}

	@Test public void zipUtils() throws Exception {
		File root = tmp.getRoot(), tree = tmp.newFolder("tree");
		Files.write(new File(tree, "a.txt").toPath(), "A".getBytes());
		new File(tree, "sub").mkdir();
		Files.write(new File(tree, "sub/b.txt").toPath(), "B".getBytes());
		new File(tree, "empty").mkdir();
		File zip = new File(root, "t.zip");
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip))) {
			// Entry names start with tree/, as the extracted paths below show.
			assertEquals(3, ZipUtils.addToZip(root + "/", "tree", z));
		}
		File out = new File(root, "out");
		assertEquals(3, ZipUtils.extractZip(zip.getPath(), out.getPath(), false));
		assertEquals("B", new String(Files.readAllBytes(new File(out, "tree/sub/b.txt").toPath())));
		File a = new File(out, "tree/a.txt");
		Files.write(a.toPath(), "C".getBytes());
		// With overwrite false the edited file keeps "C"; the true call below restores "A".
		ZipUtils.extractZip(zip.getPath(), out.getPath() + "/", false);
		assertEquals("C", new String(Files.readAllBytes(a.toPath())));
		ZipUtils.extractZip(zip.getPath(), out.getPath(), true);
		assertEquals("A", new String(Files.readAllBytes(a.toPath())));
		// The empty folder is stored as an entry of its own and comes back as a directory.
		assertTrue(new File(out, "tree/empty").isDirectory());
		// Only entries under tree/sub are taken, and they keep their full path below o2.
		assertEquals(1, ZipUtils.extractZipEntries(zip.getPath(), "tree/sub", root + "/o2", true));
		assertTrue(new File(root, "o2/tree/sub/b.txt").isFile());
		// a file "tree" in the way: no entry can be written, so none is counted
		Files.write(tmp.newFolder("o3").toPath().resolve("tree"), new byte[0]);
		assertEquals(0, ZipUtils.extractZip(zip.getPath(), root + "/o3", true));
		// zip slip: an entry that climbs out of the output folder is skipped
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip))) {
			z.putNextEntry(new ZipEntry("../evil.txt"));
			z.write(1);
			z.putNextEntry(new ZipEntry("ok.txt"));
			z.write(2);
		}
		// Only ok.txt counts; ../evil.txt would resolve to root/evil.txt, which must not exist.
		assertEquals(1, ZipUtils.extractZip(zip.getPath(), out.getPath(), true));
		assertFalse(new File(root, "evil.txt").exists());
		assertTrue(new File(out, "ok.txt").isFile());
	}
}
