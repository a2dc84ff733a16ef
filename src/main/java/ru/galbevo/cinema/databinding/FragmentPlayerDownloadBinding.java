/*
 * Wraps the views of the player download panel layout, either by inflating it or by attaching to a
 * tree that is already inflated, and exposes each required child as a final field. Both inflate
 * overloads end in bind. bind looks up every child by ID in a fixed order, then either builds the
 * instance through the private constructor or throws naming the first ID it could not find. The
 * fields are set once and never change, so a binding stays tied to the one view tree it was built
 * from.
 */
package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.cinema.R;

public final class FragmentPlayerDownloadBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as mainContainer, since bind takes both from the
   * root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelDownloading;

  @NonNull
  public final Button closeDownloading;

  @NonNull
  public final ImageView closeFragment;

  @NonNull
  public final SeekBar downloadProgress;

  @NonNull
  public final LinearLayout downloadingProgressPanel;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final Button pauseDownloading;

  @NonNull
  public final RecyclerView qualityList;

  @NonNull
  public final Button startDownload;

  @NonNull
  public final TextView timeLeft;

  @NonNull
  public final TextView videoQualityText;

  @NonNull
  public final TextView videoSizeText;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * argument.
   */
  private FragmentPlayerDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelDownloading, @NonNull Button closeDownloading,
      @NonNull ImageView closeFragment, @NonNull SeekBar downloadProgress,
      @NonNull LinearLayout downloadingProgressPanel, @NonNull LinearLayout mainContainer,
      @NonNull Button pauseDownloading, @NonNull RecyclerView qualityList,
      @NonNull Button startDownload, @NonNull TextView timeLeft,
      @NonNull TextView videoQualityText, @NonNull TextView videoSizeText) {
    this.rootView = rootView;
    this.cancelDownloading = cancelDownloading;
    this.closeDownloading = closeDownloading;
    this.closeFragment = closeFragment;
    this.downloadProgress = downloadProgress;
    this.downloadingProgressPanel = downloadingProgressPanel;
    this.mainContainer = mainContainer;
    this.pauseDownloading = pauseDownloading;
    this.qualityList = qualityList;
    this.startDownload = startDownload;
    this.timeLeft = timeLeft;
    this.videoQualityText = videoQualityText;
    this.videoSizeText = videoSizeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, because LayoutInflater returns the parent
    // rather than the new root when it attaches. The parent is still passed so the root receives
    // layout params that fit it, and addView then attaches the layout's own root.
    View root = inflater.inflate(R.layout.fragment_player_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup skip straight to the throw, with id still holding
    // the ID that failed.
    missingId: {
      id = R.id.cancel_downloading;
      Button cancelDownloading = ViewBindings.findChildViewById(rootView, id);
      if (cancelDownloading == null) {
        break missingId;
      }

      id = R.id.close_downloading;
      Button closeDownloading = ViewBindings.findChildViewById(rootView, id);
      if (closeDownloading == null) {
        break missingId;
      }

      id = R.id.close_fragment;
      ImageView closeFragment = ViewBindings.findChildViewById(rootView, id);
      if (closeFragment == null) {
        break missingId;
      }

      id = R.id.download_progress;
      SeekBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.downloading_progress_panel;
      LinearLayout downloadingProgressPanel = ViewBindings.findChildViewById(rootView, id);
      if (downloadingProgressPanel == null) {
        break missingId;
      }

      // The root itself is taken as mainContainer without a lookup, so id is not updated here. A
      // root that is not a LinearLayout fails with a ClassCastException instead of the
      // missing-view message.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = R.id.pause_downloading;
      Button pauseDownloading = ViewBindings.findChildViewById(rootView, id);
      if (pauseDownloading == null) {
        break missingId;
      }

      id = R.id.quality_list;
      RecyclerView qualityList = ViewBindings.findChildViewById(rootView, id);
      if (qualityList == null) {
        break missingId;
      }

      id = R.id.start_download;
      Button startDownload = ViewBindings.findChildViewById(rootView, id);
      if (startDownload == null) {
        break missingId;
      }

      id = R.id.time_left;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.video_quality_text;
      TextView videoQualityText = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityText == null) {
        break missingId;
      }

      id = R.id.video_size_text;
      TextView videoSizeText = ViewBindings.findChildViewById(rootView, id);
      if (videoSizeText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new FragmentPlayerDownloadBinding((LinearLayout) rootView, cancelDownloading,
          closeDownloading, closeFragment, downloadProgress, downloadingProgressPanel,
          mainContainer, pauseDownloading, qualityList, startDownload, timeLeft, videoQualityText,
          videoSizeText);
    }
    // Turns the numeric ID into its resource name for the message. Lookups run in the order above,
    // so if both close_fragment and time_left are absent, close_fragment is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
