package ru.galbevo.smart

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galbevo.idleUntil
import ru.galbevo.smart.databinding.SearchFragmentLayoutBinding
import ru.galbevo.smart.ui.serials.SearchFragment
import ru.galbevo.smart.ui.serials.SearchViewModel
import ru.galbevo.smart.ui.serials.SerialsFragment
import ru.galbevo.smart.ui.serials.SerialsViewModel

/** Jobs 6 and 7 in phone form: the catalogue tab with its year and genre filters, and its search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneCatalogueTest {

    @Test
    fun catalogueFiltersByYearAndGenre() {
        val activity = startPhone()
        activity.loadedFeed()
        val catalogue = activity.openTab<SerialsFragment>(R.id.navigation_serials)
        val model = ViewModelProvider(catalogue).get(SerialsViewModel::class.java)
        val serials = model.getSerialsAdapter()
        idleUntil { serials.itemCount == 5 && model.filterYears.value != null && model.filterGenres.value != null }
        assertEquals(5, serials.itemCount)
        assertEquals(4, model.filterYears.value!!.size)
        assertEquals(6, model.filterGenres.value!!.size)

        // What the filter view hands over when its choice is done: the 2020s and dramas.
        catalogue.filterResultCallback(1, listOf(1))
        idleUntil { serials.itemCount == 1 }
        assertEquals(1, serials.itemCount)
        // Any year, dramas.
        catalogue.filterResultCallback(0, listOf(1))
        idleUntil { serials.itemCount == 2 }
        assertEquals(2, serials.itemCount)
    }

    @Test
    fun searchFindsASerialAndSaysWhenNothingIsFound() {
        val activity = startPhone()
        activity.loadedFeed()
        val catalogue = activity.openTab<SerialsFragment>(R.id.navigation_serials)
        idleUntil { catalogue.childFragmentManager.findFragmentById(R.id.search_block)?.view != null }
        val search = catalogue.childFragmentManager.findFragmentById(R.id.search_block) as SearchFragment
        val model = ViewModelProvider(search).get(SearchViewModel::class.java)
        val field = DataBindingUtil.getBinding<SearchFragmentLayoutBinding>(search.requireView())!!.searchString

        field.setText("Северный")
        idleUntil { model.searchAdapter.itemCount > 0 }
        assertTrue(model.searchAdapter.itemCount > 0)
        assertEquals(View.GONE, model.searchNotFoundVisible.get())

        field.setText("Небывалое")
        idleUntil { model.searchNotFoundVisible.get() == View.VISIBLE }
        assertEquals(View.VISIBLE, model.searchNotFoundVisible.get())
    }
}
