// Joins the names NavDispatchFunction calls: a query row's mapper and the byte channel's close check.
package app.navigation

import io.ktor.utils.io.ByteChannel

/** Maps one query row (three texts, three optional texts, a number) to its item. */
typealias QueryRowMapper = (String, String, String, String?, String?, String?, Long) -> Any?

/** isClosedForWrite */
fun ByteChannel.l(): Boolean = isClosedForWrite

/** cancel(cause): closes the channel with the error. */
fun ByteChannel.a(cause: Throwable) = cancel(cause)
