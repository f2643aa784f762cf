package app.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.profileinstaller.ProfileInstaller
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runnable whose work is chosen by [kind]:
 *   kind=0: focus [target] as EditText and show the soft keyboard
 *   kind=1: set [target] as AtomicBoolean to true
 *   else: run the profile installer's write step for [target] as Context
 */
class ShowKeyboardTask(val kind: Int, val target: Any?) : Runnable {
    /**
     * Kind 0 expects an EditText, kind 1 an AtomicBoolean, and any other kind a Context; a
     * mismatched target throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val editText: EditText = target as EditText
                // Focus is requested first because the input method only shows the keyboard for
                // the view that currently has focus.
                editText.requestFocus()
                val inputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(editText, 0)
            }
            1 -> {
                val flag: AtomicBoolean = target as AtomicBoolean
                flag.set(true)
            }
            else -> {
                // Writes on the calling thread, without diagnostics and without forcing a rewrite.
                ProfileInstaller.writeProfile(target as Context)
            }
        }
    }
}
