package com.vanniktech.feature.legal

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import app.ui.ActivityTransitions
import app.ui.BaseActivity
import app.wizard2.WizardUtils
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
    setContentView(R.layout.activity_legal)

    val colors = WizardUtils.appComponent(this).themedTabColors(this)
    window.decorView.setBackgroundColor(colors.getBackgroundTint())

    setSupportActionBar(findViewById<Toolbar>(R.id.legalToolbar))
    supportActionBar?.title = getString(title)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setHomeAsUpIndicator(ActivityTransitions.getHomeAsUpIndicator(this))

    ActivityCompat.requireViewById<TextView>(this, R.id.legalText).apply {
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
