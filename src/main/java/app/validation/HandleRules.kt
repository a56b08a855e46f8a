package app.validation

/** The handle rules, through StringCheck's checks: why [name] can't be a handle, or null when it can. */
fun handleRuleBreak(name: String): String? {
    val handle = StringCheck.TrimCheck(name) as String
    val lower = StringCheck.LowercaseMapper(handle) as String
    return when {
        StringCheck.NotBlankCheck(handle) != true -> "Enter a username"
        handle.any { StringCheck.DigitOrAllowedCheck(it) != true } -> "Usernames may only hold letters, digits, _ . and -"
        StringCheck.HandleCheck(handle) == true -> "Usernames may not start like a number"
        StringCheck.ReservedNameCheck(lower) == true || StringCheck.OtherReservedNameCheck(lower) == true ->
            "That username is reserved"
        else -> null
    }
}
