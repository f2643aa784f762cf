/*
 * Setting language updates the text and color at once. The app's locale list is read again on
 * every set, so a row shows a new app language only after language is set again.
 */
package com.vanniktech.feature.languages

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatTextView
import app.languages.Language
import app.ui.ContextExtensionsKt.getHostActivity
import app.wizard2.WizardUtils

/**
 * A language row: the language's own name, in the accent color when the app uses it.
 */
class LocaleEntryView(
  context: Context,
  attrs: AttributeSet?,
) : AppCompatTextView(context, attrs) {
  var language: Language? = null
    set(value) {
      field = value
      text = value?.displayName()

      val colors = WizardUtils.appComponent(context).themedTabColors(getHostActivity(context))
      // toLanguageTags gives a comma-separated list such as "en-US,de". The row counts as selected
      // when any tag maps to this language, and a null language is never selected.
      val selected = value != null && AppCompatDelegate.getApplicationLocales().toLanguageTags().split(",").any { Language.fromTag(it) == value }
      setTextColor(if (selected) colors.onColor else colors.textColor)
    }
}
