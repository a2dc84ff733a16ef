/*
 * Shows a list of PersonFullPerson entries as small person cards, each row inflated from
 * item_favorite_person with its views filled by ButterKnife. Binding sets the name and the getWho
 * text right away, tags the row with its person for the shared click listener, and hands the
 * avatar to showImage. showImage defers its work through a Handler and either loads the profile
 * image sized to the row view or shows a placeholder when the person has no URI. setPersons must
 * provide a list before the adapter is used.
 */
package ru.galbevo.cinema.newsfeedFull.person.adapters;

import android.content.Context;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.api.models.poster.PosterType;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeedFull.person.objects.PersonFullPerson;
import ru.galbevo.smart.utils.Size;

public class SmallPersonCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A null argument keeps the current list. The reference is stored without copying and without
     * notifying the adapter, and the adapter is returned for chaining.
     */
    public SmallPersonCardsAdapter setPersons(ArrayList<PersonFullPerson> persons) {
        if (persons != null) {
            this.persons = persons;
        }
        return this;
    }

    /**
     * Null until setPersons gets a non-null list; getItemCount and onBindViewHolder read it
     * without a check.
     */
    protected ArrayList<PersonFullPerson> persons;
    protected Context context;
    Size cardSize;
    View.OnClickListener onCardItemClickListener;

    public SmallPersonCardsAdapter(Context context, View.OnClickListener onCardItemClickListener) {
        this.context = context;
        cardSize = new Size(ApplicationWrapper.getContext().getResources().getDimensionPixelSize(R.dimen.small_film_card_width), ApplicationWrapper.getContext().getResources().getDimensionPixelSize(R.dimen.small_film_card_height));
        this.onCardItemClickListener = onCardItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_favorite_person, parent, false);
        return new PersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PosterLoader posterLoader = PosterLoader.getInstance();
        PersonViewHolder mediaViewHolder = (PersonViewHolder) holder;
        PersonFullPerson person = persons.get(position);
        // Text and click wiring happen synchronously, while the avatar is filled later by the task
        // showImage posts.
        showImage(holder, posterLoader, mediaViewHolder, person);
        mediaViewHolder.personName.setText(person.getName());
        mediaViewHolder.personAmplua.setText(person.getWho());
        mediaViewHolder.itemView.setTag(person);
        mediaViewHolder.itemView.setOnClickListener(onCardItemClickListener);
    }

    /**
     * The Handler belongs to the thread calling onBindViewHolder, so the task runs afterwards on
     * that looper, when getWidth and getHeight may report a laid-out size rather than the zeros of
     * a freshly inflated view. Tasks run in posting order, so if a holder is rebound before its
     * task runs, the later binding's task still runs last.
     */
    private void showImage(RecyclerView.ViewHolder holder, PosterLoader posterLoader, PersonViewHolder mediaViewHolder, PersonFullPerson person) {
        new Handler().post(() -> {
            String value = person.getUri();
            // A null or empty URI selects the placeholder; otherwise the URL itself is taken from
            // the person's profileImage, not from this URI.
            if (value != null && !value.equals("")) {
                mediaViewHolder.personAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Writes the type onto the person's own profileImage object, before
                // getImageForSize is asked for a URL.
                person.getPerson().profileImage.type = PosterType.PERSON;
                int width = holder.itemView.getWidth();
                int height = holder.itemView.getHeight();
                String url = person.getPerson().profileImage.getImageForSize(width, height);
                posterLoader.loadPoster(mediaViewHolder.personAvatar, url, person.getPerson().profileImage.dominantColor);
                // Clears padding that a recycled holder may still carry from the placeholder
                // branch; scale type is likewise reset in both branches.
                mediaViewHolder.personAvatar.setPadding(0, 0, 0, 0);
            } else {
                mediaViewHolder.personAvatar.setScaleType(ImageView.ScaleType.CENTER);
                mediaViewHolder.personAvatar.setImageResource(R.drawable.no_person_image);
                // The placeholder is drawn unscaled and centered, lifted by bottom padding equal
                // to activity_horizontal_margin.
                mediaViewHolder.personAvatar.setPadding(0, 0, 0, ApplicationWrapper.getContext().getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
            }
        });
    }

    @Override
    public int getItemCount() {
        return persons.size();
    }

    public class PersonViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.personAvatar)
        public ImageView personAvatar;
        @Bind(R.id.personName)
        public TextView personName;
        @Bind(R.id.personAmplua)
        public TextView personAmplua;

        public PersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Applies the black_alpha_30 tint once when the holder is created; later binds leave
            // it in place.
            personAvatar.setColorFilter(ApplicationWrapper.getContext().getResources().getColor(R.color.black_alpha_30));
        }
    }


}
