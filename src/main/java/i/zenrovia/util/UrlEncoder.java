package i.zenrovia.util;

import java.io.CharArrayWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.BitSet;

/**
 * Percent-encoder similar to java.net.URLEncoder, except that a space becomes "%20" rather than
 * "+".
 */
public final class UrlEncoder {

    /**
     * Characters that are copied unchanged: ASCII letters, digits,
     * "-", "_", ".", "*" and the space (which is written as "%20").
     */
    static BitSet SAFE_CHARS = new BitSet(256);

    /**
     * Default character set name.
     */
    static String CHARSET = null;

    static {
        for (int i = 'a'; i <= 'z'; i++)
            SAFE_CHARS.set(i);
        for (int i = 'A'; i <= 'Z'; i++)
            SAFE_CHARS.set(i);
        for (int i = '0'; i <= '9'; i++)
            SAFE_CHARS.set(i);
        // Space is in the safe set so it takes the single-character branch, where it gets its own
        // "%20" replacement.
        SAFE_CHARS.set(' ');
        SAFE_CHARS.set('-');
        SAFE_CHARS.set('_');
        SAFE_CHARS.set('.');
        SAFE_CHARS.set('*');

        CHARSET = "utf-8";
    }

    /**
     * Percent-encodes every character outside {@link #SAFE_CHARS} using the
     * given character set, with uppercase hex digits; spaces become "%20".
     *
     * @param s       A string to be encoded.
     * @param charset A character set to use.
     * @return The encoded string, or {@code s} itself if nothing had to change.
     * @throws UnsupportedEncodingException If the named character
     *                                      set is illegal or not supported.
     */
    public static String urlEncode(String s, String charset)
            throws UnsupportedEncodingException {
        boolean needToChange = false;
        StringBuffer out = new StringBuffer(s.length());
        Charset c;
        CharArrayWriter charArrayWriter = new CharArrayWriter();

        if (charset == null)
            throw new NullPointerException("charsetName");

        try {
            c = Charset.forName(charset);
        } catch (IllegalCharsetNameException e) {
            throw new UnsupportedEncodingException(charset);
        } catch (UnsupportedCharsetException e) {
            throw new UnsupportedEncodingException(charset);
        }

        // Consecutive unsafe characters are gathered into one run and encoded together, so
        // multi-byte sequences and surrogate pairs convert as a whole.
        for (int i = 0; i < s.length(); ) {
            int c1 = s.charAt(i);
            if (SAFE_CHARS.get(c1)) {
                if (c1 == ' ') {
                    out.append("%20");
                    needToChange = true;
                } else
                    out.append((char) c1);
                i++;
            } else {
                // convert to external encoding before hex conversion
                do {
                    charArrayWriter.write(c1);
                    /*
                     * If this character represents the start of a Unicode
                     * surrogate pair, then pass in two characters. A surrogate
                     * outside of a legal pair is treated as if it were any
                     * other character.
                     */
                    if (c1 >= 0xD800 && c1 <= 0xDBFF) {
                        if ((i + 1) < s.length()) {
                            int d = s.charAt(i + 1);
                            if (d >= 0xDC00 && d <= 0xDFFF) {
                                charArrayWriter.write(d);
                                i++;
                            }
                        }
                    }
                    i++;
                } while (i < s.length()
                        && !SAFE_CHARS.get((c1 = s.charAt(i))));

                charArrayWriter.flush();
                String str = new String(charArrayWriter.toCharArray());
                // Characters that the charset cannot map are replaced by String.getBytes' default
                // replacement bytes rather than raising an error.
                byte[] ba = str.getBytes(c);
                for (int j = 0; j < ba.length; j++) {
                    out.append('%');
                    // The mask removes sign extension from negative bytes. forDigit yields
                    // lowercase letters, and subtracting 32 uppercases them, so 0xE9 becomes
                    // "%E9".
                    char ch = Character.forDigit((ba[j] >> 4) & 0xF, 16);
                    // converting to use uppercase letter as part of
                    // the hex value if ch is a letter.
                    if (Character.isLetter(ch)) {
                        ch -= 32;
                    }
                    out.append(ch);
                    ch = Character.forDigit(ba[j] & 0xF, 16);
                    if (Character.isLetter(ch)) {
                        ch -= 32;
                    }
                    out.append(ch);
                }
                charArrayWriter.reset();
                needToChange = true;
            }
        }

        // When nothing was encoded, the original instance is returned.
        return (needToChange ? out.toString() : s);
    }
}
