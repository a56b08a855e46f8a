package scope

/** The scope the composer's field starts its jobs in. */
typealias LaunchScope = kotlinx.coroutines.CoroutineScope
