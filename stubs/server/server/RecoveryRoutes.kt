// Stands in for the chat server's second-factor and forgotten-password endpoints.
package server

import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.post
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * POST /auth/mfa {ticket, totpCode | recoveryCode}: completes the log-in a ticket was handed out for,
 * answering a new session; the ticket is used up. POST /auth/forgot {email}: records a reset request
 * for a known email and answers success for any email.
 */
fun Route.recoveryRoutes(server: ChatServer): Unit = with(server) {
    post("/auth/mfa") {
        val body = runCatching { Json.parseToJsonElement(call.receiveText()) as JsonObject }.getOrNull()
        fun field(name: String) = body?.get(name)?.jsonPrimitive?.contentOrNull
        val ticket = field("ticket")
        val account = ticket?.let { mfaTickets[it] }?.let { accounts[it] }
            ?: return@post call.fail(HttpStatusCode.Unauthorized, "InvalidTicket", "Unknown or expired ticket")
        val totp = field("totpCode")
        val recovery = field("recoveryCode")
        val accepted = when {
            totp != null -> account.totpSecret?.let { totpMatches(it, totp, System.currentTimeMillis() / 1000) } == true
            recovery != null -> synchronized(account.recoveryCodes) { account.recoveryCodes.remove(recovery) }
            else -> false
        }
        if (!accepted) return@post call.fail(HttpStatusCode.Unauthorized, "InvalidCode", "Invalid code")
        mfaTickets.remove(ticket)
        call.respond(sessionJson(openSession(account.userId, newId(), "session")))
    }
    post("/auth/forgot") {
        val body = runCatching { Json.parseToJsonElement(call.receiveText()) as JsonObject }.getOrNull()
        val email = body?.get("email")?.jsonPrimitive?.contentOrNull
            ?: return@post call.fail(HttpStatusCode.BadRequest, "InvalidEmail", "email is missing")
        if (accounts.containsKey(email)) passwordResets.add(email)
        call.respond(HttpStatusCode.NoContent)
    }
    Unit
}

/** Whether [code] is the RFC 6238 code (HMAC-SHA1, 30 s steps, 6 digits) of the base32 [secret] at [seconds], one step either side. */
internal fun totpMatches(secret: String, code: String, seconds: Long): Boolean {
    val key = base32(secret)
    return (-1..1).any { totp(key, seconds / 30 + it) == code }
}

private fun totp(key: ByteArray, step: Long): String {
    val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }
    val hash = mac.doFinal(ByteArray(8) { (step ushr (56 - 8 * it)).toByte() })
    val offset = hash.last().toInt() and 0xf
    val binary = ((hash[offset].toInt() and 0x7f) shl 24) or ((hash[offset + 1].toInt() and 0xff) shl 16) or
        ((hash[offset + 2].toInt() and 0xff) shl 8) or (hash[offset + 3].toInt() and 0xff)
    return (binary % 1_000_000).toString().padStart(6, '0')
}

private fun base32(text: String): ByteArray {
    val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"
    val out = java.io.ByteArrayOutputStream()
    var buffer = 0
    var bits = 0
    for (c in text.uppercase().filter { it != '=' && !it.isWhitespace() }) {
        buffer = (buffer shl 5) or alphabet.indexOf(c).also { require(it >= 0) { "not base32: $c" } }
        bits += 5
        if (bits >= 8) {
            bits -= 8
            out.write((buffer shr bits) and 0xff)
        }
    }
    return out.toByteArray()
}
