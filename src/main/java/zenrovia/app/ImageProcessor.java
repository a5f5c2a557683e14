package zenrovia.app;

import android.graphics.Bitmap;

/**
 * Holds a loaded bitmap; saveFile is the file it came from, or null when it came from elsewhere.
 */
public class ImageProcessor {
    final Tool tool;
    /**
     * The bitmap is kept by reference, not copied.
     */
    final Bitmap bitmap;
    final String saveFile;

    public ImageProcessor(Tool tool, Bitmap bitmap, String saveFile) {
        this.tool = tool;
        this.bitmap = bitmap;
        this.saveFile = saveFile;
    }
}
