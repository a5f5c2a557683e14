/*
 * Static helpers that turn loosely typed values into Android or libGDX colors, numbers, strings
 * and arrays, scale sizes between design and screen units with the factors held by GameInfo, slice
 * and split strings, and compute MD5 hex digests. The color parsers catch any exception, print its
 * stack trace and return a caller-supplied default, while the number converters let parse errors
 * propagate. The substring helpers answer null rather than throwing when a marker is missing or an
 * index is out of range. The only shared state is the read-only EMPTY array and HEX_DIGITS table,
 * so calls need no particular order.
 */
package i.zenrovia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;

import com.badlogic.gdx.scenes.scene2d.Aid_Tool;

import zenrovia.app.GameInfo;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Array;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public final class ValueUtils {

    /**
     * A Number is taken as an already packed color int; anything else goes through toString to
     * Color.parseColor. A null value throws NullPointerException inside the try, so it also yields
     * d.
     */
    public static int parseColorOr(Object value, int d) {
        try {
            if (value instanceof Number)
                return ((Number) value).intValue();

            return Color.parseColor(value.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return d;
        }
    }

    /**
     * The fallback 0 is a fully transparent color int, so an unparseable value looks the same as
     * an explicit 0.
     */
    public static int toColorInt(Object value) {
        return parseColorOr(value, 0);
    }

    /**
     * An existing gdx Color is returned as the same instance, so a caller that mutates the result
     * changes the object that was passed in.
     */
    public static com.badlogic.gdx.graphics.Color parseGdxColor(Object value, com.badlogic.gdx.graphics.Color defaultColor) {
        try {
            if (value instanceof com.badlogic.gdx.graphics.Color)
                return (com.badlogic.gdx.graphics.Color) value;

            return Aid_Tool.ColorParse(value.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return defaultColor;
        }
    }

    /**
     * Number is tested first, so a numeric value is returned unchanged and never reaches Aid_Tool;
     * a gdx Color and any other value are converted by Aid_Tool.ColorParseInt.
     */
    public static int parseGdxColorOr(Object value, int d) {
        try {
            if (value instanceof Number)
                return ((Number) value).intValue();
            if (value instanceof com.badlogic.gdx.graphics.Color)
                return Aid_Tool.ColorParseInt((com.badlogic.gdx.graphics.Color) value);

            return Aid_Tool.ColorParseInt(value.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return d;
        }
    }

    public static int parseGdxColorInt(Object value) {
        return parseGdxColorOr(value, 0);
    }

    /**
     * On failure this returns the shared libGDX Color.WHITE constant itself, so mutating the
     * result would alter white everywhere.
     */
    public static com.badlogic.gdx.graphics.Color toGdxColorOrWhite(Object value) {
        return parseGdxColor(value, com.badlogic.gdx.graphics.Color.WHITE);
    }

    /**
     * Adding 0.5 before the int cast rounds to nearest for positive results: SCALE 1.5 and value
     * 11 give 16.5 + 0.5 = 17.0, so 17. For negative results the cast truncates toward zero, so
     * -11 gives -16.0, that is -16.
     */
    public static int toScreenSize(GameInfo gameInfo, float value) {
        return (int) (value * gameInfo.get_SCALE() + 0.5f);
    }

    /**
     * Inverse of toScreenSize: 17 at SCALE 1.5 gives 11.33 + 0.5, cast to 11, so the round trip
     * from 11 comes back to 11.
     */
    public static int toDesignSize(GameInfo gameInfo, float value) {
        return (int) (value / gameInfo.get_SCALE() + 0.5f);
    }

    /**
     * Same rounding as toScreenSize but with FONTSCALE, so text can scale apart from layout.
     */
    public static int toScreenFontSize(GameInfo gameInfo, float value) {
        return (int) (value * gameInfo.get_FONTSCALE() + 0.5f);
    }

    public static int toDesignFontSize(GameInfo gameInfo, float value) {
        return (int) (value / gameInfo.get_FONTSCALE() + 0.5f);
    }

    public static int length(String s) {
        return s.length();
    }

    public static int indexOf(String s, String target) {
        return s.indexOf(target);
    }

    public static int indexOfFrom(String s, String target, int start) {
        return s.indexOf(target, start);
    }

    /**
     * Only the first match is returned; a null element throws NullPointerException, and an empty
     * prefix matches index 0 of any non-empty list.
     */
    public static int indexOfPrefix(ArrayList<String> list, String prefix) {
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            if (list.get(i).startsWith(prefix))
                return i;
        }
        return -1;
    }

    public static int indexOfPrefixArray(String[] array, String prefix) {
        int size = array.length;
        for (int i = 0; i < size; ++i) {
            if (array[i].startsWith(prefix))
                return i;
        }
        return -1;
    }

    public static int lastIndexOf(String s, String target) {
        return s.lastIndexOf(target);
    }

    public static int lastIndexOfFrom(String s, String target, int start) {
        return s.lastIndexOf(target, start);
    }

    public static String trim(String s) {
        return s.trim();
    }

    /**
     * Both ends are inclusive: with min 1 and max 6, the value is drawn from [1, 7) and floored
     * to 1..6.
     */
    public static long randomLong(long min, long max) {
        return (long) Math.floor(Math.random() * (max - min + 1) + min);
    }

    /**
     * Shared zero-length result for empty input in both split methods; having no elements, callers
     * cannot change it.
     */
    private static final String[] EMPTY = new String[0];

    /**
     * A String target yields the text after its first occurrence, so "a=b=c" with "=" gives "b=c".
     * A Number target is a start index where the length itself is allowed and gives "". Any other
     * target type gives null.
     */
    public static String substringAfter(Object input, Object target) {
        String source = Strings.asString(input);
        if (source == null || target == null)
            return null;

        if (target instanceof String) {
            String targetString = (String) target;
            int pos = source.indexOf(targetString);
            if (pos == -1)
                return null;
            return source.substring(pos + targetString.length());
        } else if (target instanceof Number) {
            int pos = ((Number) target).intValue();
            int count = source.length();
            if (pos < 0 || pos > count)
                return null;

            return source.substring(pos);
        }

        return null;
    }

    /**
     * A null start means from the beginning and a null end means to the end. The end is searched
     * only after the start marker, so "<a>x</a>" with "<a>" and "</a>" gives "x".
     */
    public static String substringBetween(String line, String start, String end) {
        int startPos = 0;
        if (start != null) {
            startPos = line.indexOf(start);
            if (startPos == -1)
                return null;
            startPos += start.length();
        }

        int endPos = line.length();
        if (end != null) {
            endPos = line.indexOf(end, startPos);
            if (endPos == -1)
                return null;
        }

        return line.substring(startPos, endPos);
    }

    public static String substringRange(Object input, Object start, Object end) {
        String source = Strings.asString(input);
        if (source == null)
            return null;
        // With no start, end alone picks a prefix: text before its first occurrence, or the first
        // idx characters.
        if (start == null) {
            if (end instanceof String) {
                int pos = source.indexOf((String) end);
                if (pos == -1)
                    return null;
                return source.substring(0, pos);
            } else if (end instanceof Number) {
                int idx = ((Number) end).intValue();
                int count = source.length();
                if (idx < 0 || idx > count)
                    return null;
                return source.substring(0, idx);
            } else {
                return null;
            }
        }

        int count = source.length();

        // With a start, pos1 becomes the index just after the first start marker, or a numeric
        // index within 0..length.
        int pos1;
        if (start instanceof String) {
            String startString = (String) start;
            pos1 = source.indexOf(startString);
            if (pos1 == -1)
                return null;
            pos1 += startString.length();
        } else if (start instanceof Number) {
            pos1 = ((Number) start).intValue();
            if (pos1 < 0 || pos1 > count)
                return null;
        } else {
            return null;
        }
        int pos2;
        // A String end is searched from pos1 and cannot fall before it, but a numeric end can; the
        // pos1 > pos2 check turns that into null, as "abcdef" with start 4 and end 2 shows. An end
        // of any other type, null included, returns the rest from pos1.
        if (end instanceof String) {
            String endString = (String) end;
            pos2 = source.indexOf(endString, pos1);
            if (pos2 == -1)
                return null;
        } else if (end instanceof Number) {
            pos2 = ((Number) end).intValue();
            if (pos2 < 0 || pos2 > count)
                return null;
        } else {
            return source.substring(pos1);
        }
        if (pos1 > pos2)
            return null;
        return source.substring(pos1, pos2);
    }

    public static String replaceText(String input, String find, String replace) {
        return input.replace(find, replace);
    }

    /**
     * With regex true, find is a regular expression and replace may use $ group references; with
     * false both are literal text.
     */
    public static String replaceTextRegex(String input, String find, String replace, boolean regex) {
        return regex ? input.replaceAll(find, replace) : input.replace(find, replace);
    }

    /**
     * Case conversion uses the default locale, so results can vary by device locale, as with the
     * Turkish dotless i.
     */
    @SuppressLint("DefaultLocale")
    public static String toUpperCase(String s) {
        return s.toUpperCase();
    }

    @SuppressLint("DefaultLocale")
    public static String toLowerCase(String s) {
        return s.toLowerCase();
    }

    /**
     * Only the first tag pair is read, and a missing tag, a missing closing tag and an empty tag
     * all give "".
     */
    public static String tagContent(String xml, String tagName) {
        String value = substringBetween(xml, "<" + tagName + ">", "</" + tagName + ">");
        return value == null ? "" : value;
    }

    /**
     * The whole file is mapped read-only and hashed in one update. Any I/O or digest failure
     * returns null. The stream and its channel are closed in either case.
     */
    public static String fileMd5(File file) {
        try (FileInputStream in = new FileInputStream(file);
             FileChannel channel = in.getChannel()) {
            // The whole file is one mapped region; FileChannel.map rejects sizes over
            // Integer.MAX_VALUE, which the catch turns into null.
            MappedByteBuffer byteBuffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());

            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(byteBuffer);
            return toHexString(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * getBytes() uses the platform default charset, UTF-8 on Android, so the hash of non-ASCII
     * text follows that default.
     */
    public static String stringMd5(String s) {
        return md5Hex(s.getBytes());
    }

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Each byte gives two lowercase hex digits, high nibble first. The byte is sign-extended to
     * int before the shift, so the mask is needed: 0xA5 (-91) becomes 0xFFFFFFA5, shifted to
     * 0x0FFFFFFA, masked to 10, giving 'a', then 5, giving "a5".
     */
    private static String toHexString(byte[] bytes) {
        char chars[] = new char[bytes.length * 2];
        int k = 0;
        for (byte b : bytes) {
            chars[k++] = HEX_DIGITS[b >>> 4 & 0xf];
            chars[k++] = HEX_DIGITS[b & 0xf];
        }
        return new String(chars);
    }

    public static String md5Hex(byte[] bytes) {
        try {
            // The checked NoSuchAlgorithmException from getInstance is caught, so failure shows up
            // as null.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(bytes);

            return toHexString(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Primitive arrays are read too, through reflection; each element's toString goes through
     * FilePaths.resolvePath. A null or non-array gives null, an empty array a new empty array, and
     * a null element throws NullPointerException.
     */
    public static String[] localizeArray(Context context, Object o) {
        if (o != null && o.getClass().isArray()) {
            int size = Array.getLength(o);
            if (size > 0) {
                String[] a = new String[size];
                for (int i = 0; i < size; ++i) {
                    a[i] = FilePaths.resolvePath(context, Array.get(o, i).toString());
                }
                return a;
            }
            return new String[0];
        }
        return null;
    }

    public static String[] toStringArray(Object o) {
        if (o != null && o.getClass().isArray()) {
            int size = Array.getLength(o);
            if (size > 0) {
                String[] a = new String[size];
                for (int i = 0; i < size; ++i) {
                    a[i] = Array.get(o, i).toString();
                }
                return a;
            }
            return new String[0];
        }
        return null;
    }

    /**
     * Array.get boxes primitive elements, so an int[] becomes an array of Integer objects.
     */
    public static Object[] toObjectArray(Object o) {
        if (o != null && o.getClass().isArray()) {
            int size = Array.getLength(o);
            if (size > 0) {
                Object[] a = new Object[size];
                for (int i = 0; i < size; ++i) {
                    a[i] = Array.get(o, i);
                }
                return a;
            }
            return new Object[0];
        }
        return null;
    }

    /**
     * match records whether the current run has any non-delimiter character, so leading, trailing
     * and repeated delimiters give no empty parts: "a,,b," with ',' gives ["a","b"].
     */
    public static String[] splitByChar(String s, char c) {
        if (s == null)
            return null;
        int count = s.length();
        if (count == 0)
            return EMPTY;

        List<String> parts = new ArrayList<>();
        boolean match = false;
        int last = 0;
        for (int i = 0; i < count; ++i) {
            if (s.charAt(i) == c) {
                if (match) {
                    parts.add(s.substring(last, i));
                    match = false;
                }
                last = i + 1;
            } else {
                match = true;
            }
        }
        if (match) {
            parts.add(s.substring(last, count));
        }
        return parts.toArray(new String[parts.size()]);
    }

    public static String[] splitByString(String s, String delimiters) {
        if (s == null)
            return null;

        int len = s.length();
        if (len == 0)
            return EMPTY;

        if (delimiters == null || "".equals(delimiters)) {
            // no delimiter given: split on whitespace
            List<String> parts = new ArrayList<>();
            boolean match = false;
            int start = 0;
            int count = 1;
            int i = 0;
            // Character.isWhitespace decides the breaks, so any run of spaces, tabs or newlines
            // counts as one separator.
            while (i < len) {
                if (Character.isWhitespace(s.charAt(i))) {
                    if (match) {
                        if (count++ == -1)
                            i = len;
                        parts.add(s.substring(start, i));
                        match = false;
                    }
                    start = ++i;
                    continue;
                }
                i++;
                match = true;
            }
            if (match) {
                parts.add(s.substring(start, i));
            }
            return parts.toArray(new String[parts.size()]);
        }

        int delimLen = delimiters.length();
        int i = 0;
        int start = 0;
        int match = 0;
        ArrayList<String> parts = new ArrayList<String>();

        // Each search starts just past the previous delimiter. An empty piece (i == start) only
        // moves start on, so leading and repeated delimiters are skipped, but a trailing delimiter
        // leaves one empty last part: "a-" with "-" gives ["a",""].
        while (i < len) {
            i = s.indexOf(delimiters, start);
            if (i >= 0) {
                if (i > start) {
                    ++match;
                    if (match == -1)
                        i = len;

                    parts.add(s.substring(start, i));

                    start = i + delimLen;
                } else {
                    start = i + delimLen;
                }
            } else {
                parts.add(s.substring(start));
                i = len;
            }
        }

        String[] result = new String[parts.size()];
        return parts.toArray(result);
    }

    public static int toInt(Object o) {
        // A Number is narrowed by intValue, so 3.9 gives 3. Other values are parsed from toString;
        // bad text throws NumberFormatException and null throws NullPointerException.
        return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(o.toString());
    }

    public static long toLong(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(o.toString());
    }

    public static float toFloat(Object o) {
        return o instanceof Number ? ((Number) o).floatValue() : Float.parseFloat(o.toString());
    }

    public static double toDouble(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(o.toString());
    }
}
