// The age gate's date-of-birth entry (the project's own UI, under the merged com.bumptech.glide package):
// day, month and year fields whose input goes through DateFocusHandler, so focus moves on as they are typed.
// Callers are in compiled form: each entry takes the caller's composer and hands on to the composables below.
package com.bumptech.glide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.compose.DateFocusHandler
import app.ui.compose.RegionDefaults

object DateFields {
    /** The three fields in the order [options] gives as (field, hint) pairs, under [label]; null keeps the standard order. */
    @JvmStatic
    fun DateInput(
        dayValue: String, monthValue: String, yearValue: String,
        onDayChange: (String) -> Unit, onMonthChange: (String) -> Unit, onYearChange: (String) -> Unit,
        options: List<Pair<String, String>>?, label: String, composer: Composer, changed: Int
    ) = run(composer) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(label)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for ((field, hint) in options ?: RegionDefaults.standard.first) when (field) {
                    "day" -> Field(dayValue, hint, 1, onDayChange, Modifier.weight(1f))
                    "month" -> Field(monthValue, hint, 0, onMonthChange, Modifier.weight(1f))
                    "year" -> Field(yearValue, hint, 2, onYearChange, Modifier.weight(1.5f))
                }
            }
        }
    }

    @JvmStatic
    fun DayField(dayValue: String, onDayChange: (String) -> Unit, composer: Composer, changed: Int) =
        run(composer) { Field(dayValue, hint("day"), 1, onDayChange, Modifier) }

    @JvmStatic
    fun MonthField(monthValue: String, onMonthChange: (String) -> Unit, composer: Composer, changed: Int) =
        run(composer) { Field(monthValue, hint("month"), 0, onMonthChange, Modifier) }

    @JvmStatic
    fun YearField(yearValue: String, onYearChange: (String) -> Unit, composer: Composer, changed: Int) =
        run(composer) { Field(yearValue, hint("year"), 2, onYearChange, Modifier) }

    /** The icon of the date button. */
    @JvmStatic
    fun buttonIcon(): ImageVector = Icons.Filled.DateRange

    private fun hint(field: String) = RegionDefaults.standard.first.first { it.first == field }.second

    /** One numeric field; [kind] is the DateFocusHandler kind: 1 the day (first), 0 the month, 2 the year (last). */
    @Composable
    private fun Field(value: String, hint: String, kind: Int, onChange: (String) -> Unit, modifier: Modifier) {
        val focusManager = LocalFocusManager.current
        OutlinedTextField(
            value = value,
            onValueChange = DateFocusHandler(onChange, focusManager, kind),
            modifier = modifier,
            label = { Text(hint) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = if (kind == 2) ImeAction.Done else ImeAction.Next
            )
        )
    }

    /** A @Composable lambda is a Function2<Composer, Int, Unit> at run time: run it in the caller's composer. */
    @Suppress("UNCHECKED_CAST")
    private fun run(composer: Composer, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit)(composer, 0)
}
