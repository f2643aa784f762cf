/*
 * Binds the view holder's TitledRow item into an empty-state view, hiding the subtitle and button
 * whenever their text is null.
 */
package com.vanniktech.feature.wizard.leaderboard

import androidx.core.view.isVisible
import app.ui.EmptyStateClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.vanniktech.ui.EmptyState
import common.TitledRow
import emptystatebinding.EmptyStateBinding

/**
 * The payload list passed to invoke is ignored; only the holder's current item is read.
 */
class EmptyStateBinder(private val row: EmptyStateBinding, private val viewHolder: AdapterDelegateViewHolder<*>) : (List<Any>) -> Unit {
  override fun invoke(list: List<Any>) {
    // The item must be a TitledRow: its emoji goes in the details, its call to action on the button.
    val item = viewHolder.item as TitledRow
    val emptyState = EmptyState(item.title, item.emoji, item.subtitle, item.cta)
    val emptyStateView = row.root

    emptyStateView.binding.run {
      // Details are split on commas, each piece is trimmed, and the pieces are rejoined with the
      // default ", " separator, so "a ,b" becomes "a, b".
      details.setText(emptyState.getDetails().split(",").joinToString { it.trim() })
      title.setText(emptyState.getTitle())

      val subtitle = emptyState.getSubtitle()
      val footer = this.subtitle
      footer.setText(subtitle)
      footer.isVisible = emptyState.getSubtitle() != null

      val buttonText = emptyState.getButtonText()
      val button = button
      button.setText(buttonText)
      // The listener gets the whole EmptyState, which was built with the row's call to action.
      button.setOnClickListener(EmptyStateClickListener(emptyState))

      button.isVisible = buttonText != null
    }
  }
}
