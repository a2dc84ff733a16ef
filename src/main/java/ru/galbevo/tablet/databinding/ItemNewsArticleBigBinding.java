/*
 * Holds typed references to the views of the big news-article item layout, plus one bindable
 * ArticleEvent, and offers static ways to obtain an instance. Callers either inflate the layout
 * with an inflate overload or attach to an already inflated view with bind. Both routes go through
 * the data binding library with the item_news_article_big layout id, and the library returns the
 * concrete subclass for that layout. The subclass implements setArticleEvent and pushes the
 * event's data into the views, while getArticleEvent reads back the same protected field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.api.models.events.ArticleEvent;
import ru.galbevo.tablet.R;
import ru.galbevo.tablet.ui.views.skewLibrary.ClipPathSkewViewHorizontal;

public abstract class ItemNewsArticleBigBinding extends ViewDataBinding {

  @NonNull
  public final Button button;

  @NonNull
  public final ClipPathSkewViewHorizontal clipPathImageView;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Last value given to setArticleEvent; it stays null until a value is set, and null is also
   * accepted as a set value.
   */
  @Bindable
  protected ArticleEvent mArticleEvent;

  /**
   * The views arrive already located by the subclass's mapping step. _localFieldCount is the
   * number of observable objects the subclass tracks.
   */
  protected ItemNewsArticleBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ClipPathSkewViewHorizontal clipPathImageView, Guideline guideline7,
      ImageView imageView2, TextView textView, TextView textView4, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.clipPathImageView = clipPathImageView;
    this.guideline7 = guideline7;
    this.imageView2 = imageView2;
    this.textView = textView;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  /**
   * In the shown subclass this stores the event and schedules a rebind, so the views change on the
   * next binding pass and not inside this call.
   */
  public abstract void setArticleEvent(@Nullable ArticleEvent articleEvent);

  @Nullable
  public ArticleEvent getArticleEvent() {
    return mArticleEvent;
  }

  @NonNull
  public static ItemNewsArticleBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default component, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsArticleBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<ItemNewsArticleBigBinding>inflateInternal(inflater, R.layout.item_news_article_big, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsArticleBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsArticleBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<ItemNewsArticleBigBinding>inflateInternal(inflater, R.layout.item_news_article_big, null, false, component);
  }

  public static ItemNewsArticleBigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsArticleBigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout is item_news_article_big, because the library picks
    // the binding class from that layout id.
    return (ItemNewsArticleBigBinding)bind(component, view, R.layout.item_news_article_big);
  }
}
