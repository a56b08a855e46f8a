/*
 * Renders a system event type with the saved modifier and size when invoked: caseIndex 0 draws
 * SystemEventRow, any other value SystemEventIcon, both given changedFlags marked with bit 1
 * through updateChangedFlags.
 */
package app.chat.composer

import app.user.SystemEventIcon
import app.user.SystemEventRow
import modifiers.Modifier
import runtime.Composer
import runtime.updateChangedFlags

class TypeRenderer(
    val type: SystemEventType,
    val modifier: Modifier,
    val size: Float,
    val changedFlags: Int,
    val caseIndex: Int,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, composerImpl: Int) {
        val composer = composer as Composer
        var i = updateChangedFlags(changedFlags or 1)
        when (caseIndex) {
            0 -> SystemEventRow(type, modifier, size, composer, i)
            else -> SystemEventIcon(type, modifier, size, composer, i)
        }
    }
}
