/*
 * Checks an image composable that loads its bytes from a URL on a local chat server. Each test
 * adds a file to the server and sets the composable at a fixed 16 dp size under a test tag. It
 * then either samples the colour at the node's centre while the test clock is paused, or checks
 * that the node never appears.
 */
package media

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.IIOImage
import javax.imageio.ImageIO
import javax.imageio.ImageTypeSpecifier
import javax.imageio.metadata.IIOMetadataNode
import keyevent.CameraScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ChatServer
import server.addFile

/** A server image (the compiled-form ServerImage, restarted by ImageLoadLambda): fetched and drawn, animated unless turned off. */
@RunWith(RobolectricTestRunner::class)
class ServerImageTest {
    @get:Rule
    val compose = createComposeRule()
    private val server = ChatServer()
    /**
     * JUnit makes a new instance for each test method, so each test starts its own server, and the
     * After method stops it.
     */
    private val base = server.start()

    @After
    fun stop() = server.stop()

    private fun frame(rgb: Int) = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB).apply {
        for (x in 0 until 8) for (y in 0 until 8) setRGB(x, y, rgb)
    }

    /** A GIF of red then blue, each frame shown for 100 ms. */
    private fun animatedGif(): ByteArray {
        // This takes the first GIF writer ImageIO offers; next() throws if there is none.
        val writer = ImageIO.getImageWritersByFormatName("gif").next()
        val out = ByteArrayOutputStream()
        writer.output = ImageIO.createImageOutputStream(out)
        writer.prepareWriteSequence(null)
        for (rgb in listOf(0xFF0000, 0x0000FF)) {
            val image = frame(rgb)
            val meta = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), null)
            val format = meta.nativeMetadataFormatName
            val root = meta.getAsTree(format) as IIOMetadataNode
            // A graphic control extension is added to each frame's default metadata. Its delayTime
            // is in hundredths of a second, so 10 is 100 ms.
            val control = IIOMetadataNode("GraphicControlExtension")
            control.setAttribute("disposalMethod", "none")
            control.setAttribute("userInputFlag", "FALSE")
            control.setAttribute("transparentColorFlag", "FALSE")
            control.setAttribute("delayTime", "10")
            control.setAttribute("transparentColorIndex", "0")
            root.appendChild(control)
            meta.setFromTree(format, root)
            writer.writeToSequence(IIOImage(image, null, meta), null)
        }
        writer.endWriteSequence()
        (writer.output as javax.imageio.stream.ImageOutputStream).close()
        return out.toByteArray()
    }

    private fun setImage(url: String, animate: Boolean) = compose.setContent {
        // The composer and the two ints after it are passed by hand because this ServerImage takes
        // them as ordinary parameters.
        CameraScreen.ServerImage(
            url, "image", Modifier.size(16.dp).testTag("image"), ContentScale.FillBounds, 0, 0, animate, currentComposer, 0, 0
        )
    }

    private fun show(url: String, animate: Boolean) {
        setImage(url, animate)
        // The tagged node appears only once the image is drawn, as the last test shows for bad
        // bytes, so this waits for the fetch and decode.
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("image").fetchSemanticsNodes().isNotEmpty() }
        // From here time moves only when the test advances it, so the first frame stays on screen
        // until the test steps past its delay.
        compose.mainClock.autoAdvance = false
    }

    /**
     * FillBounds stretches the 8 by 8 frame over the whole node, so pixel (4, 4) carries the
     * frame's single colour.
     */
    private fun shownColor(): Color = compose.onNodeWithTag("image").captureToImage().toPixelMap()[4, 4]

    @Test
    fun animatedImagePlaysItsFrames() {
        show(base + "/attachments/" + server.addFile("wave.gif", "image/gif", animatedGif()).id, animate = true)
        assertEquals(Color.Red, shownColor())
        // 150 ms is past the first frame's 100 ms but short of the 200 ms at which the second
        // frame ends, so blue must show.
        compose.mainClock.advanceTimeBy(150)
        assertEquals(Color.Blue, shownColor())
    }

    @Test
    fun animationTurnedOffShowsTheFirstFrame() {
        show(base + "/attachments/" + server.addFile("wave.gif", "image/gif", animatedGif()).id, animate = false)
        compose.mainClock.advanceTimeBy(150)
        assertEquals(Color.Red, shownColor())
    }

    @Test
    fun bytesThatAreNoImageDrawNothing() {
        // This uses setImage rather than show, because show's wait for the node would time out
        // here.
        setImage(base + "/attachments/" + server.addFile("x.png", "image/png", byteArrayOf(1, 2, 3)).id, animate = true)
        // This wall-clock second lets the server fetch finish and fail before the absence is
        // checked. Without it the check could pass only because loading had not ended yet.
        Thread.sleep(1_000)
        compose.waitForIdle()
        compose.onNodeWithTag("image").assertDoesNotExist()
    }
}
