/*
 * Shows the player's video quality, audio and subtitle tracks in number pickers, lets the user
 * switch them, and stores each choice per serial. Track lists come from the player's mapped track
 * info: getTracks flattens the groups into MediaListItem rows, and getVideoTracks adds a leading
 * null auto row and prunes repeated resolutions. initPicker turns a list into displayed strings,
 * sets the current row through getSelectedTrack and routes picker changes to selectTrack.
 * selectTrack updates the player, writes the choice through updateDbTrack on the IO scheduler and
 * asks the parent PlayerFragment to refresh. The pickers can only be filled after ButterKnife has
 * bound the fields in onViewCreated.
 */
package ru.galbevo.cinema.player.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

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

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.player.exo.Player;
import ru.galbevo.cinema.player.storage.SerialParameters;
import ru.galbevo.cinema.player.storage.SerialParametersDao;
import ru.galbevo.cinema.player.storage.SerialParametersDatabase;
import ru.galbevo.cinema.player.utils.Utils;
import ru.galbevo.smart.player.viewmodel.PlayerSettingsData;
import ru.galbevo.cinema.player.widget.PlayerSettingsDataView;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.views.CustomNumberPicker;

import timber.log.Timber;

public class PlayerSettingsFragment extends PlayerChildBaseFragment {

    private static final long TRACK_DELAY = 500;

    public static final String TAG = "PlayerSettingsFragment";

    /**
     * Assigned by ButterKnife.bind in onViewCreated and null until then, so the init methods must
     * run after binding.
     */
    CustomNumberPicker audioPicker;
    CustomNumberPicker qualityPicker;
    CustomNumberPicker subtitlesPicker;
    View closeButtonPanel;

    LinearLayout videoStreams;
    LinearLayout audioStreams;
    LinearLayout subStreams;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_settings, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to come first because every later step dereferences the bound fields.
        ButterKnife.bind(this, view);

        // Clears any padding set by the layout before initNavBar adds room for the navigation bar
        // on one side only.
        closeButtonPanel.setPadding(0, 0, 0, 0);
        initNavBar();
        initQualityPicker();
        initSubtitlePicker();
        initAudioPicker();
    }

    @Override public void onDetach() {
        ScreenUtils.isTablet();
        // Leaving the settings screen makes the parent player refresh its quality state, so the
        // chosen tracks take effect in its UI.
        notifyUpdate();
        super.onDetach();
    }

    private void notifyUpdate() {
        // The refresh is skipped when no parent PlayerFragment is found.
        PlayerFragment playerFragment = getPlayerFragment();
        if (playerFragment != null) {
            playerFragment.updateQuality();
        }
    }

    private void initNavBar(){
        Point navBarSize = ScreenUtils.getNavigationBarSize(getActivity());
        // If the bar is taller than it is wide, the panel gets right padding equal to the bar's
        // width; otherwise it gets bottom padding equal to the bar's height. Example: size (1080,
        // 126) gives bottom padding 126, and size (126, 1080) gives right padding 126.
        boolean isHorizontal = navBarSize.y > navBarSize.x;
        if (!isHorizontal) {
            closeButtonPanel.setPadding(0, 0, 0, navBarSize.y);
        } else {
            closeButtonPanel.setPadding(0, 0, navBarSize.x, 0);
        }
    }

    /**
     * One selectable track: its Format plus the group and track indices the player needs to select
     * it. name is width x height and is compared in getVideoTracks to find repeated resolutions.
     * format must not be null, because the constructor reads its size.
     */
    public static class MediaListItem {
        public Format mediaFormat;
        public int trackIndex;
        public int groupIndex;
        public String name;
        public MediaListItem(Format format, int groupIndex, int trackIndex) {
            this.mediaFormat = format;
            this.trackIndex = trackIndex;
            this.groupIndex = groupIndex;
            this.name = format.width+"x"+format.height;
        }
    }

    // Track types are renderer indices: 0 - video, 1 - audio, 2 - text
    private int getSelectedTrack(int trackType, ArrayList<MediaListItem> list) {
        // Returns the picker row that matches the player's current track. Video and audio are
        // matched by Format id. In the video list, row 0 is the null auto entry, so 0 comes back
        // when the format is unknown or no row matches. For text, the selected group index is
        // shifted by one past the leading no-subtitles row, so group 2 maps to row 3, while -1
        // passes through unchanged.
        switch (trackType) {
            case Player.TYPE_VIDEO:
                Format videoFormat = getPlayer().getVideoFormat();
                if (videoFormat == null || videoFormat.id == null) {
                    return 0;
                }
                for (int i = 0; i < list.size(); i++) {
                    MediaListItem item = list.get(i);
                    if (item != null && item.mediaFormat != null && item.mediaFormat.id != null && item.mediaFormat.id.equals(videoFormat.id)) {
                        // Even when the playing format is found, auto mode keeps the picker on the
                        // auto row.
                        if (getPlayer().isAuto()) return 0;
                        else return i;
                    }
                }
                return 0;
            case Player.TYPE_AUDIO:
                Format audioFormat = getPlayer().getAudioFormat();
                if (audioFormat == null || audioFormat.id == null) {
                    return 0;
                }
                for (int i = 0; i < list.size(); i++) {
                    MediaListItem item = list.get(i);
                    if (item != null && item.mediaFormat != null && item.mediaFormat.id != null && item.mediaFormat.id.equals(audioFormat.id)) {
                        return i;
                    }
                }
                return 0;
            case Player.TYPE_TEXT:
                int subtitleGroup = getPlayer().getSelectedTextGroupIndex();
                if (subtitleGroup == -1) return subtitleGroup;
                return subtitleGroup + 1;
            default:
                return 0;
        }
    }

    /**
     * Plain positional lookup. Callers pass the picker row already adjusted for any leading row,
     * and an index outside the list throws.
     */
    private MediaListItem getPlayerTrackIndex(ArrayList<MediaListItem> playerTracks, int arrayID) {
        return playerTracks.get(arrayID);
    }

    private void selectTrack(final int trackType, int playerGroupIndex, int playerTrackIndex) {
        // The player is changed and the choice is stored only while a player exists and the
        // fragment is attached; the parent refresh runs in every case.
        if (getPlayer() != null && isAdded()) {
            getPlayer().selectTrack(trackType, playerGroupIndex, playerTrackIndex);
            updateDbTrack(trackType, playerGroupIndex, playerTrackIndex);
        }

        notifyUpdate();
    }

    private void updateDbTrack(final int type, final int playerGroupIndex, final int playerTrackIndex) {
        // Parameters are stored per serial id. The stored indices are the player's group and track
        // indices, not picker rows.
        int serialId = getSerialId();
        final SerialParametersDao databaseInstance = SerialParametersDatabase.Companion.getAppDataBase().serialParametersDao();

        // RxJava 2 turns a null result from the callable into a NullPointerException, so a serial
        // without a stored row reaches doOnError instead of doOnSuccess.
        Disposable observableDatabase = Single.fromCallable(() -> databaseInstance.getById(serialId))
                .doOnSuccess(param -> {
            // For an existing row, only the fields for the changed track type are overwritten
            // before the update; this runs on the IO scheduler.
            switch (type) {
                case Player.TYPE_VIDEO:
                    param.setVideoGroupIndex(playerGroupIndex);
                    param.setVideoTrackIndex(playerTrackIndex);
                    break;
                case Player.TYPE_AUDIO:
                    param.setAudioGroupIndex(playerGroupIndex);
                    param.setAudioTrackIndex(playerTrackIndex);
                    break;
                case Player.TYPE_TEXT:
                    param.setSubtitleGroupIndex(playerGroupIndex);
                    param.setSubtitleTrackIndex(playerTrackIndex);
                    // The subtitle language is looked up among the current text tracks by matching
                    // both indices. If none match, the stored language is left as it was.
                    ArrayList<MediaListItem> textTracks = getTextTracks();
                    for (MediaListItem textItem : textTracks) {
                        if (textItem.groupIndex == playerGroupIndex && textItem.trackIndex == playerTrackIndex) {
                            param.setSubtitleTrackLanguage(textItem.mediaFormat.language);
                        }
                    }

                    break;
            }
            databaseInstance.update(param);
        })
                .doOnError(throwable -> {
                    // No stored parameters for this serial yet: create them
                    if (throwable instanceof NullPointerException) {
                        // Defaults for a new row are group and track 0 for video and audio, and -1
                        // for subtitles with an empty language. The changed type's values then
                        // replace its defaults.
                        int audioGroupIndex = 0;
                        int audioTrackIndex = 0;
                        int videoGroupIndex = 0;
                        int videoTrackIndex = 0;
                        int textGroupIndex = -1;
                        int textTrackIndex = -1;
                        String textLanguage = "";

                        switch (type) {
                            case Player.TYPE_VIDEO:
                                videoGroupIndex = playerGroupIndex;
                                videoTrackIndex = playerTrackIndex;
                                break;
                            case Player.TYPE_AUDIO:
                                audioGroupIndex = playerGroupIndex;
                                audioTrackIndex = playerTrackIndex;
                                break;
                            case Player.TYPE_TEXT:
                                textGroupIndex = playerGroupIndex;
                                textTrackIndex = playerTrackIndex;
                                ArrayList<MediaListItem> textTracks = getTextTracks();
                                for (MediaListItem textItem : textTracks) {
                                    if (textItem.groupIndex == playerGroupIndex && textItem.trackIndex == playerTrackIndex) {
                                        textLanguage = textItem.mediaFormat.language;
                                    }
                                }

                                break;
                        }
                        // After the insert, the error still travels downstream, where the
                        // subscriber only logs it.
                        databaseInstance.insert(new SerialParameters(serialId, videoGroupIndex, videoTrackIndex, audioGroupIndex, audioTrackIndex, textGroupIndex, textTrackIndex, textLanguage, 0L, 0, new DateTime()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(param -> {}, e -> Timber.e(e));

        // The subscription is kept in the inherited compositeDisposable rather than dropped, so it
        // can be disposed together with the fragment's other work.
        compositeDisposable.add(observableDatabase);
    }

    private void initQualityPicker() {
        if (!ScreenUtils.isTablet()) {
            // Video rows start with the auto entry from getVideoTracks; R.string.track_original is
            // shown only when there is nothing to choose.
            initPicker(qualityPicker, getVideoTracks(), Player.TYPE_VIDEO, R.string.track_original);
        } else {
            initPicker(qualityPicker, getVideoTracks(), Player.TYPE_VIDEO, R.string.track_original);
        }
    }

    private void initAudioPicker() {
        if (!ScreenUtils.isTablet()) {
            initPicker(audioPicker, getAudioTracks(), Player.TYPE_AUDIO, R.string.track_original);
        } else {
            initPicker(audioPicker, getAudioTracks(), Player.TYPE_AUDIO, R.string.track_original);
        }
    }
    
    private void initSubtitlePicker() {
        if (!ScreenUtils.isTablet()) {
            // For subtitles, R.string.no_subtitles is both the empty-state text and the leading
            // row that turns subtitles off.
            initPicker(subtitlesPicker, getTextTracks(), Player.TYPE_TEXT, R.string.no_subtitles);
        } else {
            initPicker(subtitlesPicker, getTextTracks(), Player.TYPE_TEXT, R.string.no_subtitles);
        }
    }

    private void initLinearPicker(final LinearLayout picker, final ArrayList<MediaListItem> trackList, int trackType, final int trackName) {
        int trackCount = trackList.size();
        picker.removeAllViews();
        // With no tracks, or a single track whose name is empty, only one selected row with the
        // placeholder text is added.
        if (trackCount == 0 || (trackCount == 1 && TextUtils.isEmpty(Utils.getTrackName(getActivity(), trackList.get(0).mediaFormat, trackType)))) {
            PlayerSettingsDataView settingItem = new PlayerSettingsDataView(getActivity());
            PlayerSettingsData data = new PlayerSettingsData(trackType, 0, 0, getString(trackName));
            data.setIsSelected(true);
            settingItem.bind(data);
            picker.addView(settingItem);
            return;
        }

        final boolean isSubtitle = trackType == Player.TYPE_TEXT;
        final String[] items;

        if (isSubtitle) {
            items = new String[trackCount + 1];
            items[0] = getString(trackName);
            for (int i = 1; i < trackCount + 1; i++) {
                items[i] = Utils.getTrackName(getActivity(), trackList.get(i - 1).mediaFormat, trackType);
                if (items[i] == null) items[i] = "null";
            }
        } else {
            items = new String[trackCount];
            for (int i = 0; i < trackCount; i++) {
                MediaListItem item = trackList.get(i);
                Format format = null;
                if (item != null) {
                    format = item.mediaFormat;
                }
                items[i] = Utils.getTrackName(getActivity(), format, trackType);
                if (items[i] == null) items[i] = "null";
            }
        }


        for (int i = 0; i < items.length; i++) {
            String name = items[i];
            MediaListItem item = trackList.get(i);

            PlayerSettingsData data;
            if(item != null){
                data = new PlayerSettingsData(trackType, item.groupIndex, item.trackIndex, name);
            } else{
                data = new PlayerSettingsData(trackType, 0 , 0, name);
            }
            PlayerSettingsDataView settingItem = new PlayerSettingsDataView(getActivity());
            settingItem.bind(data);

            settingItem.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    PlayerSettingsDataView settings = (PlayerSettingsDataView) v;
                    int groupIndex = settings.getData().getGroupIndex();
                    int trackIndex = settings.getData().getTrackIndex();
                    int type = settings.getData().getType();
                    // For subtitles, a click on a row whose track index is 0 leaves the track
                    // unchanged.
                    if (isSubtitle){
                        if(trackIndex!=0){
                            selectTrack(type, groupIndex, trackIndex);
                        }
                    } else{
                        selectTrack(type, groupIndex, trackIndex);
                    }
                    // Rebuilding the list after a click refreshes which row is marked as selected.
                    initLinearPicker(picker, trackList, type, trackName);
                    notifyUpdate();
                }
            });

            picker.addView(settingItem);
        }
    }

    private void initPicker(final CustomNumberPicker picker, final ArrayList<MediaListItem> trackList, final int trackType, final int defaultText) {
        int trackCount = trackList.size();

        // In the empty state (no tracks, or one track whose name is empty), the picker shows a
        // single row of defaultText and gets no change listener, so nothing can be selected.
        if (trackCount == 0 || (trackCount == 1 && trackList.get(0) != null && trackList.get(0).mediaFormat != null && TextUtils.isEmpty(Utils.getTrackName(getActivity(), trackList.get(0).mediaFormat, trackType)))) {
            picker.setMinValue(0);
            picker.setMaxValue(0);
            picker.setDisplayedValues(new String[]{getString(defaultText)});
            picker.setWrapSelectorWheel(false);
            return;
        }

        final boolean isSubtitle = trackType == Player.TYPE_TEXT;
        final String[] items;

        // Subtitles get an extra row 0 for defaultText, so row r shows trackList[r-1]. Example:
        // two tracks give three rows and a max value of 2. Html.fromHtml turns any markup in a
        // track name into plain text.
        if (isSubtitle) {
            items = new String[trackCount + 1];
            items[0] = getString(defaultText);
            for (int i = 1; i < trackCount + 1; i++) {
                items[i] = Html.fromHtml(Utils.getTrackName(getActivity(), trackList.get(i - 1).mediaFormat, trackType)).toString();
                if (items[i] == null) items[i] = "null";
            }
        } else {
            // Other types map row i to trackList[i]. A null item, such as the video auto row,
            // passes a null format to Utils.getTrackName.
            items = new String[trackCount];
            for (int i = 0; i < trackCount; i++) {
                MediaListItem item = trackList.get(i);
                Format format = null;
                if (item != null) {
                    format = item.mediaFormat;
                }
                items[i] = Utils.getTrackName(getActivity(), format, trackType);
                if (items[i] == null) items[i] = "null";
            }
        }

        picker.setMinValue(0);
        picker.setMaxValue(items.length - 1);
        picker.setDisplayedValues(items);
        picker.setWrapSelectorWheel(false);
        // The current selection is set before the listener is attached, so this initial value does
        // not reach selectTrack.
        picker.setValue(getSelectedTrack(trackType, trackList));

        picker.setOnValueChangedListener(new CustomNumberPicker.OnValueChangeListener() {
            @Override public void onValueChange(CustomNumberPicker picker, int oldVal, int newVal) {
                if (isSubtitle) {
                    // Row 0 of subtitles and a null video row both pass group and track -1, and
                    // updateDbTrack stores those values as given.
                    if (newVal == 0) {
                        selectTrack(trackType, -1, -1);
                    } else {
                        MediaListItem item = getPlayerTrackIndex(trackList, newVal - 1);
                        selectTrack(trackType, item.groupIndex, item.trackIndex);
                    }
                } else {
                    MediaListItem item = getPlayerTrackIndex(trackList, newVal);
                    if (item == null) {
                        selectTrack(trackType, -1, -1);
                    } else {
                        selectTrack(trackType, item.groupIndex, item.trackIndex);
                    }
                }
            }
        });

        // Layout is requested on a later pass of the message loop, after the new range and
        // displayed values are in place.
        picker.post(new Runnable() {
            @Override public void run() {
                picker.requestLayout();
            }
        });
    }

    private ArrayList<MediaListItem> getTextTracks() {
        return getTracks(Player.TYPE_TEXT);
    }

    private ArrayList<MediaListItem> getAudioTracks() {
        return getTracks(Player.TYPE_AUDIO);
    }

    /**
     * Row 0 is a null entry standing for automatic quality. tracksFormatted is kept index-aligned
     * with tracks, so a removal by its index removes the same track from both lists. Tracks whose
     * getVideoId is null are left out.
     */
    private ArrayList<MediaListItem> getVideoTracks() {
        ArrayList<MediaListItem> tracks = new ArrayList<>();
        ArrayList<String> tracksFormatted = new ArrayList<>();
        Player player = getPlayer();
        // Without a player or mapped track info the list is empty, without even the auto row, so
        // initPicker shows the empty state.
        if (player == null) return tracks;
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = player.getCurrentMappedTrackInfo();

        if (mappedTrackInfo == null) {
            return tracks;
        }
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(Player.TYPE_VIDEO);

        tracksFormatted.add(null);
        tracks.add(null);

        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);

            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                Format format = group.getFormat(trackIndex);
                String name = Utils.getVideoId(format);
                if (name != null) {
                    tracks.add(new MediaListItem(format, groupIndex, trackIndex));
                    tracksFormatted.add(name);
                }
            }
        }

        // Drop 800x450 and 1024x576 when 960x540 and 1216x684 are present
        if (tracksFormatted.contains("800x450") && tracksFormatted.contains("960x540")) {
            // indexOf finds the first match, and removing by that int position drops one entry
            // from each list.
            int trackNumToRemove = tracksFormatted.indexOf("800x450");
            tracksFormatted.remove(trackNumToRemove);
            tracks.remove(trackNumToRemove);
        }

        if (tracksFormatted.contains("1024x576") && tracksFormatted.contains("1216x684")) {
            int trackNumToRemove = tracksFormatted.indexOf("1024x576");
            tracksFormatted.remove(trackNumToRemove);
            tracks.remove(trackNumToRemove);
        }



        // Neighbouring rows with the same resolution keep the higher bitrate: the earlier row is
        // marked when its bitrate is lower. Example: rows 2 and 3 both at 1280x720, with 1500000
        // and 2500000, mark row 2. With equal bitrates, both rows stay. Comparisons start at i =
        // 2, so the null auto row is never read.
        ArrayList<Integer> indexesToRemove = new ArrayList<>();
        for(int i = 1;i<tracks.size();i++){
            if(i>1) {
                MediaListItem prevItem = tracks.get(i-1);
                MediaListItem item = tracks.get(i);
                if(prevItem.name.equals(item.name)){
                    if(prevItem.mediaFormat.bitrate<item.mediaFormat.bitrate){
                        indexesToRemove.add(i-1);
                    }
                }
            }
        }

        ArrayList<MediaListItem> noDup = new ArrayList<>();
        for(int i = 0;i<tracks.size();i++) {
            // For HLS, row 1, the first real track, is also dropped. All positions here refer to
            // the list before any removal.
            if(getPlayer().isHls() && i==1) continue;
            MediaListItem item = tracks.get(i);
            if(!indexesToRemove.contains(i)){
                noDup.add(item);
            }
        }
        return noDup;
    }

    /**
     * Flattens every group of the renderer into rows, in group order and then track order, keeping
     * both indices for selectTrack. Returns an empty list when no track info is mapped yet.
     */
    private ArrayList<MediaListItem> getTracks(int trackType) {
        MediaListItem item;
        ArrayList<MediaListItem> tracks = new ArrayList<>();
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = getPlayer().getCurrentMappedTrackInfo();

        if (mappedTrackInfo == null) {
            return tracks;
        }
        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(trackType);

        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);

            for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                Format format = group.getFormat(trackIndex);
                item = new MediaListItem(format, groupIndex, trackIndex);
                tracks.add(item);
            }
        }
        return tracks;
    }

    /**
     * Closes the screen through the activity's back handling; the view binder calls this on a
     * click of close_settings.
     */
    public void closeSettings() {
        getPlayerActivity().onBackPressed();
    }
}
