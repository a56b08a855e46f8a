/*
 * Fetches a user into Cache.users only when the key is not already cached, and silently ignores
 * any failure while fetching.
 */
package app.account

import api.Cache
import app.user.fetchUser

suspend fun cacheEntryLoader(key: String) {
    if (key in Cache.users) return

    try {
        val entry = fetchUser(key)
        Cache.users.put(key, entry)
    } catch (e: Exception) {}
}
