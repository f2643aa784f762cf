/*
 * Runs one of two jobs, chosen by kind. Kind 0 pushes a constraint tracker's current state to
 * every listener in a list. Any other kind rebuilds local-notification scheduling from a snapshot:
 * it cancels earlier tagged work, empties the notification file directory, and writes each
 * notification as JSON. It then enqueues one delayed unique WorkManager request per notification
 * and, on Android O and later, deletes the snapshot's notification channels.
 */
package app.connectivity

import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import com.vanniktech.feature.notifications.LocalNotification
import com.vanniktech.feature.notifications.LocalNotifications
import com.vanniktech.feature.notifications.LocalNotificationsWorker
import app.wizard2.WizardUtils
import files.FileType
import naming.FileNames
import app.notification.NotificationPermissionHelper
import scheduling.NotificationComparator
import scheduling.NotificationSnapshot
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlin.time.Duration.Companion.seconds

/**
 * Serves as both the log tag and the WorkManager tag, so cancelAllWorkByTag clears requests
 * enqueued with this tag.
 */
private const val TAG = "LocalNotification"

/**
 * What target and argument must be depends on kind: for 0, a listener list and a
 * ConstraintTracker; otherwise, a ContextWrapper and a NotificationSnapshot. A mismatch throws
 * ClassCastException.
 */
internal class LocalNotificationScheduler(
  val target: Any?,
  val kind: Int,
  val argument: Any?,
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        @Suppress("UNCHECKED_CAST")
        val notificationListeners = target as List<ConstraintListener<Any?>>
        for (listener in notificationListeners) {
          listener.onConstraintChanged((argument as ConstraintTracker<*>).state)
        }
      }
      else -> {
        val context = target as ContextWrapper
        LocalNotifications.initialize(context.applicationContext)

        val work = WorkManager.getInstance(context)
        work.cancelAllWorkByTag(TAG)

        // Deleting and recreating the directory drops files from earlier runs; mkdirs must follow
        // so the writes below have a directory to land in.
        val notificationsDirectory = context.filesDir.resolve("local-notifications").apply {
          deleteRecursively()
          mkdirs()
        }

        val snapshot = argument as NotificationSnapshot
        val toBeScheduled = snapshot.notifications.sortedWith(NotificationComparator())

        if (toBeScheduled.isNotEmpty()) {
          WizardUtils.appComponent(context).logger.info(TAG, "Scheduling: ${toBeScheduled.joinToString { it.title }}")

          for (notification in toBeScheduled) {
            // Group and key are joined without a separator, e.g. group "news" and key 7 give
            // "news7". This id is also the unique work name, so REPLACE overrides an earlier
            // request with the same id.
            val id = (listOf(notification.group) + notification.key).joinToString("") { it.toString() }

            try {
              val summary = LocalNotifications.json.encodeToString(LocalNotification.serializer(), notification)

              // Falls back to passing the summary itself when the file can't be written.
              val fileName = runCatching {
                val extension = FileType.JSON.extension
                // The extension is appended after a dot only if the sanitized id does not already
                // end with it.
                val name = FileNames.sanitize(id).let { if (it.endsWith(extension, ignoreCase = false)) it else "$it.$extension" }
                notificationsDirectory.resolve(name).writeText(summary)
                name
              }.getOrNull()

              // The worker receives either the file name or, if writing failed, the whole JSON
              // inline under a different key.
              val data = if (fileName == null) {
                Data.Builder()
                  .putString("local_notifications_summary", summary)
                  .build()
              } else {
                Data.Builder()
                  .putString("local_notification_file_name", fileName)
                  .build()
              }

              val badStateMinimumDelay = 1.seconds

              // Avoid scheduling in the past.
              val delay = maxOf(badStateMinimumDelay, notification.time.relativePositiveDurationFrom(WizardUtils.appComponent(context).triggerProvider.now()))

              val request = OneTimeWorkRequest.Builder(LocalNotificationsWorker::class.java)
                .setInitialDelay(delay.inWholeMilliseconds, MILLISECONDS)
                .setConstraints(NotificationPermissionHelper.defaultConstraints)
                .setInputData(data)
                .addTag(TAG)
                .build()

              WizardUtils.appComponent(context).logger.log(TAG, "Scheduling in ${delay.toIsoString()} -> ${notification.title}")
              work
                .beginUniqueWork(id, ExistingWorkPolicy.REPLACE, request)
                .enqueue()
            } catch (e: Throwable) {
              WizardUtils.appComponent(context).logger.error(TAG, "Failed to schedule with id: $id", e)
            }
          }
        } else {
          WizardUtils.appComponent(context).logger.info(TAG, "Nothing to schedule")
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Every snapshot channel is deleted except ids starting with "LEAKCANARY_" and the id
        // "miscellaneous".
        val channelsToDelete = snapshot.channelIds
          .filterNot { it.startsWith("LEAKCANARY_", ignoreCase = false) }
          .filterNot { it == "miscellaneous" }

        // deleteNotificationChannel exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channelsToDelete.isNotEmpty()) {
          WizardUtils.appComponent(context).logger.info(TAG, "Deleting notification channels: ${channelsToDelete.joinToString()}")

          for (channel in channelsToDelete) {
            try {
              notificationManager.deleteNotificationChannel(channel)
            } catch (e: Throwable) {
              WizardUtils.appComponent(context).logger.error(TAG, "Can't delete channel $channel", e)
            }
          }
        }
      }
    }
  }
}
