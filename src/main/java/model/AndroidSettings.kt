package model

import kotlinx.serialization.Serializable

/** The app's own settings; [gesture] is a GestureType name. */
@Serializable
data class AndroidSettings(val gesture: String? = null, val privacy: PrivacyOptions = PrivacyOptions())
