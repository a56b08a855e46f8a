// Joins path.PathBuilder onto Compose ui's vector PathBuilder; the compiled code passes it a starting capacity.
package path

typealias PathBuilder = androidx.compose.ui.graphics.vector.PathBuilder

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PathBuilder(capacity: Int): PathBuilder = androidx.compose.ui.graphics.vector.PathBuilder()
