/*
 * Drives the phone app's feed under Robolectric against StandIn, the server the tests talk to. The
 * tests find cards by the event their holder is bound to, then act on the card. Likes are checked
 * by reading the favourites back through ApiSdk, not from the button. A screen a card opens is
 * checked by the class of the fragment shown. Server failures are switched on with
 * StandIn.failNext before an action and switched off with failNext(0) after it, so later requests
 * in the same test and in later tests are not failed.
 */
package ru.galbevo.smart

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galbevo.StandIn
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.await
import ru.galbevo.idleUntil
import ru.galbevo.smart.api.feed.model.events.FactEvent
import ru.galbevo.smart.api.feed.model.events.GroupEvent
import ru.galbevo.smart.api.feed.model.events.NewsEvent
import ru.galbevo.smart.api.feed.model.events.PersonEvent
import ru.galbevo.smart.api.feed.model.events.PremiereAndAnnounceEvent
import ru.galbevo.smart.api.feed.model.events.PromoEvent
import ru.galbevo.smart.api.feed.model.events.QuoteEvent
import ru.galbevo.smart.newsfeed.cards.viewholders.ViewHolderPersonEvent
import ru.galbevo.smart.newsfeed.cards.viewholders.ViewHolderPremiereEvent
import ru.galbevo.smart.newsfeedFull.NewsfeedFullFactFragment
import ru.galbevo.smart.ui.feed.groupSerials.FullGroupSerialsFragment
import ru.galbevo.smart.ui.news.NewsFragment
import ru.galbevo.smart.ui.quote.FullQuoteFragment

/** The feed's cards, likes from them, and the full screens they open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneFeedTest {

    @Test
    fun feedShowsEveryKindAndLikesReachTheServer() {
        val feed = startPhone().loadedFeed()
        val adapter = feed.feedList().adapter as ru.galbevo.smart.newsfeed.recyclerView.adapters.AdapterNewsFeed
        val events = (0 until adapter.itemCount).map { adapter.getItem(it) }
        // The seven event classes are matched with isInstance, so a subclass also counts. A kind
        // missing from the loaded feed fails with its simple name in the message.
        listOf(PromoEvent::class, PremiereAndAnnounceEvent::class, NewsEvent::class, QuoteEvent::class,
            FactEvent::class, PersonEvent::class, GroupEvent::class).forEach { kind ->
            assertTrue("no ${kind.simpleName} in the feed", events.any { kind.isInstance(it) })
        }

        val premiere = feed.card<ViewHolderPremiereEvent> { it is PremiereAndAnnounceEvent }
        // bindingAdapterPosition links the holder found on screen to the adapter's event, so the
        // id is the serial that this particular card shows.
        val serialId = adapter.getItem(premiere.bindingAdapterPosition).let { (it as PremiereAndAnnounceEvent).rootMedia.id }
        premiere.likeButton.performClick()
        // getFavoriteSerials(0, 50) reads only the first fifty favourites, so the liked serial is
        // found by id only if it falls within that page.
        idleUntil { ApiSdk.getFavoriteSerials(0, 50).await().items.any { it.id == serialId } }
        assertTrue(ApiSdk.getFavoriteSerials(0, 50).await().items.any { it.id == serialId })
        // A second click on the same button undoes the like. The server must then no longer list
        // the serial.
        premiere.likeButton.performClick()
        idleUntil { ApiSdk.getFavoriteSerials(0, 50).await().items.none { it.id == serialId } }
        assertTrue(ApiSdk.getFavoriteSerials(0, 50).await().items.none { it.id == serialId })

        val person = feed.card<ViewHolderPersonEvent> { it is PersonEvent }
        // This is the same like-and-unlike round trip as for the premiere, checked against the
        // favourite persons instead.
        val personId = (adapter.getItem(person.bindingAdapterPosition) as PersonEvent).person.id
        person.likeButton.performClick()
        idleUntil { ApiSdk.getFavoritePersons(0, 50).await().items.any { it.id == personId } }
        assertTrue(ApiSdk.getFavoritePersons(0, 50).await().items.any { it.id == personId })
        person.likeButton.performClick()
        idleUntil { ApiSdk.getFavoritePersons(0, 50).await().items.none { it.id == personId } }
        assertTrue(ApiSdk.getFavoritePersons(0, 50).await().items.none { it.id == personId })
    }

    @Test
    fun cardsOpenTheArticleQuoteFactAndCollection() {
        val activity = startPhone()
        // Each screen with the title of a serial its list shows (the article's and quote's promoted serial, the collection's first).
        val cases = listOf<Triple<(ru.galbevo.smart.api.feed.model.events.BaseEvent) -> Boolean, Class<*>, String?>>(
            Triple({ e -> e is NewsEvent }, NewsFragment::class.java, "Северный ветер"),
            Triple({ e -> e is QuoteEvent }, FullQuoteFragment::class.java, "Код Сеула"),
            Triple({ e -> e is FactEvent }, NewsfeedFullFactFragment::class.java, null),
            Triple({ e -> e is GroupEvent }, FullGroupSerialsFragment::class.java, "Северный ветер"),
        )
        // The feed is looked up again on every round, because the previous round's screen was left
        // with back.
        for ((match, screen, title) in cases) {
            val feed = activity.loadedFeed()
            feed.card<RecyclerView.ViewHolder>(match).itemView.performClick()
            idleUntil { screen.isInstance(activity.shown()) }
            assertEquals(screen, activity.shown()!!.javaClass)
            // Only the cases that name a title look for a row. The fact case has none.
            title?.let { activity.shown()!!.requireView().row(it) }
            // The collection screen is the last case and is not closed. The row checks and the tap
            // below run on it, so it must stay last in the list.
            if (screen != FullGroupSerialsFragment::class.java) {
                activity.onBackPressedDispatcher.onBackPressed()
                idleUntil { activity.shown() is ru.galbevo.smart.newsfeed.FeedFragment }
            }
        }
        // The collection's list takes the screen: its three serials show whole at once.
        val page = activity.shown()!!.requireView()
        val rows = listOf("Северный ветер", "Туман над Темзой", "Код Сеула").map { page.row(it) }
        // A row whose globally visible height equals its full height is not cut off by the screen
        // edge or the scroll. So all three rows fit on the screen at once.
        rows.forEach { assertEquals(it.height, android.graphics.Rect().also { r -> it.getGlobalVisibleRect(r) }.height()) }
        // A tap on the collection's second serial opens its page.
        activity.shown()!!.requireView().row("Туман над Темзой").tap()
        val serial = { (activity.shown() as? ru.galbevo.smart.ui.serial.FullSerialFragment)?.viewModel?.serial?.value }
        idleUntil { serial() != null }
        // "Туман над Темзой", the collection's second serial, must open the serial with id 5.
        assertEquals(5, serial()!!.id)
    }

    /** A like on a feed card after coming back from a screen the feed opened still reaches the server. */
    @Test
    fun aLikeAfterComingBackToTheFeedReachesTheServer() {
        val activity = startPhone()
        activity.loadedFeed().card<RecyclerView.ViewHolder> { it is NewsEvent }.itemView.performClick()
        idleUntil { activity.shown() is NewsFragment }
        // The article is opened and closed first, so the like below runs on a feed that has been
        // returned to.
        activity.onBackPressedDispatcher.onBackPressed()
        val feed = activity.loadedFeed()
        val adapter = feed.feedList().adapter as ru.galbevo.smart.newsfeed.recyclerView.adapters.AdapterNewsFeed
        val premiere = feed.card<ViewHolderPremiereEvent> { it is PremiereAndAnnounceEvent }
        val serialId = (adapter.getItem(premiere.bindingAdapterPosition) as PremiereAndAnnounceEvent).rootMedia.id
        premiere.likeButton.performClick()
        // The button's state after the click is read rather than assumed. The test then holds
        // whether or not the serial was already liked, because the server is compared with that
        // state.
        val liked = premiere.likeButton.isChecked
        val onServer = { ApiSdk.getFavoriteSerials(0, 50).await().items.any { it.id == serialId } }
        idleUntil { onServer() == liked }
        assertEquals(liked, onServer())
        premiere.likeButton.performClick()
        // The second click must flip the server's state back.
        idleUntil { onServer() != liked }
    }

    /** An article the server fails shows an error on its screen instead of a blank page. */
    @Test
    fun aFailedArticleShowsItsError() {
        val activity = startPhone()
        val card = activity.loadedFeed().card<RecyclerView.ViewHolder> { it is NewsEvent }
        StandIn.failNext(Int.MAX_VALUE)
        card.itemView.performClick()
        // This is false while the shown fragment is not a NewsFragment or its view or error title
        // is absent. It is true only once the error title is shown.
        val error = { (activity.shown() as? NewsFragment)?.view?.findViewById<android.view.View>(R.id.error_title)?.isShown == true }
        idleUntil(error)
        StandIn.failNext(0)
        assertTrue(error())
    }

    /** The quote's serial, its card's top not slanted, opens from a tap on the line at the top of its card. */
    @Test
    fun theQuotesSerialOpensFromATapOnTheTopOfItsCard() {
        val activity = startPhone()
        activity.loadedFeed().card<RecyclerView.ViewHolder> { it is QuoteEvent }.itemView.performClick()
        idleUntil { activity.shown() is FullQuoteFragment }
        activity.shown()!!.requireView().row("Код Сеула").findViewById<android.view.View>(R.id.filmSubTitle)!!.tap()
        val serial = { (activity.shown() as? ru.galbevo.smart.ui.serial.FullSerialFragment)?.viewModel?.serial?.value }
        idleUntil { serial() != null }
        assertEquals(3, serial()?.id)
    }

    /** The quote screen's author age, in both copies of PersonUtil, counts full years: one whose birthday is still to come is a year younger. */
    @Test
    fun anAgeBeforeThisYearsBirthdayCountsFullYears() {
        // The date is one day after today's date thirty years ago, so the thirtieth birthday is
        // tomorrow. Counting full years gives 29, while subtracting the years alone would give 30.
        val birth = java.time.LocalDate.now().minusYears(30).plusDays(1)
        val person = ru.galbevo.api.models.person.Person().apply {
            birthDate = ru.galbevo.api.models.serial.ApiDate().apply { year = birth.year; month = birth.monthValue; day = birth.dayOfMonth }
        }
        assertEquals("29 лет", ru.galbevo.smart.utils.PersonUtil.getAge(person))
        // Both PersonUtil classes must produce the same text for the same person.
        assertEquals("29 лет", ru.galbevo.cinema.utils.PersonUtil.getAge(person))
    }

    /** A collection card bound again, as a recycled holder is, lists its serials once. */
    @Test
    fun aReboundCollectionCardListsItsSerialsOnce() {
        val feed = startPhone().loadedFeed()
        val adapter = feed.feedList().adapter as ru.galbevo.smart.newsfeed.recyclerView.adapters.AdapterNewsFeed
        val group = feed.card<ru.galbevo.smart.newsfeed.cards.viewholders.ViewHolderGroupEvent> { it is GroupEvent }
        // The serial count comes from the bound event, so the check does not depend on how many
        // serials the feed data holds.
        val serials = (adapter.getItem(group.bindingAdapterPosition) as GroupEvent).additionalRootElements.size
        // This binds the holder a second time at the same position, as happens when a recycled
        // holder comes back.
        adapter.onBindViewHolder(group, group.bindingAdapterPosition)
        // A count of zero would let the equality below pass trivially, so it is ruled out first.
        assertTrue(serials > 0)
        assertEquals(serials, group.groupFilmsLinearLayout.childCount)
    }

    /** A promo card bound again while ads are present shows one ad page more than its serials, not one more per bind. */
    @Test
    fun aReboundPromoCardWithAdsAddsOneAdPage() {
        val feed = startPhone().loadedFeed()
        val live = feed.feedList().adapter as ru.galbevo.smart.newsfeed.recyclerView.adapters.AdapterNewsFeed
        val promo = (0 until live.itemCount).map { live.getItem(it) }.filterIsInstance<PromoEvent>().first()
        val serials = promo.mediaElements.size
        val ads = ru.galbevo.smart.api.ads.model.AdsModel().apply { webView = ru.galbevo.smart.api.ads.model.WebViewModel() }
        // This builds a separate adapter over a one-item list holding the live promo event. Its
        // AdsModel carries a WebViewModel, so the card binds with ads present.
        val adapter = ru.galbevo.smart.newsfeed.recyclerView.adapters.AdapterNewsFeed(feed.requireContext(), mutableListOf<ru.galbevo.smart.api.feed.model.events.BaseEvent>(promo), ads)
        val holder = adapter.onCreateViewHolder(feed.feedList(), adapter.getItemViewType(0)) as ru.galbevo.smart.newsfeed.cards.viewholders.ViewHolderPromoEvent
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 0)
        // Binding twice must leave the event's own mediaElements list unchanged. Any ad page is
        // added only to the card's pages.
        assertEquals(serials, promo.mediaElements.size)
        // The dots count the pages: the serials plus exactly one for the ad, whatever the number
        // of binds.
        assertEquals(serials + 1, holder.dotsLayout.childCount)
    }

    /** A page the server fails stops the spinner and leaves the list as it was; the next scroll asks for it again. */
    @Test
    fun aFailedPageIsAskedForAgainOnTheNextScroll() {
        val feed = startPhone().loadedFeed()
        val list = feed.feedList()
        val count = list.adapter!!.itemCount
        // The SwipeRefreshLayout's refreshing flag serves as the spinner being checked.
        val spinner = feed.requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!

        StandIn.failNext(Int.MAX_VALUE)
        // Scrolling to the last item asks for the next page, which StandIn now fails.
        list.scrollToPosition(count - 1)
        idleUntil { spinner.isRefreshing }
        // The spinner must first start and then stop, so a request was made and its failure was
        // handled.
        idleUntil { !spinner.isRefreshing }
        StandIn.failNext(0)
        assertEquals(count, list.adapter!!.itemCount)
        assertFalse(spinner.isRefreshing)

        list.scrollToPosition(count / 2)
        // Scrolling back to the middle and waiting for that holder makes the next scroll to the
        // end a new scroll. That scroll is what asks for the page again.
        idleUntil { list.findViewHolderForAdapterPosition(count / 2) != null }
        list.scrollToPosition(count - 1)
        // With failures off, the repeated request succeeds and appends items.
        idleUntil { list.adapter!!.itemCount > count }
        assertTrue(list.adapter!!.itemCount > count)
    }
}
