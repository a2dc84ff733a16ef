/*
 * Binds the item_serial_of_person layout: twelve public final fields hold its views, and static
 * factories either inflate the layout or attach to a view already inflated from it. Every factory
 * ends in a ViewDataBinding helper keyed by R.layout.item_serial_of_person, and because this class
 * is abstract the object returned is a subclass that fills the fields once in its constructor.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() instead.
 */
package ru.galbevo.smart.databinding;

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

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.ImageScaleView;
import ru.galbevo.smart.views.RatingCircleView;
import ru.galbevo.smart.views.skewLibrary.SkewedTextView;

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
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields with it.
   * Each view argument is stored in the field of the same name, so a subclass must pass the views
   * in exactly this parameter order.
   */
  protected ItemSerialOfPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageScaleView backroundImageView, RatingCircleView cardFilmImdb, RatingCircleView cardFilmKp,
      TextView descriptionTextView, LinearLayout ratingInfoLayout, CardView searchItemCardView,
      SkewedTextView soonSerialTextView, TextView stickerTextView,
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

  /**
   * Inflates with the default binding component. With attachToRoot false and a non-null root, the
   * root only supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  public static ItemSerialOfPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSerialOfPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_serial_of_person under root and returns the binding
    // created for that layout id, typed here as ItemSerialOfPersonBinding.
    return ViewDataBinding.<ItemSerialOfPersonBinding>inflateInternal(inflater, R.layout.item_serial_of_person, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSerialOfPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view gets no layout parameters from a container and is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSerialOfPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives the same result as the two-argument overload: an unattached
    // view.
    return ViewDataBinding.<ItemSerialOfPersonBinding>inflateInternal(inflater, R.layout.item_serial_of_person, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemSerialOfPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSerialOfPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create for view; the result is cast down
    // because that helper returns the base ViewDataBinding type.
    return (ItemSerialOfPersonBinding)bind(component, view, R.layout.item_serial_of_person);
  }
}
