// The shrunk l5.u_2: click actions built on a Context (roles 6 and 7: the content screen's second item and the
// empty state's button). What they open isn't known from their callers; they hold the Context and do nothing else.
package l5

import android.content.Context

class u_2(private val context: Context, private val index: Int) : () -> Unit {
    override fun invoke() {}
}
