// Stand-in for Android Compose's text-input plumbing around the platform InputMethodManager (not served for the JVM):
// the members that the merged collector's input-method kinds (app/ui/glue/EventSink.kt 1 to 3) call.
package app.support

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

private fun View.inputMethods() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

/** A text field's view with its input method manager. */
class MultiTypeHolder(val view: Any) {
    fun getInputMethodManager(): InputMethodManager = (view as View).inputMethods()
}

object ImeCompat {
    /** Has the input method read the view's editor state again (API 34). */
    fun flush(manager: InputMethodManager, view: View) = manager.invalidateInput(view)
}

/** An input session on a view: its manager, and dismiss, which hides the keyboard. */
class ImeSession(val view: View) {
    fun manager(): InputMethodManager = view.inputMethods()

    fun dismiss() {
        manager().hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/** Holds the session the cursor updates go to. */
class ImeHolder(val session: ImeSession)
