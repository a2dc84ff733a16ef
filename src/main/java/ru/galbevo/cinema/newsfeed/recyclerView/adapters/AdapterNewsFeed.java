/*
 * Drives a RecyclerView news feed of mixed event cards, including a promo row that holds a
 * circular pager of film pages. Each event's typeId ordinal is its view type. onCreateViewHolder
 * maps that ordinal back to CardsTypes, inflates the matching layout and builds a holder sized
 * from mSize. onBindViewHolder casts the holder and the event to the same type and calls the bind
 * method for that type. The bind methods share one helper object per card type and call setEvent
 * before reading titles, genres, poster URLs and colors from it. mSize must be computed from the
 * parent before any holder is created, and promoSize must be set before any promo page is built.
 */
package ru.galbevo.cinema.newsfeed.recyclerView.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.ads.model.AdsModel;
import ru.galbevo.cinema.api.feed.model.events.BaseEvent;
import ru.galbevo.cinema.api.feed.model.events.FactEvent;
import ru.galbevo.cinema.api.feed.model.events.GroupEvent;
import ru.galbevo.cinema.api.feed.model.events.NewsEvent;
import ru.galbevo.cinema.api.feed.model.events.PersonEvent;
import ru.galbevo.cinema.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.cinema.api.feed.model.events.PromoEvent;
import ru.galbevo.cinema.api.feed.model.events.QuoteEvent;
import ru.galbevo.cinema.api.feed.model.events.TrailerEvent;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.cinema.newsfeed.CardsTypes;
import ru.galbevo.cinema.newsfeed.cards.helpers.FactCardHelper;
import ru.galbevo.cinema.newsfeed.cards.helpers.GroupCardHelper;
import ru.galbevo.cinema.newsfeed.cards.helpers.NewsCardHelper;
import ru.galbevo.cinema.newsfeed.cards.helpers.PersonCardHelper;
import ru.galbevo.cinema.newsfeed.cards.helpers.PremiereCardHelper;
import ru.galbevo.cinema.newsfeed.cards.helpers.QuoteCardHelper;
import ru.galbevo.cinema.newsfeed.cards.helpers.ReviewCardHelper;
import ru.galbevo.cinema.newsfeed.cards.helpers.TrailerCardHelper;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderFactEvent;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderGroupEvent;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderNewsEvent;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderPersonEvent;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderPremiereEvent;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderPromoEvent;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderQuoteEvent;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderTrailerEvent;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.cinema.utils.ViewUtils;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.cinema.views.RatingStarsView;

/**
 * Several members used here are not declared in this class and come from BaseFeedAdapter: mEvents,
 * mContext, mLoader, mPremiereHelper, mOnPremiereClickListener, bindPromoEvent, resetPromoHandler
 * and fillFavoriteInfo.
 */
public class AdapterNewsFeed extends BaseFeedAdapter{
    /**
     * This class only reads these bitmaps and passes them to premiere holders and to the star view
     * of each promo page.
     */
    protected Bitmap mStarFilled, mStarEmpty, mStarHalf; //Картинки: звезда заполненная, заполненная наполовину и 
    //пустая
    protected Typeface mTypefaceStem, mTypefaceBebas; //Шрифты 1) Основной 
    // 2) Заголовок
    protected OnFloatingMenuClickListener onFloatingMenuClickListener; //Процессинг нажатия 
    // на кнопки
    protected OnItemClickListener mOnItemClickListener; //Процессинг нажатия на карточки
    /**
     * Computed lazily from the RecyclerView width in computeRootViewSize. It is shared by every
     * non-promo holder and by the poster size requests.
     */
    protected Size mSize; //Размер карточки
    /**
     * Reassigned each time a promo holder is created. Promo pages read it for padding and poster
     * size, so they depend on createPromoHolder having run first.
     */
    protected Size promoSize; //Размер промокарты

    int foregroundColor;

    /**
     * Each helper is a single instance reused for every card of its type. Its getters reflect
     * whichever event was passed to setEvent most recently.
     */
    protected NewsCardHelper mNewsHelper;
    protected PersonCardHelper mPersonHelper;
    protected QuoteCardHelper mQuoteHelper;
    protected FactCardHelper mFactHelper;
    protected GroupCardHelper mGroupHelper;
    protected TrailerCardHelper mTrailerHelper;
    protected ReviewCardHelper mReviewHelper;
    protected final String TAG = "AdapterNewsFeed";

    //Конструктор 
    //1) Контекст
    //2) Список ивентов
    //3) АДС-карточки
    public AdapterNewsFeed(Context context, List<BaseEvent> events, AdsModel adsModel) {
        //Вызов родительского конструктора с переменными конекст и адсмодель
        super(context, adsModel);

        //Присвоение полю mEvents списка ивентов
        mEvents = events;
        //Создание хэлпера для премьер и анонсов
        mPremiereHelper = new PremiereCardHelper(mContext);

        //Создание хэлпера для новостей
        mNewsHelper = new NewsCardHelper();

        //Создание хэлпера для персон
        mPersonHelper = new PersonCardHelper();

        //Создание хэлпера для цитат
        mQuoteHelper = new QuoteCardHelper(mContext);

        //Создание хэлпера для фактов
        mFactHelper = new FactCardHelper();

        //Создание хэлпера для групп
        mGroupHelper = new GroupCardHelper(mContext);

        //Создание хэлпера для трейлеров
        mTrailerHelper = new TrailerCardHelper(mContext);

        //Создание хэлпера для рецензий
        mReviewHelper = new ReviewCardHelper();
        foregroundColor = Color.parseColor("#33000000");
    }

    /**
     * Multiplies by the display density. For example, 115 dp at density 3.0 gives 345 px.
     */
    private float pxFromDp(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * mEvents is the same list object the caller passed to the constructor, so the caller sees
     * this insert. Inserting mid-list shifts every later position, and click listeners capture
     * positions at bind time, so the whole list is refreshed and rebound.
     */
    @Override
    public void addItem(final int position, final BaseEvent item) {
        mEvents.add(position, item);
        notifyDataSetChanged();
    }

    /**
     * Appending does not move existing rows, so only the new last index is announced. With 4 items
     * before the call, the item lands at index 4, and getItemCount() - 1 is 4.
     */
    @Override
    public void addItem(final BaseEvent item) {
        mEvents.add(item);
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public void addItems(final ArrayList<BaseEvent> list) {
        mEvents.addAll(list);
        notifyDataSetChanged();
    }

    //Очистка адаптера
    public void clearAdapter() {
        clearAdapterWhenLoadItems();
        notifyDataSetChanged();
    }

    /**
     * Clears the shared list in place, so the list object originally passed to the constructor is
     * emptied as well.
     */
    @Override
    public void clearAdapterWhenLoadItems() {
        mEvents.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void computeRootViewSize(final ViewGroup parent) {
        
        // Recomputes only while no usable width is known. If the parent has not been laid out, its
        // width is 0, the stored size gets width 0, and the next call tries again.
        if (mSize == null || mSize.getWidth() <= 0) {
            int width = parent.getWidth();
            // Applies a fixed aspect ratio: a 1080 px wide parent gives round(1080 × 1.3255) =
            // round(1431.54) = 1432 px of height.
            int height = Math.round(width * 1.3255f);
            mSize = new Size(width, height);
        }
    }

    //Заполнение фактов
    protected RecyclerView.ViewHolder createFactHolder() {
        //Создание карточки из хмл'я
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_interesting_fact_card,
                null, false);
        //Вызов вьюхолдера
        return new ViewHolderFactEvent(view, mSize);
    }

    //Заполнение группы
    protected RecyclerView.ViewHolder createGroupHolder() {
        //Создание карточки из хмл'я
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_groups_card,
                null, false);
        //Вызов вьюхолдера
        return new ViewHolderGroupEvent(view, mSize);
    }

    //Заполнение новостей ленты
    protected RecyclerView.ViewHolder createNewsHolder() {
        //Создание карточки из хмл'я
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_news_card,
                null, false);
        //Вызов вьюхолдера
        return new ViewHolderNewsEvent(view, mSize);
    }

    //Заполнение ленты по личности
    protected RecyclerView.ViewHolder createPersonHolder() {
        //Создание карточки из хмл'я
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_person_card, null, false);
        //Вызов вьюхолдера
        return new ViewHolderPersonEvent(view, mSize);
    }

    //Заполнение блоков премьер и анонсов
    protected RecyclerView.ViewHolder createPremiereHolder() {
        //Создание карточки из хмл'я
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_film_card, null, false);
        //Создание вьюхолдера
        ViewHolderPremiereEvent viewHolder = new ViewHolderPremiereEvent(view, mSize);
        viewHolder.setResources(mStarFilled, mStarEmpty, mStarHalf); //установка картинок звезд 
        // рейтинга
        return viewHolder;
    }

    //Заполнение промок
    protected RecyclerView.ViewHolder createPromoHolder(final ViewGroup parent) {
        // Unlike the other creators, this one inflates against the parent without attaching to it,
        // so the layout's root params are resolved. It also needs both mSize and the parent's
        // current height.
        Log.d("rpromo", "promo adapter called createPromoHolder()");
        //Создание карточки из хмл'я
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_promo_card, parent, false);

        // The promo height is the parent height minus 15% in integer math. For a 1850 px parent,
        // 1850 / 100 = 18, × 15 = 270, giving 1580 px. The width follows the feed cards.
        promoSize = new Size(mSize.getWidth(), parent.getHeight() - parent.getHeight() / 100 * 15);

        ViewHolderPromoEvent viewHolder = new ViewHolderPromoEvent(view, promoSize);
        resetPromoHandler(viewHolder);
        return viewHolder;
    }

    //Заполнение цитат
    protected RecyclerView.ViewHolder createQuoteHolder() {
        //Создание карточки из хмл'я
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_quote_card, null, false);
        //Вызов вьюхолдера
        return new ViewHolderQuoteEvent(view, mSize);
    }

    //Заполнение трейлеров
    protected RecyclerView.ViewHolder createTrailerHolder() {
        // Trailer holders receive their size through init after construction rather than through
        // the constructor.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_trailer_card, null, false);
        ViewHolderTrailerEvent viewHolder = new ViewHolderTrailerEvent(view);
        viewHolder.init(mSize);
        return viewHolder;
    }

    //Получение ивента
    @Override
    public BaseEvent getItem(final int postition) {
        return mEvents.get(postition);
    }

    //Получение количества элементов
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mEvents == null ? 0 : mEvents.size();
    }

    //Получение типа ивента по номеру в списке
    @Override
    public int getItemViewType(final int position) {
        // The enum ordinal serves as the view type, and onCreateViewHolder converts it back with
        // CardsTypes.values(). Both sides use the same enum, so reordering its constants changes
        // the numbers but keeps them consistent.
        return mEvents.get(position).typeId.ordinal();
    }

    //Настройка пейджинга
    @Override
    protected PagerAdapter getPagerAdapter(final ArrayList<MediaElement> elements) {
        // Each promo row's pager gets a new PromoPagerAdapter over the given elements. Its pages
        // share the outer adapter's loader, listeners, star bitmaps and promoSize.
        return new PromoPagerAdapter(elements);
    }

    //Обновление списка фильмов
    public void notifyDataSetChangedAndRefresh() {
        notifyDataSetChanged();
    }

    //Биндинг факта
    protected void onBindFactEvent(final ViewHolderFactEvent holder, final FactEvent event) {
        // setEvent must come first, because every getter below reads the helper's current event.
        mFactHelper.setEvent(event); //Сеттинг ивента

        holder.filmTitleTextView.setText(mFactHelper.getTitle()); //Тайтл факта
        holder.factTextView.setText(mFactHelper.getFact()); //Факт

        // An empty genre-and-year string hides the info line. The line is set back to VISIBLE
        // explicitly because a recycled holder may still be GONE from an earlier fact.
        if (mFactHelper.getGenreAndYear().equals("")) { //Если жанра и года нет,
            // вьюху скрываем
            holder.filmInfoTextView.setVisibility(View.GONE);
        } else { //Иначе
            holder.filmInfoTextView.setVisibility(View.VISIBLE); //Вьюха появляется, в нее заносим
            // данные из хэлпера
            holder.filmInfoTextView.setText(mFactHelper.getGenreAndYear());
        }
        //Загружаем картинку в бэкграунд
        mLoader.loadPoster(holder.backgroundImageView, mFactHelper.getPosterUrl(mSize),
                mFactHelper.getDominantColor());
    }

    //Биндинг группы
    protected void onBindGroupEvent(final ViewHolderGroupEvent holder, final GroupEvent event) {
        mGroupHelper.setEvent(event);

        // The subtitle is shown only when the title is non-null and non-empty.
        if (mGroupHelper.getTitle() != null && !mGroupHelper.getTitle().equals("")) {
            holder.groupSubtitleTextView.setVisibility(View.VISIBLE);
            holder.groupSubtitleTextView.setText(mGroupHelper.getTitle());
        } else {
            holder.groupSubtitleTextView.setVisibility(View.GONE);
        }
        holder.groupTitleTextView.setText(mGroupHelper.getInfo());
        mLoader.loadPoster(holder.backgroundImageView, mGroupHelper.getPosterUrl(mSize),
                mGroupHelper.getDominantColor());

        // A recycled holder still contains the previous group's film rows. They are cleared here,
        // then one row is inflated and appended for each additional root element.
        holder.groupFilmsLinearLayout.removeAllViews();
        for (int itemFilmCount = 0; itemFilmCount < event.getAdditionalRootElements().size();
             itemFilmCount++) {
            final RootMediaElement me = event.getAdditionalRootElements().get(itemFilmCount);
            final View view = LayoutInflater.from(holder.groupFilmsLinearLayout.getContext())
                    .inflate(R.layout.item_group_feed_card, holder.groupFilmsLinearLayout, false);
            ((TextView) view.findViewById(R.id.titleTextView)).setText(me.title);
            ((TextView) view.findViewById(R.id.subtitleTextView))
                    .setText(MediaElementUtils.getGenres(me));
            String imageUrl;
            final ImageView imageView = view.findViewById(R.id.posterImageView);
            // Posters are requested at 115 × 180 dp converted to pixels, for example 345 × 540 px
            // at density 3.0. The int cast drops any fraction.
            imageUrl = me.poster.getImageForSize(
                    (int) pxFromDp(view.getContext(), 115), (int) pxFromDp(view.getContext(), 180));

            mLoader.loadPoster(imageView, imageUrl,
                    mGroupHelper.getDominantColor());

            // Each row's listener captures its own element, me. A click wraps that film in a
            // premiere event and passes it to the shared premiere click listener.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnPremiereClickListener.onClick(new PremiereAndAnnounceEvent(me));
                }
            });

            holder.groupFilmsLinearLayout.addView(view);
        }
    }

    //Биндинг новостей ленты
    protected void onBindNewsEvent(final ViewHolderNewsEvent holder, final NewsEvent event) {
        //Обработка хэлпером новостей
        mNewsHelper.setEvent(event);

        holder.cardNewsDate.setText(mNewsHelper.getDate());

        holder.newsTitleTextView.setText(mNewsHelper.getTitle());

        holder.newsInfoTextView.setText(mNewsHelper.getDescription());

        // Without a main picture, the image is cleared so a recycled card does not keep the
        // previous news photo.
        if (event.mainPicture != null) {
            // The request URL is formed by appending a fixed suffix directly to the original image
            // address.
            String url = event.mainPicture.image.getOriginalImage() + "/10x7/700.jpg";
            mLoader.loadPoster(holder.backgroundImageView, url,  mNewsHelper.getDominantColor());
        } else {
            holder.backgroundImageView.setImageDrawable(null);
        }

    }

    //Биндинг по личности
    protected void onBindPersonEvent(final ViewHolderPersonEvent holder,
                                     final PersonEvent event) {
        mPersonHelper.setEvent(event);
        // The profile image drives both the blurred background and the circular avatar, which uses
        // the same suffix-appending pattern as news. When the image is null, both views are
        // cleared so a recycled card shows nothing stale.
        if (event.person.profileImage != null) {

            // The background is requested at 1.5 times the card size before blurring. For example,
            // 1080 × 1432 becomes 1620 × 2148.
            Size size = new Size((int) (mSize.getWidth() * 1.5), (int) (mSize.getHeight() * 1.5));

            mLoader.loadPosterWithBlur(holder.backgroundImageView,
                    mPersonHelper.getPosterUrl(size),
                    mPersonHelper.getDominantColor());

            String url = event.person.profileImage.getOriginalImage() + "/10x10/300.jpg";
            mLoader.loadCirclePoster(holder.personCircleImageView,
                    url, mPersonHelper.getDominantColor());
        } else {
            holder.backgroundImageView.setImageDrawable(null);
            holder.personCircleImageView.setImageDrawable(null);
        }
        holder.personTitleTextView.setText(mPersonHelper.getName());
        holder.personAmpluasTextView
                .setText(mPersonHelper.getStringAmpluas(mPersonHelper.mEvent.person));
        holder.personInfoTextView.setText(mPersonHelper.getStringPlace());
        holder.personBirthDateTextView.setText(mPersonHelper.getStringBirthDate());

        // The checked state is restored from the event on every bind, because this holder may have
        // shown another person before.
        holder.likeButton.setChecked(event.isInFavorite);

        holder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFloatingMenuClickListener != null) {
                    // The new state is read from the toggled button and stored back on the event,
                    // so the next bind of this card shows it. Without a listener, the event is
                    // left unchanged.
                    event.isInFavorite = ((CompoundButton) v).isChecked();
                    onFloatingMenuClickListener
                            .onAddToFavoritePeople(event.isInFavorite, event.person);
                }
            }
        });
        // The sticker background is tinted with the same fixed color on every person card.
        holder.stickerTextView.getBackground()
                .setColorFilter(Color.parseColor("#b3081e3c"), PorterDuff.Mode.SRC_ATOP);
    }

    //Биндинг премьер и анонсов
    protected void onBindPremiereEvent(final ViewHolderPremiereEvent holder,
                                       final PremiereAndAnnounceEvent event) {
        mPremiereHelper.setEvent(event);
        // The padding and the poster load are posted to the current thread's looper, so they run
        // after this bind returns. setEvent is repeated inside because by then the shared helper
        // may hold another card's event.
        new Handler().post(() -> {
            // The bottom padding is 10% of the card width, for example 108 px for a 1080 px card.
            holder.ratingInfoLayout.setPadding(0, 0, 0, (int) (mSize.getWidth() * 0.1f));
            mPremiereHelper.setEvent(event);
            mLoader.loadPoster(holder.backgroundImageView, mPremiereHelper.getPosterUrl(mSize),
                    mPremiereHelper.getDominantColor());
        });


        holder.filmTitleTextView.setText(mPremiereHelper.getTitle());

        holder.filmSubtitleTextView.setText(mPremiereHelper.getOriginalTitle());

        // The info line joins the helper's genre-and-year text and the root media's ageMarkRus
        // with " / ".
        holder.filmInfoTextView.setText(
                mPremiereHelper.getGenreAndYear() + " / " + event.getRootMedia().ageMarkRus);

        holder.starsRatingView.setRating(((PremiereAndAnnounceEvent) event).getRootMedia().ratingSj);

        holder.imdbRatingCircleView.setProgress(mPremiereHelper.getRatingImdb());

        holder.kpRatingCircleView.setProgress(mPremiereHelper.getRatingKp());

        // The sticker is hidden when labelTitle is null or empty. Otherwise its background is
        // tinted with labelColor, and Color.parseColor throws IllegalArgumentException if that
        // value is not a valid color string.
        if (((PremiereAndAnnounceEvent) event).getRootMedia().labelTitle == null ||
                ((PremiereAndAnnounceEvent) event).getRootMedia().labelTitle.isEmpty()) {
            holder.stickerTextView.setVisibility(View.GONE);
        } else {
            holder.stickerTextView.setVisibility(View.VISIBLE);
            holder.stickerTextView.getBackground()
                    .setColorFilter(Color.parseColor(((PremiereAndAnnounceEvent) event).
                                    getRootMedia().labelColor),
                            PorterDuff.Mode.SRC_ATOP);
            holder.stickerTextView.setText(((PremiereAndAnnounceEvent) event).
                    getRootMedia().labelTitle);
        }

        holder.likeButton.setChecked(event.isInFavorite);

        // Works like the person like button, but reports event.media through onAddToFavoriteMedia.
        holder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFloatingMenuClickListener != null) {
                    event.isInFavorite = ((CompoundButton) v).isChecked();
                    onFloatingMenuClickListener.onAddToFavoriteMedia(event.isInFavorite, event.media);
                }
            }
        });

        ViewUtils.initStudioLogo(event.getRootMedia(), holder.studioImageView);
    }

    //Бинд промо
    protected void onBindPromoEvent(final ViewHolderPromoEvent holderPromoEvent,
                                 final PromoEvent event) {
        // Promo binding is handed entirely to the base class's bindPromoEvent.
        bindPromoEvent(holderPromoEvent,event);
    }

    //Бинд цитат
    protected void onBindQuoteEvent(final ViewHolderQuoteEvent holder, final QuoteEvent event) {
        mQuoteHelper.setEvent(event);
        holder.quoteTextView.setText(mQuoteHelper.getQuote());
        holder.quoteInfoTextView.setText(mQuoteHelper.getInfo());
        mLoader.loadPoster(holder.backgroundImageView,
                mQuoteHelper.getPosterUrl(mSize),
                mQuoteHelper.getDominantColor());
    }

    //Бинд трейлеров
    protected void onBindTrailerEvent(final ViewHolderTrailerEvent holder, final TrailerEvent event) {
        mTrailerHelper.setEvent(event);
        holder.tvTitle.setText(mTrailerHelper.getTitle());
        holder.tvGenre.setText(mTrailerHelper.getGenreAndYear());
        holder.tvCardType.setBackgroundColor(
                ImageUtils.color(0.7f, mTrailerHelper.getDominantColor())
        );
    }

    //Очередность заполнения
    //1) Поиск типа ивента
    //2) По типу ивента заполняется соответствующая карта
    //3) Вызов обработки ивента по позиции
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder built this holder for the same type, which is why the casts below
        // match. PERSON_BD and PERSON share one holder class and one bind method.
        CardsTypes type = mEvents.get(position).typeId; //получаем тип ивента
        switch (type) {
            //если тип ивента премьер и анонсов
            case PR_AND_AN:
                //вызываем обработку карт по ивенту
                onBindPremiereEvent((ViewHolderPremiereEvent) holder,
                        (PremiereAndAnnounceEvent) mEvents.get(position));
                break;

            case NEWS:
            //вызываем обработку карт по ивенту
                onBindNewsEvent((ViewHolderNewsEvent) holder, (NewsEvent) mEvents.get(position));
                break;

            case PERSON_BD:
                //вызываем обработку карт по ивенту
                onBindPersonEvent((ViewHolderPersonEvent) holder,
                        (PersonEvent) mEvents.get(position));
                break;
            case PERSON:
                //вызываем обработку карт по ивенту
                onBindPersonEvent((ViewHolderPersonEvent) holder,
                        (PersonEvent) mEvents.get(position));
                break;

            case QUOTE:
                //вызываем обработку карт по ивенту
                onBindQuoteEvent((ViewHolderQuoteEvent) holder, (QuoteEvent) mEvents.get(position));
                break;

            case FACT:
                //вызываем обработку карт по ивенту
                onBindFactEvent((ViewHolderFactEvent) holder, (FactEvent) mEvents.get(position));
                break;

            case GROUP:
                //вызываем обработку карт по ивенту
                onBindGroupEvent((ViewHolderGroupEvent) holder, (GroupEvent) mEvents.get(position));
                break;

            case TRAILER:
                //вызываем обработку карт по ивенту
                onBindTrailerEvent((ViewHolderTrailerEvent) holder, (TrailerEvent) mEvents.get(position));
                break;

            case PROMO:
                //вызываем обработку карт по ивенту
                onBindPromoEvent((ViewHolderPromoEvent) holder, (PromoEvent) mEvents.get(position));
                break;

            default:
                break;
        }

        // Promo rows get no whole-card click listener here; their pages set their own. When no
        // item listener is set, this step is skipped.
        if (mOnItemClickListener != null && !(type.equals(CardsTypes.PROMO))) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The callback receives the position captured at bind time. addItem(position,
                    // …) refreshes the whole list, so these listeners are rebound after inserts.
                    mOnItemClickListener.onClick(position);
                }
            });
        }
        Log.i("GALBEVO_LOG", "onBindViewHolder");
    }

    //При созданнии вьюхолдера
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        //Вычисление размера контейнера приемника картинок
        computeRootViewSize(parent);

        // mSize is already settled at this point, which matters because every creator below, and
        // promoSize, reads it.
        RecyclerView.ViewHolder viewHolder = null;
        // Reverses getItemViewType: view type 0 is the first CardsTypes constant, 1 the second,
        // and so on.
        final CardsTypes type = CardsTypes.values()[viewType]; //получение типа карты

        switch (type) {
            case PR_AND_AN:
                //Делаем заготовку для дальнейшего заполнения вьюсами
                viewHolder = createPremiereHolder();
                break;

            case NEWS:
                //Делаем заготовку для дальнейшего заполнения вьюсами
                viewHolder = createNewsHolder();
                break;

            case PERSON_BD:
                //Делаем заготовку для дальнейшего заполнения вьюсами
                viewHolder = createPersonHolder();
                break;
            case PERSON:
                //Делаем заготовку для дальнейшего заполнения вьюсами
                viewHolder = createPersonHolder();
                break;

            case QUOTE:
                //Делаем заготовку для дальнейшего заполнения вьюсами
                viewHolder = createQuoteHolder();
                break;

            case FACT:
                //Делаем заготовку для дальнейшего заполнения вьюсами
                viewHolder = createFactHolder();
                break;

            case GROUP:
                //Делаем заготовку для дальнейшего заполнения вьюсами
                viewHolder = createGroupHolder();
                break;

            case TRAILER:
                //Делаем заготовку для дальнейшего заполнения вьюсами
                viewHolder = createTrailerHolder();
                break;

            case PROMO:
                //Делаем заготовку для дальнейшего заполнения вьюсами
                viewHolder = createPromoHolder(parent);
                break;

            // Any type without a case leaves viewHolder null, and that null is returned.
            default:
                break;
        }
        Log.i("GALBEVO_LOG", "onCreateViewHolder");
        return viewHolder; //возвращаем получившийся вьюхолдер
    }

    //Сеттинг шрифтов
    @Override
    public void setFonts(final Typeface stem, final Typeface bebas) {
        mTypefaceStem = stem;
        mTypefaceBebas = bebas;
    }

    public void setOnFloatingMenuClickListener(
            final OnFloatingMenuClickListener onFloatingMenuClickListener) {
        this.onFloatingMenuClickListener = onFloatingMenuClickListener;
    }

    //Сеттинг слушателя нажатия
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position that was captured when the card was bound.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    //Вставка в пейджер
    protected class PromoPagerAdapter extends CircularAdapter<MediaElement> {

        /**
         * A page whose item is a Serial with exactly this title is shown as the ad page instead of
         * a film card.
         */
        public static final String ADS = "ads"; //Заголовок рекламной карточки

        /**
         * This helper is separate from the outer adapter's premiere helper, so filling promo pages
         * does not change the state that feed premiere cards read.
         */
        protected PremiereCardHelper mPremiereHelper; //Хэлпер премьер и анонсов

        /**
         * Inflated on the first ad page and then returned for every later one.
         */
        private View adsItemPromoView; //View для рекламы в промо

        /**
         * Each ButterKnife.bind call fills these fields through the generated ViewBinder.
         * Afterwards they point at the views of the page created most recently.
         */
        public FrameLayout rootLayout;

        public FrameLayout ratingInfoLayout;
        public ImageView backgroundImageView;
        public TextView cardFilmNews;
        public TextView filmSubtitleTextView;
        public TextView filmTitleTextView;
        public ImageButton likeButton;
        public RatingStarsView starsRatingView;
        public TextView filmInfoTextView;
        public RatingCircleView cardFilmImdb;
        public RatingCircleView cardFilmKp;
        public ImageView studioImageView;

        public PromoPagerAdapter(final ArrayList<MediaElement> data) {
            super(data);

            mPremiereHelper = new PremiereCardHelper(AdapterNewsFeed.this.mContext);
        }

        /**
         * Removes the view that onCreatePage returned; the shared ad view is removed the same way.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        protected Object onCreatePage(ViewGroup container, final MediaElement item, int position) {
            if (item instanceof Serial && item.title.equals(ADS)) { //Если карточка рекламы
                if (adsItemPromoView == null) { //если рекламный вью  не создан
                    adsItemPromoView = LayoutInflater.from(container.getContext()) //создаем его
                            .inflate(R.layout.item_promo_ads, container, false);
                }
                container.addView(adsItemPromoView); //добавляем
                return adsItemPromoView; //и возвращаем
            } else { //Иначе вставляем из хмл'я карту

                View v = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.item_promo_event, container, false);
                // Binding must come before the calls below, because they all go through the fields
                // just set to this page's views.
                ButterKnife.bind(this, v);

                // Padding and poster size come from promoSize. For example, 10% of a 1080 px width
                // is 108 px.
                ratingInfoLayout
                        .setPadding(0, 0, 0, (int) (promoSize.getWidth() * 0.1f));

                mLoader.loadPoster(backgroundImageView,
                        item.poster.getImageForSize(promoSize.getWidth(),
                                promoSize.getHeight()),
                        item.poster.dominantColor);

                starsRatingView.setResources(mStarFilled, mStarEmpty, mStarHalf); //вставка

                // Wraps the item in a premiere event so the same helper getters used by feed
                // premiere cards can fill the page.
                setMainInformation(new PremiereAndAnnounceEvent(item));

                container.addView(v);
                return v; //возвращаем
            }
        }

        private void setMainInformation(final PremiereAndAnnounceEvent event) {
            mPremiereHelper.setEvent(event);

            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads getCurrentSerial() from CircularAdapter at the moment of the
                    // click, rather than using the event this page was built from.
                    PremiereAndAnnounceEvent clickedEvent =
                            new PremiereAndAnnounceEvent((MediaElement) getCurrentSerial());
                    mOnPremiereClickListener.onClick(clickedEvent);
                }
            });

            filmTitleTextView.setText(mPremiereHelper.getTitle());

            filmSubtitleTextView.setText(
                    mPremiereHelper.getOriginalTitle()
            );

            RootMediaElement mediaElement = event.getRootMedia();


            // Hides or shows the label sticker the same way as feed premiere cards, including the
            // parse of labelColor.
            if (mediaElement.labelTitle == null ||
                    mediaElement.labelTitle.isEmpty()) {
                cardFilmNews.setVisibility(View.GONE);
            } else {
                cardFilmNews.setVisibility(View.VISIBLE);
                cardFilmNews.getBackground().setColorFilter(Color.parseColor
                        (mediaElement.labelColor), PorterDuff.Mode.SRC_ATOP);
                cardFilmNews.setText(mediaElement.labelTitle);
            }

            filmInfoTextView.setText(mPremiereHelper.getGenres());


            starsRatingView.setRating(event.getRootMedia().ratingSj);


            cardFilmImdb.setProgress(mPremiereHelper.getRatingImdb());

            cardFilmKp.setProgress(mPremiereHelper.getRatingKp());

            ViewUtils.initStudioLogo(event.getRootMedia(),
                    studioImageView);

            // The outer adapter's fillFavoriteInfo receives the like button together with the
            // media id and type from MediaElementUtils.
            AdapterNewsFeed.this.fillFavoriteInfo(event, likeButton,
                    MediaElementUtils.getMediaId(event.media),
                    MediaElementUtils.getMediaType(event.media));

            // The event is stored as the button's tag because, after the next bind, the fields
            // will point at a later page's button. The listener reads its own button's tag, so
            // each page toggles its own event.
            likeButton.setTag(event);
            likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PremiereAndAnnounceEvent event = (PremiereAndAnnounceEvent) v.getTag();

                    if (onFloatingMenuClickListener != null) {
                        // An ImageButton has no checked state, so the flag is flipped on the event
                        // and the icon is swapped by hand. With no listener set, the tap changes
                        // nothing.
                        event.isInFavorite = !event.isInFavorite;

                        onFloatingMenuClickListener.onAddToFavoriteMedia(event.isInFavorite, event.media);

                        if (event.isInFavorite) {
                            ((ImageView) v).setImageResource(R.drawable.ic_fav_act);
                        } else {
                            ((ImageView) v).setImageResource(R.drawable.ic_fav);
                        }
                    }
                }
            });
        }
    }

    //Слушатель нажатий кнопок карточки
    public interface OnFloatingMenuClickListener {
        //В избранное
        void onAddToFavoritePeople(boolean b, Person person);
        /**
         * The boolean is the new favorite state after the tap, as the bind methods above pass it.
         */
        void onAddToFavoriteMedia(boolean b, MediaElement mediaElement);

        //Обработка нажатия кнопки плэй
        void onPlay(MediaElement mediaElement);
    }

    public interface OnScrolledDownListener {
        void onScrolledDown(int itemCount);
    }
}
