// Joins units.TextUnits onto Compose ui-unit's TextUnit, packed as compiled code passes it.
package units

import androidx.compose.ui.unit.sp

object TextUnits {
    /** n.sp, packed */
    @JvmStatic
    fun sp(value: Int): Long = value.sp.packed()
}

/** A TextUnit packed into a Long as in compiled code: the unit type in the high word, the float bits in the low. */
fun androidx.compose.ui.unit.TextUnit.packed(): Long = when (type) {
    androidx.compose.ui.unit.TextUnitType.Sp -> 1L shl 32
    androidx.compose.ui.unit.TextUnitType.Em -> 2L shl 32
    else -> 0L
} or (value.toRawBits().toLong() and 0xFFFFFFFFL)
