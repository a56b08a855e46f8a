package O9

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// kotlinx.serialization.encoding under its shrunk names. The shrunk member names that serializers
// call on these are mapped in P9.F_2, the interface those serializers implement.

typealias c_2 = Decoder

typealias d_2 = Encoder
