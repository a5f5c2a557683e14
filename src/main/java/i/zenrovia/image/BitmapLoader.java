package i.zenrovia.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import i.zenrovia.util.BitmapUtils;
import i.zenrovia.util.FilePaths;

import java.io.File;

public final class BitmapLoader {

    /**
     * A Bitmap is returned as is. Other sources are paths: one that resolves (FilePaths.resolvePath)
     * to an existing file is decoded from it, anything else is read from the assets. Null when
     * nothing can be decoded.
     */
    public static Bitmap loadBitmap(Context context, Object source) {
        if (source instanceof Bitmap)
            return (Bitmap) source;
        // A null source throws NullPointerException here, before any path is tried.
        String path = FilePaths.resolvePath(context, source.toString());
        if (new File(path).exists())
            return BitmapUtils.loadBitmapFile(path);
        // The assets are read with the unresolved text, so a relative name with no file under the
        // files directory is looked up as an asset name.
        return BitmapUtils.loadBitmapFromAssets(context, source.toString());
    }

    /**
     * A Drawable is returned as is; anything else goes through loadBitmap.
     */
    public static Drawable loadDrawable(Object source, Context context) {
        if (source instanceof Drawable)
            return (Drawable) source;
        return new BitmapDrawable(context.getResources(), loadBitmap(context, source));
    }
}
