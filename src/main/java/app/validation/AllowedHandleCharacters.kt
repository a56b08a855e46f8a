package app.validation

/**
 * The characters of a handle (the name a user is found and mentioned by). StringCheck 5 lets a
 * character pass when it is a digit or one of [characters]; StringCheck 8 flags a handle that
 * starts like a number: with a digit, or with one of [firstCharacters] and then a digit.
 *
 * Chosen plainly: ASCII letters and the marks `_ . -`; the marks that start a number before a
 * digit are the minus sign and the decimal point.
 */
object AllowedHandleCharacters {
    val characters: Set<Char> = (('a'..'z') + ('A'..'Z') + listOf('_', '.', '-')).toSet()
    val firstCharacters: Set<Char> = setOf('-', '.')
}
