package app.rules

/**
 * Handles no user may take, compared in lower case (StringCheck 10 and 12).
 *
 * Chosen plainly: [names] are the roles the chat service keeps for itself; [otherNames] are the
 * words that stand for a group of users rather than one.
 */
object ReservedNames {
    val names: Set<String> = setOf("admin", "administrator", "moderator", "system", "support")
    val otherNames: Set<String> = setOf("everyone", "here")
}
