package N9

import kotlinx.serialization.descriptors.SerialDescriptor

// kotlinx.serialization.descriptors under its shrunk names.

typealias g_2 = SerialDescriptor
