/*
 * Builds the player's settings panel, where the user picks video quality, audio and subtitles from
 * the tracks the player currently exposes. The track type ints 0, 1 and 2 are passed to
 * getTrackGroups as renderer indices and stand for video, audio and text here. Track lists are
 * built from the player's mapped track info, then shown in number pickers or linear rows with
 * display names from Utils. A user change makes the player select the track and saves the choice
 * per serial through the DAO on the io scheduler. The parent PlayerFragment is then told to
 * refresh its quality display.
 */
package ru.galbevo.smart.player.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.joda.time.DateTime;

import ru.galbevo.smart.R;
import ru.galbevo.smart.player.exo.Player;
import ru.galbevo.smart.player.storage.SerialParameters;
import ru.galbevo.smart.player.storage.SerialParametersDao;
import ru.galbevo.smart.player.storage.SerialParametersDatabase;
import ru.galbevo.smart.player.utils.Utils;
import ru.galbevo.smart.player.viewmodel.PlayerSettingsData;
import ru.galbevo.smart.player.widget.PlayerSettingsDataView;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.views.CustomNumberPicker;

import timber.log.Timber;

public class PlayerSettingsFragment extends PlayerChildBaseFragment {

  public static final String TAG = "PlayerSettingsFragment";
  private static final long TRACK_DELAY = 500;

  LinearLayout audioStreams;
  LinearLayout videoStreams;
  LinearLayout subStreams;

  CustomNumberPicker audioPicker;
  CustomNumberPicker qualityPicker;
  CustomNumberPicker subtitlesPicker;
  View closeButtonPanel;


  /**
   * Pairs a track's Format with its group position in the renderer's TrackGroupArray and its track
   * position inside that group. name is always built as "WxH" from width and height, whatever the
   * track type, and getVideoTracks compares it to find tracks with the same resolution.
   */
  public static class MediaListItem {

    public Format mediaFormat;
    public int groupIndex;
    public int trackIndex;
    public String name;

    public MediaListItem(Format mediaFormat, int groupIndex, int trackIndex) {
      this.mediaFormat = mediaFormat;
      this.trackIndex = trackIndex;
      this.groupIndex = groupIndex;
      this.name = mediaFormat.width + "x" + mediaFormat.height;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_player_settings, container, false);
  }

  /**
   * The views must be looked up before the init calls, because those calls fill the pickers. The
   * padding is reset to zero and then set again by initNavBar.
   */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    audioPicker = view.findViewById(R.id.audio_picker);
    qualityPicker = view.findViewById(R.id.quality_picker);
    subtitlesPicker = view.findViewById(R.id.subtitles_picker);
    closeButtonPanel = view.findViewById(R.id.close_settings_panel);

    videoStreams = view.findViewById(R.id.video_streams);
    audioStreams = view.findViewById(R.id.audio_streams);
    subStreams = view.findViewById(R.id.subtitles_streams);

    closeButtonPanel.setOnClickListener(this::closeSettings);
    closeButtonPanel.setPadding(0, 0, 0, 0);

    initNavBar();
    initQualityPicker();
    initSubtitlePicker();
    initAudioPicker();
  }

  /**
   * The navigation bar is taken as vertical when its height is greater than its width, and the
   * panel is padded on the right by the width; otherwise it is padded at the bottom by the height.
   * Example: size (1080, 126) gives bottom padding 126, and size (126, 1080) gives right padding
   * 126.
   */
  private void initNavBar() {
    boolean sb = false;
    Point navbarSize = ScreenUtils.getNavigationBarSize(getActivity());
    if (navbarSize.y > navbarSize.x) {
      sb = true;
    }
    if (!sb) {
      closeButtonPanel.setPadding(0, 0, 0, navbarSize.y);
    } else {
      closeButtonPanel.setPadding(0, 0, navbarSize.x, 0);
    }
  }

  /**
   * Builds the quality list: slot 0 is null, then each video format with a non-null id from
   * Utils.getVideoId, in group-then-track order. videoIds and videoItems are filled and trimmed in
   * step, so the same index always points at the same track in both lists.
   */
  private ArrayList<MediaListItem> getVideoTracks() {

    ArrayList<MediaListItem> videoItems = new ArrayList<>();
    ArrayList<String> videoIds = new ArrayList<>();

    MappingTrackSelector.MappedTrackInfo trackInfo = null;
    Player player = getPlayer();
    // With no player or no mapped info the list is empty and has no null slot.
    if (player == null) return videoItems;
    trackInfo = player.getCurrentMappedTrackInfo();

    if (trackInfo == null) return videoItems;

    int videoIndex = 0;

    TrackGroupArray trackGroups = trackInfo.getTrackGroups(videoIndex);
    int count = 0;

    // The null slot at index 0 stands for automatic selection; initPicker turns a null item into
    // selectTrack(type, -1, -1).
    videoIds.add(count, null);
    videoItems.add(count, null);
    count++;

    for (int i = 0; i < trackGroups.length; i++) {
      TrackGroup trackGroup = trackGroups.get(i);
      for (int j = 0; j < trackGroup.length; j++) {
        Format format = trackGroup.getFormat(j);

        String videoId = Utils.getVideoId(format);
        if (videoId != null) {
          videoItems.add(count, new MediaListItem(format, i, j));
          videoIds.add(count, videoId);
          count++;
        }
      }
    }

    // Only the first matching entry is removed, from both lists at the same index.
    if (videoIds.contains("800x450") && videoIds.contains("960x540")) {
      int i = videoIds.indexOf("800x450");
      videoIds.remove(i);
      videoItems.remove(i);
    }

    if (videoIds.contains("1024x576") && videoIds.contains("1216x684")) {
      int i = videoIds.indexOf("1024x576");
      videoIds.remove(i);
      videoItems.remove(i);
    }

    ArrayList<Integer> cleanLower = new ArrayList<>();

    // Comparison starts at i == 2, so previousItem is never the null slot 0. Only adjacent entries
    // with equal "WxH" names are compared, and the lower-bitrate one is dropped. Example: [null,
    // 1280x720@2M, 1280x720@3M] gives cleanLower [1] and leaves [null, 1280x720@3M]. With equal
    // bitrates both are kept.
    for (int i = 1; i < videoItems.size(); i++) {
      if (i > 1) {
        MediaListItem previousItem = videoItems.get(i - 1);
        MediaListItem currentItem = videoItems.get(i);
        if (previousItem.name.equals(currentItem.name)) {
          if (previousItem.mediaFormat.bitrate < currentItem.mediaFormat.bitrate) {
            cleanLower.add(i - 1);
          }
        }
      }
    }

    ArrayList<MediaListItem> newList = new ArrayList<>();

    // cleanLower holds indices into videoItems after the removals above, so it indexes the same
    // list. It never contains 0, because it only adds i - 1 with i >= 2, so the null slot is kept.
    for (int i = 0; i < videoItems.size(); i++) {
      // For HLS the item at index 1 is skipped
      if (!(getPlayer().isHls() && i == 1)) {
        MediaListItem videoItem = videoItems.get(i);
        if (!cleanLower.contains(i)) {
          newList.add(videoItem);
        }
      }
    }

    return newList;
  }

  /**
   * Flattens every group of the given renderer into items, in group-then-track order, with no
   * filtering and no null slot. It returns an empty list when the player has no mapped track info.
   */
  private ArrayList<MediaListItem> getTracks(int type) {
    ArrayList<MediaListItem> items = new ArrayList<>();

    MappingTrackSelector.MappedTrackInfo trackInfo = getPlayer().getCurrentMappedTrackInfo();
    if (trackInfo == null) {
      return items;
    }

    int trackType = type;
    TrackGroupArray trackGroups = trackInfo.getTrackGroups(trackType);

    for (int i = 0; i < trackGroups.length; i++) {
      TrackGroup trackGroup = trackGroups.get(i);
      for (int j = 0; j < trackGroup.length; j++) {
        Format format = trackGroup.getFormat(j);
        items.add(new MediaListItem(format, i, j));
      }
    }
    return items;
  }

  private ArrayList<MediaListItem> getAudioTracks() {
    return getTracks(1);
  }

  private ArrayList<MediaListItem> getTextTracks() {
    return getTracks(2);
  }

  /**
   * Subtitles use type 2, and their empty or leading label is no_subtitles.
   */
  private void initSubtitlePicker() {
    if (!ScreenUtils.isTablet()) {
      initPicker(subtitlesPicker, getTextTracks(), 2, R.string.no_subtitles);
    } else {
      initPicker(subtitlesPicker, getTextTracks(), 2, R.string.no_subtitles);
    }
  }

  /**
   * Row-based version of initPicker: each entry becomes a PlayerSettingsDataView carrying type,
   * group and track indices. After a click the whole layout is rebuilt, so selection state is
   * redrawn from the same items.
   */
  private void initLinearPicker(LinearLayout layout, ArrayList<MediaListItem> items, int type,
      int noneString) {
    int len = items.size();

    layout.removeAllViews();

    // A single selected placeholder row is shown when there are no tracks, or when there is one
    // track whose name is empty.
    if ((len == 0)
        || ((len == 1) && TextUtils.isEmpty(Utils.getTrackName(getActivity(), items.get(0).mediaFormat, type)))) {
      PlayerSettingsDataView view = new PlayerSettingsDataView(getActivity());
      PlayerSettingsData data = new PlayerSettingsData(type, 0, 0, getString(noneString));
      data.setIsSelected(true);
      view.bind(data);
      layout.addView(view);
      return;
    }

    String values[] = null;
    boolean isSubtitle = false;

    if (type == 2) {
      isSubtitle = true;
    }

    // Subtitles get an extra leading "none" label, so values has len + 1 entries and values[i]
    // comes from items[i - 1].
    if (isSubtitle) {
      values = new String[len + 1];
      values[0] = getString(noneString);
      for (int i = 1; i < values.length; i++) {
        MediaListItem videoItem = items.get(i - 1);
        values[i] = Utils.getTrackName(getActivity(), videoItem.mediaFormat, type);
        if (values[i] == null) values[i] = "null";
      }
    } else {
      values = new String[len];
      for (int i = 0; i < values.length; i++) {
        MediaListItem videoItem = items.get(i);
        Format f = videoItem != null ? videoItem.mediaFormat : null;
        values[i] = Utils.getTrackName(getActivity(), f, type);
        if (values[i] == null) values[i] = "null";
      }
    }

    for (int i = 0; i < values.length; i++) {

      MediaListItem item = items.get(i);

      PlayerSettingsData data = null;
      // A null item, the automatic video slot, gets group 0 and track 0.
      if (item != null) {
        data = new PlayerSettingsData(type, item.groupIndex, item.trackIndex, values[i]);
      } else {
        data = new PlayerSettingsData(type, 0, 0, values[i]);
      }

      PlayerSettingsDataView view = new PlayerSettingsDataView(getActivity());
      view.bind(data);
      boolean finalIsSubtitle = isSubtitle;
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          PlayerSettingsDataView itemView = (PlayerSettingsDataView) view;
          int groupIndex = itemView.getData().getGroupIndex();
          int trackIndex = itemView.getData().getTrackIndex();
          int type = itemView.getData().getType();

          // For subtitles, a row with trackIndex 0 selects nothing, but the list is still rebuilt
          // and the parent is still notified.
          if (finalIsSubtitle) {
            if (trackIndex != 0) {
              selectTrack(type, groupIndex, trackIndex);
            }
          } else {
            selectTrack(type, groupIndex, trackIndex);
          }
          initLinearPicker(layout, items, type, noneString);
          notifyUpdate();
        }
      });
      layout.addView(view);
    }
  }

  /**
   * The track is applied and saved only while a player exists and the fragment is added. The
   * parent is notified in every case.
   */
  private void selectTrack(int type, int groupIndex, int trackIndex) {
    if (getPlayer() != null && isAdded()) {
      getPlayer().selectTrack(type, groupIndex, trackIndex);
      updateDbTrack(type, groupIndex, trackIndex);
    }
    notifyUpdate();
  }

  /**
   * Reads the stored parameters for the current serial on an io thread and changes only the fields
   * for the given type. It then writes the row back, and the disposable is kept in
   * compositeDisposable.
   */
  private void updateDbTrack(int type, int groupIndex, int trackIndex) {

    int serialId = getSerialId();

    SerialParametersDao serialParametersDao =
        SerialParametersDatabase.Companion.getAppDataBase().serialParametersDao();
    // Single.fromCallable signals a NullPointerException when the callable returns null, so a
    // missing row goes to doOnError instead of doOnSuccess.
    Disposable getTrack = Single.fromCallable(() -> serialParametersDao.getById(serialId)).doOnSuccess(parameters -> {
      switch (type) {
        case 1:
          parameters.setAudioGroupIndex(groupIndex);
          parameters.setAudioTrackIndex(trackIndex);
          break;
        case 0:
          parameters.setVideoGroupIndex(groupIndex);
          parameters.setVideoTrackIndex(trackIndex);
          break;
        case 2:
          parameters.setSubtitleGroupIndex(groupIndex);
          parameters.setSubtitleTrackIndex(trackIndex);
          // The language is found by matching group and track against the text tracks. For (-1,
          // -1) nothing matches, so the stored language stays as it was.
          ArrayList<MediaListItem> items = getTextTracks();
          for (MediaListItem item : items) {
            if (item.groupIndex == groupIndex && item.trackIndex == trackIndex) {
              parameters.setSubtitleTrackLanguage(item.mediaFormat.language);
            }
          }
          break;
      }
      serialParametersDao.update(parameters);
    }).doOnError(t -> {
      // No stored parameters for this serial yet: create them
      if (t instanceof NullPointerException) {
        int videoGroupIndex = 0;
        int videoTrackIndex = 0;
        int audioGroupIndex = 0;
        int audioTrackIndex = 0;
        int subtitleGroupIndex = -1;
        int subtitleTrackIndex = -1;
        String subtitleTrackLanguage = "";
        switch (type) {
          case 1:
            audioGroupIndex = groupIndex;
            audioTrackIndex = trackIndex;
            break;
          case 0:
            videoGroupIndex = groupIndex;
            videoTrackIndex = trackIndex;
            break;
          case 2:
            subtitleGroupIndex = groupIndex;
            subtitleTrackIndex = trackIndex;
            ArrayList<MediaListItem> items = getTextTracks();
            for (MediaListItem item : items) {
              if (item.groupIndex == groupIndex && item.trackIndex == trackIndex) {
                subtitleTrackLanguage = item.mediaFormat.language;
              }
            }
            break;
        }
        SerialParameters parameters =
            new SerialParameters(serialId, videoGroupIndex, videoTrackIndex, audioGroupIndex,
                audioTrackIndex, subtitleGroupIndex, subtitleTrackIndex, subtitleTrackLanguage, 0,0,
                   new DateTime());
        serialParametersDao.insert(parameters);
      }
    }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(serialParameters -> {

        }, Timber::e);

    compositeDisposable.add(getTrack);
  }

  /**
   * Plain index lookup. For video, index 0 returns the null automatic slot.
   */
  private MediaListItem getPlayerTrackIndex(ArrayList<MediaListItem> items, int index) {
    return items.get(index);
  }

  /**
   * Audio uses type 1, with track_original as its label.
   */
  private void initAudioPicker() {
    if (!ScreenUtils.isTablet()) {
      initPicker(audioPicker, getAudioTracks(), 1, R.string.track_original);
    } else {
      initPicker(audioPicker, getAudioTracks(), 1, R.string.track_original);
    }
  }

  /**
   * Video uses type 0 and the list from getVideoTracks, whose first entry is the null automatic
   * slot.
   */
  private void initQualityPicker() {
    if (!ScreenUtils.isTablet()) {
      initPicker(qualityPicker, getVideoTracks(), 0, R.string.track_original);
    } else {
      initPicker(qualityPicker, getVideoTracks(), 0, R.string.track_original);
    }
  }

  /**
   * Notifies the parent when the panel detaches, so its quality display matches the last
   * selection.
   */
  @Override public void onDetach() {
    ScreenUtils.isTablet();
    notifyUpdate();
    super.onDetach();
  }

  /**
   * Sets the picker's range and labels from items, sets its initial value from the player's
   * current track, and maps each later value change back to a group and track for selectTrack.
   */
  private void initPicker(CustomNumberPicker picker, ArrayList<MediaListItem> items, int type,
      int noneString) {

    int len = items.size();
    // A video list holding only the null slot does not match here, because items.get(0) is null.
    // It gets one entry named by getTrackName with a null format.
    if ((len == 0) || ((len == 1) && items.get(0) != null && items.get(0).mediaFormat != null
        && (TextUtils.isEmpty(Utils.getTrackName(getActivity(), items.get(0).mediaFormat, type))))) {
      picker.setMinValue(0);
      picker.setMaxValue(0);
      picker.setDisplayedValues(new String[] { getString(noneString) });
      picker.setWrapSelectorWheel(false);
      return;
    }

    String values[] = null;
    boolean isSubtitle = false;

    if (type == 2) {
      isSubtitle = true;
    }

    // The picker value v maps to items[v - 1], and value 0 means none. Html.fromHtml turns the
    // track name into plain text before it is shown.
    if (isSubtitle) {
      values = new String[len + 1];
      values[0] = getString(noneString);
      for (int i = 1; i < values.length; i++) {
        MediaListItem videoItem = items.get(i - 1);
        values[i] =
            Html.fromHtml(Utils.getTrackName(getActivity(), videoItem.mediaFormat, type)).toString();
        if (values[i] == null) values[i] = "null";
      }
    } else {
      values = new String[len];
      for (int i = 0; i < values.length; i++) {
        MediaListItem videoItem = items.get(i);
        Format f = videoItem != null ? videoItem.mediaFormat : null;
        values[i] = Utils.getTrackName(getActivity(), f, type);
        if (values[i] == null) values[i] = "null";
      }
    }

    // The range is 0 to values.length - 1 without wrapping. Example: subtitle tracks en and de
    // give values [none, en, de] and range 0..2.
    picker.setMinValue(0);
    picker.setMaxValue(values.length - 1);
    picker.setDisplayedValues(values);
    picker.setWrapSelectorWheel(false);


    int selected = getSelectedTrack(type, items);
    picker.setValue(selected);

    boolean finalIsSubtitle = isSubtitle;
    picker.setOnValueChangedListener(new CustomNumberPicker.OnValueChangeListener() {
      @Override public void onValueChange(CustomNumberPicker picker, int oldVal, int newVal) {
        // Subtitle value 0 and the null video slot both call selectTrack(type, -1, -1). Example:
        // subtitles [none, en, de] with newVal 2 select items[1].
        if (finalIsSubtitle) {
          if (newVal == 0) {
            selectTrack(type, -1, -1);
          } else {
            MediaListItem videoItem = getPlayerTrackIndex(items, newVal - 1);
            selectTrack(type, videoItem.groupIndex, videoItem.trackIndex);
          }
        } else {
          MediaListItem videoItem = getPlayerTrackIndex(items, newVal);
          if (videoItem == null) {
            selectTrack(type, -1, -1);
          } else {
            selectTrack(type, videoItem.groupIndex, videoItem.trackIndex);
          }
        }
      }
    });

    // Posting runs requestLayout after the current pass, so the picker measures again with its new
    // displayed values.
    picker.post(new Runnable() {
      @Override public void run() {
        picker.requestLayout();
      }
    });
  }

  /**
   * Audio returns the index of the item whose format id equals the playing format's id. Video does
   * the same but returns 0 when the player is in auto mode. For subtitles it returns the player's
   * selected text group index plus one, to skip the none entry, or -1 unchanged. With no match it
   * returns 0, for example a text group index of 1 gives value 2.
   */
  private int getSelectedTrack(int type, ArrayList<MediaListItem> items) {
    switch (type) {
      case 1:
        Format format = getPlayer().getAudioFormat();
        if (format != null && format.id != null) {
          for (int i = 0; i < items.size(); i++) {
            MediaListItem item = items.get(i);
            if (item != null
                && item.mediaFormat != null
                && item.mediaFormat.id != null
                && item.mediaFormat.id.equals(format.id)) {
              return i;
            }
          }
        }
        break;

      case 0:
        format = getPlayer().getVideoFormat();
        if (format != null && format.id != null) {
          for (int i = 0; i < items.size(); i++) {
            MediaListItem item = items.get(i);
            if (item != null
                && item.mediaFormat != null
                && item.mediaFormat.id != null
                && item.mediaFormat.id.equals(format.id)) {
              if (getPlayer().isAuto()) return 0;
              return i;
            }
          }
        }
        break;

      case 2:
        int index = getPlayer().getSelectedTextGroupIndex();
        if (index == -1) return index;
        return index + 1;
    }

    return 0;
  }

  /**
   * Only has an effect while a parent PlayerFragment is attached; it then calls updateQuality.
   */
  private void notifyUpdate() {
    PlayerFragment fragment = getPlayerFragment();
    if (fragment != null) {
      fragment.updateQuality();
    }
  }

  /**
   * Closing goes through the activity's back handling and not through direct fragment removal.
   */
  private void closeSettings(View view) {
    getPlayerActivity().onBackPressed();
  }
}
