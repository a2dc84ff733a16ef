/*
 * Shows favorite people as avatar cards in a grid of columnsNumber columns, using the same cell
 * sizing as the content grid. Binding a row sets the name, a comma-joined list of roles and an
 * avatar image loaded after binding returns. A tap sends a local broadcast with the person's id.
 */
package ru.galbevo.cinema.profile.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Amplua;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.smart.utils.ScreenUtils;

/**
 * adapter for list with favorite people
 */
public class FavoritePersonAdapter extends RecyclerView.Adapter<FavoritePersonAdapter.ViewHolder> {

    private Context context;
    private final boolean isTablet;
    private final int columnsNumber;
    /**
     * May be null, which getItemCount reports as zero rows.
     */
    private List<Subject> favoritePersons;
    private int width = 0;
    private int height = 0;

    public FavoritePersonAdapter(Context context, List<Subject> favoritePersons, int columnsNumber) {
        this.context = context;
        this.columnsNumber = columnsNumber;
        this.favoritePersons = favoritePersons;
        this.isTablet = ScreenUtils.isTablet();
        // Screen width minus 8 dp, divided evenly among the columns; the height is 1.28 times that
        // width, truncated to an int.
        this.width = ScreenUtils.getRealScreenSize(context).x;
        this.width -= ImageUtils.convertDpToPixel(8);
        this.width /= columnsNumber;
        this.height = (int) (1.28 * width);
    }

    /**
     * Joins the roles, each rendered for the person's gender, with ", " between them; null or no
     * roles give "".
     */
    private String getPersonAmpluasAsReadableString(Person person) {
        String result = "";
        ArrayList<Amplua> ampluas = person.ampluas;
        if (ampluas == null || ampluas.isEmpty()) {
            return result;
        }
        for (Amplua ampluaObj : ampluas) {
            result += Amplua.toString(ampluaObj, person.gender) + ", ";
        }
        // Drops the last ", ": for two roles rendered as "A" and "B", the loop builds "A, B, " and
        // this leaves "A, B".
        result = result.substring(0, result.length() - 2);
        return result;
    }

    /**
     * Runs after the bind returns, on the calling thread's looper. Without profileImage, the
     * avatar gets no tint or load and is cleared.
     */
    private void showImage(ViewHolder mediaViewHolder, Person item) {
        new Handler().post(() -> {
            // The avatar height is set before loading, so the image area matches the cell height
            // from the constructor.
            mediaViewHolder.personAvatar.getLayoutParams().height = height;
            if (item.profileImage != null) {
                String imageUrl = item.profileImage.getImageForSize(width, height);
                int color = ApplicationWrapper.getContext().getResources().getColor(R.color.black_alpha_30);
                mediaViewHolder.personAvatar.setColorFilter(color);

                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                builder.cacheOnDisk(true);
                builder.cacheInMemory(false);
                // Cached on disk only, not in memory, as for content posters.
                ImageLoader.getInstance().displayImage(imageUrl, mediaViewHolder.personAvatar, builder.build());
            } else {
                // Stops any load still pending for this reused view before clearing it, so an
                // older image cannot arrive later.
                ImageLoader.getInstance().cancelDisplayTask(mediaViewHolder.personAvatar);
                mediaViewHolder.personAvatar.setImageDrawable(null);
            }
        });
    }


    @Override
    public int getItemCount() {
        return favoritePersons == null ? 0 : favoritePersons.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each Subject here must carry a person; its name, roles and image fill the row.
        Person person = favoritePersons.get(position).person;
        holder.personName.setText(person.name);
        holder.personAmplua.setText(getPersonAmpluasAsReadableString(person));
        showImage(holder, person);
    }

    @Override
    public FavoritePersonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, then given the shared cell height.
        View v = LayoutInflater.from(context).inflate(R.layout.item_favorite_person, parent, false);
        if (isTablet) {
            v.getLayoutParams().height = height;
        } else {
            v.getLayoutParams().height = height;
        }
        return new FavoritePersonAdapter.ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View itemView;
        public ImageView personAvatar;
        public TextView personName;
        public TextView personAmplua;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            personAvatar = (ImageView) itemView.findViewById(R.id.personAvatar);
            personName = (TextView) itemView.findViewById(R.id.personName);
            personAmplua = (TextView) itemView.findViewById(R.id.personAmplua);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The layout position indexes favoritePersons, so the list must match the rows on
            // screen.
            int position = getLayoutPosition();
            Person person = favoritePersons.get(position).person;
            Intent intent = new Intent("event_favorite_person_click");
            // Only the id goes into the broadcast, boxed with Integer.valueOf under the "id" key.
            intent.putExtra("id", Integer.valueOf(person.id));
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
