/*
 * Lists credit groups one per row. Each row shows the group's role label as a title, a horizontal
 * three-row grid of its people built by AdapterPersonGrid, and a divider that is hidden under the
 * last row only. The person click listener set here is copied into each inner grid adapter when
 * its row binds. Rows bound before the listener is set keep the old value until they bind again.
 */
package ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.peopleTab;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Amplua;
import ru.galbevo.cinema.api.feed.model.objects.Role;

public class AdapterAmplua extends RecyclerView.Adapter<AdapterAmplua.ViewHolder> {

    private static final String TAG = "AdapterAmplua";
    private Context mContext;
    private ArrayList<Credit> mCredits;
    private AdapterPersonGrid.OnPersonClickListener personClickListener;


    /**
     * Recycled rows get a fresh layout manager and inner adapter on every bind. stopScroll halts
     * any fling left over from the row's earlier contents before the swap. With span count 3 and
     * HORIZONTAL orientation, the spans are rows and people fill columns, so seven roles take
     * three columns.
     */
    private void loadRecyclerView(ViewHolder holder, ArrayList<Role> persons, int pos) {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.HORIZONTAL, false);
        holder.recyclerViewItemAmplua.stopScroll();
        holder.recyclerViewItemAmplua.setLayoutManager(layoutManager);
        AdapterPersonGrid adapterGridPerson = new AdapterPersonGrid(mContext, persons);
        adapterGridPerson.setOnPersonClickListener(personClickListener);
        holder.recyclerViewItemAmplua.setAdapter(adapterGridPerson);

    }

    /**
     * Gives the number of grid columns a group needs, ceil(roles / 3). With 7 roles, 7 / 3.0 =
     * 2.33 rounds up to 3, while integer division would give 2. Here it only feeds the log line.
     */
    public int getCount(int mPos){
        return (int) Math.ceil(mCredits.get(mPos).getRoles().size() / 3D);
    }

    public AdapterAmplua(Context context, ArrayList<Credit> amplua) {
        mContext = context;
        mCredits = amplua;
    }

    @Override
    public int getItemCount() {
        return mCredits.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        holder.titleItemAmplua.setText(Amplua.toString(mCredits.get(pos).getAmplua(), mContext));
        Log.w(TAG, Amplua.toString(mCredits.get(pos).getAmplua(), mContext) + "     " + getCount(pos) + "      " + mCredits.get(pos).getRoles().size());
        loadRecyclerView(holder, mCredits.get(pos).getRoles(), pos);
        // Both branches set visibility because a recycled holder keeps what an earlier row gave
        // it. INVISIBLE hides the last divider but keeps its space.
        if(pos == mCredits.size() - 1){
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_amplua, parent, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    public void setOnPersonClickListener(AdapterPersonGrid.OnPersonClickListener listener){
        personClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerViewItemAmplua;
        TextView titleItemAmplua;
        View divider;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
