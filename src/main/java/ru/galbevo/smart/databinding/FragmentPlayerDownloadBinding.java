package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;

/**
 * A view binding class for the layout resource R.layout.fragment_player_download.
 * This class provides direct access to views declared in the XML layout file.
 */
public final class FragmentPlayerDownloadBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final LinearLayout rootView;

  /** Binding for the {@code cancel_downloading} Button view. */
  @NonNull
  public final Button cancelDownloading;

  /** Binding for the {@code close_downloading} Button view. */
  @NonNull
  public final Button closeDownloading;

  /** Binding for the {@code close_fragment} ImageView view. */
  @NonNull
  public final ImageView closeFragment;

  /** Binding for the {@code download_progress} SeekBar view. */
  @NonNull
  public final SeekBar downloadProgress;

  /** Binding for the {@code downloading_progress_panel} LinearLayout view. */
  @NonNull
  public final LinearLayout downloadingProgressPanel;

  /** Binding for the {@code main_container} LinearLayout view. */
  @NonNull
  public final LinearLayout mainContainer;

  /** Binding for the {@code pause_downloading} Button view. */
  @NonNull
  public final Button pauseDownloading;

  /** Binding for the {@code quality_list} RecyclerView view. */
  @NonNull
  public final RecyclerView qualityList;

  /** Binding for the {@code start_download} Button view. */
  @NonNull
  public final Button startDownload;

  /** Binding for the {@code time_left} TextView view. */
  @NonNull
  public final TextView timeLeft;

  /** Binding for the {@code video_quality_text} TextView view. */
  @NonNull
  public final TextView videoQualityText;

  /** Binding for the {@code video_size_text} TextView view. */
  @NonNull
  public final TextView videoSizeText;

  /**
   * Private, so instances come only from bind, which guarantees that every field is non-null.
   */
  private FragmentPlayerDownloadBinding(
      @NonNull LinearLayout rootView,
      @NonNull Button cancelDownloading,
      @NonNull Button closeDownloading,
      @NonNull ImageView closeFragment,
      @NonNull SeekBar downloadProgress,
      @NonNull LinearLayout downloadingProgressPanel,
      @NonNull LinearLayout mainContainer,
      @NonNull Button pauseDownloading,
      @NonNull RecyclerView qualityList,
      @NonNull Button startDownload,
      @NonNull TextView timeLeft,
      @NonNull TextView videoQualityText,
      @NonNull TextView videoSizeText
  ) {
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

  /**
   * Inflates a new FragmentPlayerDownloadBinding from a LayoutInflater.
   *
   * @param inflater The LayoutInflater to use.
   * @return A new FragmentPlayerDownloadBinding instance.
   */
  @NonNull
  public static FragmentPlayerDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new FragmentPlayerDownloadBinding from a LayoutInflater and a parent ViewGroup.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The ViewGroup to attach the view.
   * @param attachToParent Whether to attach the inflated view to the parent.
   * @return A new FragmentPlayerDownloadBinding instance.
   */
  @NonNull
  public static FragmentPlayerDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout's own root and not
    // the parent. The parent still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_player_download, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException. The
    // one-argument overload passes a null parent, which is why it always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a View to a new FragmentPlayerDownloadBinding instance.
   *
   * @param rootView The root view to bind to.
   * @return A new FragmentPlayerDownloadBinding instance.
   */
  @NonNull
  public static FragmentPlayerDownloadBinding bind(@NonNull View rootView) {
    // id always holds the resource looked up last. When a lookup fails and control breaks out of
    // missingId, the exception message names exactly that view. Views are checked in field order,
    // and the first absent one ends the search.
    int id;
    missingId:
    {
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

      // Taken from the root itself, with no lookup and no null check. A root that is not a
      // LinearLayout fails here with ClassCastException. id is not updated on this step.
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

      // Reached only when all eleven lookups succeeded. The same root object fills both rootView
      // and mainContainer.
      return new FragmentPlayerDownloadBinding((LinearLayout) rootView, cancelDownloading,
          closeDownloading, closeFragment, downloadProgress, downloadingProgressPanel,
          mainContainer, pauseDownloading, qualityList, startDownload, timeLeft, videoQualityText,
          videoSizeText);
    }
    // Reachable only through break missingId. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
