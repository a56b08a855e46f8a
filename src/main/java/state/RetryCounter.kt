package state

/** The banner's count of automatic reconnects, kept as Compose int state. */
typealias RetryCounter = androidx.compose.runtime.MutableIntState
