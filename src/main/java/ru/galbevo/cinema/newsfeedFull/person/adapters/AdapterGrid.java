/*
 * Lists PersonFullPerson entries as cards with a round photo, a name and a role text shortened to
 * 40 characters. The list given to the constructor is kept as is and read by position in binding,
 * counting and click handling. Tapping a card with a non-zero id replaces the activity's container
 * with a FullPersonFragment and adds it to the back stack. That fragment is built from the stored
 * person object when there is one, and otherwise from the id.
 */
package ru.galbevo.cinema.newsfeedFull.person.adapters;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.R;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeedFull.person.FullPersonFragment;
import ru.galbevo.cinema.newsfeedFull.person.objects.PersonFullPerson;
import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterGrid extends RecyclerView.Adapter<AdapterGrid.ViewHolder> {
    private static final String TAG = "AdapterTags";
    private Context mContext;
    /**
     * Assigned only in loadImage, from PosterLoader.getInstance.
     */
    private PosterLoader mPosterLoader;
    private ArrayList<PersonFullPerson> mPersons;

    public AdapterGrid(Context context, ArrayList<PersonFullPerson> personsList) {
        this.mContext = context;
        this.mPersons = personsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_full_person, viewGroup, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.itemName.setText(mPersons.get(position).getName());
        // Role texts longer than 40 characters keep their first 40 characters and get "..."
        // appended. A 45-character text shows as 43 characters, while a text of exactly 40 is
        // shown whole. getWho must not return null.
        if (mPersons.get(position).getWho().length() > 40) {
            viewHolder.itemState.setText(mPersons.get(position).getWho().substring(0, 40) + "...");
        } else {
            viewHolder.itemState.setText(mPersons.get(position).getWho());
        }
        loadImage(viewHolder, mPersons.get(position));
        clickPerson(viewHolder, position);
    }

    private void clickPerson(ViewHolder viewHolder, final int position) {
        // A zero id gets no click handler. The else branch clears any listener left on a recycled
        // row from an earlier binding.
        if (mPersons.get(position).getId() != 0) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.w(TAG, String.valueOf(mPersons.get(position).getId()));
                    // A stored person object is used when present; without one, FullPersonFragment
                    // receives only the id.
                    if (mPersons.get(position).getPerson() == null) {
                        // Precondition: mContext must be an AppCompatActivity whose layout has
                        // R.id.container, for this cast and replace to work.
                        AppCompatActivity activity = (AppCompatActivity) mContext;
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container,
                                FullPersonFragment.newInstance(mPersons.get(position).getId()))
                                .addToBackStack(FullPersonFragment.TAG).commit();
                    } else {
                        AppCompatActivity activity = (AppCompatActivity) mContext;
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container,
                                FullPersonFragment.newInstance(mPersons.get(position).getPerson()))
                                .addToBackStack(FullPersonFragment.TAG).commit();
                    }
                }
            });
        } else {
            viewHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mPersons.size();
    }

    /**
     * Holds the name, state and image views of one card. The constructor fills them through
     * ButterKnife.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_full_person_name)
        TextView itemName;
        @Bind(R.id.item_full_person_state)
        TextView itemState;
        @Bind(R.id.item_full_person_image)
        CircleImageView itemImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Persons without a URI get no load call; they show the default avatar.
     */
    private void loadImage(ViewHolder viewHolder, PersonFullPerson person) {
        if (person.getUri() != null) {
            mPosterLoader = PosterLoader.getInstance();
            mPosterLoader.loadPosterWithoutColor(viewHolder.itemImage, person.getUri());
        } else {
            // This branch also clears a recycled row that last showed another person's photo.
            viewHolder.itemImage.setImageResource(R.drawable.ic_default_avatar);
        }
    }
}
