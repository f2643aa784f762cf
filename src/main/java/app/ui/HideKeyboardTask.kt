package app.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback

/**
 * Runnable whose work is chosen by [kind]:
 *   kind=0: clear focus from [target] as EditText and hide the soft keyboard
 *   else: disable [target] as [OnBackPressedCallback]
 */
class HideKeyboardTask(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val editText: EditText = target as EditText
                editText.clearFocus()
                val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hiding uses the EditText's window token, so it has no effect if the view is not
                // attached to a window.
                inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
            }
            else -> {
                // Every kind other than 0 takes this branch, so the target must be an
                // OnBackPressedCallback or the cast throws.
                val callback: OnBackPressedCallback = target as OnBackPressedCallback
                callback.isEnabled = false
            }
        }
    }
}
