package i.zenrovia.util;

import java.io.File;

public final class BytesUtils {

    /**
     * A byte[] is returned as is, a File as its contents, anything else as its text in charset.
     * Any failure, null included, returns fallback.
     */
    public static byte[] toBytes(Object obj, String charset, byte[] fallback) {
        try {
            // The caller's array itself is returned, not a copy.
            if (obj instanceof byte[])
                return (byte[]) obj;
            if (obj instanceof File)
                return FilePaths.readBytes((File) obj);
            // A null obj throws here and so ends in fallback. An unknown charset name does the
            // same.
            return obj.toString().getBytes(charset);
        } catch (Exception e) {
            e.printStackTrace();
            return fallback;
        }
    }
}
