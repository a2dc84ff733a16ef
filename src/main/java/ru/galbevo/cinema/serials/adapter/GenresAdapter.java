/*
 * Shows genre names as selectable filter rows for D-pad navigation and tells a listener when the
 * chosen genre changes. Binding draws each row's selected look from selectedGenrePosition. When a
 * row gains focus, a Handler calls setFocusedItem 100 ms later to move the selection.
 * setFocusedItem stores the new position, repaints the previous and new holders directly, and
 * passes the listener a one-genre list. The caller reports keys through setLastKeyCode; after
 * DPAD_LEFT the adapter rebinds every row and puts focus back on the selected row instead of
 * changing the selection.
 */
package ru.galbevo.cinema.serials.adapter;

import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.api.feed.model.objects.Genre;

public class GenresAdapter extends RecyclerView.Adapter<GenresAdapter.ViewHolder> {

    private ArrayList<Genre> genres;
    /**
     * -1 means nothing is selected yet, so the first selection of any row, row 0 included, counts
     * as a change and reaches the listener.
     */
    private int selectedGenrePosition = -1;
    /**
     * Lets the first bind of row 0 select it automatically, once.
     */
    private boolean isFirstLaunch = true;
    public static final String TAG = "GenresAdapter";
    private GenresChangedListener genresChangedListener;

    private ViewHolder lastSelectedHolder;

    /**
     * When false, rows are bound unfocusable and setFocusedItem does not notify the listener.
     */
    private boolean isCanFocused = true;
    /**
     * Only compared against DPAD_LEFT; it is set to -1 once focus has been returned to the
     * selected row.
     */
    private int lastKeyCode;

    public GenresAdapter(ArrayList<Genre> genres, GenresChangedListener genresChangedListener) {
        this.genres = genres;
        this.genresChangedListener = genresChangedListener;
    }

    public void setCanFocused(boolean canFocused) {
        isCanFocused = canFocused;
    }

    public void setLastKeyCode(int keyCode) {
        this.lastKeyCode = keyCode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // Uses the holder's current position instead of the position argument; the focus listener
        // and delayed calls below capture this value.
        final int adapterPosition = holder.getAdapterPosition();

        String genre = genres.get(adapterPosition).name;
        // Upper-cases the first character, so "drama" becomes "Drama"; the name must be non-empty
        // or substring throws.
        genre = genre.substring(0, 1).toUpperCase() + genre.substring(1);

        holder.filterTextView.setText(genre);
        holder.filterLinearLayout.setSelected(adapterPosition == selectedGenrePosition);
        holder.filterTextView.setTextColor(holder.itemView.getResources().getColor(adapterPosition == selectedGenrePosition
                ? R.color.toolbar_title_color_pressed : R.color.toolbar_title_color_normal));

        // Focusability follows isCanFocused at bind time, so a change applies to a row when it is
        // next bound.
        if (isCanFocused) {
            holder.filterLinearLayout.setFocusable(true);

            holder.filterLinearLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // The 100 ms delay lets focus settle before selecting; withFocus is false
                        // because the row already has focus.
                        new Handler().postDelayed(() -> setFocusedItem(holder, adapterPosition, false), 100);
                    }
                }
            });

            if (lastKeyCode == KeyEvent.KEYCODE_DPAD_LEFT) {

                if (adapterPosition == selectedGenrePosition) {
                    // Reset comes first so setFocusedItem takes its selecting branch and requests
                    // focus, instead of posting another rebind.
                    lastKeyCode = -1;
                    setFocusedItem(holder, adapterPosition, true);

                }

            } else if (isFirstLaunch && adapterPosition == 0) {
                // Selects row 0 on the first bind; because selectedGenrePosition starts at -1, the
                // listener is notified.
                setFocusedItem(holder, adapterPosition, false);

                isFirstLaunch = false;
            }
        } else {
            holder.filterLinearLayout.setFocusable(false);
            // Holders are reused, so without this a recycled row would keep a listener bound to
            // its old position.
            holder.filterLinearLayout.setOnFocusChangeListener(null);
        }
    }

    final void setFocusedItem(ViewHolder holder, int adapterPosition, boolean withFocus) {

        // The listener gets the chosen genre wrapped in a new one-element list.
        ArrayList<Genre> list = new ArrayList<>();
        list.add(genres.get(adapterPosition));

        if (lastKeyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Under DPAD_LEFT the selection stays as it is; every row is rebound after 100 ms so
            // the selected row's bind can return focus to it.
            new Handler().postDelayed(() -> notifyDataSetChanged(), 100);
        } else {
            // Focusing the row that is already selected does not call the listener again.
            if (isCanFocused && adapterPosition != this.selectedGenrePosition) {
                genresChangedListener.genresChanged(list, adapterPosition);
            }
            this.selectedGenrePosition = adapterPosition;
            // Repaints the previously selected row back to its normal look without a rebind;
            // skipped when it is the same holder.
            if (lastSelectedHolder != null && lastSelectedHolder != holder) {
                lastSelectedHolder.filterLinearLayout.setSelected(false);
                lastSelectedHolder.filterTextView.setTextColor(holder.itemView.getResources().getColor(R.color.toolbar_title_color_normal));
            }
            // Kept so the next selection can restore this row's normal state.
            lastSelectedHolder = holder;
            holder.filterLinearLayout.setSelected(true);
            if (withFocus) {
                holder.filterLinearLayout.requestFocus();
            }

            // Always true here, since selectedGenrePosition was just set, so the new row always
            // gets the pressed color.
            if (selectedGenrePosition == adapterPosition) {
                holder.filterTextView.setTextColor(holder.itemView.getResources().getColor(R.color.toolbar_title_color_pressed));
            }
        }
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.filter_layout_view)
        LinearLayout filterLinearLayout;
        @Bind(R.id.filter_text)
        TextView filterTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView; they are package-visible so the binder class
            // can assign them.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface GenresChangedListener {
        void genresChanged(ArrayList<Genre> genre, int adapterPosition);

        void selectedGenreChanged(int adapterPosition);
    }
}
