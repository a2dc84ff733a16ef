package ru.galbevo.smart

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galbevo.idleUntil
import ru.galbevo.smart.ui.person.FullPersonFragment
import ru.galbevo.smart.ui.serial.FullSerialFragment

/** Links to a serial and to a person, sent to the launcher as Android sends them, open their pages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneDeepLinkTest {

    @Test
    fun linksOpenTheSerialAndThePerson() {
        startPhone()

        val serialScreen = openLink("https://galbevo.ru/serials/3-kod-seula")
        idleUntil { serialScreen.showsText("Код Сеула") }
        assertTrue(serialScreen.shown() is FullSerialFragment)
        assertTrue(serialScreen.showsText("Код Сеула"))

        val personScreen = openLink("https://galbevo.ru/persons/204")
        idleUntil { personScreen.showsText("Ли Сон Ми") }
        assertTrue(personScreen.shown() is FullPersonFragment)
        assertTrue(personScreen.showsText("Ли Сон Ми"))
    }

    /** Whether a laid-out view of the page shown shows the text. */
    private fun MainActivity.showsText(text: String): Boolean {
        fun View.shows(): Boolean = isShown && width > 0 && height > 0 &&
            ((this as? TextView)?.text?.toString() == text || (this is ViewGroup && (0 until childCount).any { getChildAt(it).shows() }))
        return shown()?.view?.shows() == true
    }

    /** A link is followed once: back on the feed from its page, leaving the app and coming back keeps the feed. */
    @Test
    fun aLinkIsFollowedOnce() {
        startPhone()
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://galbevo.ru/persons/204"))
        val link = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = link.get()
        idleUntil { activity.shown() is FullPersonFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.shown() is ru.galbevo.smart.newsfeed.FeedFragment }

        link.pause().stop().restart().resume()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.shown() is ru.galbevo.smart.newsfeed.FeedFragment)
        link.pause().stop().destroy()
    }
}
