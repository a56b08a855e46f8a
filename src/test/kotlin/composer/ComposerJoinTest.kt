/*
 * Renders composables in a bare compose rule, with no app or server. The first test puts the
 * beta-login label inside a Material Button. The second uses a hand-written group whose runs are
 * counted. It checks that a state change re-runs only the part that read the state, and not the
 * setContent lambda around it.
 */
package composer

import a0.W
import a0.d
import a0.t
import androidx.compose.material3.Button
import androidx.compose.material3.y6_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import material.button.ButtonLambda
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposerJoinTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun betaLoginLabelRendersInAButton() {
        compose.setContent {
            // The returned content is called with the Button's row scope as receiver, the current
            // composer and a changed value of 0.
            val content = i0.m_2.b(-1, ButtonLambda.betaLoginButton, currentComposer)
            Button(onClick = {}) { content.invoke(this, currentComposer, 0) }
        }
        compose.onNodeWithText("Try new login experience").assertIsDisplayed()
        compose.onNodeWithText("(beta)").assertIsDisplayed()
    }

    /** A composable in compiled form: a restart group whose scope re-runs it when the state it read changes. */
    private class Count(val state: MutableState<Int>, val runs: IntArray) : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) {
            val c = composer.W(1234)
            // Counts every run of invoke, both the first composition and each re-run.
            runs[0]++
            y6_2.b("count ${state.value}", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070)
            c.t()?.d = this
        }
    }

    @Test
    fun stateChangeRecomposesTheRestartGroup() {
        val state = mutableStateOf(0)
        val runs = IntArray(1)
        var outer = 0
        compose.setContent {
            outer++
            Count(state, runs).invoke(currentComposer, 0)
        }
        compose.onNodeWithText("count 0").assertIsDisplayed()
        // The state is set after the first frame; the next assertion waits for an idle UI, so the
        // re-run has happened before the counts are read.
        state.value = 1
        compose.onNodeWithText("count 1").assertIsDisplayed()
        assertEquals(1, outer)
        // The outer counter stays at 1 while runs goes 0, 1, 2: one first composition, then one
        // re-run of Count alone after the state change.
        assertEquals(2, runs[0])
    }
}
