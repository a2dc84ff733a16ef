/*
 * Turns a list of Credit groups into one flat list of rows. Each group can start with a title row
 * naming its amplua, followed by the group's roles as person cards. setPersonsList builds
 * personsRoleList and marks title rows with the id TITLE_ID. The other methods read that list:
 * getItemViewType and isHeader choose the row kind from the id, and onBindViewHolder fills either
 * a header text or a person card. Person card holders, context, cardSize and the card click
 * listener come from SmallPersonCardsAdapter. setHeadersNeeded takes effect only at the next
 * setPersonsList call.
 */
package ru.galbevo.cinema.newsfeedFull.person.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Amplua;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.feed.model.objects.Role;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.peopleTab.Credit;

public class PersonAmpluasAdapter extends SmallPersonCardsAdapter {
    public static final int PERSON_VIEW_HOLDER_TYPE = 1;
    public static final int TITLE_VIEW_HOLDER_TYPE = 0;

    /**
     * Every position check treats a role with this id as a title row.
     */
    public static final int TITLE_ID = -1;

    ArrayList<Credit> personsList;
    /**
     * Read only inside setPersonsList, so it has to be set before that call to change the rows.
     */
    private boolean isHeadersNeeded = true;

    private ArrayList<Role> personsRoleList = new ArrayList<>();

    public PersonAmpluasAdapter(Context context, View.OnClickListener listener) {
        super(context, listener);
    }

    /**
     * Returns this, for chaining. No notify call is made here, so an already attached RecyclerView
     * is not told that the rows changed.
     */
    public PersonAmpluasAdapter setPersonsList(ArrayList<Credit> personsList) {
        this.personsList = personsList;

        // The flat list is rebuilt from scratch on each call. Two credits with 2 and 3 roles give
        // 7 rows with headers (header, 2 roles, header, 3 roles), or 5 rows without.
        personsRoleList.clear();

        for(Credit head: personsList) {
            if(isHeadersNeeded) {
                Role role = new Role();
                // A title row holds only the amplua name in characterName and has no person.
                role.characterName = Amplua.toString(head.getAmplua(), context);
                role.id = TITLE_ID;

                personsRoleList.add(role);
            }
            personsRoleList.addAll(head.getRoles());
        }

        return this;
    }

    public PersonAmpluasAdapter setHeadersNeeded(boolean needed) {
        isHeadersNeeded = needed;
        return this;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;

        // viewType comes from getItemViewType, so only the two constants reach this method from
        // the list.
        if(viewType == TITLE_VIEW_HOLDER_TYPE){
            view = LayoutInflater.from(context).inflate(R.layout.item_person_amplua_header,
                viewGroup, false);
            return new HeaderViewHolder(view);
        } else if(viewType == PERSON_VIEW_HOLDER_TYPE){
            return super.onCreateViewHolder(viewGroup, viewType);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PosterLoader posterLoader = PosterLoader.getInstance();

        // Title rows have no person, so they take this branch before any person field is read.
        if(personsRoleList.get(position).id == TITLE_ID) {
            ((HeaderViewHolder) viewHolder).headerTextView.setText(personsRoleList.get(position)
                .characterName);
        } else {
            PersonViewHolder holder = (PersonViewHolder) viewHolder;
            Person person = personsRoleList.get(position).person;
            // A missing profile image gives an empty URL. Otherwise the image is asked for the
            // variant that matches cardSize, and the null check below also covers a null result.
            String imageUrl = (person.profileImage == null) ? "" : person.profileImage
                .getImageForSize(cardSize.getWidth(), cardSize.getHeight());

            // Placeholder cards show no_person_image centred, with bottom padding equal to the
            // horizontal activity margin. The else branch resets scale type and padding, because a
            // holder can be reused for either case.
            if (imageUrl == null || imageUrl.equals("")) {
                holder.personAvatar.setScaleType(ImageView.ScaleType.CENTER);
                holder.personAvatar.setImageResource(R.drawable.no_person_image);
                int margin = ApplicationWrapper.getContext().getResources()
                    .getDimensionPixelSize(R.dimen.activity_horizontal_margin);
                holder.personAvatar.setPadding(0, 0, 0, margin);
            } else {
                holder.personAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                posterLoader.loadPosterWithoutColor(holder.personAvatar, imageUrl);
                holder.personAvatar.setPadding(0, 0, 0, 0);
            }

            holder.personName.setText(person.name);

            // Only the first amplua is shown. With an empty list, the text is cleared.
            if (!person.ampluas.isEmpty()) {
                holder.personAmplua.setText(Amplua.toString(person.ampluas.get(0), person.gender));
            } else {
                holder.personAmplua.setText("");
            }

            // The tag carries the Person, so the shared click listener can tell which card was
            // tapped.
            holder.itemView.setTag(person);
            holder.itemView.setOnClickListener(onCardItemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return personsRoleList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // A row is a title when its role id equals TITLE_ID. Any other row, including person
        // roles, is a person card.
        if(personsRoleList.get(position).id == TITLE_ID) {
            return TITLE_VIEW_HOLDER_TYPE;
        } else {
            return PERSON_VIEW_HOLDER_TYPE;
        }
    }

    public boolean isHeader(int position) {
        return personsRoleList.get(position).id == TITLE_ID;
    }

    /**
     * headerTextView is looked up once, in the constructor, from the header row layout.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerTextView;

        public HeaderViewHolder(View view) {
            super(view);
            headerTextView = (TextView) view.findViewById(R.id.headerTextView);
        }
    }
}
