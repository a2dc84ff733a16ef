/*
 * Holds the views of a group-event card, with a tinted poster behind a title and info text. The
 * constructor finds those views and applies the filter. init then sizes the skew layout and, on
 * phones only, builds a horizontal list whose adapter reads the holder's element list.
 * setAdditionalElements refills that list in place and refreshes the adapter, and initMediasClick
 * stores the listener that item clicks report to. Rows built by addChild take their titles and
 * subtitles from the helper methods, which show the series title and season number for serial
 * seasons.
 */
package ru.galbevo.cinema.newsfeed.cards.viewholders;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeed.recyclerView.SpaceItemDecoration;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.AdapterGroupEvents;
import ru.galbevo.cinema.newsfeed.recyclerView.adapters.BaseFeedAdapter;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;
import ru.galbevo.cinema.views.skewLibrary.SkewViewHolder;

public class ViewHolderGroupEventTablet extends SkewViewHolder {

    /**
     * The same list object is handed to AdapterGroupEvents in init. It is only cleared and
     * refilled, never reassigned, so the adapter keeps seeing current data.
     */
    private ArrayList<MediaElement> elements = new ArrayList<>();
    private BaseFeedAdapter.OnMediaElementClickListener listener;
    private RecyclerView.LayoutManager mLayoutManager;
    public RecyclerView rvHList;
    private AdapterGroupEvents adapterGroupEvents;
    public View view;
    public TextView tvTitle;
    public TextView tvInfo;
    /**
     * Read in pixels from the application resources when the holder is created; they set the
     * poster size requested for each additional item.
     */
    private final int IMAGE_WIDTH = ApplicationWrapper.getContext().getResources().getDimensionPixelOffset(R.dimen.group_recycler_item_width);
    private final int IMAGE_HEIGHT = ApplicationWrapper.getContext().getResources().getDimensionPixelOffset(R.dimen.group_recycler_item_height);
    /**
     * Raw pixel values applied directly as margins, not scaled by screen density.
     */
    private final int HORIZONTAL_MARGIN = 8;
    private final int FIRST_ITEM_MARGIN = 30;
    private PosterLoader mLoader;

    public ViewHolderGroupEventTablet(View itemView) {
        super(itemView);
        this.view = itemView;
        if (!ScreenUtils.isTablet()) {
            layout = (ClipPathSkewView) itemView.findViewById(R.id.cardGroupsLayout);
        }
        ivPoster = (ImageView) itemView.findViewById(R.id.cardGroupsBg);
        tvTitle = (TextView) itemView.findViewById(R.id.cardGroupsTitle);
        tvInfo = (TextView) itemView.findViewById(R.id.cardGroupsInfo);

        // The resource colour is applied as a filter over the poster image, and the poster is then
        // cropped to fill its view.
        ivPoster.setColorFilter(ApplicationWrapper.getContext().getResources().getColor(R.color.black_alpha_30));
        mLoader = PosterLoader.getInstance();
        ivPoster.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Gives the skew layout the full card size. On phones it also sets up the horizontal list,
     * with skew-based spacing and an adapter over the shared element list.
     */
    public void init(Size size, int skew) {
        layout.setLayoutParams(new AbsListView.LayoutParams(size.getWidth(), size.getHeight()));

        if (!ScreenUtils.isTablet()) {
            mLayoutManager = new LinearLayoutManager(ApplicationWrapper.getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvHList.setLayoutManager(mLayoutManager);
            SpaceItemDecoration itemSpaceDecoration = new SpaceItemDecoration(skew, false);
            rvHList.addItemDecoration(itemSpaceDecoration);

            adapterGroupEvents = new AdapterGroupEvents(skew, elements);
            rvHList.setAdapter(adapterGroupEvents);
        }
    }

    /**
     * Copies the new elements into the existing list rather than keeping the caller's list. On a
     * tablet, or on a phone before init, there is no adapter and only the list changes.
     */
    public void setAdditionalElements(ArrayList<MediaElement> elements) {
        this.elements.clear();
        this.elements.addAll(elements);
        if (adapterGroupEvents != null) {
            adapterGroupEvents.notifyDataSetChanged();
        }
    }

    /**
     * Inflates one additional-item row without attaching it, sets its margins, loads its poster
     * and texts, and wires its click. The caller must add the returned view to the parent.
     */
    private View addChild(ViewGroup parent, MediaElement item, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_card_additional_item, parent, false);
        FrameLayout fl = (FrameLayout) view.findViewById(R.id.cardGroupsAdditionalLayout);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) fl.getLayoutParams();
        lp.setMargins(HORIZONTAL_MARGIN, 0, HORIZONTAL_MARGIN, 0);
        // The first row gets a 30 px left margin instead of 8, so it starts further in; every row
        // keeps the 8 px right margin.
        if (position == 0) {
            lp.setMargins(FIRST_ITEM_MARGIN, 0, HORIZONTAL_MARGIN, 0);
        }
        ImageView poster = (ImageView) view.findViewById(R.id.cardGroupsAdditionalPoster);

        mLoader.loadPoster(poster, item.poster.getImageForSize(IMAGE_WIDTH, IMAGE_HEIGHT), item.poster.dominantColor);

        TextView tvTitle = (TextView) view.findViewById(R.id.cardGroupsAdditionalTitle);
        TextView tvSubTitle = (TextView) view.findViewById(R.id.cardGroupsAdditionalSubTitle);
        tvTitle.setText(getTitle(item));
        tvSubTitle.setText(getSubTitle(item));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The element is looked up by position when the click happens, so it reflects
                    // the list as last refilled by setAdditionalElements. A click with no listener
                    // set does nothing.
                    listener.onMediaClick(elements.get(position));
                }
            }
        });
        return view;
    }

    /**
     * Only stored here. It is read at click time, so it can be set before or after rows are built.
     */
    public void initMediasClick(BaseFeedAdapter.OnMediaElementClickListener listener) {
        this.listener = listener;
    }

    private String getTitle(MediaElement mediaElement) {
        if (mediaElement instanceof SerialSeason) {
            return ((SerialSeason) mediaElement).serial.title;
        } else {
            return mediaElement.title;
        }
    }

    private String getSubTitle(MediaElement mediaElement) {
        if (mediaElement instanceof SerialSeason) {
            // For a season numbered 3 this gives the localized season word followed by " 3"; other
            // media get an empty subtitle.
            return ApplicationWrapper.getContext().getString(R.string.season) + " " + ((SerialSeason) mediaElement).number;
        } else {
            return "";
        }
    }

}
