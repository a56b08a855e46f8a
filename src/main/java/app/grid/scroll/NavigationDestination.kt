/*
 * Navigator registered under the name navigation. Both of its factory methods return a new
 * NavGraphDestination bound to this navigator, one typed as NavDestination and the other as
 * NavGraph.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.grid.scroll

import app.lambdas.NavDestination
import app.lambdas.NavGraph
import app.lambdas.NavigatorBase
import app.lambdas.NavigatorName
import app.lambdas.NavigatorProvider

@NavigatorName("navigation")
class NavigationDestination(navigatorProvider: NavigatorProvider) : NavigatorBase(navigatorProvider) {
    fun createNavDestination(): NavDestination {
        return NavGraphDestination(this)
    }

    override fun createDestination(): NavGraph {
        return NavGraphDestination(this)
    }
}
