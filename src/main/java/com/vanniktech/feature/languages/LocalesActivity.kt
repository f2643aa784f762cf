/*
 * Builds a list screen from a delegation adapter with two delegates, one for the LocaleHeader
 * object and one for LocaleRow items. The adapter is fed a fixed list: the header, then one row
 * per Language entry. The list is set once in onCreate and never replaced, so a new language only
 * needs a new Language entry.
 */
package com.vanniktech.feature.languages

import android.os.Bundle
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.premium.DispatchCallback
import app.billing.premium.DispatchLambda
import app.bindings.LocaleEntryBinding
import app.languages.Language
import app.locales.LocaleHeader
import app.locales.LocaleRow
import app.ui.BaseActivity
import app.ui.setUpScreen
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.vanniktech.ui.Toolbar
import com.vanniktech.wizard.R

/**
 * Lists the app's languages below a header that reports missing ones or goes back to the system
 * language. Tapping a language switches the app to it.
 */
class LocalesActivity : BaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setUpScreen(R.layout.activity_locales, R.id.localesToolbar, getString(R.string.feature_settings_languages))

    @Suppress("UNCHECKED_CAST")
    val header = adapterDelegate<LocaleHeader, Any>(R.layout.item_locales_header, block = DispatchLambda(1, this) as AdapterDelegateViewHolder<LocaleHeader>.() -> Unit)
    val language = adapterDelegate<LocaleRow, Any>(R.layout.item_locale) {
      // itemView is the inflated root of item_locale, so the cast throws ClassCastException if
      // that layout's root is not a LocaleEntryView.
      val binding = LocaleEntryBinding(itemView as LocaleEntryView)
      @Suppress("UNCHECKED_CAST")
      bind(DispatchCallback(binding, 1, this) as (List<Any?>) -> Unit)
    }
    val adapter = ListDelegationAdapter<List<Any>>(header, language)
    // The header comes first, so it always sits at position 0, and the rows follow in the
    // declaration order of Language.entries. Each item's type decides which delegate binds it.
    adapter.items = listOf<Any>(LocaleHeader) + Language.entries.map { LocaleRow(it) }

    val recyclerView = ActivityCompat.requireViewById<RecyclerView>(this, R.id.localesRecyclerView)
    recyclerView.layoutManager = LinearLayoutManager(this)
    recyclerView.adapter = adapter
  }

  override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
    android.R.id.home -> {
      finish()
      true
    }
    else -> super.onOptionsItemSelected(item)
  }
}
