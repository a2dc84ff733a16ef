package ru.galbevo.tablet

import android.view.View
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galbevo.tablet.ui.collections.CollectionsFragment
import ru.galbevo.tablet.ui.collections.CollectionsViewModel

/**
 * The collections, from the tablet start against the stand-in: the tab lists the
 * collections, and one opened shows its serials, each opening its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land-xhdpi")
class CollectionsTabletTest {

    @After
    fun stop() = TabletStart.stop()

    @Test
    fun collectionsListAndTheSerialsOfOne() {
        val activity = TabletStart.start().get()
        activity.findViewById<View>(R.id.collectionsImageButton)!!.performClick()
        waitUntil { activity.shown<CollectionsFragment>() != null }
        // The stand-in's selections, with their descriptions.
        for (text in listOf("Детективы недели", "Подборка детективов", "Лёгкий вечер", "Когда хочется отдохнуть", "Новинки"))
            activity.waitForText(text)

        activity.clickText("Лёгкий вечер")
        // Poster 0 is the opened collection's own, over the whole screen; its serials run below.
        waitUntil { activity.posters().size == 3 }
        assertEquals(listOf(2, 4), listOf(activity.openSerial(1), activity.openSerial(2)))
    }

    /** A refresh of the collections list pages them in again. */
    @Test
    fun theCollectionsListRefreshes() {
        val activity = TabletStart.start().get()
        activity.findViewById<View>(R.id.collectionsImageButton)!!.performClick()
        waitUntil { activity.shown<CollectionsFragment>() != null }
        val sizes = sizesAroundARefresh(ViewModelProvider(activity.shown<CollectionsFragment>()!!)[CollectionsViewModel::class.java].groupList)
        assertEquals(sizes[0], sizes[1])
    }
}
