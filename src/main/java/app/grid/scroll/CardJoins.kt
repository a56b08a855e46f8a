// Joins the names SessionInfoContent calls in its own package: the composer's group end and skip check, and the
// navigation dialog host whose per-entry content its kind 0 is (navigation-compose's DialogNavigator).
package app.grid.scroll

import androidx.compose.runtime.Composer
import androidx.navigation.compose.DialogNavigator

/** end(isNode) */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** skipping */
fun Composer.isSkipping(): Boolean = skipping

typealias HostNavigator = DialogNavigator
typealias HostDestination = DialogNavigator.Destination

/** toAnnotatedString() */
fun androidx.compose.ui.text.AnnotatedString.Builder.build() = toAnnotatedString()
