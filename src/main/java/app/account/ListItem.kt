package app.account

/** An entry of the member list: a category header, a member or a user. */
sealed class ListItem
