// Joins the shrunk material3 names T, J6 and i1_2 onto Compose material3 (org.jetbrains.compose.material3).
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/** Merges several material3 composables: the buttons and the divider. */
object T {
    /** Button */
    @Composable
    fun b(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
        Button(onClick, modifier, enabled, content = content)

    /** OutlinedButton */
    @Composable
    fun d(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) =
        OutlinedButton(onClick, modifier, enabled, content = content)

    /** HorizontalDivider */
    @Composable
    fun g() = HorizontalDivider()
}

/** TopAppBarDefaults' scroll behaviours. */
@OptIn(ExperimentalMaterial3Api::class)
object J6 {
    /** exitUntilCollapsedScrollBehavior with its defaults (a remembered TopAppBarState). */
    @Composable
    fun a(): i1_2 = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
}

@OptIn(ExperimentalMaterial3Api::class)
typealias i1_2 = TopAppBarScrollBehavior

/** nestedScrollConnection */
@OptIn(ExperimentalMaterial3Api::class)
val i1_2.e: NestedScrollConnection get() = nestedScrollConnection

/** Typography.displaySmall */
val Typography.c get() = displaySmall

/** Typography.titleMedium */
val Typography.h get() = titleMedium
