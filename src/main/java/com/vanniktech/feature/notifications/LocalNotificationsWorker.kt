/*
 * Runs as a WorkManager job that reads one serialized LocalNotification, from a file or from its
 * input data, and decodes it with LocalNotifications.json. It then posts the notification with a
 * tap action that launches the app. The file is deleted only once posting has succeeded, so a
 * failed run leaves it in place.
 */
package com.vanniktech.feature.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.vanniktech.wizard.R

/**
 * Posts the [LocalNotification] it was given, either as the name of a file in
 * `filesDir/local-notifications` or as the JSON itself.
 */
class LocalNotificationsWorker(
  context: Context,
  workerParameters: WorkerParameters,
) : Worker(context, workerParameters) {
  override fun doWork(): Result {
    val fileName = inputData.getString("local_notification_file_name")
    val file = fileName?.let { applicationContext.filesDir.resolve("local-notifications").resolve(it) }
    // A named file that does not exist falls back to the inline JSON; with neither, the work fails
    // without posting.
    val summary = file?.takeIf { it.exists() }?.readText() ?: inputData.getString("local_notifications_summary") ?: return Result.failure()
    val localNotification = LocalNotifications.json.decodeFromString(LocalNotification.serializer(), summary)

    val launchIntent = applicationContext.packageManager.getLaunchIntentForPackage(applicationContext.packageName) ?: Intent()
    // The notification key doubles as the request code, so each key gets its own PendingIntent,
    // and the same key reuses and updates it.
    val contentIntent = PendingIntent.getActivity(applicationContext, localNotification.key, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    val notification = NotificationCompat.Builder(applicationContext, localNotification.group)
      .setSmallIcon(R.drawable.ic_notification)
      .setContentTitle(localNotification.title)
      .setContentText(localNotification.text)
      .setContentIntent(contentIntent)
      .setAutoCancel(true)
      .build()

    try {
      // Tagged by channel id and numbered by key, so posting the same group and key again replaces
      // the notification already shown.
      NotificationManagerCompat.from(applicationContext).notify(localNotification.group, localNotification.key, notification)
    } catch (e: SecurityException) {
      // The user did not grant the notification permission.
      return Result.failure()
    }

    file?.delete()
    return Result.success()
  }
}
