package v4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A server's role: its name, its colour (CSS, e.g. "#e91e63") and its rank ([value]: a lower one ranks higher). */
@Serializable
data class ColorSample(
    @JvmField val name: String? = null,
    @SerialName("colour") @JvmField val color: String? = null,
    @SerialName("rank") @JvmField val value: Double? = null,
)
