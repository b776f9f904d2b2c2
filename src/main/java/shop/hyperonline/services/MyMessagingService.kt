/*
 * Turns incoming Firebase push messages that have a notification part into a system notification
 * on channel "channel1". onMessageReceived drops messages without that part and guards
 * sendNotification. sendNotification picks the tap target from the data payload: a "PATH" entry
 * opens ProductListActivity with that path, otherwise a "LINK" entry opens the URL, otherwise an
 * empty Intent is used. That Intent is wrapped in a PendingIntent and posted under notification id
 * 0.
 */
package shop.hyperonline.services

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import shop.hyperonline.R
import shop.hyperonline.ui.productlist.ProductListActivity
import logging.Logger

class MyMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages without a notification part post nothing and return here.
        if (remoteMessage.notification == null) return
        // Any exception while building or posting is printed and swallowed, so a bad message ends
        // here rather than in the service.
        try {
            sendNotification(remoteMessage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        val handler = Handler(Looper.getMainLooper())
    }

    fun sendNotification(remoteMessage: RemoteMessage) {
        // PATH is checked first, so data {PATH: "a", LINK: "b"} opens the product list with path
        // "a" and the link is ignored.
        val intent = when {
            remoteMessage.data["PATH"] != null -> {
                Intent(this, ProductListActivity::class.java).apply {
                    putExtra("path", remoteMessage.data["PATH"])
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }

            remoteMessage.data["LINK"] != null -> {
                val link = remoteMessage.data["LINK"]
                if (link != null) {
                    Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                } else {
                    Intent()
                }
            }

            else -> Intent()
        }

        // FLAG_IMMUTABLE exists from API 23 (M), so older releases get only FLAG_UPDATE_CURRENT.
        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // With request code 0 and FLAG_UPDATE_CURRENT, each message reuses the same PendingIntent
        // and overwrites its extras.
        val pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent, pendingFlags)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val notiBuilder = NotificationCompat.Builder(applicationContext, "channel1").apply {
            setContentTitle(remoteMessage.notification?.title ?: "")
            setContentText(remoteMessage.notification?.body ?: "")
            setSmallIcon(R.drawable.logo_pic)
            setContentIntent(pendingIntent)
            setDefaults(Notification.DEFAULT_SOUND)
            setShowWhen(false)
        }

        val notification = notiBuilder.build()
        val imageUri = remoteMessage.notification?.imageUrl
        // A null image URL is logged as the text "null".
        Logger.log(imageUri.toString())
        // The fixed id 0 makes each new notification replace the one shown before it.
        notificationManager.notify(0, notification)
    }
}
