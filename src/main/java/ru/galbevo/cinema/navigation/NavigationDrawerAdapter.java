/*
 * Adapter for the navigation drawer list: each string in the supplied list becomes one row showing
 * that text and an icon chosen by the row's position. Rows are recycled through a ViewHolder kept
 * as the view's tag, so the child views are looked up only when a row is first inflated.
 */
package ru.galbevo.cinema.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ru.galbevo.cinema.R;

public class NavigationDrawerAdapter extends BaseAdapter
{
    private ArrayList<String> mItems = null;
    private LayoutInflater mInflater = null;
    private ViewHolder mHolder = null;

    public NavigationDrawerAdapter(Context context, ArrayList<String> mItems) {
        this.mItems = mItems;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the index of the first equal string in the list, so duplicate names share the
        // same id.
        return mItems.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // holder is attached as the tag for later recycling.
        if (null == row) {
            row  = mInflater.inflate(R.layout.list_item_navigation_drawer, null);

            mHolder = new ViewHolder();
            mHolder.name = (TextView) row.findViewById(R.id.drawer_item_name);
            mHolder.icon = (ImageView) row.findViewById(R.id.drawer_item_icon);
            row.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) row.getTag();
        }

        String name = getItem(position);
        if (null != name) {
            mHolder.name.setText(name);

            // The icon depends only on position: 0 shows the feed icon, 2 the profile icon, and
            // every other position, including 1, shows the search icon.
            switch (position) {
                case 0:
                    mHolder.icon.setImageResource(R.drawable.ic_drawer_feed);
                    break;
                case 2:
                    mHolder.icon.setImageResource(R.drawable.ic_drawer_profile);
                    break;
                default:
                    mHolder.icon.setImageResource(R.drawable.ic_drawer_search);
                    break;
            }
        }
        return row;
    }

    @Override
    public String getItem(int position) {
        // Positions past the end return null instead of throwing, and getView then skips filling
        // that row.
        if (null != mItems && mItems.size() > position) {
            return mItems.get(position);
        }
        return null;
    }

    static class ViewHolder {
        TextView name = null;
        ImageView icon = null;
    }
}
