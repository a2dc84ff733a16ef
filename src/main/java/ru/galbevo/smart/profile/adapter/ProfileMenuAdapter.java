/*
 * Shows the profile menu in a RecyclerView, one row per item with an icon and a title, and reports
 * which row was tapped. onCreateViewHolder inflates a row, and the new ViewHolder registers itself
 * as that row's click listener. onBindViewHolder fills the row from the item list and stores the
 * row's position in a tag on the row view. A tap reads that tag back and passes the position to
 * the listener given to the constructor.
 */
package ru.galbevo.smart.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.galbevo.smart.R;
import ru.galbevo.smart.profile.adapter.model.ProfileMenuItem;

public class ProfileMenuAdapter extends RecyclerView.Adapter<ProfileMenuAdapter.ViewHolder> {

    public interface  OnProfileMenuClickListener {
        public void onClickProfileMenuItem(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public ImageView itemIconImageView;
        public TextView  itemTitleTextView;

        public ViewHolder(View itemView) {
            super( itemView );
            itemIconImageView = (ImageView)itemView.findViewById( R.id.itemIconImageView );
            itemTitleTextView = (TextView)itemView.findViewById( R.id.itemTitleTextView );

            itemView.setOnClickListener( this );
        }

        @Override
        public void onClick(View v) {
            // The position comes from the tag set in the latest onBindViewHolder, so it follows
            // whatever item the recycled row now shows. The cast unboxes the Integer that setTag
            // stored.
            int position = (int)v.getTag( R.string.key_profile_menu_position );
            onProfileMenuClickListener.onClickProfileMenuItem( position );
        }
    }

    private Context                       context;
    private OnProfileMenuClickListener    onProfileMenuClickListener;
    /**
     * The constructor stores the caller's list, and getItemCount and onBindViewHolder read from it
     * directly.
     */
    private ArrayList<ProfileMenuItem>    menuItems;

    public ProfileMenuAdapter(Context                       context,
                              ArrayList<ProfileMenuItem>    menuItems,
                              OnProfileMenuClickListener    onProfileMenuClickListener) {
        this.context                    = context;
        this.menuItems                  = menuItems;
        this.onProfileMenuClickListener = onProfileMenuClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view
                = LayoutInflater
                .from( context )
                .inflate( R.layout.item_profile_menu, parent, false );
        return new ViewHolder( view );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProfileMenuItem item = menuItems.get( position );
        holder.itemIconImageView.setBackgroundResource( item.imageDrawableId );
        holder.itemTitleTextView.setText( item.title );
        // The keyed setTag overload needs an application resource id as its key, which is why a
        // string resource id is used here.
        holder.itemView.setTag( R.string.key_profile_menu_position, position );
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }
}
