package com.vanniktech.feature.wizard.leaderboard

import com.vanniktech.ui.Button
import com.vanniktech.ui.EmptyState
import app.ui.EmptyStateClickListener
import com.vanniktech.ui.EmptyStateView
import com.vanniktech.ui.PrimaryTextView
import holders.RowViewHolder
import rows.LeaderboardRow
import views.setVisible

class EmptyStateBinder(private val row: LeaderboardRow, private val viewHolder: RowViewHolder) : (List<Any>) -> Unit {
  override fun invoke(list: List<Any>) {
    // Both casts throw if the empty state or the row view has another type.
    val emptyState = viewHolder.getEmptyState() as EmptyState
    val emptyStateView = row.view as EmptyStateView

    // Splits the details on commas, trims each part and rejoins them, so "a ,b" becomes "a, b".
    emptyStateView.binding.run {
      (z as PrimaryTextView).setText(emptyState.getDetails().split(",").joinToString { it.trim() })
      (B as PrimaryTextView).setText(emptyState.getTitle())

      val subtitle = emptyState.getSubtitle()
      val footer = A as PrimaryTextView
      footer.setText(subtitle)
      footer.setVisible(emptyState.getSubtitle() != null)

      val buttonText = emptyState.getButtonText()
      val button = y as Button
      button.setText(buttonText)
      button.setOnClickListener(EmptyStateClickListener(emptyState))

      button.setVisible(false)
    }
  }
}
