// Stands in for the one use of the left-out library bag src/main/java/app/dispatch2/ActionDispatcher.kt that the
// build makes: the push-token listener (kind 17) NavDispatchFunction hands to the push stand-in, which never
// completes its task on this host, so the listener is never called.
package app.dispatch2

class ActionDispatcher(@JvmField val target: Any?, @JvmField val kind: Int)
