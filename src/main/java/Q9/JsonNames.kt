package Q9

import kotlinx.serialization.json.JsonElement

// kotlinx.serialization.json under its shrunk names.

typealias n_2 = JsonElement
