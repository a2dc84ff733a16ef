/*
 * Shows a media item's texts as one scrolling list under its title. newInstance packs the
 * arguments into the fragment's Bundle, and onCreateView reads the title and texts back and hands
 * them to the nested Adapter. The Adapter puts a header row at position 0 and shifts every text
 * down by one, binding each row's views again on every bind.
 */
package ru.galbevo.smart.newsfeedFull.mediaTabbedFragment.factsAndReviewTab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.galbevo.smart.databinding.FragmentTabbedReadmoreBinding;
import ru.galbevo.smart.databinding.ItemTabbedFragmentReadmoreHeaderBinding;
import ru.galbevo.smart.databinding.ItemTabbedReadmoreFactsItemBinding;

/**
 * All the facts or reviews of a media item in one list, under the item's title.
 */
public class ReadMoreFragment extends Fragment {

    public static final String TYPE_REVIEWS = "reviews";

    private static final String ARG_TITLE = "title";
    private static final String ARG_TEXTS = "texts";
    private static final String ARG_POSTER_URL = "poster_url";
    private static final String ARG_TYPE = "type";

    /**
     * Arguments go into a Bundle so the fragment can be recreated with them; texts may be null.
     */
    public static ReadMoreFragment newInstance(String title, ArrayList<String> texts, String posterUrl, String type) {
        ReadMoreFragment fragment = new ReadMoreFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putStringArrayList(ARG_TEXTS, texts);
        args.putString(ARG_POSTER_URL, posterUrl);
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTabbedReadmoreBinding binding = FragmentTabbedReadmoreBinding.inflate(inflater, container, false);
        binding.tabbedReadMoreRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments, for example not through newInstance.
        binding.tabbedReadMoreRecycler.setAdapter(new Adapter(requireArguments().getString(ARG_TITLE),
                requireArguments().getStringArrayList(ARG_TEXTS)));
        return binding.getRoot();
    }

    /**
     * The title at position 0, then one row per text.
     */
    private static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_TEXT = 1;

        private final String title;
        private final ArrayList<String> texts;

        Adapter(String title, ArrayList<String> texts) {
            this.title = title;
            // A null list becomes empty, so the count is 1 and only the header shows.
            this.texts = texts == null ? new ArrayList<>() : texts;
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the header; every other position is a text row.
            return position == 0 ? TYPE_HEADER : TYPE_TEXT;
        }

        @Override
        public int getItemCount() {
            // One extra row for the header; for example, 3 texts give 4 rows.
            return texts.size() + 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = viewType == TYPE_HEADER
                    ? ItemTabbedFragmentReadmoreHeaderBinding.inflate(inflater, parent, false).getRoot()
                    : ItemTabbedReadmoreFactsItemBinding.inflate(inflater, parent, false).getRoot();
            // ViewHolder is abstract, so an empty anonymous subclass holds just the row's root
            // view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                // bind looks up the header's text view each time instead of caching it in the
                // holder.
                ItemTabbedFragmentReadmoreHeaderBinding.bind(holder.itemView).itemTabbedReadMoreHeaderText.setText(title);
            } else {
                // position - 1 skips the header, so position 1 shows texts.get(0).
                ItemTabbedReadmoreFactsItemBinding.bind(holder.itemView).tabbedItemReadMoreText.setText(texts.get(position - 1));
            }
        }
    }
}
