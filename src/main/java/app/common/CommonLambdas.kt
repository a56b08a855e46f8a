package app.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The toggle button's icon and label (app.licenses.ScreenContent kind 2); no file gives their art or text, so plain ones. */
object CommonLambdas {
    val icon: @Composable () -> Unit = { Icon(Icons.Filled.Add, null) }
    val label: @Composable () -> Unit = { Text("Toggle") }
}
