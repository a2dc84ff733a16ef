/*
 * Shows a list of roles as person cells with the person's name, character name and round profile
 * image. A click on a cell forwards that role's person to an OnPersonClickListener. The
 * constructor reads the image size once from a dimension resource. loadImage uses that size to ask
 * the profile image for a matching variant and hands it to PosterLoader with the image's dominant
 * color.
 */
package ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.peopleTab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.feed.model.objects.Role;
import ru.galbevo.smart.newsfeed.PosterLoader;
import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterPersonGrid extends RecyclerView.Adapter<AdapterPersonGrid.ViewHolder> {

    private static final String TAG = "AdapterTags";
    /**
     * Pixel size requested from getImageForSize. Both values come from the same dimension, so the
     * request is square.
     */
    private int width = 0,
            height = 0;
    private Context mContext;
    private ArrayList<Role> mPersons;
    private PosterLoader mPosterLoader;
    private OnPersonClickListener clickListener;

    /**
     * A person without a profile image gets the default avatar tinted with a color filter.
     * Otherwise the filter is cleared first, because a recycled holder may still carry the tint
     * from a default avatar.
     */
    private void loadImage(ViewHolder holder, Person person) {

        if (null == person.profileImage) {
            holder.itemImage.setImageResource(R.drawable.ic_default_avatar);
            holder.itemImage.setColorFilter(ApplicationWrapper.getContext().getResources().getColor(R.color.feedInfoAlphaTextColor));
        } else {
            holder.itemImage.setColorFilter(null);
            String image = person.profileImage.getImageForSize(width, height);
            PosterLoader.getInstance().loadPoster(holder.itemImage, image, person.profileImage.dominantColor);
        }
    }

    /**
     * Replaces the cell's click listener on every bind, so a recycled cell reports its current
     * role. clickListener is read at click time, so one set after binding still applies, and
     * clicks are ignored while it is null.
     */
    private void performClick(View view, final Role person) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onPersonClick(person.person);
                }
            }
        });
    }

    public AdapterPersonGrid(Context context, ArrayList<Role> persons) {
        mContext = context;
        width = context.getResources().getDimensionPixelSize(R.dimen.item_full_person_image_size);
        height = mContext.getResources().getDimensionPixelSize(R.dimen.item_full_person_image_size);
        mPersons = persons;
    }

    @Override
    public int getItemCount() {
        // A null role list counts as zero items.
        return null == mPersons ? 0 : mPersons.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        // Expects every role at this position to carry a non-null person.
        holder.itemName.setText(mPersons.get(pos).person.name);
        holder.itemState.setText(mPersons.get(pos).characterName);
        loadImage(holder, mPersons.get(pos).person);

        performClick(holder.itemView, mPersons.get(pos));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_full_person, parent, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    public void setOnPersonClickListener(OnPersonClickListener listener) {
        clickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout;
        CircleImageView itemImage;
        TextView itemName;
        TextView itemState;

        public ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);
        }
    }

    /**
     * Receives the person of the clicked role, not the role itself.
     */
    public interface OnPersonClickListener {
        void onPersonClick(Person person);
    }
}
