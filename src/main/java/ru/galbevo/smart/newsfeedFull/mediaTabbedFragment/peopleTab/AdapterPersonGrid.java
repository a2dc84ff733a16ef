/*
 * Binds each Role to a person cell showing the person's name, the role's character name and a
 * round avatar. The avatar size is read once from a dimension resource in the constructor. It is
 * then used as both width and height when picking which image path to load. Each bound cell gets a
 * tap handler that passes the Role's person to the listener. That handler reads the listener field
 * only when tapped, so the listener can be set before or after binding.
 */
package ru.galbevo.smart.newsfeedFull.mediaTabbedFragment.peopleTab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.feed.model.objects.Person;
import ru.galbevo.smart.api.feed.model.objects.Role;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.smart.views.customImageViews.CircleImageView;

public class AdapterPersonGrid extends RecyclerView.Adapter<AdapterPersonGrid.ViewHolder> {
    private static final String TAG = "AdapterTags";
    private Context mContext;
    private ArrayList<Role> mPersons;
    private OnPersonClickListener clickListener;

    private PosterLoader mPosterLoader;
    /**
     * Both sizes come from the same dimension, so the image request is always square, in pixels.
     */
    private int itemHeigh=0;
    private int itemWidth=0;

    /**
     * Receives the Person of the tapped cell, not its Role.
     */
    public interface OnPersonClickListener{
        void onPersonClick(Person person);
    }

    public AdapterPersonGrid( Context context, ArrayList<Role> persons) {
        mContext = context;
        itemWidth = context.getResources().getDimensionPixelSize(R.dimen.item_full_person_image_size);
        itemHeigh = mContext.getResources().getDimensionPixelSize(R.dimen.item_full_person_image_size);
        mPersons = persons;
    }

    public void setOnPersonClickListener(OnPersonClickListener listener){
        clickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_full_person, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Role.person is dereferenced without a check, so every Role in the list needs a non-null
        // person.
        holder.itemName.setText( mPersons.get(position).person.name );
        holder.itemState.setText( mPersons.get(position).characterName );

        loadImage(holder, mPersons.get(position).person);
        // A new handler is attached on each bind so it captures this position's Role, since the
        // holder may have shown another Role before.
        performClick(holder.itemView, mPersons.get(position));
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows nothing.
        return mPersons==null?0:mPersons.size();
    }



    /**
     * Without a profile image the default avatar is shown tinted and nothing is loaded. Otherwise the tint is
     * cleared, because a recycled holder may still carry it from another person.
     */
    private void loadImage(final ViewHolder holder , Person person){
        if(person.profileImage==null){
            holder.itemImage.setImageResource(R.drawable.ic_default_avatar);
            // The tint colour is read through AppWrapper's context rather than mContext.
            holder.itemImage.setColorFilter(AppWrapper.INSTANCE.getContext().getResources().getColor(R.color.feedInfoAlphaTextColor));
            return;
        }else{
            holder.itemImage.setColorFilter(null);
        }

        // getImageForSize receives the square pixel size set in the constructor to choose which
        // path to load.
        String path = person.profileImage.getImageForSize(itemWidth, itemHeigh);
        // The image's dominant colour goes to PosterLoader together with the path.
        PosterLoader.getInstance().loadPoster(holder.itemImage, path, person.profileImage.dominantColor);

    }

    private void performClick(View view, final Role person){
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after this bind still receives
                // the click.
                if(clickListener!=null){
                    clickListener.onPersonClick(person.person);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        CircleImageView itemImage;
        TextView itemName;
        TextView itemState;
        LinearLayout layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout = (LinearLayout) itemView.findViewById(R.id.item_full_person_layout);
            itemImage = (CircleImageView) itemView.findViewById(R.id.item_full_person_image);
            itemName = (TextView) itemView.findViewById(R.id.item_full_person_name);
            itemState = (TextView) itemView.findViewById(R.id.item_full_person_state);

        }
    }
}
