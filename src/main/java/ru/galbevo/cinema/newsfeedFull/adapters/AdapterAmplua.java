/*
 * Feeds a RecyclerView with ItemPerson rows. Each row shows an optional amplua header, the role's
 * person name and character name, and a profile image. A click reports the person id to the
 * listener set with setOnPersonClickListener. onBindViewHolder reads the item at each position. It
 * loads the image through the shared PosterLoader and attaches click and focus listeners again on
 * every bind, because holders are reused across positions.
 */
package ru.galbevo.cinema.newsfeedFull.adapters;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Amplua;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.feed.model.objects.Role;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeedFull.objects.ItemPerson;
import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterAmplua extends RecyclerView.Adapter<AdapterAmplua.ViewHolder> {
    private static final String TAG = "AdapterAmplua";
    /**
     * Must not be null, since getItemCount calls size on it directly.
     */
    private ArrayList<ItemPerson> persons;
    private Context mContext;

    /**
     * Never changed in this class, so getImageForSize always receives 0 by 0.
     */
    private int width = 0;
    private int height = 0;

    /**
     * Stays null until set; clicks on rows are ignored until then.
     */
    private OnPersonClickListener clickListener;

    public AdapterAmplua(Context context, ArrayList<ItemPerson> persons) {
        this.mContext = context;
        this.persons = persons;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_full_person, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The header shows only when mAmplua is set. The else branch is needed because a recycled
        // holder may still show a previous row's header.
        if (persons.get(position).mAmplua != null) {
            holder.itemTitle.setVisibility(View.VISIBLE);
            holder.itemTitle.setText(Amplua.toString(persons.get(position).mAmplua, mContext));
        } else {
            holder.itemTitle.setVisibility(View.GONE);
        }
        // Requires mRole and its person to be non-null for every item.
        holder.itemName.setText(persons.get(position).mRole.person.name);
        holder.itemState.setText(persons.get(position).mRole.characterName);

        loadImage(holder, persons.get(position).mRole.person);
        performClick(holder.itemView, persons.get(position).mRole);
        // Paints the row white while it holds focus and transparent otherwise, which marks the
        // focused row.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                holder.itemView.setBackgroundColor(hasFocus ? Color.WHITE : Color.TRANSPARENT);
            }
        });
    }

    /**
     * With no profile image nothing is loaded, and the image view shows the default avatar.
     */
    private void loadImage(ViewHolder holder, Person person) {
        if (person.profileImage == null) {
            holder.itemImage.setImageResource(R.drawable.ic_default_avatar);
            return;
        }
        // Asks the profile image for a URL sized width by height, both 0 here.
        String url = person.profileImage.getImageForSize(width, height);

        PosterLoader loader = PosterLoader.getInstance();
        loader.loadPosterWithoutColor(holder.itemImage, url);
    }

    @Override
    public int getItemCount() {
        return persons.size();
    }

    /**
     * Installs a click listener rather than clicking, and captures this bind's role. The listener
     * is checked when the click happens, so a listener set after binding still receives clicks.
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

    public void setOnPersonClickListener(OnPersonClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Receives the id of the clicked row's person.
     */
    public interface OnPersonClickListener {
        void onPersonClick(int personId);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_full_person_image)
        CircleImageView itemImage;

        @Bind(R.id.item_full_person_name)
        TextView itemName;

        @Bind(R.id.item_full_person_title)
        TextView itemTitle;

        @Bind(R.id.item_full_person_state)
        TextView itemState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
