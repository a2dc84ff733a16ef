/*
 * Wraps another adapter, passing item count, view types, creation and binding straight through to
 * it, and animates each bound row according to the direction of binding. A row bound after the
 * previously bound position grows from 60% scale while sliding up from below. A row bound before
 * it does the same from above. clearAdapter and addItem cast the wrapped adapter, so they require
 * a BaseFeedAdapter.
 */
package ru.galbevo.cinema.newsfeed.recyclerView.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import ru.galbevo.cinema.api.feed.model.events.BaseEvent;

public class AnimatedAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;
  /**
   * The last bound position; -1 makes the first bind count as moving forward.
   */
  private int currentPosition = -1;
  private int animationDurationMls = 500;
  private Interpolator interpolator = new LinearInterpolator();
  private boolean isAnimationNeeded = true;

  public AnimatedAdapterWrapper(RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter) {
    this.wrappedAdapter = wrappedAdapter;
  }

  private Animator[] getAnimators(View item) {
    Animator[] array = new Animator[3];
    array[0] = ObjectAnimator.ofFloat(item, "scaleX", 0.6f, 1);
    array[1] = ObjectAnimator.ofFloat(item, "scaleY", 0.6f, 1);
    // The row starts 80% of its measured height below its place; for example a 300 px row starts
    // 240 px down. Integer division truncates before the value becomes a float.
    array[2] = ObjectAnimator.ofFloat(item, "translationY", 8 * item.getMeasuredHeight() / 10, 0);
    for (Animator anim : array) {
      anim.setDuration(animationDurationMls).setInterpolator(interpolator);
    }
    return array;
  }

  private Animator[] getReverseAnimators(View item) {
    Animator[] array = new Animator[3];
    array[0] = ObjectAnimator.ofFloat(item, "scaleX", 0.6f, 1);
    array[1] = ObjectAnimator.ofFloat(item, "scaleY", 0.6f, 1);
    array[2] = ObjectAnimator.ofFloat(item, "translationY", -8 * item.getMeasuredHeight() / 10, 0);
    for (Animator anim : array) {
      anim.setDuration(animationDurationMls).setInterpolator(interpolator);
    }
    return array;
  }

  @Override
  public int getItemCount() {
    return wrappedAdapter.getItemCount();
  }

  @Override
  public int getItemViewType(int position) {
    return wrappedAdapter.getItemViewType(position);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    wrappedAdapter.onBindViewHolder(holder, position);
    if (isAnimationNeeded) {
      // Direction is judged against the previous bind only. Rebinding the same position resets
      // scale and translation instead of animating.
      if (position > currentPosition) {
        for (Animator anim : getAnimators(holder.itemView)) {
          anim.start();
        }
      } else if (position < currentPosition) {
        for (Animator anim : getReverseAnimators(holder.itemView)) {
          anim.start();
        }
      } else {
        ViewCompat.setScaleY(holder.itemView, 1f);
        ViewCompat.setScaleX(holder.itemView, 1f);
        ViewCompat.setTranslationY(holder.itemView, 0);
      }
    }
    // Recorded even when animation is off, so direction stays correct for later binds.
    currentPosition = position;
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return wrappedAdapter.onCreateViewHolder(parent, viewType);
  }

  /**
   * Empties the wrapped feed adapter, and this list with it.
   */
  public void clearAdapter() {
    ((BaseFeedAdapter) wrappedAdapter).clearAdapterWhenLoadItems();
    // The wrapped adapter only marks itself for clearing here; its events are replaced on its next
    // addItems call.
    notifyDataSetChanged();
  }

  /**
   * Appends an event to the wrapped feed adapter and shows it as this list's last row.
   */
  public void addItem(BaseEvent event) {
    ((BaseFeedAdapter) wrappedAdapter).addItem(event);
    notifyItemInserted(getItemCount() - 1);
  }

  public void updateWithoutAnimation() {
    // Nothing in this class sets the flag back, so every later bind skips animation.
    isAnimationNeeded = false;
    notifyDataSetChanged();
  }
}
