/*
 * Turns each incoming Firebase data message into a system notification. onCreate reads the channel
 * id, registers the channel on Android O and later, and starts the SpiceManager, and onDestroy
 * releases both. onMessageReceived reads title, body, image and link fields from the data map and
 * builds a PendingIntent that opens either MainActivity or the link. It then posts the
 * notification under one fixed id and reports the show to analytics. Refreshed tokens are only
 * logged.
 */
package ru.galbevo.cinema.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.nostra13.universalimageloader.core.ImageLoader
import com.octo.android.robospice.SpiceManager
import io.reactivex.disposables.CompositeDisposable
import ru.galbevo.cinema.MainActivity
import ru.galbevo.cinema.R
import ru.galbevo.cinema.api.SpiceService
import ru.galbevo.cinema.utils.AnalyticsUtil
import timber.log.Timber

class SJFirebaseMessagingService : FirebaseMessagingService() {

    private lateinit var compositeDisposable: CompositeDisposable
    private val spiceManager = SpiceManager(SpiceService::class.java)

    /**
     * Stays null until onCreate, so the channel can only be created after onCreate has set it.
     */
    private var channelId: String? = null

    /**
     * When present, the "message" and "payload" keys take precedence over "title" and "body".
     */
    private val pushMessage = "message"
    private val pushPayload = "payload"

    private val pushTitle = "title"
    private val pushBody = "body"

    private val pushImageUrl = "imageUrl"
    private val pushClickUrl = "clickUrl"

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                    channelId,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT)

            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Must run before createNotificationChannel, which passes channelId to the
        // NotificationChannel constructor.
        channelId = getString(R.string.notification_channel_id)
        createNotificationChannel()
        compositeDisposable = CompositeDisposable()

        spiceManager.start(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The lateinit field is only set in onCreate, so this relies on onCreate having run.
        compositeDisposable.dispose()

        if (spiceManager.isStarted) {
            spiceManager.shouldStop()
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from!!}")

        val pushData = remoteMessage.data

        // A key that is absent or maps to null yields "". For example, data {message: "Hi", title:
        // "X"} gives the title "Hi".
        val title: String = if (pushData.containsKey(pushMessage)) {
            pushData[pushMessage]
        } else {
            pushData[pushTitle]
        } ?: ""

        val body: String = if (pushData.containsKey(pushPayload)) {
            pushData[pushPayload]
        } else {
            pushData[pushBody]
        } ?: ""

        val imageUrl = if (pushData.containsKey(pushImageUrl)) {
            pushData[pushImageUrl]
        } else {
            ""
        } ?: ""

        //deeplink
        val clickUrl = if (pushData.containsKey(pushClickUrl)) {
            pushData[pushClickUrl]
        } else {
            ""
        } ?: ""

        // An empty clickUrl opens MainActivity; otherwise any app that handles the parsed URI is
        // launched.
        val intent = if (clickUrl.isEmpty()){
            Intent(this, MainActivity::class.java)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl))
        }
        intent.apply {
            putExtra(OPEN_FROM_PUSH_NOTIFICATION, true)
            // Assigning flags replaces any flags already on the intent rather than adding to them.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and
        // refreshes its extras.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT)

        val notificationBuilder = Notification.Builder(this)

        // Channel ids only exist on Android O and later, so older versions skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(channelId)
        }

        notificationBuilder
                .setSmallIcon(R.drawable.ic_galbevo)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

        // if no image, send only text
        if (imageUrl.isEmpty()) {
            notificationBuilder.setStyle(Notification.BigTextStyle())
        } else {
            try {
                // This call blocks until the image loads. Any exception, including a null result
                // failing the non-null Bitmap declaration, drops to the text-only style.
                val bitmap: Bitmap = ImageLoader.getInstance().loadImageSync(imageUrl)
                notificationBuilder.setStyle(Notification.BigPictureStyle().bigPicture(bitmap))
            } catch (ex: Exception) {
                notificationBuilder.setStyle(Notification.BigTextStyle())
            }
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id means each new push replaces the previous notification instead of stacking.
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())

        // Both analytics calls receive the body text, not the title.
        AnalyticsUtil.sendPushCategory(getString(R.string.analytics_action_push_show), body)
        AnalyticsUtil.sendPushNotificationShowToFabric(body)
    }

    override fun onNewToken(token: String) {
        // Refreshed token
        Timber.d("Refreshed token: %s", token)
    }

    companion object {
        private const val TAG = "SJFirebaseMessagingService"
        private const val NOTIFICATION_ID = 1000
        const val CHANNEL_NAME = "ANDROID CHANNEL"
        const val OPEN_FROM_PUSH_NOTIFICATION = "OPEN_FROM_PUSH_NOTIFICATION"
    }
}
