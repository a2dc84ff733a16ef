/*
 * Checks the serial page and the person page of the phone app under Robolectric against StandIn.
 * Each test opens its page, waits on the page's view model until its data and adapters are filled,
 * and then checks rows found by their text. A like from the page toolbar is checked on the server
 * through ApiSdk. A tap on a row must open the other kind of page, and the test follows the link
 * from serial to person or from person to serial by waiting on the new page's view model.
 */
package ru.galbevo.smart

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.await
import ru.galbevo.idleUntil
import ru.galbevo.smart.api.feed.model.events.PersonEvent
import ru.galbevo.smart.api.feed.model.events.PremiereAndAnnounceEvent
import ru.galbevo.smart.databinding.FragmentFullMediaBinding
import ru.galbevo.smart.databinding.FragmentFullPersonBinding
import ru.galbevo.smart.player.PlayerActivity
import ru.galbevo.smart.ui.person.FullPersonFragment
import ru.galbevo.smart.ui.person.FullPersonViewModel
import ru.galbevo.smart.ui.serial.BlockTrailerFragment
import ru.galbevo.smart.ui.serial.FullSerialFragment

/** The serial page (opened by its link) and the person page (from a feed card). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneMediaPagesTest {

    @Test
    fun serialPageShowsSeasonsTrailerSimilarGalleryAndLikes() {
        startPhone()
        // A link to the serial page opens the phone's start at that page.
        val activity = openLink("https://galbevo.ru/serials/1-severnyi-veter")
        idleUntil { activity.shown() is FullSerialFragment }
        val page = activity.shown() as FullSerialFragment
        val model = page.viewModel
        // The page is checked only after the serial has seasons and the similar-serials adapter
        // has items. Before then, the rows below are not there.
        idleUntil { model.serial.value?.seasons?.isNotEmpty() == true && model.promoSerialAdapter.itemCount > 0 }

        assertEquals(1, model.serial.value!!.id)
        // The seasons' episodes, the cast and a similar serial show as rows on the page.
        val screen = page.requireView()
        screen.row("Возвращение")
        screen.row("Туман над Темзой")
        // The gallery block is checked by its visibility only.
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.fullMediaGalleryCellLayout)!!.visibility)

        val trailer = page.childFragmentManager.findFragmentById(R.id.fullMediaContainerTrailer) as BlockTrailerFragment
        trailer.requireView().findViewById<View>(R.id.blockMediaTrailerLayout)!!.performClick()
        // The trailer does not play inside the page. The click starts an activity, which is read
        // from the application's shadow.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        // The player is told by an intent extra that this is a trailer, and the extra defaults to
        // false when absent.
        assertTrue(started.getBooleanExtra(PlayerActivity.EXTRA_IS_TRAILER, false))

        // The like button is reached through the page's data binding rather than by id.
        DataBindingUtil.getBinding<FragmentFullMediaBinding>(page.requireView())!!.toolbarLike.performClick()
        idleUntil { ApiSdk.getFavoriteSerials(0, 50).await().items.any { it.id == 1 } }
        assertTrue(ApiSdk.getFavoriteSerials(0, 50).await().items.any { it.id == 1 })
        // Besides the server, the view model's isFav must end true.
        assertEquals(true, model.isFav.value)

        // A tap on a cast member's row opens the person's page.
        screen.row("Анна Ветрова").tap()
        // ViewModelProvider on the shown fragment returns that fragment's own FullPersonViewModel,
        // so the person is the one the new page loaded.
        val person = { (activity.shown() as? FullPersonFragment)?.let { ViewModelProvider(it).get(FullPersonViewModel::class.java).person.value } }
        idleUntil { person() != null }
        // Anna Vetrova's row in the cast must lead to person 201.
        assertEquals(201, person()!!.id)
    }

    @Test
    fun personPageShowsWorksRelationsAndLikes() {
        val activity = startPhone()
        val feed = activity.loadedFeed()
        // The card is matched by both the event type and the person id 201, so the page opened is
        // known.
        feed.card<RecyclerView.ViewHolder> { it is PersonEvent && it.person.id == 201 }.itemView.performClick()
        idleUntil { activity.shown() is FullPersonFragment }
        val page = activity.shown() as FullPersonFragment
        val model = ViewModelProvider(page).get(FullPersonViewModel::class.java)
        // The page is checked only after the person, the list of her serials and the related
        // persons are all loaded.
        idleUntil { model.person.value != null && !model.personSerialsAdapter.isListEmpty() && model.personAdapter.itemCount > 0 }

        val person = model.person.value!!
        assertTrue(person.title.isNotEmpty())
        // The professions text comes from an observable field and must be filled.
        assertTrue(model.fullPersonProf.get()!!.isNotEmpty())
        // Her works and her relations show as rows on the page.
        val screen = page.requireView()
        screen.row("Дом у реки")
        screen.row("Марк Доусон")

        DataBindingUtil.getBinding<FragmentFullPersonBinding>(page.requireView())!!.toolbarLike.performClick()
        idleUntil { ApiSdk.getFavoritePersons(0, 50).await().items.any { it.id == person.id } }
        assertTrue(ApiSdk.getFavoritePersons(0, 50).await().items.any { it.id == person.id })

        // A tap on a work opens the serial's page.
        screen.row("Северный ветер").tap()
        val serial = { (activity.shown() as? FullSerialFragment)?.viewModel?.serial?.value }
        idleUntil { serial() != null }
        // The work row "Северный ветер" must open serial 1.
        assertEquals(1, serial()!!.id)
    }
}
