/*
 * Backs an AdapterView with a Fact.List and shows each fact's text in a list_item_sample row. Each
 * getView call inflates a new row and binds a new holder to it.
 */
package ru.galbevo.cinema.newsfeedFull.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Fact;

public class FactsDongleAdapterList extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    private Fact.List strings;

    public FactsDongleAdapterList(Context context, Fact.List strings) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.strings = strings;
    }

    @Override
    public int getCount() {
        return strings.size();
    }

    @Override
    public Object getItem(int position) {
        return strings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so the id moves with the item if the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Ignores the passed convertView and always inflates a new row.
        convertView = inflater.inflate(R.layout.list_item_sample, parent, false);

        HeaderViewHolder holder = new HeaderViewHolder(convertView);
        holder.textInfo.setText(strings.get(position).text);

        return convertView;
    }

    /**
     * Used only to bind and fill the text view inside getView; it is not kept on the row.
     */
    class HeaderViewHolder {
        @Bind(R.id.facts_item_text)
        TextView textInfo;

        public HeaderViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
