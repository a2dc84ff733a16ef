/*
 * Shows a download sheet inside PlayerActivity: a list of quality options and a start button, plus
 * a progress panel with pause, cancel and close buttons that start hidden. Views are bound in
 * onViewCreated, the list is filled with five fixed entries, and the layout goes back to its
 * default every time the fragment resumes. Both close buttons ask PlayerActivity to hide this
 * fragment. The bottom padding follows orientation so that content clears the navigation bar in
 * portrait. The class extends the app-wide BaseFragment rather than PlayerChildBaseFragment, so
 * the auto-hide logic there does not run here.
 */
package ru.galbevo.smart.player.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.galbevo.smart.BaseFragment;
import ru.galbevo.smart.R;
import ru.galbevo.smart.player.PlayerActivity;
import ru.galbevo.smart.player.viewmodel.PlayerQualityData;
import ru.galbevo.smart.player.widget.PlayerQualityDataAdapter;
import ru.galbevo.smart.utils.ScreenUtils;

public class PlayerDownloadFragment extends BaseFragment {
    public static final String TAG = "PlayerDownloadFragment";
    View mainContainer;
    RecyclerView qualityList;
    View downloadingPanel;
    SeekBar downloadProgress;
    TextView videoQuality;
    TextView videoSize;
    TextView timeLeft;
    View startDownloading;
    Button pauseDownloading;
    View cancelDownloading;
    View closeDownloading;
    /**
     * Bound to the main looper, so the work that restoreState posts runs on the UI thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    String contentId = "sample1";

    PlayerQualityDataAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_download, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mainContainer = view.findViewById(R.id.main_container);
        qualityList = view.findViewById(R.id.quality_list);
        downloadingPanel = view.findViewById(R.id.downloading_progress_panel);
        downloadProgress = view.findViewById(R.id.download_progress);
        videoQuality = view.findViewById(R.id.video_quality_text);
        videoSize = view.findViewById(R.id.video_size_text);
        timeLeft = view.findViewById(R.id.time_left);
        startDownloading = view.findViewById(R.id.start_download);
        pauseDownloading = view.findViewById(R.id.pause_downloading);
        cancelDownloading = view.findViewById(R.id.cancel_downloading);
        closeDownloading = view.findViewById(R.id.close_downloading);

        // The top close button and the close button in the progress panel share one handler.
        view.findViewById(R.id.close_fragment).setOnClickListener(this::closeFragment);
        view.findViewById(R.id.close_downloading).setOnClickListener(this::closeFragment);

        initAdapter();

        // The progress bar is display-only; swallow all touches
        downloadProgress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        restoreDefault();
        updateBottomPadding();
    }

    /**
     * Selection state: the list and start button are visible, every progress control is GONE, and
     * the bar is back at 0.
     */
    private void restoreDefault() {
        qualityList.setVisibility(View.VISIBLE);
        startDownloading.setVisibility(View.VISIBLE);

        downloadingPanel.setVisibility(View.GONE);
        pauseDownloading.setVisibility(View.GONE);
        cancelDownloading.setVisibility(View.GONE);
        closeDownloading.setVisibility(View.GONE);

        downloadProgress.setProgress(0);
    }

    private void restoreState() {
        // The reset is posted rather than run at once, so it happens on a later main-loop pass. By
        // then the fragment may be detached, which is why the activity is checked for null first.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }

                restoreDefault();
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void closeFragment(View v) {
        getPlayerActivity().hideDownloadVideoFragment();
    }

    private PlayerActivity getPlayerActivity() {
        return (PlayerActivity)getActivity();
    }

    private void initAdapter() {
        qualityList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first entry is marked selected, which makes SD the default choice. The sizes are
        // fixed display strings, not computed values.
        PlayerQualityData data = new PlayerQualityData("SD", "800 Мб");
        data.setIsSelected(true);

        adapter = new PlayerQualityDataAdapter(getActivity());
        adapter.add(data);
        adapter.add(new PlayerQualityData("HD 720p", "1,6 Гб"));
        adapter.add(new PlayerQualityData("FHD 1080p", "2,9 Гб"));
        adapter.add(new PlayerQualityData("Streamline hd", "2,9 Гб"));
        adapter.add(new PlayerQualityData("UHD 2160p", "9,3 Гб"));

        qualityList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume returns the sheet to the selection state and discards any progress on show.
        restoreState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation changes whether the navigation bar sits below the content, so the padding is
        // recomputed.
        updateBottomPadding();
    }

    private void updateBottomPadding() {
        if (ScreenUtils.isLandscape()) {
            mainContainer.setPadding(0, 0, 0, 0);
        } else {
            // In portrait the bottom padding is the y value of the navigation bar size; for
            // example, a y of 126 gives 126 pixels of bottom padding.
            Point point = ScreenUtils.getNavigationBarSize(getActivity());
            mainContainer.setPadding(0, 0, 0, point.y);
        }
    }

    private String getStreamUrl() {
        return "http://stream.media-host.example/beta/enc/widevine/dto_stor/sd/mp4/0743_DayBreak_S1_E12.mp4";
    }

    /**
     * 1024 * 1024 = 1,048,576; the int product is widened to double.
     */
    private static final double MB = 1024 * 1024;
    /**
     * 1024^3 = 1,073,741,824, which stays below the int limit of 2,147,483,647, so the int product
     * does not overflow before it is widened.
     */
    private static final double GB = 1024 * 1024 * 1024;
    private long prevSize = 1;
    private long prevTime = 0;
}
