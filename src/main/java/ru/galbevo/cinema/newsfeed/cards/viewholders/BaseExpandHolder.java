/*
 * Drives a news-feed card that switches between a fixed height and wrap-content height on tap, and
 * shows up to three attached subjects in skewed containers. The three-argument constructor binds
 * the views, wires the tap and container click handlers, overlaps containers 2 and 3 upward and
 * tints their backgrounds. setAttachedElements fills containers from a Subject list, hides the
 * spare ones and sets crops. A container click reads the Subject stored in its tag and passes its
 * media element or person to the adapter's listener.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.BaseFeedAdapter;
import ru.galbevo.cinema.utils.NewsAnimation;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;

public class BaseExpandHolder extends RecyclerView.ViewHolder {
    /**
     * Positions in the subjects list; the fill switch in setAttachedElements matches indexes 0 to
     * 2 against the first three of these to choose a container group.
     */
    private static final int FIRST_ATTACHED_ME = 0;
    private static final int SECOND_ATTACHED_ME = 1;
    private static final int THIRD_ATTACHED_ME = 2;
    private static final int FOURTH_ATTACHED_ME = 3;
    private static final int FIFTH_ATTACHED_ME = 4;
    private static final int SIXTH_ATTACHED_ME = 5;
    private static final int SEVENTH_ATTACHED_ME = 6;
    private static final int EIGHTH_ATTACHED_ME = 7;
    private static final int NINTH_ATTACHED_ME = 8;

    public ClipPathSkewView attachedSkewContainer1;
    public ImageView attachedLayoutBg1;
    public TextView attachedFilmTitle1;
    public TextView attachedFilmSubtitle1;

    public ClipPathSkewView attachedSkewContainer2;
    public ImageView attachedLayoutBg2;
    public TextView attachedFilmTitle2;
    public TextView attachedFilmSubtitle2;

    public ClipPathSkewView attachedSkewContainer3;
    public ImageView attachedLayoutBg3;
    public TextView attachedFilmTitle3;
    public TextView attachedFilmSubtitle3;

    Typeface stemTypeface;
    Typeface bebasBoldTypeface;

    /**
     * cardSize is the collapsed height used by expandCard. attachedElementSize pairs the card
     * width with the attached_me_height dimension in pixels and is the fallback size for subject
     * image URLs.
     */
    public Size cardSize;
    public Size attachedElementSize;

    BaseFeedAdapter.OnMediaElementClickListener onMediaElementClickListener;

    public BaseExpandHolder(View itemView, BaseFeedAdapter.OnMediaElementClickListener onMediaElementClickListener, Size cardSize) {
        super(itemView);

        // Binding must come first because every statement below uses the bound fields.
        // onAttachedMeClickListener is already non-null here, because field initializers run
        // before this constructor body.
        ButterKnife.bind(this, itemView);
        this.onMediaElementClickListener = onMediaElementClickListener;
        initExpandClick();

        this.cardSize = cardSize;
        this.attachedElementSize = new Size(cardSize.getWidth(), ApplicationWrapper.getContext().getResources().getDimensionPixelSize(R.dimen.attached_me_height));
        attachedSkewContainer1.setOnClickListener(onAttachedMeClickListener);
        attachedSkewContainer2.setOnClickListener(onAttachedMeClickListener);
        attachedSkewContainer3.setOnClickListener(onAttachedMeClickListener);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) attachedSkewContainer2.getLayoutParams();
        // Pulls a container up by a tenth of the card width so it overlaps the one above; for a
        // 1080 px wide card the top margin is -108 px. The same params object is then passed to
        // both containers 2 and 3.
        layoutParams.setMargins(0, -(int) (cardSize.getWidth() * 0.1f), 0, 0); //negative top margin
        attachedSkewContainer2.setLayoutParams(layoutParams);
        attachedSkewContainer3.setLayoutParams(layoutParams);

        int black30Color = ApplicationWrapper.getContext().getResources().getColor(R.color.black_alpha_30);
        attachedLayoutBg1.setColorFilter(black30Color);
        attachedLayoutBg2.setColorFilter(black30Color);
        attachedLayoutBg3.setColorFilter(black30Color);
    }

    /**
     * Sets only cardSize: no views are bound, no tap handler is wired and attachedElementSize
     * stays null.
     */
    public BaseExpandHolder(View itemView, Size size) {
        super(itemView);
        cardSize = size;
    }

    /**
     * Toggles the card height. A forced close writes cardSize's height directly, without
     * animation. Otherwise, any height other than WRAP_CONTENT counts as collapsed and animates
     * open to wrap content, while a WRAP_CONTENT height animates back to cardSize's height.
     */
    public void expandCard(boolean closeForcibly) {
        if (closeForcibly) {
            itemView.getLayoutParams().height = cardSize.getHeight();
        } else if (itemView.getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            NewsAnimation.animateToWrapContent(itemView);
        } else {
            NewsAnimation.animateToFixedHeight(itemView, cardSize.getHeight());
        }
    }

    public void initExpandClick() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandCard(false);
            }
        });
    }

    public void setAttachedElements(final List<Subject> subjects) {
        setAttachedElements(subjects,
                true);
    }

    public void setAttachedElements(final List<Subject> subjects, boolean isNeedCropBottom) {
        setAttachedElements(subjects,
                isNeedCropBottom,
                false);
    }

    /**
     * Fills containers in list order, and only indexes 0 to 2 reach a container. A null list
     * returns early and leaves every container as it was.
     */
    public void setAttachedElements(final List<Subject> subjects, boolean isNeedCropBottom, boolean isNeedBigImage) {
        if (subjects == null) return;

        for (int i = 0; i < subjects.size(); i++) {
            Subject subject = subjects.get(i);
            String imageUrl;
            // Prefers a URL built from the poster's original image plus a fixed suffix. If
            // mediaElement or poster is null, the exception falls back to the subject's own URL
            // for attachedElementSize.
            try {
                imageUrl = subject.mediaElement.poster.getOriginalImage() + "/8x10/" + 600 + ".jpg";
            } catch (Exception e) {
                imageUrl = subject.getImageUrlForSize(attachedElementSize);
            }

            // On a tablet in portrait, with isNeedBigImage set and a poster present, the URL is
            // replaced by another fixed suffix on the original image.
            if (ScreenUtils.isTablet() && !ScreenUtils.isLandscape() && isNeedBigImage && subject.mediaElement != null && subject.mediaElement.poster != null)
                imageUrl = subject.mediaElement.poster.getOriginalImage() + "/10x7/1050.jpg";

            switch (i) {
                case FIRST_ATTACHED_ME:
                    attachedSkewContainer1.setVisibility(View.VISIBLE);
                    attachedSkewContainer1.setTag(subject);
                    attachedSkewContainer1.setCropTop(isNeedCropBottom);

                    PosterLoader.getInstance().loadPoster(attachedLayoutBg1, imageUrl, subject.color);
                    attachedFilmTitle1.setText(subject.title);
                    attachedFilmSubtitle1.setText(subject.subtitle);
                    break;

                case SECOND_ATTACHED_ME:
                    attachedSkewContainer2.setVisibility(View.VISIBLE);
                    attachedSkewContainer2.setTag(subject);

                    PosterLoader.getInstance().loadPoster(attachedLayoutBg2, imageUrl, subject.color);
                    attachedFilmTitle2.setText(subject.title);
                    attachedFilmSubtitle2.setText(subject.subtitle);
                    break;

                case THIRD_ATTACHED_ME:
                    attachedSkewContainer3.setVisibility(View.VISIBLE);
                    attachedSkewContainer3.setTag(subject);

                    PosterLoader.getInstance().loadPoster(attachedLayoutBg3, imageUrl, subject.color);
                    attachedFilmTitle3.setText(subject.title);
                    attachedFilmSubtitle3.setText(subject.subtitle);
                    break;
            }
        }

        // The cases fall through on purpose. With 0 subjects all three containers are hidden, with
        // 1 containers 2 and 3, and with 2 only container 3. Three or more subjects hide none.
        switch (subjects.size()) { //hide the unused containers
            case 0:
                attachedSkewContainer1.setVisibility(View.GONE);
            case 1:
                attachedSkewContainer2.setVisibility(View.GONE);
            case 2:
                attachedSkewContainer3.setVisibility(View.GONE);
        }

        // Also falls through, so the last filled container and every one after it get the bottom
        // crop: with 2 subjects containers 2 and 3, with 3 only container 3. An empty list gives
        // -1 and more than three gives 3 or more, so no case matches and the crops stay as they
        // were.
        switch (subjects.size() - 1) { //crop the containers from the last filled one on
            case 0:
                attachedSkewContainer1.setCropBottom(isNeedCropBottom);
            case 1:
                attachedSkewContainer2.setCropBottom(isNeedCropBottom);
            case 2:
                attachedSkewContainer3.setCropBottom(isNeedCropBottom);
        }
    }

    /**
     * Expects the clicked view's tag to be the Subject set by setAttachedElements. With a null
     * listener the click is ignored, and subject types other than MEDIA_ELEMENT and PERSON do
     * nothing.
     */
    View.OnClickListener onAttachedMeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (onMediaElementClickListener != null) {
                Subject subject = (Subject) view.getTag();
                switch (subject.type) {
                    case MEDIA_ELEMENT:
                        onMediaElementClickListener.onMediaClick(subject.mediaElement);
                        break;
                    case PERSON:
                        onMediaElementClickListener.onPersonClick(subject.person);
                        break;
                }
            }
        }
    };
}
