package i.game;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's media provider, of which only the scan_file call is used: Android makes
 * it when an app that targets an SDK below 30 hands a file:// uri to the camera
 * (Intent.migrateExtraStreamToClipData). Each scanned file gets its own content uri, numbered from 1.
 */
public class MediaScanner extends ContentProvider {
	private final List<String> files = new ArrayList<>();

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		if (!"scan_file".equals(method))
			return null;
		if (!files.contains(arg))
			files.add(arg);
		Bundle out = new Bundle();
		// Ids run from 1 in first-seen order; no file is read, unlike the device's scan.
		out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), files.indexOf(arg) + 1));
		return out;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
