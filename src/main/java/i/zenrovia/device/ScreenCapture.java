package i.zenrovia.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.nio.ByteBuffer;

/**
 * System screenshots: mirrors the screen through a MediaProjection into an ImageReader at the
 * display size.
 */
public class ScreenCapture {
	private final MediaProjection projection;
	private final ImageReader reader;
	private final VirtualDisplay display;
	private final int width, height;
	private Bitmap last;

	public ScreenCapture(Context context, MediaProjection projection) {
		this.projection = projection;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		width = dm.widthPixels;
		height = dm.heightPixels;
		// acquireLatestImage needs room for at least two images to drop an older frame for the
		// newest.
		reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
		// From Android 14 a callback must be registered before the projection captures.
		projection.registerCallback(new MediaProjection.Callback() {}, new Handler(Looper.getMainLooper()));
		// The display matches the reader's size, so every frame is width x height.
		display = projection.createVirtualDisplay("ScreenCapture", width, height, dm.densityDpi,
				DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, null);
	}

	/**
	 * The newest frame. Frames arrive only when the screen changes, so without a new one the last
	 * capture is returned again; null until the first frame has arrived.
	 */
	public Bitmap capture() {
		Image image = reader.acquireLatestImage();
		if (image == null)
			return last;
		Image.Plane plane = image.getPlanes()[0];
		ByteBuffer buffer = plane.getBuffer();
		int pixelStride = plane.getPixelStride();
		// Rows may be padded past the width; the padded bitmap is cropped afterwards.
		int rowWidth = plane.getRowStride() / pixelStride;
		Bitmap bitmap = Bitmap.createBitmap(rowWidth, height, Bitmap.Config.ARGB_8888);
		bitmap.copyPixelsFromBuffer(buffer);
		// Closing frees the slot so the reader can deliver the next frame.
		image.close();
		// Without padding the copied bitmap is used as it is.
		last = rowWidth == width ? bitmap : Bitmap.createBitmap(bitmap, 0, 0, width, height);
		return last;
	}

	public void release() {
		// The display goes before the reader's surface is closed, and the projection is stopped
		// last.
		display.release();
		reader.close();
		projection.stop();
	}
}
