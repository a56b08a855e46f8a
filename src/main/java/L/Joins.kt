// Joins the shrunk L.N0_2: the root's confirm action, a function of no arguments (what the kind-switching function
// reference app/compose/ActionDispatcher.kt implements; MainActivity passes a plain lambda).
package L

typealias N0_2 = () -> Any?
