// Joins the shrunk app.ui.helpers.U onto navigation-compose's rememberNavController.
package app.ui.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

/**
 * Nothing in this object holds state; each call composes straight into the composer it is given.
 */
object U {
    /** rememberNavController(navigators) in compiled form. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun n0(navigators: Array<A3.S_2>, composer: Composer): NavHostController {
        // Wrapping the call in a composable lambda lets it run against the composer handed in.
        val content: @Composable () -> NavHostController = { rememberNavController(*navigators) }
        // At run time a composable lambda takes a Composer and a changed mask; this calls it that
        // way, passing 0 as the mask.
        return (content as (Composer, Int) -> NavHostController)(composer, 0)
    }
}
