/*
 * Shows a dialog that offers, downloads and installs an app update described by an UpdateEntity.
 * checkUpdate asks the server for an entity, and startUpdate opens the dialog with it as an
 * argument. On attach the dialog binds to VideoDownloadService and registers itself as a listener
 * under an id built from the version. Each state change re-reads the download item and switches
 * between the start, downloading and error panels. A finished download hands the saved file to
 * UpdateUtil for installation. Buttons start, pause, resume, retry or cancel the download through
 * the bound service, which stays null until the connection callback fires.
 */
package ru.galbevo.cinema.update;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.octo.android.robospice.persistence.exception.SpiceException;

import ru.galbevo.cinema.BaseActivity;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.cinema.api.dongle.model.UpdateEntity;
import ru.galbevo.cinema.api.dongle.request.CheckUpdate;
import ru.galbevo.cinema.player.VideoDownloadService;
import ru.galbevo.cinema.utils.FileUtil;
import ru.galbevo.cinema.utils.UpdateUtil;

public class UpdateDialog extends DialogFragment implements VideoDownloadService.StateListener {
    public static final String TAG = "UpdateDialog";
    private static final String ARG_UPDATE_DIALOG = "arg_update_dialog";

    @Bind(R.id.update_start)
    View updateStart;
    @Bind(R.id.update_downloading)
    View updateDownloading;
    @Bind(R.id.update_downloading_error)
    View updateDownloadingError;
    @Bind(R.id.download_progress)
    SeekBar downloadProgress;
    @Bind(R.id.downloading_new_version)
    TextView downloadingNewVersion;
    @Bind(R.id.download_size_text)
    TextView downloadingSize;
    @Bind(R.id.error_code)
    TextView errorCode;
    @Bind(R.id.free_size_seekbar)
    SeekBar freeSizeSeekbar;
    @Bind(R.id.free_size_text)
    TextView freeSizeText;
    @Bind(R.id.update_current_version)
    TextView updateText;
    @Bind(R.id.pause_downloading)
    Button pauseDownloading;
    @Bind(R.id.update_button)
    Button updateButton;
    @Bind(R.id.try_again)
    Button tryAgain;
    /**
     * Set only in onServiceConnected. Until then it is null, and the click handlers other than
     * downloadUpdate and skip would fail if used.
     */
    VideoDownloadService downloadService;
    ServiceConnection serviceConnection;
    UpdateEntity updateEntity;
    boolean bound = false;
    /**
     * Key for the download in the service, made from the version name followed by the version
     * code; name "1.2" with code 15 gives "1.215".
     */
    private String updateId;
    /**
     * Tied to the main looper so that restoreState can update views whatever thread calls it.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * The tag lookup keeps a second dialog from opening while one is already shown. The entity
     * travels in the arguments Bundle so onCreate can read it again after the fragment is
     * recreated.
     */
    public static void startUpdate(UpdateEntity updateEntity, Activity context) {
        FragmentManager fm = context.getFragmentManager();
        Fragment f = fm.findFragmentByTag(TAG);

        if (f == null) {
            UpdateDialog dialog = new UpdateDialog();
            Bundle arg = new Bundle();
            arg.putSerializable(ARG_UPDATE_DIALOG, updateEntity);
            dialog.setArguments(arg);
            dialog.show(context.getFragmentManager(), TAG);
        }
    }

    /**
     * Runs the CheckUpdate request through the activity's SpiceManager and reports a received
     * entity to onUpdateAvailable. A failed request never reaches the callback.
     */
    public static void checkUpdate(final BaseActivity context, final OnUpdateAvailable onUpdateAvailable) {
        context.getSpiceManager().execute(new CheckUpdate(), new DefaultRequestListener<UpdateEntity>() {
            @Override
            protected void onSuccess(final UpdateEntity updateEntity) {
                try {
                    // The package info is fetched but not used. If the app's own package cannot be
                    // found, the exception is printed and onLoad is skipped.
                    context.getPackageManager().
                            getPackageInfo(context.getPackageName(), 0);

                    onUpdateAvailable.onLoad(updateEntity);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected boolean onFailure(SpiceException e) {
                return true;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by startUpdate. Without them getArguments() is null and this
        // line throws.
        updateEntity = (UpdateEntity) getArguments().getSerializable(ARG_UPDATE_DIALOG);
        updateId = updateEntity.getVersionName() + updateEntity.getVersionCode();
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);

        // Only after this callback fires does the dialog have a service. It registers for state
        // changes under updateId and then draws the current state at once, so a download already
        // running shows up on reopening.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                VideoDownloadService.DownloadBinder binder = (VideoDownloadService.DownloadBinder) service;
                downloadService = binder.getService();
                downloadService.addListener(updateId, UpdateDialog.this);
                bound = true;
                restoreState();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                bound = false;
            }
        };
        Intent intent = new Intent(context, VideoDownloadService.class);
        // With flags 0 the binding does not create the service. The connection completes once
        // startService has started it, and the started service is not tied to this binding.
        context.bindService(intent, serviceConnection, 0);
        context.startService(intent);
    }

    @Override
    public void onDetach() {
        // Mirrors onAttach by unbinding and dropping the listener, so the service stops calling a
        // detached dialog. The null check covers a detach before the connection arrived.
        getActivity().unbindService(serviceConnection);
        if (downloadService != null)
            downloadService.removeListener(updateId);

        bound = false;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_update, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        long freeSize = FileUtil.getAvailableExternalMemorySize();
        long totalSize = FileUtil.getTotalExternalMemorySize();

        // Converts bytes to GiB with two decimals; 5368709120 free bytes shows as "5.00".
        freeSizeText.setText(getString(R.string.free_space,
                String.format("%.2f", (freeSize / 1024D / 1024D / 1024D))));

        freeSizeSeekbar.setFocusable(false);
        // The storage bar works in MiB: 16 GiB total gives a max of 16384. Progress is used space,
        // and secondary progress adds the update's size, so the gap shows what the download will
        // take.
        freeSizeSeekbar.setMax((int) (totalSize / 1024 / 1024));
        long usedSize = totalSize - freeSize;
        freeSizeSeekbar.setProgress((int) (usedSize / 1024 / 1024));
        freeSizeSeekbar.setSecondaryProgress((int) ((usedSize + updateEntity.getFileSize()) / 1024 / 1024));

        // Starts focus on the update button, as the dialog may be driven by key navigation rather
        // than touch.
        updateButton.requestFocus();

        try {
            String version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            String newVersion = updateEntity.getVersionName();
            updateText.setText(getString(R.string.update_current_version, version, newVersion));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.skip_downloading)
    void skip() {
        dismiss();
    }

    @OnClick(R.id.update_button)
    void downloadUpdate() {
        // Does nothing while the service is not yet connected. Otherwise the service starts a
        // download keyed by updateId.
        if (downloadService != null)
            downloadService.startDownloading(updateId, updateEntity.getFileUrl(), updateEntity.getVersionName());
    }

    @OnClick(R.id.try_again)
    void tryAgain() {
        downloadService.resumeDownloading(updateId);
    }

    @OnClick(R.id.error_skip_downloading)
    void errorSkip() {
        dismiss();
    }

    @OnClick(R.id.pause_downloading)
    void pauseDownloading() {
        // 192: download in progress
        if (getState() == 192)
            downloadService.pauseDownloading(updateId);
        else
            downloadService.resumeDownloading(updateId);
    }

    @OnClick(R.id.cancel_downloading)
    void cancelDownloading() {
        // The download is cancelled in the service before the dialog closes.
        downloadService.cancelDownload(updateId);
        dismiss();
    }

    @Override
    public void onStateChanged() {
        restoreState();
    }

    /**
     * Picks the panel that matches the service's current status for updateId. It is posted to the
     * main thread because both the connection callback and the service listener end up here.
     */
    private void restoreState() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // The fragment may be detached by the time the posted task runs. Touching views or
                // resources then would fail, so the task stops.
                if (getActivity() == null)
                    return;

                // A missing item means nothing was ever queued for this update, so the start panel
                // is shown.
                VideoDownloadService.DownloadItem downloadItem = downloadService.getCurrentState(updateId);
                if (downloadItem != null) {
                    // 190: not started, 192: downloading, 193: paused, 200: finished, the rest are errors
                    switch (getState()) {
                        case 190:
                            showDefault();
                            break;

                        case 192:
                            showDownloading(downloadItem, false);
                            break;

                        case 193:
                            showDownloading(downloadItem, true);
                            break;

                        case 200:
                            showDownloading(downloadItem, false);
                            // Once status 200 arrives, the finished file stored under updateId is
                            // passed to UpdateUtil to install, with the bar drawn full first.
                            UpdateUtil.updateApp(getActivity(), VideoDownloadService.getPathById(updateId));
                            break;
                        // Only these listed codes show the error panel with the code. Any status
                        // not listed falls to default and leaves the current panel unchanged.
                        case 194:
                        case 491:
                        case 492:
                        case 495:
                        case 498:
                            showError(getState());
                            break;
                        default:
                            break;
                    }
                } else {
                    showDefault();
                }
            }
        });
    }

    private void showDefault() {
        updateStart.setVisibility(View.VISIBLE);
        updateDownloading.setVisibility(View.GONE);
        updateDownloadingError.setVisibility(View.GONE);
        updateButton.requestFocus();
    }

    private void showError(int code) {
        updateStart.setVisibility(View.GONE);
        updateDownloading.setVisibility(View.GONE);
        updateDownloadingError.setVisibility(View.VISIBLE);
        errorCode.setText(getString(R.string.download_error_code, code));
        tryAgain.requestFocus();
    }

    private void showDownloading(VideoDownloadService.DownloadItem downloadItem, boolean isPaused) {
        updateStart.setVisibility(View.GONE);
        updateDownloading.setVisibility(View.VISIBLE);
        updateDownloadingError.setVisibility(View.GONE);
        downloadingNewVersion.setText(getString(R.string.downloading_new_version, updateEntity.getVersionName()));
        downloadingSize.setText(getString(R.string.downloading_size, downloadItem.getDownloadedSizeMb(), downloadItem.getTotalSizeMb()));
        // Both bars are in MiB: a 52428800-byte total with 26214400 bytes done gives max 50 and
        // progress 25.
        downloadProgress.setMax((int) (downloadItem.getTotalSize() / 1024 / 1024));
        downloadProgress.setProgress((int) (downloadItem.getDownloadedSize() / 1024 / 1024));
        // Disabled so the bar only shows progress and cannot be dragged or focused.
        downloadProgress.setEnabled(false);

        // The same button serves as pause and resume. Its label and icon follow isPaused, matching
        // the branch pauseDownloading takes.
        if (isPaused) {
            pauseDownloading.setText(R.string.update_resume_download);
            pauseDownloading.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_download_play, 0, 0, 0);
        } else {
            pauseDownloading.setText(R.string.update_pause_downloading);
            pauseDownloading.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pause, 0, 0, 0);
        }
    }

    /**
     * Reports 190, not started, when the service has no item for updateId, so callers need no null
     * check. It needs a connected downloadService.
     */
    private int getState() {
        VideoDownloadService.DownloadItem downloadItem = downloadService.getCurrentState(updateId);
        if (downloadItem == null) {
            return 190;
        } else {
            return downloadItem.getStatus();
        }
    }

    public interface OnUpdateAvailable {
        void onLoad(UpdateEntity updateEntity);
    }

}
