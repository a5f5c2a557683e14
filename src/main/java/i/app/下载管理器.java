package i.app;

import android.content.Context;

import i.zenrovia.util.ActivityUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Downloads url into file in parts, each part on a pool thread writing its byte range of the file.
 * A server that ignores Range requests sends the whole file in one part. The listener is called on
 * the download threads.
 */
public class 下载管理器 {

    public interface OnDownloadThreadsListener {
        /** total is -1 while unknown. */
        void Progress(long downloaded, long total);

        void Complete(String file);

        /** Called once, on the first failure; the other parts stop. */
        void Error(String message);
    }

    final Context context;
    final String url;
    final File file;
    final int threads, connectTimeout, readTimeout, bufferSize;
    final OnDownloadThreadsListener listener;
    final ThreadPoolExecutor executor = ActivityUtils.createExecutor();
    final AtomicLong downloaded = new AtomicLong();
    final AtomicInteger left = new AtomicInteger();
    volatile boolean failed = false;
    /**
     * Set by start before any part is queued; -1 while the length is unknown.
     */
    long total = -1;

    /**
     * @param threads    number of parts
     * @param bufferSize bytes read at a time
     */
    public 下载管理器(Context context, String url, String file, int threads, int connectTimeout, int readTimeout, int bufferSize, OnDownloadThreadsListener listener) {
        this.context = context;
        this.url = url;
        this.file = new File(file);
        this.threads = threads;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.bufferSize = bufferSize;
        this.listener = listener;
        executor.execute(new Runnable() {
            public void run() {
                start();
            }
        });
    }

    /** 3 parts, 10 s timeouts, 8 KB buffer. */
    public 下载管理器(Context context, String url, String file, OnDownloadThreadsListener listener) {
        this(context, url, file, 3, 10000, 10000, 8192, listener);
    }

    /** Asks for the first byte to learn the length, then sets the parts going. */
    private void start() {
        try {
            file.getParentFile().mkdirs();
            // A server that honours Range answers this 0-0 request with a Content-Range whose
            // range[2] is the full length.
            HttpURLConnection conn = connect(0, 0);
            long[] range = ActivityUtils.parseContentRange(conn);
            if (range == null) {
                // No Content-Range: the body is the whole file, read as one part; an unknown
                // length leaves total at -1 and the file starts empty.
                total = conn.getContentLength();
                left.set(1);
                ActivityUtils.preallocateFile(file, Math.max(total, 0));
                read(conn, 0);
                return;
            }
            conn.disconnect();
            total = range[2];
            ActivityUtils.preallocateFile(file, total);
            // At most one part per byte, and at least one. E.g. total 10 with 3 threads gives
            // parts of 3 bytes: 0-2, 3-5 and 6-9, the last taking the remainder.
            int parts = (int) Math.max(1, Math.min(threads, total));
            long size = total / parts;
            // Set before any part starts, so no part can bring it to 0 early.
            left.set(parts);
            for (int i = 0; i < parts; i++) {
                final long start = i * size;
                final long end = i == parts - 1 ? total - 1 : start + size - 1;
                executor.execute(new Runnable() {
                    public void run() {
                        try {
                            read(connect(start, end), start);
                        } catch (IOException e) {
                            fail(e);
                        }
                    }
                });
            }
        } catch (IOException e) {
            fail(e);
        }
    }

    private HttpURLConnection connect(long start, long end) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
        return conn;
    }

    /** Writes the answer into the file from start on. */
    private void read(HttpURLConnection conn, long start) throws IOException {
        InputStream in = conn.getInputStream();
        RandomAccessFile out = new RandomAccessFile(file, "rw");
        out.seek(start);
        byte[] buffer = new byte[bufferSize];
        int n;
        // Once any part fails the others stop reading, but each still closes its streams.
        while (!failed && (n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            listener.Progress(downloaded.addAndGet(n), total);
        }
        out.close();
        in.close();
        conn.disconnect();
        // Only the part that brings left to 0 reports Complete, and not after a failure.
        if (left.decrementAndGet() == 0 && !failed) {
            listener.Complete(file.getPath());
        }
    }

    /**
     * synchronized so two parts failing together still report Error once.
     */
    private synchronized void fail(Exception e) {
        e.printStackTrace();
        if (!failed) {
            failed = true;
            listener.Error(e.toString());
        }
    }
}
