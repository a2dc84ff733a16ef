package ru.galbevo.cinema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.views.ImageScaleView;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.cinema.views.skewLibrary.SkewedTextView;

/**
 * Base binding for the item_serial_of_person layout. Every view field is final and set once in the
 * constructor, so it always points into the tree this binding was created for.
 */
public abstract class ItemSerialOfPersonBinding extends ViewDataBinding {
  @NonNull
  public final ImageScaleView backroundImageView;

  @NonNull
  public final RatingCircleView cardFilmImdb;

  @NonNull
  public final RatingCircleView cardFilmKp;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout ratingInfoLayout;

  @NonNull
  public final CardView searchItemCardView;

  @NonNull
  public final SkewedTextView soonSerialTextView;

  @NonNull
  public final TextView stickerTextView;

  @NonNull
  public final SkewedTextView stickerTextViewTablet;

  @NonNull
  public final ImageView studioImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The subclass passes each view from its own lookup. _localFieldCount goes straight to
   * ViewDataBinding; the subclass shown passes 0 because this layout observes no fields.
   */
  protected ItemSerialOfPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageScaleView backroundImageView, RatingCircleView cardFilmImdb,
      RatingCircleView cardFilmKp, TextView descriptionTextView, LinearLayout ratingInfoLayout,
      CardView searchItemCardView, SkewedTextView soonSerialTextView, TextView stickerTextView,
      SkewedTextView stickerTextViewTablet, ImageView studioImageView, TextView subtitleTextView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backroundImageView = backroundImageView;
    this.cardFilmImdb = cardFilmImdb;
    this.cardFilmKp = cardFilmKp;
    this.descriptionTextView = descriptionTextView;
    this.ratingInfoLayout = ratingInfoLayout;
    this.searchItemCardView = searchItemCardView;
    this.soonSerialTextView = soonSerialTextView;
    this.stickerTextView = stickerTextView;
    this.stickerTextViewTablet = stickerTextViewTablet;
    this.studioImageView = studioImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ItemSerialOfPersonBinding bind(@NonNull View root) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null until one has been
    // set.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility is enabled and androidx.databinding classes do not get generated.
   * To access the interface methods, cast the bindingComponent to:
   * {@code import androidx.databinding.DataBindingComponent; ((DataBindingComponent) bindingComponent).methodName(params)}.
   * 
   */
  @Deprecated
  @NonNull
  public static ItemSerialOfPersonBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    // The layout id selects which binding class is built for root. The cast holds only when root
    // was inflated from item_serial_of_person.
    return (ItemSerialOfPersonBinding)bind(bindingComponent, root, R.layout.item_serial_of_person);
  }

  @NonNull
  public static ItemSerialOfPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSerialOfPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The parent supplies layout params even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compatibility is enabled and androidx.databinding classes do not get generated.
   * To access the interface methods, cast the bindingComponent to:
   * {@code import androidx.databinding.DataBindingComponent; ((DataBindingComponent) bindingComponent).methodName(params)}.
   * 
   */
  @Deprecated
  @NonNull
  public static ItemSerialOfPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemSerialOfPersonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_serial_of_person, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSerialOfPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return (ItemSerialOfPersonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_serial_of_person, null, false, bindingComponent);
  }
}
