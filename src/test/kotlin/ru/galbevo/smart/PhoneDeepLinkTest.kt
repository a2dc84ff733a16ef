package ru.galbevo.smart

import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.galbevo.idleUntil
import ru.galbevo.smart.ui.person.FullPersonFragment
import ru.galbevo.smart.ui.person.FullPersonViewModel
import ru.galbevo.smart.ui.serial.FullSerialFragment

/** Job 21 in phone form: links to a serial and to a person open their pages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-xxhdpi")
class PhoneDeepLinkTest {

    @Test
    fun linksOpenTheSerialAndThePerson() {
        startPhone()

        val serialScreen = openLink("https://galbevo.ru/serials/3-kod-seula")
        idleUntil { (serialScreen.shown() as? FullSerialFragment)?.viewModel?.serial?.value != null }
        assertEquals(3, (serialScreen.shown() as FullSerialFragment).viewModel.serial.value!!.id)

        val personScreen = openLink("https://galbevo.ru/persons/204")
        idleUntil { personScreen.shown() is FullPersonFragment }
        val person = ViewModelProvider(personScreen.shown()!!).get(FullPersonViewModel::class.java).person
        idleUntil { person.value != null }
        assertEquals(204, person.value!!.id)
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
