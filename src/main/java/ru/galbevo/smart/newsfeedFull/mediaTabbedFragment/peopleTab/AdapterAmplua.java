/*
 * Shows one row per Credit group: a title built from the group's Amplua, a sideways-scrolling grid
 * of that group's roles, and a divider under every row but the last. Each row's grid gets its own
 * AdapterPersonGrid, created anew at bind time. The person click listener stored here is handed to
 * each of those nested adapters as it is created, so it must be set before rows are bound to reach
 * them.
 */
package ru.galbevo.smart.newsfeedFull.mediaTabbedFragment.peopleTab;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.galbevo.smart.R;
import ru.galbevo.smart.api.feed.model.objects.Amplua;
import ru.galbevo.smart.api.feed.model.objects.Role;

public class AdapterAmplua extends RecyclerView.Adapter<AdapterAmplua.ViewHolder>{
    private static final String TAG = "AdapterAmplua";
    private Context mContext;
    private ArrayList<Credit> mCredits;
    /**
     * Passed on to every nested AdapterPersonGrid; if it stays null, taps on a person do nothing
     * because that adapter checks for null.
     */
    private AdapterPersonGrid.OnPersonClickListener personClickListener;


    public AdapterAmplua(Context mContext, ArrayList<Credit> mCredits) {
        this.mContext = mContext;
        this.mCredits = mCredits;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_amplua, parent, false);
        return new ViewHolder(view);
    }

    public void setOnPersonClickListener(AdapterPersonGrid.OnPersonClickListener onPersonClickListener){
        personClickListener = onPersonClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.titleItemAmplua.setText(Amplua.toString(mCredits.get(position).getAmplua(), mContext));

        // Logs on every bind: the title, the grid column count from getCount, and the raw role
        // count.
        Log.w( TAG,Amplua.toString(mCredits.get(position).getAmplua(), mContext) +"     "+ getCount(position)+"      "+ mCredits.get(position).getRoles().size());

        // Done on every bind rather than once per holder, because a recycled holder may still show
        // another group's roles.
        loadRecyclerView(holder, mCredits.get(position).getRoles(), position);

        // Only the last row hides its divider; the else branch restores it, because a recycled
        // holder may still carry INVISIBLE from an earlier last-row bind.
        if(position==mCredits.size()-1) {
            holder.divider.setVisibility(View.INVISIBLE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }

    }

    private void loadRecyclerView( ViewHolder holder, ArrayList<Role> listTags, int position ){
        // With HORIZONTAL, a span count of 3 means three rows that fill column by column and
        // scroll sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,3,GridLayoutManager.HORIZONTAL,false);
        // Halts any fling left over from the holder's previous content before its layout manager
        // and adapter are replaced.
        holder.recyclerViewItemAmplua.stopScroll();
        holder.recyclerViewItemAmplua.setLayoutManager(layoutManager);
        AdapterPersonGrid personGridAdapter = new AdapterPersonGrid( mContext, listTags);
        personGridAdapter.setOnPersonClickListener(personClickListener);
        holder.recyclerViewItemAmplua.setAdapter(personGridAdapter);

    }


    /**
     * Number of grid columns the roles fill at three per column, e.g. 7 roles give ceil(7 / 3.0) =
     * ceil(2.33) = 3, and an empty list gives 0.
     */
    public int getCount(int position){
        return (int) Math.ceil((double) mCredits.get(position).getRoles().size() / (double) 3);
    }

    @Override
    public int getItemCount() {
        return mCredits.size();
    }

    /**
     * Caches the nested grid, the title and the divider so binding does not search the view tree
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        RecyclerView recyclerViewItemAmplua;
        TextView titleItemAmplua;
        View divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            recyclerViewItemAmplua = (RecyclerView) itemView.findViewById(R.id.item_amplua_recycler_view);
            titleItemAmplua = (TextView) itemView.findViewById(R.id.item_amplua_title);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
