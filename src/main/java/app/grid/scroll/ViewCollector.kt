package app.grid.scroll

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.flow.FlowCollector

/** A collector by kind; 5 takes whether the drawer is open and, when it opens, hides the keyboard from [view]. */
class ViewCollector(val kind: Int, val context: Context, val view: View) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == true) (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
