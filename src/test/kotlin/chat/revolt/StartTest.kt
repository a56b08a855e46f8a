package chat.revolt

import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startsFromTheManifest() {
        val activity = startFromManifest()
        assertSame(activity.application, RevoltApplication.instance)
    }
}
