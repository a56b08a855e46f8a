package auth

import chat.revolt.setActivityContent
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import app.chat2.BirthDateValidationAction
import app.chat2.CountryLambda
import app.ui.compose.DateFieldsLambda
import app.ui.compose.DateFocusHandler
import app.ui.compose.RegionDefaults
import app.ui.compose.TextButtonContentLambda
import chat.revolt.R
import chat.revolt.activities.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AgeGateTest {
    @get:Rule
    val compose = createComposeRule()

    private val context = RuntimeEnvironment.getApplication()

    private fun validate(day: String, month: String, year: String): Pair<Boolean, String> {
        val valid = mutableStateOf(true)
        val error = mutableStateOf("")
        BirthDateValidationAction(context, valid, mutableStateOf(day), mutableStateOf(month), mutableStateOf(year), error)
            .validate()
        return valid.value to error.value
    }

    @Test
    fun birthDateRules() {
        assertEquals(false to context.getString(R.string.data_invalida), validate("31", "2", "1990"))
        assertEquals(false to context.getString(R.string.data_invalida), validate("1", "x", "1990"))
        assertEquals(false to "", validate("", "1", "1990"))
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
        day("1"); day("12"); day("123"); day("")
        val year = DateFocusHandler({ stored += it }, focus, 2)
        year("199"); year("1990")
        assertEquals(listOf("1", "12", "", "199", "1990"), stored)
        assertEquals(listOf("Next", "Previous", "clear"), moves)
    }

    @Test
    fun dateInputMovesFocusAsTyped() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val (day, month, year) = List(3) { mutableStateOf("") }
        compose.setActivityContent(activity) {
            DateFieldsLambda(day.value, month.value, year.value, { day.value = it }, { month.value = it },
                { year.value = it }, null, "born", 0).invoke(currentComposer, 0)
            Row { TextButtonContentLambda.ICON_LABEL.invoke(this, currentComposer, 0) }
        }
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("12")
        fields[1].assertIsFocused()
        fields[1].performTextInput("05")
        fields[2].assertIsFocused()
        fields[2].performTextInput("1990")
        assertEquals(listOf("12", "05", "1990"), listOf(day.value, month.value, year.value))
        compose.onNodeWithText(activity.getString(2131951924)).assertExists()
    }

    @Test
    fun countryPicksRegionDefaults() {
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
