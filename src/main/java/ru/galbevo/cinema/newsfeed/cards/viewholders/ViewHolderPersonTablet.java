/*
 * Shows one person event as a tablet card with a background poster, name, roles, place text and a
 * favorite toggle. The constructor binds the views, fixes the item height and wires the like
 * button. bind fills the views from a PersonCardHelper and stores the event in the button's tag.
 * The click listener later reads that tag, flips the flag and reports the change through the
 * options listener.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.events.PersonEvent;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeed.cards.helpers.PersonCardHelper;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.BaseFeedAdapter;
import ru.galbevo.smart.utils.Size;

public class ViewHolderPersonTablet extends RecyclerView.ViewHolder {

    @Bind(R.id.cardPersonBackgroundImageView)
    public ImageView cardPersonBackgroundImageView;
    @Bind(R.id.likeButton)
    public ImageButton likeButton;
    @Bind(R.id.personNameTextView)
    public TextView personNameTextView;
    @Bind(R.id.ampluasTextView)
    public TextView ampluasTextView;
    @Bind(R.id.actorInfoTextView)
    public TextView actorInfoTextView;

    BaseFeedAdapter.OnFloatingMenuClickListener cardOptionsClickListener; // ставится в конструкторе
    private Size cardSize;
    public ViewHolderPersonTablet(View itemView, Size cardSize, BaseFeedAdapter.OnFloatingMenuClickListener cardOptionsClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, cardSize.getHeight()));
        // onLikeButtonClickListener is not null here because field initializers run right after
        // super(itemView), before the rest of this body.
        likeButton.setOnClickListener(onLikeButtonClickListener);

        this.cardOptionsClickListener = cardOptionsClickListener;
        this.cardSize = cardSize;

    }

    /**
     * With no profile image nothing is loaded, and the background image is cleared.
     */
    public void bind(PersonCardHelper cardHelper) {

        // Recycled holders keep their last image, so the else branch is what stops another
        // person's picture from staying on this card.
        if (cardHelper.mEvent.person.profileImage != null) {
            String url = cardHelper.mEvent.person.profileImage.getOriginalImage() + "/8x10/950.jpg";
            PosterLoader.getInstance().loadPoster(cardPersonBackgroundImageView, url, cardHelper.getDominantColor());
        } else {
            cardPersonBackgroundImageView.setImageDrawable(null);
        }

        personNameTextView.setText(cardHelper.getName());
        ampluasTextView.setText(cardHelper.getStringAmpluas(cardHelper.mEvent.person));
        actorInfoTextView.setText(cardHelper.getStringPlace());

        // The tag is the only link from the shared click listener back to this card's event. The
        // listener casts it to PersonEvent, so it must be one, and bind must run before any click.
        likeButton.setTag(cardHelper.getEvent());
        likeButton.setImageResource(cardHelper.mEvent.isInFavorite ? R.drawable.ic_fav_act : R.drawable.ic_fav);

    }

    private View.OnClickListener onLikeButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Flips the flag on the tagged event itself and passes the new value along with the
            // person. For example, false becomes true, the listener gets (true, person), and the
            // filled icon is shown.
            PersonEvent eventLocal = (PersonEvent) v.getTag();
            eventLocal.isInFavorite = !eventLocal.isInFavorite;
            cardOptionsClickListener.onAddToFavoritePeople(eventLocal.isInFavorite, eventLocal.person);

            // The icon is set here on click, and in bind.
            if (eventLocal.isInFavorite) {
                likeButton.setImageResource(R.drawable.ic_fav_act);
            }else {
                likeButton.setImageResource(R.drawable.ic_fav);
            }

        }
    };
}
