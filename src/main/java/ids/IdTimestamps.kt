package ids

/** The creation time an id carries: its first ten characters are the milliseconds since 1970 in Crockford's base 32 (a ULID). */
object IdTimestamps {
    private const val ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ"

    fun timestampOf(id: String): Long = id.take(10).uppercase().fold(0L) { time, c -> time * 32 + ALPHABET.indexOf(c).coerceAtLeast(0) }
}
