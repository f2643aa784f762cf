/*
 * One read-write flag. Implementations decide how it is stored.
 */
package com.vanniktech.feature

interface PreferencesOled {
  var isOled: Boolean
}
