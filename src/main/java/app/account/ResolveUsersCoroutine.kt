package app.account

import api.Cache
import emoji.fetchEmoji
import model.ChannelRecord
import validation.isValidId

suspend fun resolveUsersCoroutine(
    ids: List<String>?,
    output: k0.s_2<ChannelRecord>,
) {
    val validIds = ids ?: return

    for (id in validIds) {
        if (!isValidId(id)) continue

        // A cache hit skips fetchEmoji. Invalid ids are skipped, and null ids add nothing.
        val record = Cache.records[id] ?: fetchEmoji(id)
        output.add(record)
    }
}
