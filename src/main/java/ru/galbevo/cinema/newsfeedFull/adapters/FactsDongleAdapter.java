/*
 * Shows the text of each Fact in a RecyclerView using the list_item_sample row layout. Each bind
 * writes the fact at that position into the row's single text view.
 */
package ru.galbevo.cinema.newsfeedFull.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Fact;

public class FactsDongleAdapter extends RecyclerView.Adapter<FactsDongleAdapter.ViewHolder> {

    private Context context;
    private Fact.List strings;

    private RecyclerView noScrollRecycler;


    public FactsDongleAdapter(Context context, Fact.List strings, RecyclerView noScrollRecycler) {
        this.context = context;
        this.strings = strings;
        this.noScrollRecycler = noScrollRecycler;
    }

    @Override
    public FactsDongleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's context.
        View view = LayoutInflater.from(context).
                inflate(R.layout.list_item_sample, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FactsDongleAdapter.ViewHolder holder, int position) {

        holder.textInfo.setText(strings.get(position).text);
    }

    @Override
    public int getItemCount() {
        // strings must be non-null, since size is called without a check.
        return strings.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.facts_item_text)
        TextView textInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
