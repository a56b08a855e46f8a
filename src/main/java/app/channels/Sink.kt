package app.channels

import kotlinx.coroutines.flow.MutableSharedFlow

/** Passes what it collects on to [channel] (the merged collector's kind 5). */
class Sink(val channel: MutableSharedFlow<Any?>)
