package state

/** A Compose state the code reads and sets through `value`. */
typealias ObservableState<T> = androidx.compose.runtime.MutableState<T>
