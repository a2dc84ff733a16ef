/*
 * Decorates another RecyclerView adapter, forwarding creation, binding, counts and view types to
 * it, and animates each bound item in. It remembers the last bound position. An item bound below
 * it grows from 60% scale while sliding up, and one bound above it grows while sliding down.
 * Rebinding the same position just resets scale and offset. updateWithoutAnimation switches this
 * off for all later binds.
 */
package ru.galbevo.smart.newsfeed.recyclerView.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class AnimatedAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;
    /**
     * Starts at -1 so the very first bound item, at position 0 or more, counts as moving down.
     */
    private int currentPosition = -1;
    private int animationDurationMls = 500;
    private Interpolator interpolator = new LinearInterpolator();

    private boolean isAnimationNeeded = true;

    public AnimatedAdapterWrapper(RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    public void updateWithoutAnimation() {
        isAnimationNeeded = false;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        wrappedAdapter.onBindViewHolder(holder, position);

        if (isAnimationNeeded) {
            // Если мы двигаемся вниз
            if (position > currentPosition) {
                for (Animator animator : getAnimators(holder.itemView)) {
                    animator.start();
                }
            } else if (position < currentPosition) {
                for (Animator animator : getReverseAnimators(holder.itemView)) {
                    animator.start();
                }
            } else {
                // Resets values an earlier animation may have left on a reused view.
                ViewCompat.setScaleY(holder.itemView, 1.00f);
                ViewCompat.setScaleX(holder.itemView, 1.00f);
                ViewCompat.setTranslationY(holder.itemView, 0.00f);
            }
        }
        // Recorded whether or not animation ran.
        currentPosition = position;
    }

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount();
    }

    private Animator[] getAnimators(View targetView) {
        // The start offset is 80% of the measured height in integer pixels, e.g. a 200 px card
        // starts 160 px lower and slides to 0 over 500 ms.
        Animator[] animators = new Animator[] {
                ObjectAnimator.ofFloat(targetView, "scaleX",  0.60f, 1.00f),
                ObjectAnimator.ofFloat(targetView, "scaleY", 0.60f, 1.00f),
                ObjectAnimator.ofFloat(targetView, "translationY", targetView.getMeasuredHeight()*8/10, 0.00f)
        } ;
        for (Animator animator : animators) {
            animator.setDuration(animationDurationMls).setInterpolator(interpolator);
        }
        return animators;
    }


    private Animator[] getReverseAnimators(View targetView) {
        // Mirror of getAnimators: the card starts 80% of its height above, e.g. -160 px for a 200
        // px card.
        Animator[] animators = new Animator[] {
                ObjectAnimator.ofFloat(targetView, "scaleX",  0.60f, 1.00f),
                ObjectAnimator.ofFloat(targetView, "scaleY", 0.60f, 1.00f),
                ObjectAnimator.ofFloat(targetView, "translationY", -targetView.getMeasuredHeight()*8/10, 0.00f)
        } ;
        for (Animator animator : animators) {
            animator.setDuration(animationDurationMls).setInterpolator(interpolator);
        }
        return animators;
    }

    @Override
    public int getItemViewType(int position) {
        // Forwarding the type keeps the wrapped adapter's onCreateViewHolder receiving the type it
        // expects.
        return wrappedAdapter.getItemViewType(position);
    }
}
