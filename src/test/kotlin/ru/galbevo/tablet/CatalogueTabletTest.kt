package ru.galbevo.tablet

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.galbevo.tablet.ui.serials.SerialsFragment

/**
 * The catalogue, from the tablet start against the stand-in (five serials): the genre,
 * country and subtitles filters narrow the serials shown; search finds a serial by its title,
 * offers the often searched ones, and tells when nothing is found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land-xhdpi")
class CatalogueTabletTest {

    @After
    fun stop() = TabletStart.stop()

    @Test
    fun filtersNarrowTheSerialsAndSearchFindsOrSaysNothingFound() {
        val activity = TabletStart.start().get()
        activity.findViewById<View>(R.id.serialsImageButton)!!.performClick()
        waitUntil { activity.shown<SerialsFragment>() != null }
        waitUntil { activity.posters().size == 5 }

        activity.clickText("Все жанры")
        activity.clickText("детектив")
        waitUntil { activity.posters().size == 2 }
        activity.clickText("Все")
        activity.clickText("С субтитрами")
        waitUntil { activity.posters().size == 1 }
        assertEquals(1, activity.openSerial(0))
        activity.clickText("Все страны")
        activity.clickText("Великобритания")
        waitUntil { activity.posters().isEmpty() }
        activity.clickText("С субтитрами")
        activity.clickText("Без субтитров")
        waitUntil { activity.posters().size == 1 }
        assertEquals(5, activity.openSerial(0))

        activity.clickText("Поиск")
        // The often searched: the stand-in's best rated.
        for (title in listOf("Код Сеула", "Северный ветер", "Туман над Темзой", "Офис на крыше")) activity.waitForText(title)
        activity.typeText("ветер")
        activity.waitForText("Может понравиться")
        assertEquals(1, activity.openSerial(0))
        assertEquals(3, activity.openSerial { activity.clickText("Код Сеула") })

        activity.typeText("ыыыы")
        activity.waitForText("Сериал по запросу не найден, но вам может понравиться")
    }
}
