package app.chat2

import kotlinx.datetime.Instant

/** The list entry shown while older messages load. */
object Loading : ChatItem()

/** A date divider's list key: its instant in epoch milliseconds. */
fun Instant.toKey(): Long = toEpochMilliseconds()
