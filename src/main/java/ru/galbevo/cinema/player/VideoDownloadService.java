/*
 * Bound service that keeps download items and notifies one listener per content id when a
 * download's status changes. Clients bind to obtain the service instance through DownloadBinder,
 * register a StateListener under a content id, and call pause or resume. Each of these finds the
 * item by content id, sets its status and fires that id's listener. onStartCommand returns
 * START_STICKY, so a started instance is recreated by the system after being killed.
 */
package ru.galbevo.cinema.player;

import android.app.Service;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;
import java.util.HashMap;

import ru.galbevo.cinema.ApplicationWrapper;

public class VideoDownloadService extends Service implements Loader.OnLoadCompleteListener<Cursor> {

    /**
     * One listener per content id; registering a second listener for the same id replaces the
     * first.
     */
    private HashMap<String, StateListener> listeners = new HashMap<>();
    /**
     * Items are keyed by a long, so lookups by content id must scan every value.
     */
    private HashMap<Long, DownloadItem> downloadItems = new HashMap<>();

    public void addListener(String contentId, StateListener listener) {
        listeners.put(contentId, listener);
    }

    public void removeListener(String contentId) {
        listeners.remove(contentId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder, but every binder hands back this same service instance,
        // so all clients share its maps and listeners.
        return new DownloadBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After the system kills and restarts the service it may pass a null intent; this method
        // never reads the intent, so that case needs no handling.
        return START_STICKY;
    }

    public void startDownloading(String contentId, String url, String quality) {

    }

    public void cancelDownload(String contentId) {

    }

    /**
     * 193 and 192 are the download statuses paused and running that UpdateDialog reads.
     */
    public void pauseDownloading(String contentId) {
        setStatus(contentId, 193);
    }

    public void resumeDownloading(String contentId) {
        setStatus(contentId, 192);
    }

    private void setStatus(String contentId, int status) {
        DownloadItem item = getCurrentState(contentId);
        // Unknown content ids change nothing and no listener is called.
        if (item == null) return;
        item.setStatus(status);
        StateListener listener = listeners.get(contentId);
        // The status is set before notifying, so a listener that calls getCurrentState sees the
        // new value.
        if (listener != null) listener.onStateChanged();
    }

    /**
     * The item kept for this content id, or null when none is being downloaded.
     */
    public DownloadItem getCurrentState(String contentId) {
        for (DownloadItem item : downloadItems.values()) {
            // Linear scan over the values; if two items share a content id, the one HashMap
            // iteration yields first is returned. A null contentId throws NullPointerException.
            if (contentId.equals(item.getContentId())) return item;
        }
        return null;
    }

    /**
     * The file a download of this content id is written to, in the app's external downloads
     * folder.
     */
    public static String getPathById(String contentId) {
        File folder = ApplicationWrapper.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The content id is used directly as the file name, so the same id always maps to the same
        // path.
        return new File(folder, contentId).getPath();
    }

    @Override
    public void onLoadComplete(Loader<Cursor> loader, Cursor data) {

    }

    /**
     * The callback has no arguments, so a listener has to query the service for the new state.
     */
    public interface StateListener {
        public void onStateChanged();
    }

    public class DownloadBinder extends Binder {
        public VideoDownloadService getService() {
            return VideoDownloadService.this;
        }
    }

    /**
     * Mutable record of one download; as a non-static inner class, each instance is created
     * through a service instance and holds a reference to it.
     */
    public class DownloadItem {
        private long token;
        private int status;
        private String contentId;
        private long totalSize;
        private long downloadedSize;

        public DownloadItem(long token, int status, String contentId, long totalSize, long downloadedSize) {
            this.token = token;
            this.status = status;
            this.contentId = contentId;
            this.totalSize = totalSize;
            this.downloadedSize = downloadedSize;
        }

        public String getContentId() {
            return contentId;
        }

        public long getDownloadedSize() {
            return downloadedSize;
        }

        public long getDownloadedSizeMb() {
            // Integer division truncates: 1,572,864 bytes, 1.5 MB, gives 1.
            return downloadedSize / 1024 / 1024;
        }

        public long getTotalSizeMb() {
            return totalSize / 1024 / 1024;
        }

        public double getPercent() {
            // The cast to double keeps the fraction: 512 of 2048 bytes gives 25.0; with totalSize
            // 0 the result is NaN or Infinity rather than an exception.
            return (double) downloadedSize / totalSize * 100.0;
        }

        public int getStatus() {
            return status;
        }

        public long getToken() {
            return token;
        }

        public long getTotalSize() {
            return totalSize;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setDownloadedSize(long downloadedSize) {
            this.downloadedSize = downloadedSize;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setToken(long token) {
            this.token = token;
        }

        public void setTotalSize(long totalSize) {
            this.totalSize = totalSize;
        }
    }
}
