/*
 * Holds composable arguments loosely typed and casts them back for each kind when Compose invokes
 * it. Kinds 0 and 1 expect a NavHostController and a click callback, and kind 2 expects a Node and
 * a String.
 */
package app.friends

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import common.NodeLabel
import nodes.Node
import search.SearchScreen

// Re-invokes one of three composables with the arguments it was first called with.
class ScreenContentLambda(val topNav: Any, val enabled: Boolean, val onDrawerClicked: Any, val _rc: Int, val kind: Int) : (Composer, Int) -> Unit {

    /**
     * This kind 2 constructor places the String in the onDrawerClicked slot, matching the cast
     * made in the else branch.
     */
    constructor(node: Node, source: String, enabled: Boolean, _rc: Int) : this(node, enabled, source, _rc, 2)

    override fun invoke(p0: Composer, p1: Int) {
        val flags = updateChangedFlags(_rc or 1)
when (kind) {
    0 -> {
        SearchScreen.topNavBar(topNav as NavHostController, enabled, onDrawerClicked as () -> Unit, p0, flags)
    }

    1 -> {
        com.bumptech.glide.c_2.g(topNav as NavHostController, enabled, onDrawerClicked as () -> Unit, p0, flags)
    }

    else -> {
        NodeLabel(topNav as Node, onDrawerClicked as String, enabled, p0, flags)
    }
}
    }
}
