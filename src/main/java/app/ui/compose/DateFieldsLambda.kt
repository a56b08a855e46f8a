/*
 * Holds every argument of one DateFields.DateInput call and replays it when invoked with a
 * Composer, so the same date input can be drawn again from the stored values, callbacks, optional
 * options list and label.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import com.bumptech.glide.DateFields
import runtime.ComposeSupport

class DateFieldsLambda(
    val dayValue: String,
    val monthValue: String,
    val yearValue: String,
    val onDayChange: (String) -> Unit,
    val onMonthChange: (String) -> Unit,
    val onYearChange: (String) -> Unit,
    val options: List<Pair<String, String>>?,
    val label: String,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, scopeChanged: Int) {
        // The stored changed word always has bit 0 forced on before
        // ComposeSupport.updateChangedFlags gets it, so a stored 6 is passed as 7 and a stored 7
        // stays 7.
        DateFields.DateInput(
            dayValue = dayValue,
            monthValue = monthValue,
            yearValue = yearValue,
            onDayChange = onDayChange,
            onMonthChange = onMonthChange,
            onYearChange = onYearChange,
            options = options,
            label = label,
            composer = composer,
            changed = ComposeSupport.updateChangedFlags(changed or 1)
        )
    }
}
