/*
 * Holds typed references to the views of the small news-article item layout, plus one bindable
 * ArticleEvent. It can be obtained by inflating item_news_article_small through the inflate
 * overloads or by binding an existing view. Every route hands the layout id to the data binding
 * library, which returns the layout's concrete subclass. That subclass implements setArticleEvent,
 * and getArticleEvent returns the stored field.
 */
package ru.galbevo.tablet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.api.models.events.ArticleEvent;
import ru.galbevo.tablet.R;
import ru.galbevo.tablet.ui.views.skewLibrary.ClipPathSkewView;

public abstract class ItemNewsArticleSmallBinding extends ViewDataBinding {

  @NonNull
  public final ClipPathSkewView clipPathImageView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View view;

  /**
   * Holds whatever setArticleEvent last received, which may be null; it starts as null.
   */
  @Bindable
  protected ArticleEvent mArticleEvent;

  /**
   * The views are supplied by the subclass after it maps the layout; _localFieldCount tells the
   * base class how many observables are tracked.
   */
  protected ItemNewsArticleSmallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClipPathSkewView clipPathImageView, TextView date, ImageView imageView3,
      TextView textView2, TextView textView3, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clipPathImageView = clipPathImageView;
    this.date = date;
    this.imageView3 = imageView3;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.view = view;
  }

  /**
   * The concrete binding stores the value and requests a rebind; the text and image update on the
   * following pass.
   */
  public abstract void setArticleEvent(@Nullable ArticleEvent articleEvent);

  @Nullable
  public ArticleEvent getArticleEvent() {
    return mArticleEvent;
  }

  @NonNull
  public static ItemNewsArticleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component, which is null unless set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsArticleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<ItemNewsArticleSmallBinding>inflateInternal(inflater, R.layout.item_news_article_small, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsArticleSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsArticleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root to a container
    // itself.
    return ViewDataBinding.<ItemNewsArticleSmallBinding>inflateInternal(inflater, R.layout.item_news_article_small, null, false, component);
  }

  public static ItemNewsArticleSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsArticleSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_news_article_small, whose id the
    // library uses to choose the binding class.
    return (ItemNewsArticleSmallBinding)bind(component, view, R.layout.item_news_article_small);
  }
}
