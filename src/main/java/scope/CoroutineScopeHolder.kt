package scope

/** A scope whose jobs can all be cancelled. */
typealias CoroutineScopeHolder = kotlinx.coroutines.CoroutineScope
