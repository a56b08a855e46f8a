package validation

/** Whether [id] is an id the server gives (letters, digits and dashes), rather than, say, a Unicode emoji. */
fun isValidId(id: String): Boolean = id.isNotEmpty() && id.all { it in '0'..'9' || it in 'a'..'z' || it in 'A'..'Z' || it == '-' }
