/*
 * Checks on a set-up MainActivity that the object c_2 builds from it holds back the content view's
 * draws while its keep-on-screen condition is true. The test then checks that the object stops
 * asking the condition once it has returned false.
 */
package splash

import android.view.View
import chat.revolt.activities.MainActivity
import io.sentry.internal.debugmeta.c_2
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    @Test
    fun contentDrawIsHeldWhileTheConditionKeepsTheSplashScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splash = c_2(activity)
        splash.install()
        var keep = true
        splash.setKeepOnScreenCondition { keep }
        val content = activity.findViewById<View>(android.R.id.content)

        // dispatchOnPreDraw() is true when a listener cancels the draw.
        assertTrue(content.viewTreeObserver.dispatchOnPreDraw())
        // The hold lasts across frames until the condition flips.
        assertTrue(content.viewTreeObserver.dispatchOnPreDraw())
        keep = false
        assertFalse(content.viewTreeObserver.dispatchOnPreDraw())
        // Once released, the listener is gone: the condition is no longer asked.
        keep = true
        assertFalse(content.viewTreeObserver.dispatchOnPreDraw())
    }
}
