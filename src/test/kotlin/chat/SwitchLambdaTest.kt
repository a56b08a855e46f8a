/*
 * Checks two behaviours that SwitchLambda picks by the number it is given, as shown by what each
 * test asserts. As an AnimatedContent transition spec, kind 9 makes the entering box start above
 * or below the root depending on whether it is shorter or taller than the box it replaces. As a
 * serializer lookup, kind 25 gives a polymorphic serializer for an interface and null for a
 * concrete class, and kind 26 gives a nullable serializer. The transition test steps the clock
 * frame by frame, so autoAdvance must be off while a change is measured.
 */
package chat

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import app.chat.composer.SizeState
import app.chat.composer.SwitchLambda
import kotlinx.serialization.PolymorphicSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchLambdaTest {
    @get:Rule
    val compose = createComposeRule()

    /** Kind 9 as an AnimatedContent's transition: shorter content slides in from above, taller from below. */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun verticalSlideFollowsTheHeights() {
        var state by mutableStateOf(SizeState(100))
        compose.setContent {
            // The cast only tells the compiler the lambda's type; a mismatch would surface only
            // when AnimatedContent calls it.
            AnimatedContent(state, transitionSpec = SwitchLambda(9) as AnimatedContentTransitionScope<SizeState>.() -> ContentTransform) {
                Box(Modifier.size(50.dp, it.height.dp).testTag("h${it.height}"))
            }
        }
        // With the clock held, the bounds read in enteringTop come from the slide's second frame,
        // before the new box settles at a top of 0.
        compose.mainClock.autoAdvance = false
        fun enteringTop(height: Int): Float {
            compose.runOnIdle { state = SizeState(height) }
            compose.mainClock.advanceTimeByFrame()
            compose.mainClock.advanceTimeByFrame()
            return compose.onNodeWithTag("h$height").getUnclippedBoundsInRoot().top.value
        }
        // 40 is shorter than 100, so the entering box starts above the root with a negative top;
        // the clock then runs freely until idle, so the next change starts from a settled 40.
        assertTrue(enteringTop(40) < 0f)
        compose.mainClock.autoAdvance = true
        compose.waitForIdle()
        compose.mainClock.autoAdvance = false
        // 120 is taller than the settled 40, so it enters from below with a positive top.
        assertTrue(enteringTop(120) > 0f)
    }

    /** Kinds 25 and 26: a class without a serializer falls back to polymorphic only when it is an interface. */
    @Test
    fun serializerLookUpFallsBackForInterfaces() {
        // Runnable is an interface without a serializer, so the result is a PolymorphicSerializer
        // based on Runnable; Thread is a class, so kind 25 returns null for it.
        assertEquals(Runnable::class, (SwitchLambda(25)(Runnable::class) as PolymorphicSerializer<*>).baseClass)
        assertNull(SwitchLambda(25)(Thread::class))
        assertTrue((SwitchLambda(26)(Runnable::class) as kotlinx.serialization.KSerializer<*>).descriptor.isNullable)
    }
}
