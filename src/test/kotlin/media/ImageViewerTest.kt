package media

import androidx.activity.compose.content
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toAwtImage
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pinch
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.hasText
import app.storage.PresetHeadersUpdater
import chat.revolt.activities.MainActivity
import chat.revolt.activities.media.ImageViewActivity
import chat.revolt.ServerTest
import chat.revolt.clickOnUiThread
import chat.revolt.startFromManifest
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.addFile

/** The image viewer (ThemedTextLambda kind 1 over the zoom state): pinch-zoom, pan within bounds, fling, the zoom kept, double tap. */
@RunWith(RobolectricTestRunner::class)
class ImageViewerTest : ServerTest() {
    /** A picture of four coloured quadrants, so that a zoom or a pan changes what shows. */
    private fun quadrants(): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, intArrayOf(0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00)[x / 32 + 2 * (y / 32)])
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun shot(): IntArray = compose.onRoot().captureToImage().toAwtImage().let { it.getRGB(0, 0, it.width, it.height, null, 0, it.width) }

    private fun differs(a: IntArray, b: IntArray) = assertFalse(a.contentEquals(b))

    @Test
    fun zoomsPansFlingsKeepsItsZoomAndResets() {
        val base = server.start()
        System.setProperty("api.url", base)
        val ada = server.createAccount("ada@example.com", "secret", "ada")
        val general = server.createChannel("general")
        val photo = server.addFile("photo.png", "image/png", quadrants())
        server.postMessage(general.id, ada.userId, "look", attachments = listOf(photo))
        PresetHeadersUpdater(Robolectric.buildActivity(MainActivity::class.java).get()).write("sessionToken", ada.token)
        // From the app's start, a tap on a message's image attachment opens the viewer with its URL.
        val main = startFromManifest()
        compose.setContent { main.content!!() }
        for (label in listOf("general", "\uD83D\uDCCE photo.png")) {
            compose.waitUntil(10_000) { compose.onAllNodes(hasText(label)).fetchSemanticsNodes().isNotEmpty() }
            compose.clickOnUiThread(compose.onAllNodes(hasText(label))[0])
        }
        val opened = shadowOf(main).nextStartedActivity
        assertEquals("$base/attachments/${photo.id}", opened.dataString)
        val viewer = Robolectric.buildActivity(ImageViewActivity::class.java, opened).setup().get()
        // The state registry that a recreation saves and hands to the new content.
        val registry = mutableStateOf<SaveableStateRegistry?>(SaveableStateRegistry(null) { true })
        compose.setContent { registry.value?.let { CompositionLocalProvider(LocalSaveableStateRegistry provides it) { viewer.content!!() } } }
        compose.waitUntil(10_000) { shot().any { it and 0xFFFFFF == 0xFF0000 } }
        val whole = shot()
        val root = compose.onRoot().fetchSemanticsNode().size
        val center = Offset(root.width / 2f, root.height / 2f)

        compose.onRoot().performTouchInput { pinch(center - Offset(20f, 0f), center - Offset(120f, 0f), center + Offset(20f, 0f), center + Offset(120f, 0f)) }
        compose.waitForIdle()
        differs(whole, shot())
        // A quick swipe goes on after the finger lifts.
        compose.mainClock.autoAdvance = false
        compose.onRoot().performTouchInput { swipe(center, center - Offset(150f, 0f), 60) }
        compose.mainClock.advanceTimeByFrame()
        val released = shot()
        compose.mainClock.advanceTimeBy(400)
        differs(released, shot())
        compose.mainClock.autoAdvance = true
        compose.waitForIdle()

        // Dragged as far as the content goes, it stops at its edge.
        compose.onRoot().performTouchInput { swipe(center, center + Offset(2000f, 0f), 3000) }
        compose.waitForIdle()
        val atEdge = shot()
        // That edge is the image's: the background beside the whole image (its first pixel) doesn't show.
        assertFalse(atEdge.contains(whole[0]))
        compose.onRoot().performTouchInput { swipe(center, center + Offset(400f, 0f), 3000) }
        compose.waitForIdle()
        assertArrayEquals(atEdge, shot())

        // Recreated, it keeps its zoom and offset.
        val zoomed = shot()
        val saved = compose.runOnIdle { registry.value!!.performSave() }
        registry.value = null
        compose.waitForIdle()
        registry.value = SaveableStateRegistry(saved) { true }
        // The image is fetched again: once drawn, it shows as before.
        compose.waitUntil(10_000) { shot().contentEquals(zoomed) }

        // A double tap shows the whole image again.
        compose.onRoot().performTouchInput { doubleClick(center) }
        compose.waitForIdle()
        assertArrayEquals(whole, shot())
    }
}
