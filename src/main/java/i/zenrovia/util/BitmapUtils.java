/*
 * Loads bitmaps from the app's assets or a file path and saves a bitmap as PNG or JPEG; failures
 * are printed and surface as a null bitmap or false result instead of exceptions.
 */
package i.zenrovia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtils {

	/**
	 *Loads a bitmap from the app's assets.
	 *@param fileName path relative to the assets folder, e.g.,"badlogic.png"
	 */
	public static Bitmap loadBitmapFromAssets(Context context, String fileName) {
        // Returns null when the asset cannot be opened or BitmapFactory cannot decode it; the
        // stream is closed after decoding.
        Bitmap bitmap = null;

		InputStream is = null;
		try {
			is = context.getAssets().open(fileName);
		} catch (IOException e) {
			e.printStackTrace();
			return bitmap;
		}

		try {
			bitmap = BitmapFactory.decodeStream(is);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (is != null)
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

        return bitmap;
    }

    public static Bitmap loadBitmapFile(String filePath) {
        // A null or missing path returns null before any decoding is tried; a decode error also
        // ends in null.
        if (filePath == null || !new File(filePath).exists()) return null;

        Bitmap b = null;
        BitmapFactory.Options bmfo = new BitmapFactory.Options();
        bmfo.inJustDecodeBounds = true;
        bmfo.inJustDecodeBounds = false;
        try {
            b = BitmapFactory.decodeFile(filePath, bmfo);
        } catch (Exception e) {
        }
        return b;
    }

	/**
	 *@return false when the file cannot be opened for writing.
	 */
	public static boolean saveBitmap(Bitmap bitmap, int quality, String filePath) {
		FilePaths.createDirs(filePath, false);

		File file = new File(filePath);
		// An existing file is deleted first so the new image starts from an empty file.
		if (file.exists())
			file.delete();

		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}

		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		}

		// The extension test ignores case, so "a.PNG" is written as PNG and every other name as
		// JPEG; PNG is lossless and ignores quality.
		if (filePath.toLowerCase().endsWith(".png"))
			bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
		else
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);

		try {
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// true is returned once the stream opened, whatever compress, flush or close reported.
		return true;
	}
}
