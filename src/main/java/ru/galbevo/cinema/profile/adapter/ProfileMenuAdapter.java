/*
 * Shows the profile menu as rows of icon and title from a list of ProfileMenuItem. Each bound row
 * stores its position as a view tag. A tap reads that tag back and passes the position to the
 * listener given to the constructor.
 */
package ru.galbevo.cinema.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.profile.adapter.model.ProfileMenuItem;

/**
 * adapter for list with info from profile
 */
public class ProfileMenuAdapter extends RecyclerView.Adapter<ProfileMenuAdapter.ViewHolder> {

    private Context context;

    /**
     * Must not be null, because getItemCount reads its size directly.
     */
    private ArrayList<ProfileMenuItem> menuItems;

    /**
     * Receives the position of each tapped row.
     */
    private ProfileMenuAdapter.OnProfileMenuClickListener onProfileMenuClickListener;

    public interface OnProfileMenuClickListener {
        void onClickProfileMenuItem(int position);
    }

    public ProfileMenuAdapter(Context context, ArrayList<ProfileMenuItem> menuItems,
                              ProfileMenuAdapter.OnProfileMenuClickListener onProfileMenuClickListener) {
        this.context = context;
        this.menuItems = menuItems;
        this.onProfileMenuClickListener = onProfileMenuClickListener;
    }

    @Override
    public ProfileMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_profile_menu, parent, false);
        return new ProfileMenuAdapter.ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    @Override
    public void onBindViewHolder(ProfileMenuAdapter.ViewHolder holder, int position) {
        ProfileMenuItem item = menuItems.get(position);
        // The icon is set as the view's background, not its image content.
        holder.itemIconImageView.setBackgroundResource(item.imageDrawableId);
        holder.itemTitleTextView.setText(item.title);
        // Keyed by a resource id, which setTag requires; onClick reads the position from this tag
        // and not from the holder.
        holder.itemView.setTag(R.string.key_profile_menu_position, position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // bound by ProfileMenuAdapter$ViewHolder$$ViewBinder
        public ImageView itemIconImageView;
        public TextView itemTitleTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the two fields through the generated ViewBinder; a missing view makes this
            // throw.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The cast unboxes the Integer stored at bind time, so a row that was never bound
            // would fail here.
            int position = (int) v.getTag(R.string.key_profile_menu_position);
            onProfileMenuClickListener.onClickProfileMenuItem(position);
        }
    }
}
