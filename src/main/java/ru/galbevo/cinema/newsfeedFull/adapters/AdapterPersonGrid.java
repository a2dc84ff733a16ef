/*
 * Feeds a RecyclerView with Role rows, each showing the person's name, character name and profile
 * image. A click reports the person id to an optional listener. The constructor computes the image
 * size once from display metrics and a dimension resource. loadImage passes that size to
 * getImageForSize for every row that has a profile image.
 */
package ru.galbevo.cinema.newsfeedFull.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.feed.model.objects.Role;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.utils.ImageUtils;
import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterPersonGrid extends RecyclerView.Adapter<AdapterPersonGrid.ViewHolder> {
    private static final String TAG = "AdapterTags";
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never called on it.
     */
    private ArrayList<Role> mPersons;
    private Context mContext;

    private int width = 0;
    private int height = 0;

    private PosterLoader mPosterLoader;
    private OnPersonClickListener clickListener;

    public AdapterPersonGrid(Context context, ArrayList<Role> persons) {
        this.mContext = context;
        // The width is the horizontal dpi divided by 5, truncated; for example, xdpi 320 gives 64.
        // The height comes from the favorite_content_item_height dimension passed through
        // ImageUtils.convertPixelToDp.
        width = (int) (mContext.getResources().getDisplayMetrics().xdpi/5);
        height = ImageUtils.convertPixelToDp((int) ApplicationWrapper.getContext().getResources()
                .getDimension(R.dimen.favorite_content_item_height));
        this.mPersons = persons;
    }

    public void setOnPersonClickListener(OnPersonClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_full_person, parent, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Requires each Role's person to be non-null.
        holder.itemName.setText(mPersons.get(position).person.name);
        holder.itemState.setText(mPersons.get(position).characterName);

        // Reloads the image on every bind, so a recycled holder gets either this person's image or
        // the default avatar.
        loadImage(holder, mPersons.get(position).person);
        performClick(holder.itemView, mPersons.get(position));
    }

    @Override
    public int getItemCount() {
        return mPersons == null ? 0 : mPersons.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_full_person_image)
        CircleImageView itemImage;

        @Bind(R.id.item_full_person_name)
        TextView itemName;

        @Bind(R.id.item_full_person_state)
        TextView itemState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * With no profile image, the default avatar is set and no URL is requested.
     */
    private void loadImage(ViewHolder holder, Person person) {
        if (person.profileImage == null) {
            holder.itemImage.setImageResource(R.drawable.ic_default_avatar);
            return;
        }
        String url = person.profileImage.getImageForSize(width, height);

        PosterLoader loader = PosterLoader.getInstance();
        loader.loadPosterWithoutColor(holder.itemImage, url);
    }

    /**
     * Installs a click listener bound to this row's role. The listener field is read when the
     * click happens, so a listener set later still applies.
     */
    private void performClick(View itemView, final Role role) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onPersonClick(role.person.id);
                }
            }
        });
    }

    public interface OnPersonClickListener {
        void onPersonClick(int personId);
    }
}
