/*
 * Builds the information section of a media page. For each field of a RootMediaElement that has
 * data, it appends one title/content row to a given LinearLayout. setMedia checks genres, release,
 * locations, budget, awards and companies in that fixed order, formats each through
 * MediaElementUtils, and calls addView, which inflates a new row. Fields that are null, empty or
 * zero produce no row, and calling setMedia again appends rows without removing the earlier ones.
 */
package ru.galbevo.smart.newsfeedFull.mediaTabbedFragment.views;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.galbevo.smart.R;
import ru.galbevo.smart.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.smart.utils.MediaElementUtils;

public class InformationBlockView {
    private View view;
    private TextView tvTitle;
    private TextView tvContent;

    private Context context;
    private LinearLayout root;
    private RootMediaElement element;

    public InformationBlockView(Context context,LinearLayout root) {
        this.context = context;
        this.root = root;
    }

    public void setMedia(RootMediaElement media){
        this.element = media;
        // Null or empty genre lists produce no row.
        if (element.genres != null && element.genres.size() != 0)
            addView(getString(R.string.tabbed_fragment_info_title_genre), MediaElementUtils.getReadableGenres(element.genres));

        if (element.hasRelease()){
            // Formatting the release can throw. The error is logged, the release row is left out,
            // and the later rows are still added.
            try {
                addView(getString(R.string.tabbed_fragment_info_title_release), MediaElementUtils.getReadableRelease(context , element));
            } catch (Exception e) {
                Log.e("GALBEVO_LOG", "ERROR IN InformationBlockView.setMedia()", e);
            }
        }

        if (element.locations != null && element.locations.size() != 0)
            addView(getString(R.string.tabbed_fragment_info_title_places), MediaElementUtils.getReadableLocations(element.locations));

        // A budget of 0 is treated as unknown and gets no row.
        if (element.budget != 0)
            addView(getString(R.string.tabbed_fragment_info_title_budget), MediaElementUtils.getReadableBudget(element));

        if (element.awards != null && element.awards.size() != 0)
            addView(getString(R.string.tabbed_fragment_info_title_awards), MediaElementUtils.getReadableAwards(element.awards));

        if (element.companies != null && element.companies.size() != 0)
            addView(getString(R.string.tabbed_fragment_info_title_studies), MediaElementUtils.getReadableCompanies(element.companies));
    }

    /**
     * Each call inflates a new row and appends it in call order; the view fields keep only the
     * last row.
     */
    public void addView(String title, String content){
        // Inflated with no parent, so root.addView supplies the layout params instead of the
        // layout_ attributes on the XML root.
        view = LayoutInflater.from(context).inflate(R.layout.item_tabbed_information_block, null);
        tvTitle = view.findViewById(R.id.tabbedInformationBlockTitle);
        tvContent = view.findViewById(R.id.tabbedInformationBlockContent);

        tvTitle.setText(title);
        tvContent.setText(content);

        root.addView(view);
    }

    private String getString(int resId){
        return context.getResources().getString(resId);
    }
}
