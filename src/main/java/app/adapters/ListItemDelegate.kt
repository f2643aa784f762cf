/*
 * Decides which list rows this delegate handles and binds them through internals of the
 * adapter-delegates DSL. The type check calls a predicate that is read by reflection from the
 * field "on" declared on DslListAdapterDelegate. Binding stores the row's item on the DSL view
 * holder and then runs its bind callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adapters

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate

public abstract class ListItemDelegate<I : T, T, VH : RecyclerView.ViewHolder> : AdapterDelegate<List<T>>() {
  final override fun isForViewType(items: List<T>, position: Int): Boolean {
    val item = items[position]
    @Suppress("UNCHECKED_CAST")
    val predicate = DslListAdapterDelegate::class.java.getDeclaredField("on").apply { isAccessible = true }.get(this) as (T, List<T>, Int) -> Boolean
    return predicate(item, items, position)
  }

  final override fun onBindViewHolder(items: List<T>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
    val item = items[position]
    val rowHolder = holder as AdapterDelegateViewHolder<*>
    // The item is stored before bind runs so the callback sees this row's item; the file-level
    // suppression allows access to the internal _item and _bind.
    rowHolder._item = item as Any
    // A holder with no bind callback gets its item and nothing more.
    val bind = rowHolder._bind ?: return
    bind(payloads)
  }
}
