/*
 * A single shared no-op instance, used wherever a composable body that takes an entry is required.
 */
package app.grid.scroll

import app.lambdas.NavBackStackEntry
import runtime.Composer

// Composable body that renders nothing
object UnitLambda3 : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(navBackStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
    }
}
