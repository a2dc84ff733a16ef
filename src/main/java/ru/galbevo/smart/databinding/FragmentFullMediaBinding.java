/*
 * Holds typed references to the views of the fragment_full_media layout, plus the two bindable
 * variables, a FullSerialViewModel and a Serial, that the layout reads. Callers get an instance
 * through an inflate or bind factory, and every factory ends in a ViewDataBinding call with the
 * fragment_full_media layout id. The view fields are final and are set once in the constructor.
 * The two bindable fields stay null until the abstract setters, which a subclass implements, store
 * values in them, so the getters return null before then.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.galbevo.api.models.serial.Serial;
import ru.galbevo.smart.R;
import ru.galbevo.smart.ui.serial.FullSerialViewModel;
import ru.galbevo.smart.views.BlurImageView;
import ru.galbevo.smart.views.ExpandableTextView;
import ru.galbevo.smart.views.HorizontalCellLayout;
import ru.galbevo.smart.views.RatingCircleView;
import ru.galbevo.smart.views.circleVideoContainer.CircleVideoPlayer;
import ru.galbevo.smart.views.customScrollControls.CustomWrapScrollView;

public abstract class FragmentFullMediaBinding extends ViewDataBinding {
  @NonNull
  public final TextView ageRatingTextView;

  @NonNull
  public final BlurImageView backgroundImageView;

  @NonNull
  public final TextView cardFilmTvQuality;

  @NonNull
  public final ConstraintLayout coubLayout;

  @NonNull
  public final TextView coubTextView;

  @NonNull
  public final ExpandableTextView descriptionText;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final TextView filmInfoTextView;

  @NonNull
  public final TextView filmSubtitleTextView;

  @NonNull
  public final TextView filmTitleTextView;

  @NonNull
  public final ExpandableTextView firstFactTextView;

  @NonNull
  public final FrameLayout fullMediaContainerTrailer;

  @NonNull
  public final HorizontalCellLayout fullMediaGalleryCellLayout;

  @NonNull
  public final CustomWrapScrollView fullMediaScrollView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RatingCircleView imdbRatingCircleView;

  @NonNull
  public final RatingCircleView kpRatingCircleView;

  @NonNull
  public final LinearLayout personFactsLayout;

  @NonNull
  public final LinearLayout personLayout;

  @NonNull
  public final RecyclerView persons;

  @NonNull
  public final CircleVideoPlayer playerCircle;

  @NonNull
  public final FrameLayout ratingInfoLayout;

  @NonNull
  public final RecyclerView seasonsAndEpisodes;

  @NonNull
  public final LinearLayout sellingLinearLayout;

  @NonNull
  public final TextView sellingTitleTextView;

  @NonNull
  public final ImageView studioImageView;

  @NonNull
  public final ImageView toolbarClose;

  @NonNull
  public final ImageView toolbarClose2;

  @NonNull
  public final FrameLayout toolbarFrameLayout;

  @NonNull
  public final ImageView toolbarLike;

  @NonNull
  public final ImageView toolbarLike2;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout wrapQuality;

  @NonNull
  public final LinearLayout wrapTrailer;

  /**
   * Protected so the implementing subclass can store the value given to setViewModel. getViewModel
   * returns it as is.
   */
  @Bindable
  protected FullSerialViewModel mViewModel;

  /**
   * Backs getSerial. It is filled by the subclass's setSerial and stays null until that runs.
   */
  @Bindable
  protected Serial mSerial;

  /**
   * Receives each view already found in the inflated hierarchy and keeps it in a final field. The
   * binding component, root view and local field count go to the base class untouched.
   */
  protected FragmentFullMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageRatingTextView, BlurImageView backgroundImageView, TextView cardFilmTvQuality,
      ConstraintLayout coubLayout, TextView coubTextView, ExpandableTextView descriptionText,
      FrameLayout errorContainer, TextView filmInfoTextView, TextView filmSubtitleTextView,
      TextView filmTitleTextView, ExpandableTextView firstFactTextView,
      FrameLayout fullMediaContainerTrailer, HorizontalCellLayout fullMediaGalleryCellLayout,
      CustomWrapScrollView fullMediaScrollView, Guideline guideline,
      RatingCircleView imdbRatingCircleView, RatingCircleView kpRatingCircleView,
      LinearLayout personFactsLayout, LinearLayout personLayout, RecyclerView persons,
      CircleVideoPlayer playerCircle, FrameLayout ratingInfoLayout,
      RecyclerView seasonsAndEpisodes, LinearLayout sellingLinearLayout,
      TextView sellingTitleTextView, ImageView studioImageView, ImageView toolbarClose,
      ImageView toolbarClose2, FrameLayout toolbarFrameLayout, ImageView toolbarLike,
      ImageView toolbarLike2, TextView toolbarTitle, LinearLayout wrapQuality,
      LinearLayout wrapTrailer) {
    // Java requires the base constructor call to come before any field assignment. The base class
    // needs the root and field count before the views are recorded.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageRatingTextView = ageRatingTextView;
    this.backgroundImageView = backgroundImageView;
    this.cardFilmTvQuality = cardFilmTvQuality;
    this.coubLayout = coubLayout;
    this.coubTextView = coubTextView;
    this.descriptionText = descriptionText;
    this.errorContainer = errorContainer;
    this.filmInfoTextView = filmInfoTextView;
    this.filmSubtitleTextView = filmSubtitleTextView;
    this.filmTitleTextView = filmTitleTextView;
    this.firstFactTextView = firstFactTextView;
    this.fullMediaContainerTrailer = fullMediaContainerTrailer;
    this.fullMediaGalleryCellLayout = fullMediaGalleryCellLayout;
    this.fullMediaScrollView = fullMediaScrollView;
    this.guideline = guideline;
    this.imdbRatingCircleView = imdbRatingCircleView;
    this.kpRatingCircleView = kpRatingCircleView;
    this.personFactsLayout = personFactsLayout;
    this.personLayout = personLayout;
    this.persons = persons;
    this.playerCircle = playerCircle;
    this.ratingInfoLayout = ratingInfoLayout;
    this.seasonsAndEpisodes = seasonsAndEpisodes;
    this.sellingLinearLayout = sellingLinearLayout;
    this.sellingTitleTextView = sellingTitleTextView;
    this.studioImageView = studioImageView;
    this.toolbarClose = toolbarClose;
    this.toolbarClose2 = toolbarClose2;
    this.toolbarFrameLayout = toolbarFrameLayout;
    this.toolbarLike = toolbarLike;
    this.toolbarLike2 = toolbarLike2;
    this.toolbarTitle = toolbarTitle;
    this.wrapQuality = wrapQuality;
    this.wrapTrailer = wrapTrailer;
  }

  /**
   * The annotation allows null, so the layout's expressions have to handle a missing view model.
   */
  public abstract void setViewModel(@Nullable FullSerialViewModel viewModel);

  @Nullable
  public FullSerialViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Like setViewModel, this is left to the subclass. Passing null clears the serial that getSerial
   * reports.
   */
  public abstract void setSerial(@Nullable Serial serial);

  @Nullable
  public Serial getSerial() {
    return mSerial;
  }

  @NonNull
  public static FragmentFullMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent, so callers without a custom
    // component can use this short form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFullMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what ties this binding to fragment_full_media. The inflater,
    // parent and attach flag go through unchanged, so with attachToRoot true the inflated view is
    // added to root.
    return ViewDataBinding.<FragmentFullMediaBinding>inflateInternal(inflater, R.layout.fragment_full_media, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFullMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFullMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the view is not added anywhere. With no parent,
    // LayoutInflater also drops the root element's layout parameters.
    return ViewDataBinding.<FragmentFullMediaBinding>inflateInternal(inflater, R.layout.fragment_full_media, null, false, component);
  }

  @NonNull
  public static FragmentFullMediaBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of creating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFullMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view against the fragment_full_media layout id. The cast
    // assumes the view really came from that layout.
    return (FragmentFullMediaBinding)bind(component, view, R.layout.fragment_full_media);
  }
}
