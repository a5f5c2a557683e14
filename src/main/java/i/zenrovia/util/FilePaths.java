package i.zenrovia.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public final class FilePaths {

    /**
     * A relative path is taken under the app's files directory; an absolute one, or a URL
     * (网络 passes download addresses through here too), is returned as is.
     */
    public static String resolvePath(Context context, String path) {
        // A URL counts as relative to java.io.File, and "://" keeps it from being joined to the
        // files directory.
        if (new File(path).isAbsolute() || path.contains("://"))
            return path;
        return new File(context.getFilesDir(), path).getAbsolutePath();
    }

    /**
     * The whole file as text; null when it is missing or cannot be read.
     */
    public static String readText(String path, String charset) {
        File file = new File(path);
        // isFile is false for a directory as well as for a missing path, so both give null without
        // an exception.
        if (!file.isFile())
            return null;
        try {
            return new String(readBytes(file), charset);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static byte[] readBytes(File file) throws java.io.IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1)
                out.write(buffer, 0, n);
            return out.toByteArray();
        } finally {
            // Closes the stream even when a read fails, and the IOException still reaches the
            // caller.
            in.close();
        }
    }

    /**
     * Creates the missing folders of path: path itself when isDirectory, else its parent.
     */
    public static void createDirs(String path, boolean isDirectory) {
        File dir = isDirectory ? new File(path) : new File(path).getParentFile();
        // A bare name has no parent, so dir is null and nothing is created. The result of mkdirs
        // is not checked.
        if (dir != null && !dir.exists())
            dir.mkdirs();
    }
}
