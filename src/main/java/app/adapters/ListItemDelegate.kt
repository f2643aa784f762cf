package app.adapters

import androidx.recyclerview.widget.RecyclerView
import bindings.RowItemDelegate
import bindings.RowViewHolder

public abstract class ListItemDelegate<I : T, T, VH : RecyclerView.ViewHolder> : ViewTypeDelegate<List<T>>() {
  final override fun isForViewType(position: Int, row: List<T>): Boolean {
    val item = row[position]
    @Suppress("UNCHECKED_CAST")
    val predicate = (this as RowItemDelegate<*, *, *>).predicate as (T, List<T>, Int) -> Boolean
    return predicate(item, row, position)
  }

  final override fun onBindViewHolder(row: List<T>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
    val item = row[position]
    val rowHolder = holder as RowViewHolder
    rowHolder.item = item as Any
    // Without a bind block the item is still assigned, but nothing is bound.
    val bind = rowHolder.bindBlock ?: return
    bind(payloads)
  }
}
