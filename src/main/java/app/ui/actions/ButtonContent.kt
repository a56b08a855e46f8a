/*
 * Supplies button labels as composable function objects: each instance keeps an index and, when
 * invoked in a button's row scope, shows a Text loaded from the string resource picked for that
 * index. The companion holds eight shared instances for indices 0 through 7.
 */
package app.ui.actions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class ButtonContent(private val index: Int) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(button: RowScope) {
        // Indices 0 and 1 load the same resource. Index 7 and any other value, negative ones
        // included, fall to the last branch.
        when (index) {
            0 -> Text(stringResource(2131952534))
            1 -> Text(stringResource(2131952534))
            2 -> Text(stringResource(2131952548))
            3 -> Text(stringResource(2131952554))
            4 -> Text(stringResource(2131952538))
            5 -> Text(stringResource(2131952533))
            6 -> Text(stringResource(2131952547))
            else -> Text(stringResource(2131952555))
        }
    }

    companion object {
        val FirstButton = ButtonContent(0)
        val SecondButton = ButtonContent(1)
        val ThirdButton = ButtonContent(2)
        val FilledTonalButton = ButtonContent(3)
        val FourthButton = ButtonContent(4)
        val FifthButton = ButtonContent(5)
        val SixthButton = ButtonContent(6)
        val SeventhButton = ButtonContent(7)
    }
}
