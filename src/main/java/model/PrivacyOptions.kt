package model

import kotlinx.serialization.Serializable

/** Privacy switches: ask for the passcode when the app closes, hide notification previews. */
@Serializable
data class PrivacyOptions(val passcodeOnClose: Boolean = false, val hidePreviews: Boolean = false)
