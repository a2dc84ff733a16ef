package ru.galbevo.smart

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galbevo.idleUntil
import ru.galbevo.smart.ui.serial.FullSerialFragment
import ru.galbevo.smart.ui.serials.SearchFragment
import ru.galbevo.smart.ui.serials.SearchViewModel
import ru.galbevo.smart.ui.serials.SerialsFragment
import ru.galbevo.smart.ui.serials.SerialsViewModel

/** The catalogue tab with its year and genre filters, and its search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneCatalogueTest {

    @Test
    fun catalogueFiltersByYearAndGenre() {
        val activity = startPhone()
        activity.loadedFeed()
        val catalogue = activity.openTab<SerialsFragment>(R.id.navigation_serials)
        val screen = catalogue.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.serials_recycler_view)!!
        // The catalogue's serials show as rows, two to a line.
        val first = screen.row("Северный ветер")
        assertEquals(first.top, screen.row("Офис на крыше").top)

        // The filter panel, its chips for the 2010s and detectives, and Done, tapped as a user does.
        screen.findViewById<View>(R.id.filter_button)!!.tap()
        settle()
        // The panel takes a tap between its chips: the row under it opens nothing.
        first.tap()
        assertTrue(activity.shown() is SerialsFragment)
        screen.label("2010-е").tap()
        screen.label("детектив").tap()
        screen.findViewById<View>(R.id.done_btn)!!.tap()
        settle()
        idleUntil { list.childCount == 1 }
        assertEquals(1, list.childCount)
        val row = screen.row("Туман над Темзой")

        row.tap()
        val serial = { (activity.shown() as? FullSerialFragment)?.viewModel?.serial?.value }
        idleUntil { serial() != null }
        assertEquals(5, serial()!!.id)
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The text view on screen that shows the text. */
    private fun View.label(text: String): View = when {
        this is TextView && isShown && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { runCatching { getChildAt(it).label(text) }.getOrNull() }
        else -> null
    } ?: throw AssertionError("no $text on screen")

    @Test
    fun searchFindsASerialAndSaysWhenNothingIsFound() {
        val activity = startPhone()
        activity.loadedFeed()
        val catalogue = activity.openTab<SerialsFragment>(R.id.navigation_serials)
        idleUntil { catalogue.childFragmentManager.findFragmentById(R.id.search_block)?.view != null }
        val search = catalogue.childFragmentManager.findFragmentById(R.id.search_block) as SearchFragment
        val model = ViewModelProvider(search).get(SearchViewModel::class.java)
        // The search bar, tapped as a user does, opens the search with its field.
        search.requireView().findViewById<View>(R.id.search_wrap)!!.tap()
        settle()
        val field = search.requireView().findViewById<EditText>(R.id.search_string)!!
        assertTrue(field.isShown && field.hasFocus())

        field.setText("Небывалое")
        idleUntil { model.searchNotFoundVisible.get() == View.VISIBLE }
        assertEquals(View.VISIBLE, model.searchNotFoundVisible.get())
        // A query shortened below three letters brings the groups back without the not-found label.
        field.setText("Не")
        assertEquals(View.GONE, model.searchNotFoundVisible.get())

        // The serial found shows as a whole row of the results, below the bar; a tap on it opens its page.
        field.setText("Северный")
        val row = search.requireView().row("Северный ветер")
        assertEquals(View.GONE, model.searchNotFoundVisible.get())
        assertEquals(row.height, Rect().also { row.getGlobalVisibleRect(it) }.height())
        row.tap()
        val serial = { (activity.shown() as? FullSerialFragment)?.viewModel?.serial?.value }
        idleUntil { serial() != null }
        assertEquals(1, serial()!!.id)
    }

    @Test
    fun closingTheSearchTakesTheNotFoundLabelAway() {
        val activity = startPhone()
        activity.loadedFeed()
        val catalogue = activity.openTab<SerialsFragment>(R.id.navigation_serials)
        idleUntil { catalogue.childFragmentManager.findFragmentById(R.id.search_block)?.view != null }
        val search = catalogue.childFragmentManager.findFragmentById(R.id.search_block) as SearchFragment
        val model = ViewModelProvider(search).get(SearchViewModel::class.java)
        search.requireView().findViewById<View>(R.id.search_wrap)!!.tap()
        settle()
        search.requireView().findViewById<EditText>(R.id.search_string)!!.setText("Небывалое")
        idleUntil { model.searchNotFoundVisible.get() == View.VISIBLE }

        // Cancel closes the search: the groups come back without the not-found label over them.
        search.requireView().findViewById<View>(R.id.cancel_button)!!.tap()
        settle()
        assertEquals(View.VISIBLE, model.groupVisible.get())
        assertEquals(View.GONE, model.searchNotFoundVisible.get())
    }
}
