package app.values

/** A setting's value as a settings holder keeps it (the merged collector's settings kind). */
data class Setting(val key: String, val value: Any?)
