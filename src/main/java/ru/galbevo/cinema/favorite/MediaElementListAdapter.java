/*
 * Binds a list of Subject entries, each either a person or a media element, into focusable poster
 * cards with a title, a caption line and a poster fetched through PosterLoader at a size taken
 * from dimension resources. When a card gains or loses focus, its background is swapped and it is
 * scaled around its center. On gaining focus, the item and its position go to an optional focus
 * listener. Clicks go to an optional click listener, split by subject kind. The card for the last
 * item also plays a shared slide-and-bounce animation on the whole RecyclerView when D-pad right
 * is pressed on it. The setters for focusability, text gravity and caption visibility are read in
 * onBindViewHolder, so they affect cards bound after the call.
 */
package ru.galbevo.cinema.favorite;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Amplua;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.cinema.views.CustomRoundedFrameLayout;

public class MediaElementListAdapter extends RecyclerView.Adapter<MediaElementListAdapter.ViewHolder> {
	/**
	 * Item size from the dimension resources, passed through ImageUtils.convertPixelToDp and then
	 * used to request a matching poster image size.
	 */
	private int width = 0;
	private int height = 0;
	/**
	 * The caller's list reference is kept as is; both the adapter and the fragment read the same
	 * list.
	 */
	private ArrayList<Subject> mList;
	private PosterLoader mLoader;
	private Context mContext;
	private boolean focusable = true;
	private int textGravity = Gravity.BOTTOM;
	private int bottomTextVisibility = View.VISIBLE;
	private OnItemFocusChangeListener mListener;
	private int itemMargin;
	private OnItemClickListener onItemClickListener;

	private AnimationSet setAnim;
	/**
	 * Horizontal distance of the bounce, computed once when the field is initialized from 100
	 * through ImageUtils.convertDpToPixel.
	 */
	private int maxBounce = ImageUtils.convertDpToPixel(100);
	/**
	 * The list view that the bounce animation runs on; it is not this adapter's item view.
	 */
	private RecyclerView mRecyclerView;


	/**
	 * Reads the item size and margin from resources and builds the bounce animation once, so every
	 * bounce reuses the same AnimationSet.
	 */
	public MediaElementListAdapter(ArrayList<Subject> mList, Context mContext, RecyclerView recyclerView) {
		this.mList = mList;
		mLoader = PosterLoader.getInstance();
		this.mContext = mContext;
		mRecyclerView = recyclerView;
		height = ImageUtils.convertPixelToDp((int) this.mContext.getResources().getDimension(R.dimen.media_item_height));
		width = ImageUtils.convertPixelToDp((int) this.mContext.getResources().getDimension(R.dimen.media_item_width));
		itemMargin = this.mContext.getResources().getDimensionPixelOffset(R.dimen.default_item_margin);
		// The cast requires the context to be an Activity, or construction fails with a
		// ClassCastException.
		ButterKnife.bind(this, (Activity) mContext);
		initAnimBounce();

	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setItemMargin(int itemMargin) {
		this.itemMargin = itemMargin;
	}

	public void setFocusable(boolean focusable) {
		this.focusable = focusable;
	}

	public void setTextGravity(int textGravity) {
		this.textGravity = textGravity;
	}

	public void setBottomTextVisibility(int bottomTextVisibility) {
		this.bottomTextVisibility = bottomTextVisibility;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v;
		v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongle_media_list, parent, false);

		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {

		// Only PERSON reads the person field; every other type is treated as a media element.
		// Calling equals on type means type must be non-null.
		if (mList.get(position).type.equals(Subject.SubjectType.PERSON)) {
			final Person person = mList.get(position).person;
			holder.title.setText(person.name);
			holder.bottomText.setText(getPersonAmpluasAsReadableString(person.ampluas));

			String specialUrl = person.profileImage.getImageForSize(width, height);
			mLoader.loadPoster(holder.poster, specialUrl, person.profileImage.dominantColor);
			// The listener is replaced on every bind so a recycled holder reports its current
			// item; with no listener set, clicks do nothing.
			holder.layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						onItemClickListener.onPersonClick(person);
					}
				}
			});
		} else {
			final MediaElement me = mList.get(position).mediaElement;
			holder.title.setText(me.title);
			// Caption is "first genre, year" when both are present, for example genres [Drama,
			// Comedy] with year "2010" give "Drama, 2010". Only a genre gives "Drama", only a year
			// gives "2010", and neither gives an empty caption.
			StringBuilder bottomText = new StringBuilder();
			if (me.genres != null && !me.genres.isEmpty()){
				bottomText.append(me.genres.get(0));
				if (me.production_start_year != null && !me.production_start_year.isEmpty()){
					bottomText.append(", ");
					bottomText.append(me.production_start_year);
				}
			}else {
				if (me.production_start_year != null && !me.production_start_year.isEmpty()){
					bottomText.append(me.production_start_year);
				}
			}
			holder.bottomText.setText(bottomText.toString());

			String specialUrl = me.poster.getImageForSize(width, height);
			mLoader.loadPoster(holder.poster, specialUrl, me.poster.dominantColor);
			holder.layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						onItemClickListener.onMEClick(me);
					}
				}
			});
		}

		// A new LayoutTransition is made per bind, so changes to the card's layout are animated.
		LayoutTransition layoutTransition = new LayoutTransition();
		holder.layout.setLayoutTransition(layoutTransition);
		// The listener uses the position captured at bind time. Gaining focus swaps in the focus
		// background, scales the card from 1.0 to 1.2 and notifies the listener; losing focus
		// restores the shadow color and scales the card back to 1.0.
		holder.layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				Log.e("FOCU'", view + " " + hasFocus);
					if (hasFocus) {
						Log.e("FOCUSPOSITION", String.valueOf(position));
						holder.bgLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_media_element_focus));
						scaleView(view, 1.0f, 1.2f, 1.0f, 1.2f);
						if (mListener != null){
							mListener.OnItemFocusChange(mList.get(position), position);
						}
					} else {
						holder.bgLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.bg_media_list_shadow));
						scaleView(view, 1.2f, 1.0f, 1.2f, 1.0f);
					}
			}


		});

		// Applied on every bind so recycled holders pick up the current setting.
		holder.layout.setFocusable(focusable);
		holder.layout.setFocusableInTouchMode(focusable);

		((FrameLayout.LayoutParams) holder.textContainer.getLayoutParams()).gravity = textGravity;
		holder.bottomText.setVisibility(bottomTextVisibility);

		// Cleared first because holders are recycled. Without this, a holder once bound to the
		// last item would keep bouncing the list at other positions.
		holder.layout.setOnKeyListener(null);
		// Bounce the list when trying to move right past the last item
		if (position == mList.size() - 1) {
			holder.layout.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Only the key-down of D-pad right starts the bounce. Returning false leaves
					// the event unconsumed, so normal focus handling still runs.
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						switch (event.getKeyCode()) {
							case KeyEvent.KEYCODE_DPAD_RIGHT: {
								mRecyclerView.startAnimation(setAnim);
							}
						}
					}
					return false;
				}
			});
		}
	}

	/**
	 * Looks up the card's child views once per inflated view so binding does not search again.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		ImageView poster;
		FrameLayout layout;
		CustomRoundedFrameLayout bgLayout;
		TextView title;
		TextView bottomText;
		ViewGroup textContainer;

		public ViewHolder(View itemView) {
			super(itemView);
			poster = (ImageView) itemView.findViewById(R.id.media_list_item_image);
			layout = (FrameLayout) itemView.findViewById(R.id.media_list_item_layout);
			bgLayout = (CustomRoundedFrameLayout) itemView.findViewById(R.id.media_list_bg_layout);
			title = (TextView) itemView.findViewById(R.id.media_list_title);
			bottomText = (TextView) itemView.findViewById(R.id.media_list_bottom_text);
			textContainer = (ViewGroup) itemView.findViewById(R.id.media_list_text_container);
		}
	}

	public void setOnItemFocusChangeListener(OnItemFocusChangeListener listener) {
		this.mListener = listener;
	}

	/**
	 * Called when a card gains focus, with its Subject and adapter position.
	 */
	public interface OnItemFocusChangeListener{
		void OnItemFocusChange(Subject data, int pos);
	}

	/**
	 * One callback per subject kind; onBindViewHolder picks which one is called.
	 */
	public interface OnItemClickListener {
		void onMEClick(MediaElement mediaElement);
		void onPersonClick(Person person);
	}

	/**
	 * Scales around the view's center over 200 ms at a constant rate. Fill-after keeps the final
	 * scale, so a focused card stays at 1.2 until the reverse call.
	 */
	private void scaleView(View v, float startScaleX, float endScaleX, float startScaleY, float endScaleY) {
		Animation anim = new ScaleAnimation(
				startScaleX, endScaleX, // Start and end values for the X axis scaling
				startScaleY, endScaleY, // Start and end values for the Y axis scaling
				Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
				Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
		anim.setDuration(200);
		anim.setInterpolator(new LinearInterpolator());
		anim.setFillAfter(true); // Needed to keep the result of the animation
		v.startAnimation(anim);
	}

	/**
	 * Joins the localized amplua names with ", " and then cuts the trailing separator, so two
	 * entries give "A, B". A null or empty list gives "".
	 */
	private String getPersonAmpluasAsReadableString(ArrayList<Amplua> ampluas) {
		String result = "";
		if (ampluas != null && !ampluas.isEmpty()) {
			for (Amplua a : ampluas) {
				result += Amplua.toString(a, mContext) + ", ";
			}
			return result.substring(0, result.length() - 2);
		} else return result;
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}


	/**
	 * The first part slides the list left by maxBounce over 100 ms. The second part starts at 200
	 * ms and moves right by the same distance over 300 ms with a bounce interpolator.
	 */
	private void initAnimBounce() {
		setAnim = new AnimationSet(true);
		TranslateAnimation slide = new TranslateAnimation(0, -maxBounce, 0, 0);
		slide.setDuration(100);
		TranslateAnimation bounce = new TranslateAnimation(0, maxBounce, 0, 0);
		bounce.setStartOffset(200);
		bounce.setDuration(300);
		bounce.setInterpolator(new BounceInterpolator());

		setAnim.addAnimation(slide);
		setAnim.addAnimation(bounce);
	}
}
