package i.app;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;

/**
 * Hands one download to Android's DownloadManager; the file goes to the public Downloads directory
 * under the name the url suggests. While a listener is given, the status is read every half
 * second and reported on the UI thread until the download succeeds or fails.
 */
public class 下载管理 {

    public interface OnFileDownStatusListener {
        /** status is a DownloadManager.STATUS_* value; total is -1 while unknown. */
        void Status(long id, int status, long downloaded, long total);
    }

    public final long id;

    /**
     * @param networkTypes DownloadManager.Request.NETWORK_* bits
     * @param visibility   DownloadManager.Request.VISIBILITY_* value of the notification
     * @param roaming      whether the download may run while roaming
     */
    public 下载管理(Context context, Object url, Object title, int networkTypes, int visibility, boolean roaming, final OnFileDownStatusListener listener) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url.toString()));
        request.setTitle(title.toString());
        request.setAllowedNetworkTypes(networkTypes);
        request.setNotificationVisibility(visibility);
        request.setAllowedOverRoaming(roaming);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url.toString(), null, null));
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // id is set before polling starts so the Runnable can filter on it.
        id = manager.enqueue(request);
        if (listener == null) {
            return;
        }
        // The main looper runs every poll, so Status is always called on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                Cursor c = manager.query(new DownloadManager.Query().setFilterById(id));
                if (c == null) {
                    return;
                }
                // A download that is no longer in the manager gives no row; polling then stops, as
                // it does on a null cursor.
                if (c.moveToFirst()) {
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    listener.Status(id, status, c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)),
                            c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)));
                    // Pending, running and paused downloads are polled again after 500 ms; only
                    // success and failure end it.
                    if (status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED) {
                        handler.postDelayed(this, 500);
                    }
                }
                // Closed on every path past the null check, including when another poll is queued.
                c.close();
            }
        });
    }

    /** Any network, a notification that stays when done, roaming allowed. */
    public 下载管理(Context context, Object url, Object title, OnFileDownStatusListener listener) {
        this(context, url, title, DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI,
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, true, listener);
    }
}
