package chat.revolt.activities.media

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.settings.ui.OpenVideoListener
import chat.revolt.R
import models.AppSettings

/**
 * The video viewer's Activity, for the video attachment at the Intent's data URL and type: its "open in another
 * player" button (OpenVideoListener) starts the player from it.
 */
class VideoViewActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data ?: return finish()
        val video = AppSettings(uri.lastPathSegment ?: "", "", intent.type ?: "video/*")
        setContent {
            Box(Modifier.fillMaxSize().background(Color.Black), Alignment.Center) {
                Button({ OpenVideoListener(uri, video, this@VideoViewActivity).onClick(null) }) { Text(getString(R.string.open_in_player)) }
            }
        }
    }
}
