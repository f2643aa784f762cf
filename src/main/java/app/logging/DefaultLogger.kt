/*
 * Sends log to debug, info to info and error to error priority, setting the tag through Timber.tag
 * on every call.
 */
package app.logging

import timber.log.Timber

/**
 * Writes to Timber (which writes nothing until a tree is planted).
 */
object DefaultLogger : Logger {
  override fun log(tag: String, message: String) {
    Timber.tag(tag).d(message)
  }

  override fun log(tag: String, message: String, throwable: Throwable?) {
    // The throwable may be null, in which case only the message is logged.
    Timber.tag(tag).d(throwable, message)
  }

  override fun info(tag: String, message: String) {
    Timber.tag(tag).i(message)
  }

  override fun error(tag: String, message: String, throwable: Throwable?) {
    Timber.tag(tag).e(throwable, message)
  }
}
