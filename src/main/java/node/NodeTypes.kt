// The node.* function types of ComposeUiNode's constructor and setters; ComposeUiNode itself is internal to Kotlin callers.
package node

typealias NodeFactory = () -> Any
typealias NodeSetter = Function2<Any?, Int, Unit>
