/*
 * Appends title/content rows to a given LinearLayout, one row for each filled field of a
 * RootMediaElement. The order is fixed: genres, release, locations, budget, awards, companies.
 * Each row is inflated from the item layout, and MediaElementUtils formats the text. The class is
 * not a View itself; it only adds children to the root it was given.
 */
package ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.views;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.utils.MediaElementUtils;

public class InformationBlockView {
    private LinearLayout root;
    private View view;
    private Context context;
    private TextView tvTitle, tvContent;
    private RootMediaElement element;

    public InformationBlockView(Context context, LinearLayout root) {
        this.context = context;
        this.root = root;
    }

    private String getString(int resId) {
        return context.getResources().getString(resId);
    }

    public void addView(String title, String content) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null parent, the layout_* attributes on the item's root are not applied, and
        // root.addView supplies default layout params.
        view = inflater.inflate(R.layout.item_tabbed_information_block, null);

        tvTitle = view.findViewById(R.id.tabbedInformationBlockTitle);
        tvContent = view.findViewById(R.id.tabbedInformationBlockContent);

        tvTitle.setText(title);
        tvContent.setText(content);

        root.addView(view);
    }

    /**
     * Only appends rows, so calling this twice adds a second set. A section is skipped when its
     * list is null or empty, or when the budget is 0.
     */
    public void setMedia(RootMediaElement element) {
        this.element = element;
        if (element.genres != null && element.genres.size() != 0)
            addView(getString(R.string.tabbed_fragment_info_title_genre), MediaElementUtils.getReadableGenres(element.genres));

        if (element.hasRelease()) {
            // A failure while formatting the release is logged and that row is skipped, while the
            // later sections are still added.
            try {
                addView(getString(R.string.tabbed_fragment_info_title_release), MediaElementUtils.getReadableRelease(context, element));
            } catch (Exception e) {
                Log.e("GALBEVO_LOG", "ERROR IN " + "InformationBlockView" + ".setMedia()", e);
            }
        }
        if (element.locations != null && element.locations.size() != 0)
            addView(getString(R.string.tabbed_fragment_info_title_places), MediaElementUtils.getReadableLocations(element.locations));

        if (element.budget != 0)
            addView(getString(R.string.tabbed_fragment_info_title_budget), MediaElementUtils.getReadableBudget(element));

        if (element.awards != null && element.awards.size() != 0)
            addView(getString(R.string.tabbed_fragment_info_title_awards), MediaElementUtils.getReadableAwards(element.awards));

        if (element.companies != null && element.companies.size() != 0)
            addView(getString(R.string.tabbed_fragment_info_title_studies), MediaElementUtils.getReadableCompanies(element.companies));

    }
}
