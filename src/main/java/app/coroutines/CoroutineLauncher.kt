package app.coroutines

/** kotlinx.coroutines' builders, under the name the merged collector calls them. */
typealias CoroutineLauncher = coroutines.CoroutineLauncher
