/*
 * Replays one of several composables from a single value and one String callback, with kind
 * choosing the target. The value and callback are passed under whatever parameter names that
 * target uses, and every branch treats the changed word the same way, forcing bit 0 on with or 1.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import com.bumptech.glide.DateFields
import runtime.ComposeSupport

public class DateValueChangeLambda(
    val value: String,
    val onChange: (String) -> Unit,
    val changed: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, scopeChanged: Int) {
        when (kind) {
            // Kinds 0, 1 and 2 map to the month, day and year fields in that order, not day,
            // month, year.
            0 -> DateFields.MonthField(
                monthValue = value,
                onMonthChange = onChange,
                composer = composer,
                changed = ComposeSupport.updateChangedFlags(changed or 1)
            )
            1 -> DateFields.DayField(
                dayValue = value,
                onDayChange = onChange,
                composer = composer,
                changed = ComposeSupport.updateChangedFlags(changed or 1)
            )
            2 -> DateFields.YearField(
                yearValue = value,
                onYearChange = onChange,
                composer = composer,
                changed = ComposeSupport.updateChangedFlags(changed or 1)
            )
            // Kinds 3 and 4 share this branch, as do 5 and 6 below; any kind outside 0 to 6,
            // including a negative one, falls through to showMessageSelector.
            3, 4 -> ScreenUtils.showChannelSheet(
                channelId = value,
                onHideSheet = onChange,
                composer = composer,
                changed = ComposeSupport.updateChangedFlags(changed or 1)
            )
            5, 6 -> ChannelSheetHostKt.ChannelSheetHost(
                channelId = value,
                onHideSheet = onChange,
                composer = composer,
                changed = ComposeSupport.updateChangedFlags(changed or 1)
            )
            else -> AppUtilsKt.showMessageSelector(
                messageId = value,
                onSelect = onChange,
                composer = composer,
                changed = ComposeSupport.updateChangedFlags(changed or 1)
            )
        }
    }
}
