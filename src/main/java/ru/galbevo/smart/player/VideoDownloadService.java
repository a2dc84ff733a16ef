/*
 * Android service that returns START_STICKY from onStartCommand and keeps two in-memory maps: one
 * StateListener per content id, and DownloadItem records keyed by a long token. DownloadItem holds
 * a download's status and byte counts and derives its completion percentage from them.
 */
package ru.galbevo.smart.player;

import android.app.Service;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Binder;
import android.os.IBinder;

import java.util.HashMap;

public class VideoDownloadService extends Service implements Loader.OnLoadCompleteListener<Cursor> {


  public interface StateListener {
    void onStateChanged();
  }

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

    public long getToken() {
      return token;
    }

    public void setToken(long token) {
      this.token = token;
    }

    public int getStatus() {
      return status;
    }

    public void setStatus(int status) {
      this.status = status;
    }

    public String getContentId() {
      return contentId;
    }

    public void setContentId(String contentId) {
      this.contentId = contentId;
    }

    public long getTotalSize() {
      return totalSize;
    }

    public void setTotalSize(long totalSize) {
      this.totalSize = totalSize;
    }

    public long getDownloadedSize() {
      return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
      this.downloadedSize = downloadedSize;
    }

    public double getPercent() {
      // The cast makes this a floating-point division, so 250 of 1000 bytes gives 25.0. A total
      // size of zero yields Infinity or NaN rather than throwing.
      return (double) downloadedSize/totalSize*100;
    }
  }

  private HashMap<String, StateListener> listeners = new HashMap<>();
  private HashMap<Long, DownloadItem>    downloadItems = new HashMap<>();

  public void addListener (String contentId, StateListener listener) {
    // put replaces any listener already stored for the same content id, so each content has at
    // most one.
    listeners.put(contentId, listener);
  }

  public void removeListener (String contentId) {
    listeners.remove(contentId);
  }


  @Override
  public void onCreate() {
    super.onCreate();


  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {

    // START_STICKY asks the system to recreate the service after killing it, calling
    // onStartCommand again, typically with a null intent.
    return START_STICKY;
  }


  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onLoadComplete(Loader<Cursor> loader, Cursor data) {

  }


  public void cancelDownload (String contentId){

  }

  public void startDownloading(String contentId, String url, String quality) {

  }


  /**
   * As a non-static inner class, each binder is tied to the service instance that created it.
   */
  class DownloadBinder extends Binder {
    VideoDownloadService getService() { // получаем доступ к экземпляру VideoDownloadService
      return VideoDownloadService.this;
    }
  }




}
