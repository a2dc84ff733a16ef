/*
 * Binds the fragment_full_media layout to a serial, the fragment that shows it, and its view
 * model. The static inflate and bind methods turn either a LayoutInflater or an existing view into
 * a binding through ViewDataBinding. When the caller gives no binding component, they pass the
 * default one. The constructor stores each view from the layout in a public final field, so
 * callers reach views without findViewById. The three bindable values live in protected fields
 * read by plain getters, while writing them is left to abstract setters that a concrete subclass
 * implements.
 */
package ru.galbevo.cinema.databinding;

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
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.ui.serial.FullSerialFragment;
import ru.galbevo.cinema.ui.serial.FullSerialViewModel;
import ru.galbevo.cinema.views.BlurImageView;
import ru.galbevo.cinema.views.ExpandableTextView;
import ru.galbevo.cinema.views.HorizontalCellLayout;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.cinema.views.circleVideoContainer.CircleVideoPlayer;
import ru.galbevo.smart.views.customScrollControls.CustomWrapScrollView;

/**
 * Abstract because the setters for the bindable values are implemented in a subclass; callers get
 * instances through the static inflate and bind methods rather than the protected constructor.
 */
public abstract class FragmentFullMediaBinding extends ViewDataBinding {
  /**
   * Each view field is NonNull and final, so it is set once in the constructor and keeps the same
   * view for the binding's whole life.
   */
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
   * Backing field for the serial variable; as a Java field it starts as null, so getSerial returns
   * null before any serial has been stored.
   */
  @Bindable
  protected Serial mSerial;

  /**
   * Holds the fragment bound as the view variable; getView below returns this fragment, not an
   * Android View.
   */
  @Bindable
  protected FullSerialFragment mView;

  /**
   * Holds the view model bound as the viewModel variable and read back by getViewModel.
   */
  @Bindable
  protected FullSerialViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it for the number of observable values it
   * tracks; the view arguments fill the fields one to one, in declaration order.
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
    // Java requires the super call first, so the base class holds the root view and component
    // before any view field is filled.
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
   * Abstract, so how a new serial reaches mSerial and the layout is decided by the subclass; the
   * Nullable mark allows null to be passed.
   */
  public abstract void setSerial(@Nullable Serial serial);

  @Nullable
  public Serial getSerial() {
    return mSerial;
  }

  /**
   * Takes the fragment as the view variable; this is separate from the root view held by the base
   * class.
   */
  public abstract void setView(@Nullable FullSerialFragment view);

  /**
   * Returns the stored fragment, or null if none has been set.
   */
  @Nullable
  public FullSerialFragment getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable FullSerialViewModel viewModel);

  @Nullable
  public FullSerialViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and the default component, so the resulting root is not attached to
   * any view group.
   */
  @NonNull
  public static FragmentFullMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFullMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers of the three-argument form need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Following LayoutInflater rules, a non-null root supplies layout parameters, and with
   * attachToRoot true the inflated layout is also added to root.
   */
  @NonNull
  @Deprecated
  public static FragmentFullMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_full_media with the given parent and component,
    // and returns the binding as this type.
    return ViewDataBinding.<FragmentFullMediaBinding>inflateInternal(inflater, R.layout.fragment_full_media, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFullMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentFullMediaBinding>inflateInternal(inflater, R.layout.fragment_full_media, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_full_media instead of inflating a new one, using
   * the default component.
   */
  public static FragmentFullMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFullMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the result is cast
    // to this type.
    return (FragmentFullMediaBinding)bind(component, view, R.layout.fragment_full_media);
  }
}
