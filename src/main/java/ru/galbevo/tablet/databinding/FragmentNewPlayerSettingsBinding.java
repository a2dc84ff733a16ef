/*
 * Binds the player settings layout: three RecyclerViews for audio, titres and video settings, plus
 * close and logo images, under a root ConstraintLayout. inflate builds the view tree and passes
 * its root to bind, which checks all five children and returns one holder whose final fields
 * callers use directly.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.tablet.R;

public final class FragmentNewPlayerSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView audioSettings;

  @NonNull
  public final ImageView imageviewClose;

  @NonNull
  public final ImageView imageviewLogo;

  @NonNull
  public final RecyclerView titresSettings;

  @NonNull
  public final RecyclerView videoSettings;

  /**
   * Private, so the only way to get an instance is through bind, which makes sure every field is
   * non-null.
   */
  private FragmentNewPlayerSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView audioSettings, @NonNull ImageView imageviewClose,
      @NonNull ImageView imageviewLogo, @NonNull RecyclerView titresSettings,
      @NonNull RecyclerView videoSettings) {
    this.rootView = rootView;
    this.audioSettings = audioSettings;
    this.imageviewClose = imageviewClose;
    this.imageviewLogo = imageviewLogo;
    this.titresSettings = titresSettings;
    this.videoSettings = videoSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the returned root as the
    // layout itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_player_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPlayerSettingsBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order; a missing audio list stops here even if later views are also
      // absent, so only one id is ever reported.
      id = R.id.audio_settings;
      RecyclerView audioSettings = ViewBindings.findChildViewById(rootView, id);
      if (audioSettings == null) {
        break missingId;
      }

      id = R.id.imageview_close;
      ImageView imageviewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageviewClose == null) {
        break missingId;
      }

      id = R.id.imageview_logo;
      ImageView imageviewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLogo == null) {
        break missingId;
      }

      id = R.id.titres_settings;
      RecyclerView titresSettings = ViewBindings.findChildViewById(rootView, id);
      if (titresSettings == null) {
        break missingId;
      }

      id = R.id.video_settings;
      RecyclerView videoSettings = ViewBindings.findChildViewById(rootView, id);
      if (videoSettings == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type fails here with
      // ClassCastException.
      return new FragmentNewPlayerSettingsBinding((ConstraintLayout) rootView, audioSettings,
          imageviewClose, imageviewLogo, titresSettings, videoSettings);
    }
    // getResourceName turns the failed id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
