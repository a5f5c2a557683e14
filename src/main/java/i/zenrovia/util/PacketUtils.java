package i.zenrovia.util;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * The 32-byte header 套接字 writes before each packet's data:
 * bytes 0-5 the mark "ZRPKT"+1, byte 6 the type (1 text, 2 file, others raw data),
 * bytes 7-10 the data length (big-endian), byte 11 the name length, bytes 12-31 the file name
 * (UTF-8, its last 20 bytes at most; type 2 only).
 */
public final class PacketUtils {

    /**
     * Five letters and a 1, six bytes in all. isHeader compares exactly these.
     */
    private static final byte[] MARK = {'Z', 'R', 'P', 'K', 'T', 1};
    private static final Charset UTF8 = Charset.forName("utf-8");

    /** Returns the header for data; file gives the name, and may be null. */
    public static byte[] encodePacket(byte[] data, int type, File file) {
        byte[] header = new byte[32];
        System.arraycopy(MARK, 0, header, 0, 6);
        header[6] = (byte) type;
        int length = data.length;
        // Big-endian, high byte first: a length of 300 gives 0, 0, 1, 44.
        header[7] = (byte) (length >>> 24);
        header[8] = (byte) (length >>> 16);
        header[9] = (byte) (length >>> 8);
        header[10] = (byte) length;
        if (file != null) {
            // Too long a name keeps its end, so the extension survives.
            String name = file.getName();
            byte[] bytes = name.getBytes(UTF8);
            // Drops one character at a time from the front, so a 25-byte ASCII name keeps its last
            // 20 characters.
            while (bytes.length > 20) {
                name = name.substring(1);
                bytes = name.getBytes(UTF8);
            }
            // At most 20, so it fits in one byte. Without a file, byte 11 stays 0 and fileName
            // gives "".
            header[11] = (byte) bytes.length;
            System.arraycopy(bytes, 0, header, 12, bytes.length);
        }
        return header;
    }

    /** True when buffer starts with a header. */
    public static boolean isHeader(byte[] buffer) {
        // Only the mark is checked. Type and lengths are taken as they come.
        return buffer.length >= 32 && Arrays.equals(Arrays.copyOf(buffer, 6), MARK);
    }

    public static int dataLength(byte[] header) {
        // Masking with 0xff stops a byte of 0x80 or more from sign-extending into the higher bits.
        return (header[7] & 0xff) << 24 | (header[8] & 0xff) << 16 | (header[9] & 0xff) << 8 | header[10] & 0xff;
    }

    /** The file name in the header, "" when there is none. */
    public static String fileName(byte[] header) {
        // Math.min keeps a damaged count from reading past byte 31.
        return new String(header, 12, Math.min(header[11] & 0xff, 20), UTF8);
    }
}
