/*
 * Builds the update dialog's view bindings. bind finds each view by id inside the dialog's
 * inflated layout and stores it in the matching package-visible field of UpdateDialog. Widgets
 * typed as SeekBar, TextView or Button are cast to that type. Six of the views get click listeners
 * that call the dialog's handler methods, and three of those are used only for clicks and never
 * stored. unbind clears the stored fields once the view is gone.
 */
package ru.galbevo.cinema.update;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

public class UpdateDialog$$ViewBinder<T extends UpdateDialog> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the root view that UpdateDialog.onViewCreated passes to ButterKnife.bind, so every
   * id here must exist in R.layout.dialog_update.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field in that error. So a layout missing any of these ids fails at bind time, not later with
    // a null field.
    view = finder.findRequiredView(source, R.id.update_start, "field 'updateStart'");
    target.updateStart = view;
    view = finder.findRequiredView(source, R.id.update_downloading, "field 'updateDownloading'");
    target.updateDownloading = view;
    view = finder.findRequiredView(source, R.id.update_downloading_error, "field 'updateDownloadingError'");
    target.updateDownloadingError = view;
    view = finder.findRequiredView(source, R.id.download_progress, "field 'downloadProgress'");
    // castView converts the found View to the field's declared type, here SeekBar, and reports the
    // same field name if the widget has another type.
    target.downloadProgress = finder.castView(view, R.id.download_progress, "field 'downloadProgress'");
    view = finder.findRequiredView(source, R.id.downloading_new_version, "field 'downloadingNewVersion'");
    target.downloadingNewVersion = finder.castView(view, R.id.downloading_new_version, "field 'downloadingNewVersion'");
    view = finder.findRequiredView(source, R.id.download_size_text, "field 'downloadingSize'");
    target.downloadingSize = finder.castView(view, R.id.download_size_text, "field 'downloadingSize'");
    view = finder.findRequiredView(source, R.id.error_code, "field 'errorCode'");
    target.errorCode = finder.castView(view, R.id.error_code, "field 'errorCode'");
    view = finder.findRequiredView(source, R.id.free_size_seekbar, "field 'freeSizeSeekbar'");
    target.freeSizeSeekbar = finder.castView(view, R.id.free_size_seekbar, "field 'freeSizeSeekbar'");
    view = finder.findRequiredView(source, R.id.free_size_text, "field 'freeSizeText'");
    target.freeSizeText = finder.castView(view, R.id.free_size_text, "field 'freeSizeText'");
    view = finder.findRequiredView(source, R.id.update_current_version, "field 'updateText'");
    target.updateText = finder.castView(view, R.id.update_current_version, "field 'updateText'");
    // This view is both stored and given a click handler, which is why the description names both
    // the field and the method.
    view = finder.findRequiredView(source, R.id.pause_downloading, "field 'pauseDownloading' and method 'pauseDownloading'");
    target.pauseDownloading = finder.castView(view, R.id.pause_downloading, "field 'pauseDownloading'");
    // A DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // press does not pause and then resume at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pauseDownloading();
      }
    });
    view = finder.findRequiredView(source, R.id.update_button, "field 'updateButton' and method 'downloadUpdate'");
    target.updateButton = finder.castView(view, R.id.update_button, "field 'updateButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.downloadUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.try_again, "field 'tryAgain' and method 'tryAgain'");
    target.tryAgain = finder.castView(view, R.id.try_again, "field 'tryAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tryAgain();
      }
    });
    // The skip, error-skip and cancel buttons only need click handling, so they are looked up but
    // not kept in any field.
    view = finder.findRequiredView(source, R.id.skip_downloading, "method 'skip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skip();
      }
    });
    view = finder.findRequiredView(source, R.id.error_skip_downloading, "method 'errorSkip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.errorSkip();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_downloading, "method 'cancelDownloading'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelDownloading();
      }
    });
  }

  /**
   * Only the thirteen fields set in bind are nulled here. The fragment then holds no reference to
   * the old view hierarchy after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.updateStart = null;
    target.updateDownloading = null;
    target.updateDownloadingError = null;
    target.downloadProgress = null;
    target.downloadingNewVersion = null;
    target.downloadingSize = null;
    target.errorCode = null;
    target.freeSizeSeekbar = null;
    target.freeSizeText = null;
    target.updateText = null;
    target.pauseDownloading = null;
    target.updateButton = null;
    target.tryAgain = null;
  }
}
