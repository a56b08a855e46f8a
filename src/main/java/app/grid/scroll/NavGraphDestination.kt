// Joins the graph destination that NavigationDestination makes onto navigation-compose's (org.jetbrains.androidx.navigation),
// internal there.
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
package app.grid.scroll

typealias NavGraphDestination = androidx.navigation.compose.ComposeNavGraphNavigator.ComposeNavGraph
