/*
 * Checks the sign-up age gate's helpers under Robolectric: birth-date validation with its error
 * texts, focus moves between the day, month and year fields, and the region defaults picked from
 * the default locale.
 */
package auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.chat2.BirthDateValidationAction
import app.chat2.CountryLambda
import app.ui.compose.DateFocusHandler
import app.ui.compose.RegionDefaults
import chat.revolt.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AgeGateTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Fresh states on every call, with valid starting true and the error empty, so the pair
     * returned reflects only this one validation.
     */
    private fun validate(day: String, month: String, year: String): Pair<Boolean, String> {
        val valid = mutableStateOf(true)
        val error = mutableStateOf("")
        BirthDateValidationAction(context, valid, mutableStateOf(day), mutableStateOf(month), mutableStateOf(year), error)
            .validate()
        return valid.value to error.value
    }

    @Test
    fun birthDateRules() {
        // 31 February does not exist, so the date is refused with the same message as the
        // non-numeric month below.
        assertEquals(false to context.getString(R.string.data_invalida), validate("31", "2", "1990"))
        assertEquals(false to context.getString(R.string.data_invalida), validate("1", "x", "1990"))
        // An empty day is refused without any message.
        assertEquals(false to "", validate("", "1", "1990"))
        // Ten years back from the current year keeps this case under the minimum age whenever the
        // test runs.
        val recent = (java.time.Year.now().value - 10).toString()
        assertEquals(false to context.getString(R.string.idade_minima_inv_lida), validate("1", "1", recent))
        assertEquals(false to context.getString(R.string.ano_m_nimo_inv_lido_o_sou_velho, 1908), validate("1", "1", "1900"))
        assertEquals(true to "", validate("15", "6", "1990"))
    }

    @Test
    fun dateFieldsMoveFocus() {
        val moves = mutableListOf<String>()
        val focus = object : FocusManager {
            override fun clearFocus(force: Boolean) { moves += "clear" }
            override fun moveFocus(focusDirection: FocusDirection): Boolean { moves += focusDirection.toString(); return true }
        }
        val stored = mutableListOf<String>()
        val day = DateFocusHandler({ stored += it }, focus, 0)
        // Traced: "1" is stored with no move, "12" is stored and moves Next, "123" is dropped, and
        // "" is stored and moves Previous.
        day("1"); day("12"); day("123"); day("")
        // The third argument is the field's position; at 2, the last field, a full four-digit year
        // clears focus instead of moving on.
        val year = DateFocusHandler({ stored += it }, focus, 2)
        year("199"); year("1990")
        assertEquals(listOf("1", "12", "", "199", "1990"), stored)
        assertEquals(listOf("Next", "Previous", "clear"), moves)
    }

    @Test
    fun countryPicksRegionDefaults() {
        // The default locale is process-wide, so it is restored in finally even when an assertion
        // fails.
        val saved = java.util.Locale.getDefault()
        fun pick(locale: java.util.Locale): Any? {
            java.util.Locale.setDefault(locale)
            val state: MutableState<Any?> = mutableStateOf(null)
            runBlocking { CountryLambda(state)() }
            return state.value
        }
        try {
            assertEquals(RegionDefaults.us, pick(java.util.Locale.US))
            assertEquals(RegionDefaults.eastAsian, pick(java.util.Locale.KOREA))
            assertEquals(RegionDefaults.standard, pick(java.util.Locale.FRANCE))
        } finally {
            java.util.Locale.setDefault(saved)
        }
    }
}
