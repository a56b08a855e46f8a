/*
 * Wraps a composable call as a two-argument function value that renders one of three screens,
 * picked by destination, with the captured navController and argument.
 */
package app.login

import A3.u_2
import a0.d_2
import a0.m_2
import navigation.showEmailPrompt
import app.labs.CardGraphicsLoader
import app.user.ChannelScreen

class ScreenDestination(
    private val navController: u_2,
    private val argument: String,
    private val changed: Int,
    private val destination: Int,
) : (m_2, Int) -> Unit {

    // The flags passed in by the caller are ignored; the captured ones are forced with bit 1
    override fun invoke(composer: m_2, flags: Int) {
        // destination 0 shows the email prompt and 1 the card graphics loader; any other value,
        // negatives included, shows the channel screen. Each call gets changed with bit 1 set, so
        // 4 becomes 5.
        when (destination) {
            0 ->
                showEmailPrompt(
                    navController,
                    argument,
                    composer,
                    d_2.O(changed or 1)
                )

            1 ->
                CardGraphicsLoader(
                    navController,
                    argument,
                    composer,
                    d_2.O(changed or 1)
                )

            else ->
                ChannelScreen(
                    navController,
                    argument,
                    composer,
                    d_2.O(changed or 1)
                )
        }
    }
}
