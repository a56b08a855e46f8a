// The shrunk app.account.p_2 and H_2: the people screens' label lambdas (composable singletons). Their texts
// are not in the first commit, so each shows an empty label (as the other lost labels in the project).
package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object p_2 {
    @JvmField val a: @Composable () -> Unit = { Text("") }
    @JvmField val b: @Composable () -> Unit = { Text("") }
    @JvmField val c: @Composable () -> Unit = { Text("") }
    @JvmField val d: @Composable () -> Unit = { Text("") }
    @JvmField val e: @Composable () -> Unit = { Text("") }
    @JvmField val h: @Composable () -> Unit = { Text("") }
}

object H_2 {
    @JvmField val a: @Composable RowScope.() -> Unit = { Text("") }
}
