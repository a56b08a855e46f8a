// The members app/compose/ActionDispatcher.kt calls under other names, joined onto the real ones.
package app.compose

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat2.ChannelViewModel
import app.continuation.Emoji
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** An emoji's code points. */
internal val Emoji.codepoints: List<Long> get() = base

/** The files waiting to go with the next message. */
internal val ChannelViewModel.attachmentStore: SnapshotStateList<Any> get() = pendingAttachments

internal fun SnapshotStateList<Any>.snapshot(): SnapshotStateList<Any> = this

internal val SnapshotStateList<Any>.items: List<Any> get() = toList()

/** Cancels the scope's jobs. */
internal fun CoroutineScope.cancelAll() = cancel()
