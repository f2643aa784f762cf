/*
 * Offers three levels; only the second log overload and error take a throwable.
 */
package app.logging

/**
 * The app's log: one tag and message per entry.
 */
interface Logger {
  fun log(tag: String, message: String)

  fun log(tag: String, message: String, throwable: Throwable?)

  fun info(tag: String, message: String)

  fun error(tag: String, message: String, throwable: Throwable?)
}
