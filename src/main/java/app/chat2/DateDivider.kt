/*
 * A ChatItem variant that marks a date boundary at the given instant.
 */
package app.chat2

import kotlinx.datetime.Instant

data class DateDivider(
    @JvmField val instant: Instant,
) : ChatItem()
