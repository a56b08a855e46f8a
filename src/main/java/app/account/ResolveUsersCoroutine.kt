/*
 * Appends a record to output for each valid id, taking it from Cache.records when present and
 * fetching it with fetchEmoji otherwise.
 */
package app.account

import api.Cache
import emoji.fetchEmoji
import kotlinx.coroutines.CancellationException
import model.ChannelRecord
import validation.isValidId

suspend fun resolveUsersCoroutine(
    ids: List<String>?,
    output: k0.s_2<ChannelRecord>,
) {
    val validIds = ids ?: return

    for (id in validIds) {
        if (!isValidId(id)) continue

        // Cancellation is rethrown so the coroutine still stops; any other fetch failure skips
        // just that id. Fetched records are not put into the cache.
        val record = Cache.records[id] ?: try { fetchEmoji(id) } catch (e: CancellationException) { throw e } catch (e: Exception) { continue }
        output.add(record)
    }
}
