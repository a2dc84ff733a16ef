/*
 * Binds a list of Subject entries, each either a person or a media element, into poster cards for
 * a RecyclerView. Each card gets a title, a secondary line, a poster loaded through PosterLoader,
 * and click and focus callbacks. onCreateViewHolder inflates one card layout, and ViewHolder
 * caches its child views. onBindViewHolder picks the person or media branch from the subject's
 * type, then applies the shared margins, focus animation, focusability and text placement that the
 * setters configured. Setter values are read only during binding, so cards already on screen
 * change only after they are rebound.
 */
package ru.galbevo.cinema.favorite;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Amplua;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.cinema.views.CustomRoundedFrameLayout;

public class MediaElementNewsListAdapter extends RecyclerView.Adapter<MediaElementNewsListAdapter.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private ArrayList<Subject> mList;
    private PosterLoader mLoader;
    private Context mContext;
    /**
     * Requested poster width and height, filled in by the constructor from the media_item
     * dimension resources after ImageUtils.convertPixelToDp, then handed to getImageForSize for
     * every card.
     */
    private int width = 0;
    private int height = 0;
    private boolean focusable = true;
    private int textGravity = Gravity.BOTTOM;
    private int bottomTextVisibility = View.VISIBLE;
    /**
     * Margin applied to all four sides of each card; it starts from default_item_margin and can be
     * replaced through setItemMargin.
     */
    private int itemMargin;

    public MediaElementNewsListAdapter(ArrayList<Subject> subjects, Context context) {
        mList = subjects;
        mLoader = PosterLoader.getInstance();
        mContext = context;
        height = ImageUtils.convertPixelToDp((int) mContext.getResources().getDimension(R.dimen.media_item_height));
        width = ImageUtils.convertPixelToDp((int) mContext.getResources().getDimension(R.dimen.media_item_width));
        itemMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.default_item_margin);
        // The context is cast to Activity here, so the adapter must be created with an Activity
        // context or the cast throws ClassCastException.
        ButterKnife.bind(this, (Activity) mContext);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }

    public void setItemMargin(int margin) {
        this.itemMargin = margin;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public void setTextGravity(int gravity) {
        this.textGravity = gravity;
    }

    public void setBottomTextVisibility(int visibility) {
        this.bottomTextVisibility = visibility;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongle_media_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String imgurl = null;
        // Subjects whose type is PERSON read the person field; every other type is treated as a
        // media element and reads mediaElement, so that field must be set for them.
        if (mList.get(position).type.equals(Subject.SubjectType.PERSON)) {
            final Person person = mList.get(position).person;
            holder.title.setText(person.name);
            holder.bottomText.setText(getPersonAmpluasAsReadableString(person.ampluas));
            imgurl = person.profileImage.getImageForSize(width, height);
            mLoader.loadPoster(holder.poster,
                    imgurl,
                    person.profileImage.dominantColor);

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onPersonClick(person);
                    }
                }
            });
        } else {
            final MediaElement me = mList.get(position).mediaElement;

            holder.title.setText(me.title);

            // The secondary line is built from the first genre and the production start year.
            // Genres Drama and Comedy with year 2010 give Drama, 2010. No genres with year 2010
            // give 2010. A genre with no year gives Drama alone, and neither gives an empty line.
            StringBuilder infoString = new StringBuilder();

            if (me.genres != null && !me.genres.isEmpty()) {
                infoString.append(me.genres.get(0));

                if (me.production_start_year != null && !me.production_start_year.isEmpty()) {
                    infoString.append(", ");
                    infoString.append(me.production_start_year);
                }
            } else if (me.production_start_year != null && !me.production_start_year.isEmpty()) {
                infoString.append(me.production_start_year);
            }

            holder.bottomText.setText(infoString.toString());

            imgurl = me.poster.getImageForSize(width, height);
            mLoader.loadPoster(holder.poster,
                    imgurl,
                    me.poster.dominantColor);

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMEClick(me);
                    }
                }
            });
        }

        // Card layout is reapplied on every bind because holders are recycled between subjects.
        // The cast requires the parent of the card view in item_dongle_media_list to be a
        // LinearLayout.
        LayoutTransition layoutTransition = new LayoutTransition();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.layout.getLayoutParams();
        layoutParams.bottomMargin = itemMargin;
        layoutParams.leftMargin = itemMargin;
        layoutParams.topMargin = itemMargin;
        layoutParams.rightMargin = itemMargin;
        holder.layout.setLayoutTransition(layoutTransition);
        // Focus gain scales the item from 1 to 1.2 about its centre. Focus loss animates from 1.2
        // to 1.
        holder.layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.e("FOCU'", view + " " + hasFocus);
                if (hasFocus) {
                    Log.e("FOCUSPOSITION", Integer.valueOf(position).toString());
                    // Focused cards switch to the focus background; the focus-loss branch restores
                    // the shadow colour, so the highlight is removed when focus leaves.
                    holder.bgLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_media_element_focus));
                    scaleView(view, 1f, 1.2f, 1f, 1.2f);

                    if (mListener != null) {
                        // The focus listener receives the subject at the position captured when
                        // this card was bound.
                        mListener.OnItemFocusChange(mList.get(position), position);
                    }
                }
                else {
                    holder.bgLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.bg_media_list_shadow));
                    scaleView(view, 1.2f, 1f, 1.2f, 1f);
                }
            }
        });

        // Both focus flags follow the same setting, so cards behave the same way with D-pad and
        // touch input.
        holder.layout.setFocusable(focusable);
        holder.layout.setFocusableInTouchMode(focusable);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.textContainer.getLayoutParams();
        // Gravity positions the title and bottom text inside their FrameLayout; the default
        // Gravity.BOTTOM pins them to the lower edge of the card.
        params.gravity = textGravity;
        holder.bottomText.setVisibility(bottomTextVisibility);
    }

    /**
     * Optional focus listener; when it is null, the focus callback is simply skipped.
     */
    private OnItemFocusChangeListener mListener;

    public void setOnItemFocusChangeListener(OnItemFocusChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        public void onPersonClick(Person person);

        public void onMEClick(MediaElement me);
    }

    public interface OnItemFocusChangeListener {
        public void OnItemFocusChange(Subject subject, int pos);
    }

    /**
     * Scales about the view's centre over 200 ms at a constant rate. Fill-after keeps the end
     * scale once the animation finishes, which keeps a focused card enlarged until the reverse
     * animation runs.
     */
    private void scaleView(View v, float startScale, float endScale, float fromYScale, float toYScale) {
        Animation anim = new ScaleAnimation(
                startScale, endScale, // Start and end values for the X axis scaling
                fromYScale, toYScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        anim.setDuration(200);

        anim.setInterpolator(new LinearInterpolator());
        anim.setFillAfter(true);
        v.startAnimation(anim);
    }

    /**
     * Joins the localized text of each Amplua by appending a separator after every entry, then
     * cutting the final two characters. Two entries A and B give A, B, followed by a separator,
     * which is trimmed to A, B. A null or empty list yields an empty string.
     */
    private String getPersonAmpluasAsReadableString(ArrayList<Amplua> ampluaArrayList) {
        if (ampluaArrayList != null && !ampluaArrayList.isEmpty()) {
            String amplualsString = "";
            for (Amplua amplua : ampluaArrayList) {
                amplualsString += Amplua.toString(amplua, mContext) + ", ";
            }
            return amplualsString.substring(0, amplualsString.length() - 2);
        } else return "";
    }

    @Override
    public int getItemCount() {
        // One card per subject, with no header or extra rows.
        return mList.size();
    }

    /**
     * Holds the card's child views, looked up once per inflated layout, so binding does no view
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView poster;
        FrameLayout layout;
        CustomRoundedFrameLayout bgLayout;
        TextView title, bottomText;
        ViewGroup textContainer;

        public ViewHolder(View v) {
            super(v);
            poster = (ImageView) v.findViewById(R.id.media_list_item_image);
            layout = (FrameLayout) v.findViewById(R.id.media_list_item_layout);
            bgLayout = (CustomRoundedFrameLayout) v.findViewById(R.id.media_list_bg_layout);
            title = (TextView) v.findViewById(R.id.media_list_title);
            bottomText = (TextView) v.findViewById(R.id.media_list_bottom_text);
            textContainer = (ViewGroup) v.findViewById(R.id.media_list_text_container);
        }

    }
}
