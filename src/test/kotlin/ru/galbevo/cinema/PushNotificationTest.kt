/*
 * Drives SJFirebaseMessagingService directly with RemoteMessage bundles and reads back the
 * notification held by Robolectric's NotificationManager shadow. The @Before step first checks
 * that the manifest routes the MESSAGING_EVENT action to that service. It then registers a built
 * SpiceService binder, so the push service's bind connects. Each test checks the title, text,
 * picture or template in the notification extras, and the intent saved in its content
 * PendingIntent.
 */
package ru.galbevo.cinema

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galbevo.StandIn
import ru.galbevo.cinema.api.SpiceService
import ru.galbevo.cinema.firebase.SJFirebaseMessagingService

/**
 * A push message shows a notification with its title and body; a tap opens the message's
 * link, or the app when the message has none. The push service is the one the manifest declares
 * for Firebase messages.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun serviceIsDeclaredAndSpiceCanBind() {
        val messaging = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // single() fails when no service or more than one answers the action, so exactly one must
        // be declared.
        assertEquals(SJFirebaseMessagingService::class.java.name,
            app.packageManager.queryIntentServices(messaging, 0).single().serviceInfo.name)
        // Robolectric runs no service on a bind: the RoboSpice service the push service starts is
        // created here and its binder handed over.
        val spice = ComponentName(app, SpiceService::class.java)
        val spiceService = Robolectric.buildService(SpiceService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(spice, spiceService.onBind(Intent(app, SpiceService::class.java)))
    }

    /**
     * Each call builds and creates a new service and puts every data entry into the message bundle
     * as a string extra. The result must be the only notification posted, so a second push in one
     * test has to replace the first.
     */
    private fun push(data: Map<String, String>): Notification {
        val service = Robolectric.buildService(SJFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "580000000000")
            data.forEach { (key, value) -> putString(key, value) }
        }))
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    @Test
    fun aPushWithALinkShowsANotificationThatOpensTheLink() {
        val link = "https://galbevo.ru/serials/42-new-season"
        val notification = push(mapOf("title" to "Новый сезон", "body" to "Смотрите первую серию", "clickUrl" to link))

        assertEquals("Новый сезон", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Смотрите первую серию", notification.extras.getString(Notification.EXTRA_TEXT))
        // The saved intent is the one the notification's PendingIntent fires on a tap.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(link), opened.data)
    }

    @Test
    fun aPushWithoutALinkOpensTheApp() {
        // There is no clickUrl, so the tap intent names MainActivity explicitly. Here the message
        // entry supplies the title.
        val notification = push(mapOf("message" to "Подборка недели", "payload" to "Десять сериалов"))

        assertEquals("Подборка недели", notification.extras.getString(Notification.EXTRA_TITLE))
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun messageAndPayloadWinAndAnImageThatCannotLoadFallsBackToText() {
        val withImage = push(mapOf("title" to "Заголовок", "message" to "Новый сезон", "body" to "Текст",
            "payload" to "Смотрите первую серию", "imageUrl" to "drawable://${R.drawable.ic_galbevo}"))
        assertEquals("Новый сезон", withImage.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Смотрите первую серию", withImage.extras.getString(Notification.EXTRA_TEXT))
        assertNotNull(withImage.extras.getParcelable<android.graphics.Bitmap>(Notification.EXTRA_PICTURE))

        // The next push takes the same place; its image is not on the server
        val brokenImage = push(mapOf("title" to "Подборка", "imageUrl" to "${StandIn.url}/images/missing.png"))
        assertEquals("Подборка", brokenImage.extras.getString(Notification.EXTRA_TITLE))
        // A failed image load leaves no picture, and the notification uses the big-text template
        // instead.
        assertNull(brokenImage.extras.getParcelable<android.graphics.Bitmap>(Notification.EXTRA_PICTURE))
        assertEquals(Notification.BigTextStyle::class.java.name, brokenImage.extras.getString(Notification.EXTRA_TEMPLATE))
    }
}
