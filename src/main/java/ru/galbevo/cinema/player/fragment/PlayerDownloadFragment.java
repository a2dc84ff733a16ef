/*
 * Shows a download panel over the player, with a list of quality choices, a start button and a
 * progress area. The panel is reset to its default layout on every resume and every download-state
 * change. Starting a download passes a fixed content id, a fixed stream address and the selected
 * quality label to the VideoDownloadService obtained from PlayerActivity. Between onAttach and
 * onDetach the fragment is registered as that service's listener for its content id, and view
 * updates are posted to the main looper.
 */
package ru.galbevo.cinema.player.fragment;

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

import butterknife.ButterKnife;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.player.PlayerActivity;
import ru.galbevo.cinema.player.VideoDownloadService;
import ru.galbevo.smart.player.viewmodel.PlayerQualityData;
import ru.galbevo.cinema.player.widget.PlayerQualityDataAdapter;
import ru.galbevo.cinema.utils.DateFormatter;
import ru.galbevo.smart.utils.ScreenUtils;

public class PlayerDownloadFragment extends BaseFragment implements VideoDownloadService.StateListener {

    public static final String TAG = "PlayerDownloadFragment";

    RecyclerView qualityList;

    SeekBar downloadProgress;

    TextView videoQuality;

    TextView videoSize;

    TextView timeLeft;

    Button pauseDownloading;

    View startDownloading;

    View downloadingPanel;

    View closeDownloading;

    View mainContainer;

    View cancelDownloading;

    PlayerQualityDataAdapter adapter;

    /**
     * restoreState posts through this handler, so view changes run on the main thread whichever
     * thread calls onStateChanged.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * This key is used to register the listener and to start and cancel the download, so all of
     * those calls refer to the same entry.
     */
    String contentId = "sample1";

    private VideoDownloadService getDownloadService() {
        return getPlayerActivity().getDownloadService();
    }

    // Fixed sample stream
    private String getStreamUrl() {
        return "http://stream.media-host.example/beta/enc/widevine/dto_stor/sd/mp4/0743_DayBreak_S1_E12.mp4";
    }

    public void startDownload() {
        String url = getStreamUrl();
        PlayerQualityData selected = null;
        // Takes the first selected item; if none is selected, an empty string is passed as the
        // quality.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            PlayerQualityData item = adapter.getItem(i);
            if (item.isSelected()) {
                selected = adapter.getItem(i);
                break;
            }
        }
        getDownloadService().startDownloading(contentId, url, selected != null ? selected.getQuality() : "");
    }

    void pauseDownloading() {

    }

    void cancelDownloading() {
        // Cancels the service's download for contentId, then hides this panel through the
        // activity.
        getDownloadService().cancelDownload(contentId);
        closeFragment();
    }

    public void closeFragment() {
        getPlayerActivity().hideDownloadVideoFragment();
    }

    private static final double MB = 1024.0 * 1024.0;
    private static final double GB = MB * 1024.0;

    private String getVideoSizeText(VideoDownloadService.DownloadItem d) {
        // Sizes use binary units: 1 MB is 1,048,576 bytes and 1 GB is 1024 MB. For example,
        // 1,610,612,736 bytes is 1536 MB, which reaches the 1024 threshold and is formatted as
        // 1.50 GB.
        double megabytes = d.getTotalSize() / MB;
        if (megabytes >= 1024) {
            double gb = d.getTotalSize() / GB;
            return  getString(R.string.gbs, String.format("%.2f", gb));
        } else {
            return getString(R.string.mbs, String.format("%.2f", megabytes));
        }
    }

    /**
     * Progress sample from the previous call, used to measure speed between two calls.
     */
    private long prevSize = 1;
    private long prevTime = 0;
    private String getTimeLeftText(VideoDownloadService.DownloadItem d) {
        if (d == null) {
            return null;
        }
        // The default rate of 1 MB/s is kept on the first call and whenever no progress or no time
        // has passed.
        long currentSpeed = 1024 * 1024; //assuming 1 MB per second
        long total = d.getTotalSize();
        double percent = d.getPercent();
        d.getStatus();
        // Downloaded bytes are estimated from the percentage; for example, 25% of 400 MB gives 100
        // MB.
        long downloadedBytes = (long) ( (percent / 100) * total );
        long now = System.currentTimeMillis();
        if (prevTime != 0 && downloadedBytes > 1) {
            long timeDiff = now - prevTime;
            long diff = downloadedBytes - prevSize;
            if (timeDiff > 0 && diff > 0) {
                // Bytes per second over the interval; for example, 2 MB gained in 500 ms gives 4
                // MB/s. The result is clamped to at least 1, so the division below never divides
                // by zero.
                currentSpeed = Math.max(1, diff * 1000 / timeDiff);
            }
        }
        prevTime = now;
        prevSize = downloadedBytes;
        long bytesLeft = total - downloadedBytes;
        // Integer division truncates to whole seconds before scaling to milliseconds; for example,
        // 10 MB left at 4 MB/s gives 2 s, which becomes 2000 ms.
        long timeLeft = 1000 * ( bytesLeft / currentSpeed );
        return getString(R.string.time_left, DateFormatter.millisToReadableText(timeLeft, true));
    }

    private PlayerActivity getPlayerActivity() {
        return (PlayerActivity) getActivity();
    }

    private void initAdapter() {
        qualityList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // SD starts selected, so startDownload has a quality label before the user picks one.
        PlayerQualityData data = new PlayerQualityData("SD", "800 Мб");
        data.setIsSelected(true);
        adapter = new PlayerQualityDataAdapter(getActivity());

        adapter.add(data);
        adapter.add(new PlayerQualityData("HD 720p", "1,6 Гб"));
        adapter.add(new PlayerQualityData("FHD 1080p", "2,9 Гб"));
        adapter.add(new PlayerQualityData("Studio hd", "2,9 Гб"));
        adapter.add(new PlayerQualityData("UHD 2160p", "9,3 Гб"));
        qualityList.setAdapter(adapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Relies on getPlayerActivity().getDownloadService() being available when the fragment
        // attaches.
        getDownloadService().addListener(contentId, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_download, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getDownloadService().removeListener(contentId);
    }

    @Override
    public void onViewCreated(View v, Bundle b) {
        super.onViewCreated(v, b);
        // Binding must happen before initAdapter and restoreDefault, because both use the bound
        // views.
        ButterKnife.bind(this, v);
        initAdapter();
        // Consuming every touch makes the seek bar display-only, so the user cannot drag the
        // progress.
        downloadProgress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        restoreDefault();
        updateBottomPadding();
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateBottomPadding();
    }

    private void updateBottomPadding() {
        // In portrait the container is padded by the navigation bar's height so the bottom of the
        // panel stays clear of it.
        if (ScreenUtils.isLandscape()) {
            mainContainer.setPadding(0, 0, 0, 0);
        } else {
            Point p = ScreenUtils.getNavigationBarSize(getActivity());
            mainContainer.setPadding(0, 0, 0, p.y);
        }
    }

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
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // The posted runnable can run after the fragment has detached, so it returns early
                // when there is no activity.
                if (getActivity() == null)
                    return;
                restoreDefault();
            }
        });
    }


    @Override
    public void onStateChanged() {

        // Each service state change resets the panel to its default layout through the posted
        // runnable.
        restoreState();

    }

}
