package chat.revolt.activities.media

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.compose.ThemedTextLambda

/**
 * The image viewer: the image attachment at the Intent's data URL, full screen, with pinch-zoom, pan, fling and
 * double tap (ThemedTextLambda kind 1, the zoomable image); the zoom is kept across recreation.
 */
class ImageViewActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.dataString ?: return finish()
        setContent { Box(Modifier.fillMaxSize().background(Color.Black)) { ThemedTextLambda(url, 1)(currentComposer, 0) } }
    }
}
