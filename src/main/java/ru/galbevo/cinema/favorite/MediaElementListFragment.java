/*
 * Shows a horizontal list of Subject items from the fragment arguments, using
 * MediaElementListAdapter, plus a description text for the focused media element. When a card
 * gains focus, the fragment scrolls to it, stores its position in mLastPosition, passes the
 * Subject to the parent fragment and updates the description. When the RecyclerView itself gains
 * focus, it hands focus to the card at mLastPosition, or to the first card. getPrices asks for
 * media rights only for non-guest users and non-zero ids, and drops replies once focus has moved
 * to another position.
 */
package ru.galbevo.cinema.favorite;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import java.util.ArrayList;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.api.genericmediaelements.model.Entitlement;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRights;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRightsModel;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.cinema.api.genericmediaelements.request.MediaRightsRequest;
import ru.galbevo.cinema.utils.MediaElementUtils;

public class MediaElementListFragment extends BaseFragment {
	@Bind(R.id.mediaListRecyclerView)
	RecyclerView mRecyclerView;
	@Bind(R.id.descrMediaListElement)
	TextView mDesrciptionMediaListElement;

	private LinearLayoutManager mLinearLayoutManager;
	private ArrayList<Subject> mList;
	private ArrayList<String> mDates;
	private MediaElementListAdapter mMediaListAdapter;
	private OnMediaElementChangeListener mListener;
	private String mType;
	/**
	 * -1 means no card has been focused yet; the focus handoff treats it as 0.
	 */
	private int mLastPosition = -1;
	Handler handler = new Handler();

	public static MediaElementListFragment newInstance(ArrayList<Subject> mList, String type) {
		MediaElementListFragment fragment = new MediaElementListFragment();
		Bundle b = new Bundle();
		// The list is stored under "key" and the type under "type"; onCreateView reads the same
		// keys.
		b.putSerializable("key", mList);
		b.putString("type", type);
		fragment.setArguments(b);
		return fragment;
	}

	public static MediaElementListFragment newInstance(ArrayList<Subject> mList, ArrayList<String> dates, String type) {
		MediaElementListFragment fragment = new MediaElementListFragment();
		Bundle b = new Bundle();
		b.putSerializable("key", mList);
		b.putString("type", type);
		// Same as the overload above, plus an optional dates list under "dates".
		b.putStringArrayList("dates", dates);
		fragment.setArguments(b);
		return fragment;
	}


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_dongle_list_media_elements, container, false);
		// Must run before any use of mRecyclerView or mDesrciptionMediaListElement, which it fills
		// in.
		ButterKnife.bind(this, view);

		// An empty list stays in place when no list argument was given, so the adapter never gets
		// null.
		mList = new ArrayList<>();

		mType = getArguments().getString("type");
		if (getArguments().getSerializable("key") != null)
			mList = (ArrayList<Subject>) getArguments().getSerializable("key");
		if (getArguments().getStringArrayList("dates") != null)
			mDates = getArguments().getStringArrayList("dates");


		mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		mLinearLayoutManager.setSmoothScrollbarEnabled(true);

		mRecyclerView.setLayoutManager(mLinearLayoutManager);

		// The parent fragment must implement OnMediaElementChangeListener or the cast throws. With
		// no parent, the listener is null and is skipped later.
		mListener = (OnMediaElementChangeListener) getParentFragment();

		// setAdapter installs a new layout manager, so mLinearLayoutManager refers to that one
		// from here on.
		setAdapter();

		mRecyclerView.setFocusableInTouchMode(true);
		mRecyclerView.setFocusable(true);

		// Hand focus from the list itself to the last focused item
		mRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean focused) {
				if (v != mRecyclerView)
					return;
				if (focused) {
					if (!mList.isEmpty()) {
						if (mLastPosition == -1)
							mLastPosition = 0;
						// getChildAt counts only laid-out children, so the adapter position is
						// shifted by the first visible one; last position 7 with first visible 5
						// gives child 2.
						mRecyclerView
								.getChildAt(mLastPosition - mLinearLayoutManager.findFirstVisibleItemPosition())
								.requestFocus();
					}
				}
			}

		});

		return view;
	}


	private void setAdapter() {
		mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		mLinearLayoutManager.setSmoothScrollbarEnabled(true);

		mRecyclerView.setLayoutManager(mLinearLayoutManager);

		mMediaListAdapter = new MediaElementListAdapter(mList, getActivity(), mRecyclerView);
		mMediaListAdapter.setOnItemFocusChangeListener(new MediaElementListAdapter.OnItemFocusChangeListener() {
			@Override
			public void OnItemFocusChange(Subject data, int position) {
				mRecyclerView.smoothScrollToPosition(position);
				// Lists of more than six items are also nudged by the x offset of the fourth
				// laid-out child: forward when the focused card is the last visible one, backward
				// when it is the first visible one but not item 0. For example, a fourth child at
				// x=600 scrolls 600 px.
				if (mList.size() > 6) {
					if (position == mLinearLayoutManager.findLastVisibleItemPosition())
						mRecyclerView.scrollBy((int) mLinearLayoutManager.getChildAt(3).getX(), 0);
					else if (position == mLinearLayoutManager.findFirstVisibleItemPosition() && mLinearLayoutManager.findFirstVisibleItemPosition() != 0)
						mRecyclerView.scrollBy(-(int) mLinearLayoutManager.getChildAt(3).getX(), 0);
				}
				// Stored for the focus handoff and for the stale-reply check in getPrices.
				mLastPosition = position;


				if (mListener != null) {
					mListener.onChange(data);
				}

				if (data.type.equals(Subject.SubjectType.MEDIA_ELEMENT)) {
					mDesrciptionMediaListElement.setVisibility(View.VISIBLE);
					// The description always comes from the root element that MediaElementUtils
					// resolves, cast to RootMediaElement.
					mDesrciptionMediaListElement.setText(((RootMediaElement) MediaElementUtils.findRootMediaElement(data.mediaElement)).description);
				} else {
					mDesrciptionMediaListElement.setVisibility(View.GONE);
				}
			}
		});

		mRecyclerView.setAdapter(mMediaListAdapter);


	}

	/**
	 * Installs the same focus handoff as onCreateView and then focuses the list, which passes
	 * focus on to the remembered card.
	 */
	private void focusRecylerView() {
		mRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean focused) {
				if (v != mRecyclerView)
					return;
				if (focused) {
					if (!mList.isEmpty()) {
						if (mLastPosition == -1)
							mLastPosition = 0;

						mRecyclerView
								.getChildAt(mLastPosition - mLinearLayoutManager.findFirstVisibleItemPosition())
								.requestFocus();
					}
				}
			}

		});
		mRecyclerView.requestFocus();
	}

	public interface OnMediaElementChangeListener {
		void onChange(Subject data);
	}

	private void getPrices(MediaElement object, final int position) {
		// Serial instances query "serials"; every other media element queries "movies".
		String contentType = (object instanceof Serial) ? "serials" : "movies";
		// Guests and elements with id 0 send no request.
		if (!User.getCurrent().data.isGuest && object.id != 0) {
			MediaRightsRequest request = new MediaRightsRequest(object.id, contentType);
			getSpiceManager().execute(request, new RequestListener<MediaRightsModel>() {
				@Override
				public void onRequestSuccess(MediaRightsModel mediaRightsModel) {
					MediaRights mr = mediaRightsModel.getMediaRights();
					// A reply for a position that is no longer focused is ignored.
					if (position != mLastPosition)
						return;
					if (mr.isBought()) {
						// Walks the entitlements until the first one of type
						// "TemporaryEntitlement".
						for (Entitlement e : mr.getEntitlements()) {
							if (e.getType().equals("TemporaryEntitlement")) {
								break;
							}
						}
					}
				}

				// Failures are ignored.
				@Override
				public void onRequestFailure(SpiceException spiceException) {
				}
			});
		}


	}

}
