/*
 * Renders the stored message through MessageSystemContent when invoked; every caseIndex makes the
 * same call, passing flags marked with bit 1 through updateChangedFlags, and a null composer fails
 * the cast.
 */
package app.chat.composer

import app.user.MessageSystemContent
import model.Message
import runtime.Composer
import runtime.updateChangedFlags

class MessageRenderer(
    val message: Message,
    val flags: Int,
    val caseIndex: Int,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, composerImpl: Int) {
        val composer = composer as Composer
        when (caseIndex) {
            0 -> MessageSystemContent(message, composer, updateChangedFlags(flags or 1))
            1 -> MessageSystemContent(message, composer, updateChangedFlags(flags or 1))
            else -> MessageSystemContent(message, composer, updateChangedFlags(flags or 1))
        }
    }
}
