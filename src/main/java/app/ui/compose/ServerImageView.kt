/*
 * Fetches an image's bytes from its URL, decodes them with Skia's Codec and draws the current
 * frame. show wraps ServerImage in a restart group and leaves ImageLoadLambda, which also carries
 * width and height, for reruns. ServerImage loads the Frames on the IO dispatcher. For a
 * multi-frame image whose request doesn't disable animation, a loop steps a shared frame index
 * after each frame's duration, and each index change decodes that frame anew.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asComposeImageBitmap
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.RequestBuilder
import imageoptions.GifDecodeOptions
import io.ktor.client.request.get
import io.ktor.client.statement.readBytes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import network.httpClient
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.Codec
import org.jetbrains.skia.Data

/**
 * An image on the chat server (an icon or an attachment), fetched from its URL and drawn; an animated one
 * plays its frames unless the request disables animation ([DontAnimateTransform], as the setting says).
 */
object ServerImageView {
    /** Compiled form: [ImageLoadLambda] restarts it. */
    @Suppress("UNCHECKED_CAST")
    fun show(
        url: String, contentDescription: String?, modifier: Modifier, contentScale: ContentScale,
        width: Int, height: Int, animate: Boolean, composer: Composer, changed: Int, default: Int,
    ) {
        val restart = composer.startRestartGroup(-1218343514)
        val content: @Composable () -> Unit = { ServerImage(url, contentDescription, modifier, contentScale, animate) }
        (content as (Composer, Int) -> Unit)(restart, 0)
        restart.endRestartGroup()?.updateScope(
            ImageLoadLambda(url, contentDescription, modifier, contentScale, width, height, animate, changed, default)
        )
    }

    /** The image's frames, decoded, with each one's duration in ms. */
    class Frames(val codec: Codec) {
        val count = codec.frameCount

        /**
         * Durations under 20 ms, zero included, are raised to 20 ms, so the frame loop never spins
         * without waiting.
         */
        fun duration(index: Int): Long = codec.framesInfo[index].duration.toLong().coerceAtLeast(20)

        fun frame(index: Int) = Bitmap().also {
            it.allocPixels(codec.imageInfo)
            codec.readPixels(it, index)
        }.asComposeImageBitmap()
    }

    @Composable
    private fun ServerImage(url: String, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, animate: Boolean) {
        // The request is rebuilt only when url or animate changes, and produceState is keyed on
        // it, so either change starts a new fetch.
        val request = remember(url, animate) { DontAnimateTransform(animate)(RequestBuilder<Any>(url)) }
        val frames by produceState<Frames?>(null, request) {
            value = try {
                withContext(Dispatchers.IO) {
                    Frames(Codec.makeFromData(Data.makeFromBytes(httpClient.get(url).readBytes())))
                }
            } catch (e: CancellationException) {
                // CancellationException is an Exception, so it is rethrown before the general
                // catch; leaving composition then stops the fetch instead of storing null.
                throw e
            } catch (e: Exception) {
                // A failed fetch or decode leaves frames null, so nothing is drawn.
                null
            }
        }
        val loaded = frames ?: return
        val index = remember(loaded) { mutableIntStateOf(0) }
        if (loaded.count > 1 && !request.get(GifDecodeOptions.DISABLE_ANIMATION)) {
            LaunchedEffect(loaded) {
                while (true) {
                    delay(loaded.duration(index.intValue))
                    // Wraps around: with 3 frames, index 2 steps to (2 + 1) % 3 = 0.
                    index.intValue = (index.intValue + 1) % loaded.count
                }
            }
        }
        val bitmap = remember(loaded, index.intValue) { loaded.frame(index.intValue) }
        Image(bitmap, contentDescription, modifier, contentScale = contentScale)
    }
}
