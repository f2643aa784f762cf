/*
 * Lets feature code ask the Application to reschedule, passing a reason string.
 */
package com.vanniktech.feature.notifications

/**
 * Implemented by the Application: (re)schedules all local notifications of the app.
 */
interface LocalNotificationsScheduler {
  fun schedule(reason: String)
}
