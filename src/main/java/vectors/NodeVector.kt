package vectors

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

/** A stack of modifier nodes: Compose's MutableVector. */
typealias NodeVector = MutableVector<Modifier.Node>

/** An empty stack on [content] as its backing array. */
@Suppress("FunctionName")
fun NodeVector(content: Array<Modifier.Node?>): NodeVector = MutableVector(content, 0)
