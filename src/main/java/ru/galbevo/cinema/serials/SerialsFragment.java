/*
 * Shows a genre column beside a two-column grid of serials, and reloads the serials when the
 * chosen genres change. Genres arrive from the server behind an added all-genres entry. Each
 * change reported by GenresAdapter is debounced by a one-second Handler message and then passed to
 * getSerialsForGenres. That method runs one request at a time and queues only the newest genre
 * list. Clicking a serial opens a detail fragment on the back stack, and later back stack changes
 * return focus to that item.
 */
package ru.galbevo.cinema.serials;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import ru.galbevo.api.api.ApiSdk;
import ru.galbevo.api.models.serial.Serial;
import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.smart.api.feed.model.objects.Genre;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.MapperKt;
import ru.galbevo.cinema.api.utils.KeyDownEventBus;
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaDongleFragment;
import ru.galbevo.cinema.newsfeedFull.person.FullPersonFragment;
import ru.galbevo.cinema.serials.adapter.GenresAdapter;
import ru.galbevo.cinema.serials.adapter.SerialsAdapter;
import ru.galbevo.cinema.serials.view.SerialsRecyclerView;

/**
 * Фрагмент с сериалами
 */
public class SerialsFragment extends BaseFragment implements GenresAdapter.GenresChangedListener {

    public static final String TAG = "SerialsFragment";

    private static final String ALL_GENRES_NAME = "Все";
    /**
     * The all-genres entry uses this id, which getSerialsForGenres strips out, so it never reaches
     * the server as a filter.
     */
    private static final int ALL_GENRES_ID = -1;
    private static final String SERIAL = "serial";
    private int itemSerialHeight;
    /**
     * Колонка с жанрами
     */
    @Bind(R.id.genresRecyclerView)
    RecyclerView genresRecyclerView;
    /**
     * Список сериалов
     */
    @Bind(R.id.serialsRecyclerView)
    SerialsRecyclerView serialsRecyclerView;
    @Bind(R.id.progressBarLinearLayout)
    LinearLayout progressBarLinearLayout;
    /**
     * Kept so the serials focus listener can find the first visible child; it is set in
     * initSerialsRecyclerView.
     */
    private GridLayoutManager serialsGridLayoutManager;
    /**
     * True while a serial request is in flight. It is cleared on success or error, and the latest
     * call made in the meantime is kept in pendingGenres and sent afterwards.
     */
    private boolean isGetSerialsForGenresSent;
    /**
     * Latest genre list that arrived while a request was running; a newer list overwrites an older
     * one, and null means nothing is queued.
     */
    private ArrayList<Genre> pendingGenres;
    /**
     * Позиция последнего выбранного жанра
     */
    private int lastGenrePosition;
    private GenresAdapter genresAdapter;
    /**
     * Adapter position of the last clicked serial; the back stack listener scrolls back to it and
     * focuses it.
     */
    private int lastFocusedSerialsRecyclerViewPosition;
    /**
     * Backing list for GenresAdapter; it stays null until the genre request succeeds.
     */
    private ArrayList<Genre> genres;
    /**
     * Set by a serial click. While it is set, the next genresChanged call is ignored and clears
     * it. It is also cleared when focus moves to a different serial.
     */
    private volatile boolean isSerialClickWasFired = false;
    private boolean serialsAdapterAdapterCalled;
    /**
     * Last D-pad direction pressed, or -1 before any press.
     */
    private int lastKeyCode = -1;
    /**
     * Kept so onResume and onDestroy remove the same instance that was added.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener;

    /**
     * Handler, в котором запускаются запросы на сервер с задержкой в 1000мс
     */
    Handler serialsFromGenresHandler = new Handler(msg -> {
        // msg.obj carries the genre list placed there by genresChanged; returning true marks the
        // message as handled.
        getSerialsForGenres((ArrayList<Genre>) msg.obj);
        return true;
    });

    /**
     * Требуется для создания экземпляра фрагмента
     */
    public SerialsFragment() {
    }

    public static SerialsFragment newInstance() {
        SerialsFragment fragment = new SerialsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_serials, container, false);
        // Fills the three @Bind fields through the generated view binder, so the views are ready
        // before onViewCreated uses them.
        ButterKnife.bind(this, view);
        itemSerialHeight = getResources().getDimensionPixelOffset(R.dimen.item_serial_height);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Genres load asynchronously, so the genre column gets its adapter only when the response
        // arrives.
        initGenresView();
        // Runs before the first serial request so that setSerialsAdapter, called from the
        // response, finds serialsGridLayoutManager already set.
        initSerialsRecyclerView();

        //при инициализации получаем сериалы без жанра, чтоб показывались все сериалы
        ArrayList<Genre> genres = new ArrayList<>();
        getSerialsForGenres(genres);

        setOnKeyListener();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume can run many times; removing the previous listener first keeps exactly one
        // registered.
        if (backStackListener != null) {
            getFragmentManager().removeOnBackStackChangedListener(backStackListener);
        }
        backStackListener = () -> {
            // The back stack can change after this fragment is detached, and its views must not be
            // touched then.
            if (!isAdded()) return;

            serialsRecyclerView.scrollToPosition(lastFocusedSerialsRecyclerViewPosition);
            // This can be null when no view is laid out for that position, and then focus is left
            // unchanged.
            RecyclerView.ViewHolder holder = serialsRecyclerView.findViewHolderForAdapterPosition(lastFocusedSerialsRecyclerViewPosition);
            if (holder == null) return;
            if (holder.itemView == null) return;
            holder.itemView.requestFocus();
        };
        getFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onDestroy() {
        // getFragmentManager can already return null at this point, hence the extra check.
        if (backStackListener != null && getFragmentManager() != null) {
            getFragmentManager().removeOnBackStackChangedListener(backStackListener);
        }
        super.onDestroy();
    }

    /**
     * Инициализируем блок с данными у жанров
     */
    private void initGenresView() {
        getGenresFromServer();
    }

    private void getGenresFromServer() {
        Disposable disposable = ApiSdk.INSTANCE.getGenres()
                .subscribe(result -> {
                    // Drops the response if the fragment was removed while the request ran.
                    if (!isAdded()) return;
                    // An entry with id -1 at index 0 lets the user choose all serials, and the
                    // server genres follow it in server order.
                    Genre firstGenre = new Genre();
                    firstGenre.id = ALL_GENRES_ID;
                    firstGenre.name = ALL_GENRES_NAME;

                    genres = new ArrayList<>();
                    genres.add(0, firstGenre);

                    for (ru.galbevo.api.models.serial.Genre genre: result) {
                        // Each server genre is converted to the older Genre model that
                        // GenresAdapter takes.
                        genres.add(MapperKt.toOldGenre(genre));
                    }

                    initGenresRecyclerView();
                }, e -> {
                    // On error only a log line is written, and the genre column gets no adapter.
                    Log.d("rpromo", "error: " + e);
                });
        compositeDisposable.add(disposable);
    }

    private void initGenresRecyclerView() {

        //задаем layout manager для колонки выбора жанров
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ApplicationWrapper.getContext(), LinearLayoutManager.VERTICAL, false);
        genresRecyclerView.setLayoutManager(linearLayoutManager);
        genresRecyclerView.setHasFixedSize(true);

        // The fragment passes itself as the listener, so genre selections arrive in genresChanged.
        genresAdapter = new GenresAdapter(genres, this);
        genresRecyclerView.setAdapter(genresAdapter);
    }

    private void setOnKeyListener() {

        Disposable disposable = KeyDownEventBus.Companion.subscribe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(keyEvent -> {
                    int code = keyEvent.getKeyCode();
                    // Only presses are handled and releases are ignored, so each press is recorded
                    // once.
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (code) {
                            case KeyEvent.KEYCODE_DPAD_UP:
                                lastKeyCode = code;
                                Log.d(TAG, "Focus change Up");
                                break;


                            case KeyEvent.KEYCODE_DPAD_DOWN:

                                lastKeyCode = code;
                                Log.d(TAG, "Focus  change DOWN");
                                break;

                            case KeyEvent.KEYCODE_DPAD_LEFT:
                                lastKeyCode = code;
                                // LEFT is also forwarded to GenresAdapter, which does not exist
                                // until genres have loaded.
                                if (genresAdapter != null)
                                    genresAdapter.setLastKeyCode(keyEvent.getKeyCode());


                                Log.d(TAG, "Focus  change LEFT");
                                break;

                            case KeyEvent.KEYCODE_DPAD_RIGHT:
                                lastKeyCode = code;
                                Log.d(TAG, "Focus  change RIGHT");
                                break;
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Метод получения сериалов для выбранных жанров
     *
     * @param genres выбранные жанры
     */
    private void getSerialsForGenres(ArrayList<Genre> genres) {


        // A request is already pending, so this genre list is kept and sent once it completes.
        if (isGetSerialsForGenresSent) {
            // Example: with request A running, lists B and then C arrive; only C stays queued, and
            // B is never sent.
            pendingGenres = genres;
            return;
        }
        // The flag is set before subscribing, so a call made during the request is queued rather
        // than sent in parallel.
        isGetSerialsForGenresSent = true;


        showLoading();
        // Example: the ids [-1, 5, 9] become [5, 9]. A list holding only the all entry, or an
        // empty list, gives an empty filter.
        ArrayList<Integer> genreList = new ArrayList<>();
        for (Genre genre : genres) {
            if (genre.id != ALL_GENRES_ID) {
                genreList.add(genre.id);
            }
        }
        Disposable disposable = ApiSdk.INSTANCE.getSerials(0, 500, 0, genreList)
                .subscribe(result -> {
                    // A response that arrives after detach is dropped before any view is touched.
                    if (!isAdded()) return;
                    hideLoading();
                    ArrayList<MediaElement> elements = new ArrayList<>();
                    for (Serial s: result.items) {
                        elements.add(MapperKt.toOldSerial(s));
                    }
                    // Each response builds a fresh adapter instead of updating the old one.
                    setSerialsAdapter(elements);
                    // The flag is cleared before the queued list is sent; otherwise that call
                    // would queue itself again and never run.
                    isGetSerialsForGenresSent = false;
                    sendPendingSerialsRequest();
                }, e -> {
                    // A failure also clears the flag and still sends any queued list, so one error
                    // does not block later genre changes.
                    hideLoading();
                    isGetSerialsForGenresSent = false;
                    Log.d("getSerialsForGenres", "error: " + e);
                    sendPendingSerialsRequest();
                });

        compositeDisposable.add(disposable);
    }

    private void sendPendingSerialsRequest() {
        // Returns when nothing is queued or the fragment is detached; in the second case the
        // queued list is kept.
        if (pendingGenres == null || !isAdded()) return;
        ArrayList<Genre> next = pendingGenres;
        // The queue is cleared before the call, so the request it starts does not resend the same
        // list.
        pendingGenres = null;
        getSerialsForGenres(next);
    }

    //инициализируем список с сериалами
    private void initSerialsRecyclerView() {
        // Two columns. An empty adapter is set at once, so the grid has an adapter before any data
        // arrives.
        serialsGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        serialsRecyclerView.setLayoutManager(serialsGridLayoutManager);

        setSerialsAdapter(new ArrayList<>());
    }

    private void setSerialsAdapter(final ArrayList<MediaElement> list) {

        SerialsAdapter adapter = new SerialsAdapter(list, getActivity(), serialsRecyclerView);

        adapter.setOnItemClickListener(new SerialsAdapter.OnItemClickListener() {
            @Override
            public void onClick(MediaElement element, String type, int position) {

                // Remembered for the back stack listener, which restores focus to this position.
                lastFocusedSerialsRecyclerViewPosition = position;
                isSerialClickWasFired = true;

                //открываем сериал
                if ("Person".equalsIgnoreCase(type)) {
                    addFragmentWithBackStack(FullPersonFragment.newInstance(element.id));
                } else {
                    addFragmentWithBackStack(NewsfeedFullMediaDongleFragment.getInstance(element, element.id, type));
                }

                if (genresAdapter != null) {
                    // While a serial is opened, the genre rows are made unfocusable;
                    // notifyDataSetChanged rebinds them so they pick up the change. Focusing a
                    // serial turns this back on.
                    genresAdapter.setCanFocused(false);
                    genresAdapter.notifyDataSetChanged();
                }
            }
        });

        adapter.setOnItemFocusChangeListener(new SerialsAdapter.OnItemFocusChangeListener() {
            @Override
            public void onItemFocusChange(MediaElement object, int position) {
                serialsRecyclerView.setCanScrolled(true);
                // Scrolls the grid so the focused item stays in view as D-pad focus moves.
                serialsRecyclerView.getLayoutManager().smoothScrollToPosition(serialsRecyclerView, null, position);
                if (genresAdapter != null)
                    genresAdapter.setCanFocused(true);


                // If focus lands on a serial other than the clicked one, the click no longer
                // applies and the flag is cleared; focus on the same item keeps it.
                if (isSerialClickWasFired && lastFocusedSerialsRecyclerViewPosition != position) {
                    isSerialClickWasFired = false;
                }
            }
        });


        serialsRecyclerView.setAdapter(adapter);

        if (!serialsAdapterAdapterCalled) {
            getResources().getDimensionPixelOffset(R.dimen.filter_margin_search_items);
            serialsAdapterAdapterCalled = true;
        }

        serialsRecyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the RecyclerView itself takes focus, focus is handed to the first visible
                // item, and an empty list leaves it alone. list is the list this adapter was built
                // from, because every call replaces this listener.
                if (v instanceof RecyclerView && hasFocus && !list.isEmpty()) {
                    View firstVisibleChilds = serialsGridLayoutManager.findViewByPosition(serialsGridLayoutManager.findFirstVisibleItemPosition());
                    if (firstVisibleChilds != null)
                        firstVisibleChilds.requestFocus();

                }
            }
        });
    }

    @Override
    public void selectedGenreChanged(int position) {

    }

    @Override
    public void genresChanged(ArrayList<Genre> genres, int lastGenrePosition) {

        this.lastGenrePosition = lastGenrePosition;

        // The first genre change after a serial click is skipped once and resets the flag; later
        // changes reload as usual.
        if (!isSerialClickWasFired) {
            //запросы сериалов по жанрам уходят с задержкой в 1000мс, а Handler ждет новых жанров и затем отправляет запрос только для последних выбранных жанров

            serialsFromGenresHandler.removeMessages(0);
            Message msg = new Message();
            msg.obj = genres;
            msg.what = 0;
            // Example: changes at 0 ms and 600 ms leave only the second list, which is sent at
            // 1600 ms.
            serialsFromGenresHandler.sendMessageDelayed(msg, 1000);
        } else {
            isSerialClickWasFired = false;
        }
    }
}
