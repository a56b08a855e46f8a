package app.coroutines

/** launch$default, under the name app/compose/MultiDispatchFunction.kt calls it. */
typealias Coroutines = coroutines.CoroutineLauncher
