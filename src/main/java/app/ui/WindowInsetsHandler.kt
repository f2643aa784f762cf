package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

/**
 * Holds one captured value and serves either as an insets listener
 * (value as [InsetsPadding]) or as consumer/predicate (value as a function of one argument).
 */
class WindowInsetsHandler(val paddingState: Any?) : OnApplyWindowInsetsListener, Consumer<Any>, Predicate<Any> {

    // Applies the padding plus the horizontal system bar insets as margins
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarInsets = EdgeToEdgeUtils.getSystemBarInsets(insets)
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val padding = paddingState as InsetsPadding
        // Only the left and right margins add the system bar insets; top and bottom use the stored
        // padding alone. For example, padding.left 16 plus a left inset of 24 gives leftMargin 40.
        layoutParams.leftMargin = padding.left + systemBarInsets.left
        layoutParams.topMargin = padding.top
        layoutParams.bottomMargin = padding.bottom
        layoutParams.rightMargin = padding.right + systemBarInsets.right
        view.layoutParams = layoutParams
        // Returns CONSUMED, so these insets are not passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun accept(value: Any) {
        (paddingState as (Any?) -> Any?).invoke(value)
    }

    override fun test(value: Any): Boolean {
        // The callback must return a Boolean here, otherwise the cast throws.
        return (paddingState as (Any?) -> Any?).invoke(value) as Boolean
    }
}
