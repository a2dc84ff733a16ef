/*
 * Shows a grid of favourite people, each with a name, a comma-separated list of roles and an
 * avatar. Cell width is the real screen width less 8 dp, divided by the column count, and the
 * height is 1.28 times that width. Avatars load through a posted Handler task. A tap broadcasts
 * the person's id locally.
 */
package ru.galbevo.smart.profile.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.feed.model.objects.Amplua;
import ru.galbevo.smart.api.feed.model.objects.Person;
import ru.galbevo.smart.api.feed.model.objects.Subject;
import ru.galbevo.smart.utils.ImageUtils;
import ru.galbevo.smart.utils.ScreenUtils;

public class FavoritePersonAdapter extends RecyclerView.Adapter<FavoritePersonAdapter.ViewHolder> {

    private Context context;
    private final int columnsNumber;
    private List<Subject> favoritePersons;
    private final boolean isTablet;
    private int width = 0;
    private int height = 0;

    public FavoritePersonAdapter(Context context, List<Subject> persons, final int columnsNumber) {
        this.context = context;
        this.columnsNumber = columnsNumber;
        this.favoritePersons = persons;
        isTablet = ScreenUtils.isTablet();

        Point screenSize = ScreenUtils.getRealScreenSize(this.context);
        // Example: a 1080 px screen, 8 dp = 24 px, 2 columns gives width (1080 - 24) / 2 = 528 and
        // height (int) (528 * 1.28) = 675.
        width = (screenSize.x - ImageUtils.convertDpToPixel(8)) / columnsNumber;
        height = (int) (width * 1.28);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_favorite_person, parent, false);

        if (isTablet) {
            view.getLayoutParams().height = height;
        } else {
            view.getLayoutParams().height = height ;
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each Subject in this list must carry a person. Its name is set directly and its roles
        // are joined into one string.
        Person item = favoritePersons.get(position).person;

        holder.personName.setText(item.name);
        holder.personAmplua.setText(getPersonAmpluasAsReadableString(item));
        showImage(holder, item);
    }

    /**
     * Posted, so it runs after the bind returns. The avatar height is set to the cell height
     * before any image is requested.
     */
    private void showImage(ViewHolder holder, Person item)  {
        Handler handler = new Handler();
        handler.post(() -> {
            holder.personAvatar.getLayoutParams().height = height;

            // With no profileImage, no image is requested, no colour filter is set and the avatar
            // is cleared.
            if (item.profileImage != null) {
                // The image is requested at the cell size, then filtered and cached on disk only.
                String imgLink = item.profileImage.getImageForSize(width, height);

                int color = AppWrapper.INSTANCE.getContext().getResources().getColor(R.color.black_alpha_30);
                holder.personAvatar.setColorFilter(color);

                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                builder.cacheOnDisk(true);
                builder.cacheInMemory(false);
                ImageLoader.getInstance().displayImage(imgLink, holder.personAvatar, builder.build());
            } else {
                // Stops any earlier load started for this recycled view, so an old avatar cannot
                // arrive after the view was cleared.
                ImageLoader.getInstance().cancelDisplayTask(holder.personAvatar);
                holder.personAvatar.setImageDrawable(null);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return favoritePersons == null ? 0 : favoritePersons.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View itemView;
        public ImageView personAvatar;
        public TextView personName;
        public TextView personAmplua;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.personAvatar = (ImageView) itemView.findViewById(R.id.personAvatar);
            this.personName = (TextView) itemView.findViewById(R.id.personName);
            this.personAmplua = (TextView) itemView.findViewById(R.id.personAmplua);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Person person = favoritePersons.get(getLayoutPosition()).person;
            Intent detailActivityIntent = new Intent("event_favorite_person_click");
            // Only the id is sent, under the extra key "id". Receivers must register the action
            // "event_favorite_person_click".
            detailActivityIntent.putExtra("id", Integer.valueOf(person.id));
            LocalBroadcastManager.getInstance(context).sendBroadcast(detailActivityIntent);
        }
    }

    /**
     * Joins each role's text, chosen by the person's gender, with ", " and then cuts the trailing
     * separator. For example, roles A and B give "A, B, " and then "A, B". A null or empty role
     * list gives an empty string.
     */
    private String getPersonAmpluasAsReadableString(Person person) {
        ArrayList<Amplua> ampluas = person.ampluas;
        if (ampluas == null || ampluas.isEmpty()) {
            return "";
        } else {
            String result = "";
            for (Amplua amplua: ampluas) {
                result += (Amplua.toString(amplua, person.gender)) + ", ";
            }
            return result.substring(0, result.length() - 2);
        }
    }
}
