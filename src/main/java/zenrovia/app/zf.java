package zenrovia.app;

import i.zenrovia.util.Strings;
import i.zenrovia.util.ValueUtils;

import java.util.Arrays;

/**
 * String component base; each method hands its arguments, as text, to the ValueUtils helper of
 * that job.
 */
public class zf
{
	private GameInfo gameInfo = null;

	public zf(GameInfo info)
	{
		gameInfo = info;
	}

	public int dc(Object plain, Object seek) {
		return ValueUtils.lastIndexOf(Strings.asString(plain), Strings.asString(seek));
	}

	public int dc(Object plain, Object seek, Object from) {
		return ValueUtils.lastIndexOfFrom(Strings.asString(plain), Strings.asString(seek), ValueUtils.toInt(from));
	}

	public String[] fg(Object input, Object seperator) {
		return ValueUtils.splitByString(Strings.asString(input), Strings.asString(seperator));
	}

	/**
	 * At most limit parts; the parts after them are dropped. A limit below 1 keeps all.
	 */
	public String[] fg(Object input, Object seperator, Object limit) {
		String[] parts = fg(input, seperator);
		int max = ValueUtils.toInt(limit);
		// Splitting "a,b,c,d" on "," with limit 2 gives ["a","b"]; with limit 0 or 9 all four
		// parts stay.
		return parts != null && max > 0 && parts.length > max ? Arrays.copyOf(parts, max) : parts;
	}

	public String qctwkg(Object input) {
		return ValueUtils.trim(Strings.asString(input));
	}

	public String qc(Object input, Object start) {
		// Unlike the other methods, the raw arguments go to ValueUtils without text conversion.
		return ValueUtils.substringAfter(input, start);
	}

	public String qc(Object input, Object start, Object end) {
		return ValueUtils.substringRange(input, start, end);
	}

	/**
	 * The character with that code point.
	 */
	public String zf(int codePoint) {
		// 65 gives "A". A code point above 0xFFFF gives two chars, a surrogate pair, and an
		// invalid one makes Character.toChars throw.
		return new String(Character.toChars(codePoint));
	}

	/**
	 * The code point of the first character, as text.
	 */
	public String zf(String input) {
		// An empty input throws. "A" gives "65", and a leading surrogate pair gives its full code
		// point.
		return String.valueOf(input.codePointAt(0));
	}

	public boolean cz(Object plain, Object input) {
		return ValueUtils.indexOf(Strings.asString(plain), Strings.asString(input)) != -1;
	}

	public String th(Object input, Object old, Object replace) {
		return ValueUtils.replaceText(Strings.asString(input), Strings.asString(old), Strings.asString(replace));
	}

	/**
	 * With loop Boolean.TRUE, old is a regular expression and every match is replaced.
	 */
	public String th(Object input, Object old, Object replace, Object loop) {
		// The text "true" is not Boolean.TRUE and counts as false.
		return ValueUtils.replaceTextRegex(Strings.asString(input), Strings.asString(old), Strings.asString(replace), Boolean.TRUE.equals(loop));
	}

	public boolean ckt(Object plain, Object seek) {
		// An empty seek matches every text, as String.startsWith and endsWith do.
		return Strings.asString(plain).startsWith(Strings.asString(seek));
	}

	public boolean cjw(Object plain, Object seek) {
		return Strings.asString(plain).endsWith(Strings.asString(seek));
	}

	public int cx(Object plain, Object seek) {
		return ValueUtils.indexOf(Strings.asString(plain), Strings.asString(seek));
	}

	public int cx(Object plain, Object seek, Object from) {
		return ValueUtils.indexOfFrom(Strings.asString(plain), Strings.asString(seek), ValueUtils.toInt(from));
	}

	/**
	 * Null-safe: two nulls are equal, a null and a value are not.
	 */
	public boolean dy(Object first, Object second) {
		// This uses first's equals, so Integer 1 and Long 1 are not equal.
		return first == null ? second == null : first.equals(second);
	}

	public String zhdx(Object input) {
		return ValueUtils.toUpperCase(Strings.asString(input));
	}

	public String zhxx(Object input) {
		return ValueUtils.toLowerCase(Strings.asString(input));
	}

	public int cd(Object input) {
		return ValueUtils.length(Strings.asString(input));
	}

	/**
	 * Both ends included.
	 */
	public long sjs(Object min, Object max) {
		return ValueUtils.randomLong(ValueUtils.toLong(min), ValueUtils.toLong(max));
	}
}
