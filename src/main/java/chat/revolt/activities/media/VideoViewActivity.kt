package chat.revolt.activities.media

import android.app.Activity

/** The video viewer's Activity: its "open in another player" button (OpenVideoListener) starts the player from it. */
class VideoViewActivity : Activity()
