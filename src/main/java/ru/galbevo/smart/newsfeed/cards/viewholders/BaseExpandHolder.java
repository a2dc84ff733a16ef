/*
 * Backs a feed card whose item view switches between a fixed collapsed height and wrap-content,
 * and which lists up to three attached subjects (media elements or persons) in skewed containers.
 * The three-argument constructor looks up three sets of container, background, title and subtitle
 * views and hooks the item click to expandCard. It also gives all three containers one shared
 * listener, which reads the Subject from the clicked container's tag. setAttachedElements then
 * fills the slots, stores each Subject as its container's tag, hides unused containers and sets
 * crop flags.
 */
package ru.galbevo.smart.newsfeed.cards.viewholders;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.feed.model.objects.Subject;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.smart.newsfeed.recyclerView.adapters.BaseFeedAdapter;
import ru.galbevo.smart.utils.NewsAnimation;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;

public class BaseExpandHolder extends RecyclerView.ViewHolder {
    /**
     * Slot indexes into the attached list; only 0, 1 and 2 have containers, so an element at index
     * 3 or later matches no case in setAttachedElements and is not shown.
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

    /**
     * Card width by the attached_me_height dimension in pixels; passed to
     * Subject.getImageUrlForSize when a poster URL cannot be built.
     */
    public Size attachedElementSize;

    /**
     * Each slot has a skew container, which is the click target and carries its Subject as the
     * tag, plus a background image, a title and a subtitle.
     */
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

    /**
     * When null, taps on attached containers do nothing.
     */
    BaseFeedAdapter.OnMediaElementClickListener onMediaElementClickListener;
    // Typefaces
    Typeface stemTypeface;
    Typeface bebasBoldTypeface;
    /**
     * The collapsed height that expandCard restores; its width also sizes attached elements and
     * the overlap margin.
     */
    public Size cardSize;


    /**
     * Sets only the card size: no views are looked up and no click handling is added.
     */
    public BaseExpandHolder(View itemView, Size cardSize) {
        super(itemView);
        this.cardSize = cardSize;
    }

    /**
     * Dispatches on the Subject that setAttachedElements stored in the container's tag: media
     * elements go to onMediaClick, persons to onPersonClick, and any other type is ignored.
     */
    View.OnClickListener onAttachedMeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onMediaElementClickListener != null) {
                Subject subj = (Subject) v.getTag();
                switch (subj.type) {
                    case MEDIA_ELEMENT:
                        onMediaElementClickListener.onMediaClick(subj.mediaElement);
                        break;
                    case PERSON:
                        onMediaElementClickListener.onPersonClick(subj.person);
                        break;
                }
            }
        }
    };

    public BaseExpandHolder(View itemView, BaseFeedAdapter.OnMediaElementClickListener onMediaElementClickListener, Size cardSize) {
        super(itemView);

        attachedSkewContainer1 = (ClipPathSkewView) itemView.findViewById(R.id.attachedSkewContainer1);
        attachedLayoutBg1 = (ImageView) itemView.findViewById(R.id.attachedLayoutBg1);
        attachedFilmTitle1 = (TextView) itemView.findViewById(R.id.attachedFilmTitle1);
        attachedFilmSubtitle1 = (TextView) itemView.findViewById(R.id.attachedFilmSubtitle1);

        attachedSkewContainer2 = (ClipPathSkewView) itemView.findViewById(R.id.attachedSkewContainer2);
        attachedLayoutBg2 = (ImageView) itemView.findViewById(R.id.attachedLayoutBg2);
        attachedFilmTitle2 = (TextView) itemView.findViewById(R.id.attachedFilmTitle2);
        attachedFilmSubtitle2 = (TextView) itemView.findViewById(R.id.attachedFilmSubtitle2);

        attachedSkewContainer3 = (ClipPathSkewView) itemView.findViewById(R.id.attachedSkewContainer3);
        attachedLayoutBg3 = (ImageView) itemView.findViewById(R.id.attachedLayoutBg3);
        attachedFilmTitle3 = (TextView) itemView.findViewById(R.id.attachedFilmTitle3);
        attachedFilmSubtitle3 = (TextView) itemView.findViewById(R.id.attachedFilmSubtitle3);

        this.onMediaElementClickListener = onMediaElementClickListener;
        // Only a listener is registered here, so cardSize being assigned on the next line is fine;
        // expandCard reads it at tap time.
        initExpandClick();
        this.cardSize = cardSize;
        attachedElementSize = new Size(cardSize.getWidth(), AppWrapper.INSTANCE.getContext().getResources().getDimensionPixelSize(R.dimen.attached_me_height));
        attachedSkewContainer1.setOnClickListener(onAttachedMeClickListener);
        attachedSkewContainer2.setOnClickListener(onAttachedMeClickListener);
        attachedSkewContainer3.setOnClickListener(onAttachedMeClickListener);

        // Pulls containers 2 and 3 up by 10% of the card width so each overlaps the one above; for
        // a 1000 px wide card the top margin is -100. The same params object is then set on both
        // containers, so they share it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) attachedSkewContainer2.getLayoutParams();
        params.setMargins(0, -((int) (cardSize.getWidth() * 0.1f)), 0, 0);
        attachedSkewContainer2.setLayoutParams(params);
        attachedSkewContainer3.setLayoutParams(params);

        // The black_alpha_30 colour filter stays on each background whatever poster is loaded into
        // it later.
        attachedLayoutBg1.setColorFilter(AppWrapper.INSTANCE.getContext().getResources().getColor(R.color.black_alpha_30));
        attachedLayoutBg2.setColorFilter(AppWrapper.INSTANCE.getContext().getResources().getColor(R.color.black_alpha_30));
        attachedLayoutBg3.setColorFilter(AppWrapper.INSTANCE.getContext().getResources().getColor(R.color.black_alpha_30));
    }

    public void setAttachedElements(List<Subject> attachedMediaElements) {
        setAttachedElements(attachedMediaElements, true);
    }

    public void setAttachedElements(List<Subject> attachedMediaElements, boolean isNeedCropBottom) {
        setAttachedElements(attachedMediaElements, isNeedCropBottom, false);
    }

    /**
     * Fills slot i from list element i, then hides slots past the end of the list and sets the
     * bottom crop from the last shown slot onward; a null list changes nothing. Each filled slot
     * is made visible again, so a recycled holder reshown with a longer list gets its hidden
     * containers back.
     */
    public void setAttachedElements(List<Subject> attachedMediaElements, boolean isNeedCropBottom, boolean isNeedBigImage) {
        if (attachedMediaElements != null) {
            for (int i = 0; i < attachedMediaElements.size(); i++) {
                Subject subj = attachedMediaElements.get(i);

                String url;
                try {
                    // Prefers the poster's original image with the 8x10/600.jpg suffix; any
                    // exception here, such as a subject with no media element or poster, falls
                    // back to a URL sized for attachedElementSize.
                    url = subj.mediaElement.poster.getOriginalImage() + "/8x10/600.jpg";
                } catch (Exception e) {
                    url = subj.getImageUrlForSize(attachedElementSize);
                }

                // On a tablet in portrait, when a big image is requested and the poster exists,
                // the 10x7/1050.jpg variant overrides either URL above; the null checks are needed
                // because this line is outside the try.
                if (ScreenUtils.isTablet() && !ScreenUtils.isLandscape() && isNeedBigImage && subj.mediaElement != null && subj.mediaElement.poster != null) {
                    url = subj.mediaElement.poster.getOriginalImage() + "/10x7/1050.jpg";
                }
                switch (i) {
                    case FIRST_ATTACHED_ME: {
                        attachedSkewContainer1.setVisibility(View.VISIBLE);
                        attachedSkewContainer1.setTag(subj);
                        // Only the first container takes a top crop, and it is driven by the
                        // isNeedCropBottom flag.
                        attachedSkewContainer1.setCropTop(isNeedCropBottom);
                        PosterLoader.getInstance().loadPoster(attachedLayoutBg1, url, subj.color);
                        attachedFilmTitle1.setText(subj.title);
                        attachedFilmSubtitle1.setText(subj.subtitle);
                        break;
                    }
                    case SECOND_ATTACHED_ME: {
                        attachedSkewContainer2.setVisibility(View.VISIBLE);
                        attachedSkewContainer2.setTag(subj);
                        PosterLoader.getInstance().loadPoster(attachedLayoutBg2, url, subj.color);
                        attachedFilmTitle2.setText(subj.title);
                        attachedFilmSubtitle2.setText(subj.subtitle);
                        break;
                    }
                    case THIRD_ATTACHED_ME: {
                        attachedSkewContainer3.setVisibility(View.VISIBLE);
                        attachedSkewContainer3.setTag(subj);
                        PosterLoader.getInstance().loadPoster(attachedLayoutBg3, url, subj.color);
                        attachedFilmTitle3.setText(subj.title);
                        attachedFilmSubtitle3.setText(subj.subtitle);
                        break;
                    }
                }
            }

            // Three or more elements match no case, so all three containers stay visible.
            switch (attachedMediaElements.size()) {
                case 0: {
                    attachedSkewContainer1.setVisibility(View.GONE);
                    attachedSkewContainer2.setVisibility(View.GONE);
                    attachedSkewContainer3.setVisibility(View.GONE);
                    break;
                }
                case 1: {
                    attachedSkewContainer2.setVisibility(View.GONE);
                    attachedSkewContainer3.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    attachedSkewContainer3.setVisibility(View.GONE);
                    break;
                }
            }
            // Falls through: every container from the last shown one onward gets the bottom crop
            switch (attachedMediaElements.size() - 1) {
                // For 2 elements the switch value is 1, so containers 2 and 3 get the flag; 0
                // elements give -1 and 4 or more give 3 or above, both reaching default, so no
                // crop is changed.
                case FIRST_ATTACHED_ME: {
                    attachedSkewContainer1.setCropBottom(isNeedCropBottom);
                }
                case SECOND_ATTACHED_ME: {
                    attachedSkewContainer2.setCropBottom(isNeedCropBottom);
                }
                case THIRD_ATTACHED_ME: {
                    attachedSkewContainer3.setCropBottom(isNeedCropBottom);
                }
                default:
                    break;
            }
        }
    }


    /**
     * Replaces any listener previously set on the item view.
     */
    public void initExpandClick() {
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                expandCard(false);
            }
        });
    }

    /**
     * With closeForcibly the height is set straight to cardSize's height without animation;
     * otherwise a card at a fixed height animates to wrap-content and a wrap-content card animates
     * back to cardSize's height, so each tap toggles.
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
}
