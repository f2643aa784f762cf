/*
 * View binding whose inflate creates the picker layout without a parent and looks up its toolbar
 * and list by id.
 */
package com.vanniktech.feature.preferences.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.vanniktech.ui.Toolbar
import com.vanniktech.wizard.R

/**
 * Binding of layout activity_color_preference_picker.
 */
class ActivityColorPreferencePickerBinding(
  private val rootView: LinearLayout,
  val toolbar: Toolbar,
  val recyclerView: RecyclerView,
) : ViewBinding {
  override fun getRoot() = rootView

  companion object {
    fun inflate(inflater: LayoutInflater): ActivityColorPreferencePickerBinding {
      // With no parent, the root's layout_ attributes are ignored; the root must be a LinearLayout
      // or the cast throws.
      val root = inflater.inflate(R.layout.activity_color_preference_picker, null, false) as LinearLayout
      // requireViewById throws IllegalArgumentException if either id is missing from the layout.
      return ActivityColorPreferencePickerBinding(root, ViewCompat.requireViewById(root, R.id.toolbar), ViewCompat.requireViewById(root, R.id.recyclerView))
    }
  }
}
