/*
 * Keeps direct references to every view with an id in the fragment_serial layout, plus the Serial
 * variable that the layout's binding expressions read. A caller gets an instance from an inflate
 * overload, or from bind on a view that is already inflated. Each of these ends in the
 * data-binding library, which builds the concrete subclass and passes the views into the protected
 * constructor. The view fields never change after construction. Bound content is refreshed by
 * setting a Serial through setSerial, which the subclass implements.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.galbevo.api.models.serial.Serial;
import ru.galbevo.tablet.R;
import ru.galbevo.tablet.ui.views.custom.PosterTrailerView;

public abstract class FragmentSerialBinding extends ViewDataBinding {
  @NonNull
  public final Barrier aboutSerialBarrier;

  @NonNull
  public final TextView ageLimitTextView;

  @NonNull
  public final TextView audioQualityTextView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView buttonMute;

  @NonNull
  public final RecyclerView castRecyclerView;

  /**
   * Guideline and Barrier are invisible ConstraintLayout helpers that only position other views.
   * They are exposed here like any other view with an id.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final LinearLayoutCompat crewLinearLayout;

  @NonNull
  public final TextView descriptionTopSerialTextView;

  @NonNull
  public final RecyclerView directorsRecyclerView;

  @NonNull
  public final TextView genresTopSerialTextView;

  @NonNull
  public final ImageView imdbImageView;

  @NonNull
  public final TextView imdbTextView;

  @NonNull
  public final ImageView knpImageView;

  @NonNull
  public final TextView knpTextView;

  @NonNull
  public final Guideline leftMarginGuideline;

  @NonNull
  public final ImageView likeImageView;

  @NonNull
  public final ImageView logoTopSerialImageView;

  @NonNull
  public final Guideline mainInfoGuideline;

  @NonNull
  public final PosterTrailerView mainPoster;

  @NonNull
  public final RecyclerView producersRecyclerView;

  @NonNull
  public final Guideline rightMarginGuideline;

  @NonNull
  public final LinearLayoutCompat seasonNumberLayout;

  @NonNull
  public final RecyclerView seasonRecyclerView;

  @NonNull
  public final TextView seasonTextView;

  @NonNull
  public final TextView seasonTextViewBaseLine;

  @NonNull
  public final TextView serialDescriptionTextView;

  @NonNull
  public final RecyclerView similarSeriesRecyclerView;

  @NonNull
  public final TextView similarSeriesTextView;

  @NonNull
  public final ImageView soundOffImageView;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView titleOriginTopSerialTextView;

  @NonNull
  public final TextView titleTopSerialTextView;

  @NonNull
  public final TextView videoQualityTextView;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final Button watchSerialButton;

  @Bindable
  protected Serial mSerial;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. Each
   * view argument is stored once in the final field of the same name.
   */
  protected FragmentSerialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier aboutSerialBarrier, TextView ageLimitTextView, TextView audioQualityTextView,
      ImageView buttonBack, ImageView buttonMute, RecyclerView castRecyclerView,
      Guideline centerGuideline, LinearLayoutCompat crewLinearLayout,
      TextView descriptionTopSerialTextView, RecyclerView directorsRecyclerView,
      TextView genresTopSerialTextView, ImageView imdbImageView, TextView imdbTextView,
      ImageView knpImageView, TextView knpTextView, Guideline leftMarginGuideline,
      ImageView likeImageView, ImageView logoTopSerialImageView, Guideline mainInfoGuideline,
      PosterTrailerView mainPoster, RecyclerView producersRecyclerView,
      Guideline rightMarginGuideline, LinearLayoutCompat seasonNumberLayout,
      RecyclerView seasonRecyclerView, TextView seasonTextView, TextView seasonTextViewBaseLine,
      TextView serialDescriptionTextView, RecyclerView similarSeriesRecyclerView,
      TextView similarSeriesTextView, ImageView soundOffImageView, TextView textView15,
      TextView titleOriginTopSerialTextView, TextView titleTopSerialTextView,
      TextView videoQualityTextView, View view, View view2, View view3, Button watchSerialButton) {
    // The base class has to be set up with the component and root first. The view fields are
    // assigned afterwards and stay fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutSerialBarrier = aboutSerialBarrier;
    this.ageLimitTextView = ageLimitTextView;
    this.audioQualityTextView = audioQualityTextView;
    this.buttonBack = buttonBack;
    this.buttonMute = buttonMute;
    this.castRecyclerView = castRecyclerView;
    this.centerGuideline = centerGuideline;
    this.crewLinearLayout = crewLinearLayout;
    this.descriptionTopSerialTextView = descriptionTopSerialTextView;
    this.directorsRecyclerView = directorsRecyclerView;
    this.genresTopSerialTextView = genresTopSerialTextView;
    this.imdbImageView = imdbImageView;
    this.imdbTextView = imdbTextView;
    this.knpImageView = knpImageView;
    this.knpTextView = knpTextView;
    this.leftMarginGuideline = leftMarginGuideline;
    this.likeImageView = likeImageView;
    this.logoTopSerialImageView = logoTopSerialImageView;
    this.mainInfoGuideline = mainInfoGuideline;
    this.mainPoster = mainPoster;
    this.producersRecyclerView = producersRecyclerView;
    this.rightMarginGuideline = rightMarginGuideline;
    this.seasonNumberLayout = seasonNumberLayout;
    this.seasonRecyclerView = seasonRecyclerView;
    this.seasonTextView = seasonTextView;
    this.seasonTextViewBaseLine = seasonTextViewBaseLine;
    this.serialDescriptionTextView = serialDescriptionTextView;
    this.similarSeriesRecyclerView = similarSeriesRecyclerView;
    this.similarSeriesTextView = similarSeriesTextView;
    this.soundOffImageView = soundOffImageView;
    this.textView15 = textView15;
    this.titleOriginTopSerialTextView = titleOriginTopSerialTextView;
    this.titleTopSerialTextView = titleTopSerialTextView;
    this.videoQualityTextView = videoQualityTextView;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.watchSerialButton = watchSerialButton;
  }

  /**
   * Null is allowed. In FragmentSerialBindingImpl a null Serial makes the plain text views receive
   * null text on the next binding pass.
   */
  public abstract void setSerial(@Nullable Serial serial);

  /**
   * Returns the field as last stored and does not start a binding pass. The views may still show
   * an older value until pending bindings run.
   */
  @Nullable
  public Serial getSerial() {
    return mSerial;
  }

  /**
   * Uses the app-wide default binding component. root supplies layout params and, when
   * attachToRoot is true, becomes the parent of the new layout.
   */
  @NonNull
  public static FragmentSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the two-argument and four-argument inflate paths end in inflateInternal. It inflates
    // R.layout.fragment_serial, and the type argument makes the result come back as this class.
    return ViewDataBinding.<FragmentSerialBinding>inflateInternal(inflater, R.layout.fragment_serial, root, attachToRoot, component);
  }

  /**
   * No container is involved, so the returned root has no parent-supplied layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root null and attachToRoot false are fixed here, so the binding's root is always detached
    // when returned.
    return ViewDataBinding.<FragmentSerialBinding>inflateInternal(inflater, R.layout.fragment_serial, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_serial, with the default component filled in.
   */
  @NonNull
  public static FragmentSerialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on passing R.layout.fragment_serial, so the library builds the binding class
    // that belongs to this layout.
    return (FragmentSerialBinding)bind(component, view, R.layout.fragment_serial);
  }
}
