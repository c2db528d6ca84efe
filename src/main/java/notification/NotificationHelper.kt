/*
 * Creates a notification channel from the given id, name, importance and description, and
 * registers it with the system's NotificationManager.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/** Registers the app's notification channels with the system. */
class NotificationHelper(val context: Context) {

    fun createChannel(importance: Int, id: String, name: String, description: String?) {
        val channel = NotificationChannel(id, name, importance)
        channel.description = description
        // If the service lookup returns null, no channel is registered.
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
    }
}
