/*
 * Shared base for screens that show one string resource. Subclasses pass the title and text ids,
 * and onCreate sets up the toolbar through setUpScreen and paints the text in the text color it
 * returns.
 */
package com.vanniktech.feature.legal

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import app.ui.BaseActivity
import app.ui.setUpScreen
import com.vanniktech.ui.Toolbar
import com.vanniktech.wizard.R

/**
 * A screen that shows one legal text below a toolbar with up navigation.
 */
abstract class LegalActivity(
  @StringRes private val title: Int,
  @StringRes private val text: Int,
) : BaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val colors = setUpScreen(R.layout.activity_legal, R.id.legalToolbar, getString(title))

    ActivityCompat.requireViewById<TextView>(this, R.id.legalText).apply {
      // Qualified because inside apply a bare text would mean the TextView's own text property,
      // not the constructor's resource id.
      setText(this@LegalActivity.text)
      setTextColor(colors.textColor)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
    android.R.id.home -> {
      finish()
      true
    }
    else -> super.onOptionsItemSelected(item)
  }
}
