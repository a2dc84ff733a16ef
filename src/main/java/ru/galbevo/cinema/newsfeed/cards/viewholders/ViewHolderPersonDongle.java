/*
 * Shows a person card: a poster, name, roles, place and a like button that toggles the person as a
 * favourite. The constructor binds the views, attaches the like click handler and stores the menu
 * listener and card size. bind loads content from a PersonCardHelper and stores the helper's event
 * as the like button's tag. The click handler reads that tag back, so bind must run before any
 * click. On click it flips the event's favourite flag in place and reports the new value and
 * person to the menu listener.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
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
import ru.galbevo.tablet.ui.views.skewLibrary.ClipPathSkewViewHorizontal;

public class ViewHolderPersonDongle extends RecyclerView.ViewHolder {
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
    @Bind(R.id.media_list_item_layout)
    public FrameLayout layout;
    @Bind(R.id.clipPathSkewViewHorizontal)
    public ClipPathSkewViewHorizontal clipPathSkewViewHorizontal;
    private Size cardSize;
    BaseFeedAdapter.OnFloatingMenuClickListener cardOptionsClickListener;


    public ViewHolderPersonDongle(View itemView, Size cardSize, BaseFeedAdapter.OnFloatingMenuClickListener cardOptionsClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Field initializers run before the constructor body after super, so
        // onLikeButtonClickListener is already set here.
        likeButton.setOnClickListener(onLikeButtonClickListener);
        this.cardOptionsClickListener = cardOptionsClickListener;
        this.cardSize = cardSize;
    }

    public void bind(PersonCardHelper helper){
        PosterLoader.getInstance().loadPoster(cardPersonBackgroundImageView, helper.getPosterUrl(cardSize), helper.getDominantColor());
        personNameTextView.setText(helper.getName());
        ampluasTextView.setText(helper.getStringAmpluas(helper.mEvent.person));
        actorInfoTextView.setText(helper.getStringPlace());
        // The tag carries the event to the click handler and is replaced on each bind, so a
        // recycled holder toggles the event of its current card.
        likeButton.setTag(helper.getEvent());
    }

    private View.OnClickListener onLikeButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must be a PersonEvent, as set in bind; a missing tag gives a
            // NullPointerException on the next line, and any other type fails the cast.
            PersonEvent personEvent = (PersonEvent) v.getTag();
            boolean cur = personEvent.isInFavorite;
            // Flips the flag on the shared event object, so a later bind of the same event sees
            // the new value; for example false becomes true and onAddToFavoritePeople receives
            // true.
            personEvent.isInFavorite = !cur;
            cardOptionsClickListener.onAddToFavoritePeople(personEvent.isInFavorite, personEvent.person);
        }
    };

}
