/*
 * A single shared no-op instance for bodies that also receive a scope modifier. All four
 * arguments, including the composer and the change bits, are ignored.
 */
package app.grid.scroll

import animation.ScopeModifier
import app.lambdas.NavBackStackEntry
import runtime.Composer

// Composable body that renders nothing
object UnitLambda4 : Function4<ScopeModifier, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: ScopeModifier,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
    }
}
