package app.chat.composer

/** A suggestion the composer offers for the token before the cursor. */
sealed class SuggestionQuery
