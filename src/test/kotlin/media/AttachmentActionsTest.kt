/*
 * Covers actions on a message's file through the full app and test server, plus one unit test of
 * the playback-position loop. channelWith seeds an account, a channel and a message carrying the
 * file, starts the app signed in and opens the channel. pick then opens the file's menu from its
 * label and chooses an action. Save and download are checked through Robolectric's shadow content
 * resolver and media collections. Sharing and opening a video are checked through recorded
 * intents, and audio playback through the slider's range and SetProgress action. The last test
 * runs PlaybackSyncJob and SuspendCollector on runTest's virtual clock.
 */
package media

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.mutableLongStateOf
import androidx.media3.exoplayer.ExoPlayer
import app.ui.glue.SliderState
import app.ui.glue.SuspendCollector
import app.ui2.PlaybackSyncJob
import chat.revolt.activities.media.VideoViewActivity
import android.provider.OpenableColumns
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StoredFile
import server.addFile
import androidx.activity.compose.content
import androidx.compose.ui.test.hasText
import chat.revolt.ServerTest
import chat.revolt.R
import chat.revolt.click
import chat.revolt.shows
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.sound.sampled.AudioFileFormat
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem

/** The attachment actions: save, download and share a message's file (from its menu), open a video, play audio. */
@RunWith(RobolectricTestRunner::class)
class AttachmentActionsTest : ServerTest() {
    private lateinit var base: String
    /**
     * Each byte is its index times 7 truncated to a byte: index 40 gives 280, which is stored as
     * 24.
     */
    private val sound = ByteArray(300) { (it * 7).toByte() }
    /**
     * This plain activity is used for getString and for reading files back through the content
     * resolver.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun start() {
        // Starting the server before each test supplies its base URL, which channelWith then sets
        // as the app's API property.
        base = server.start()
    }

    /** Starts the app signed in, in #general, where a message carries [file]; answers the app's Activity. */
    private fun channelWith(file: StoredFile): Activity {
        System.setProperty("api.url", base)
        val ada = server.createAccount("ada@example.com", "secret", "ada")
        // The message's text is "listen", and the given file is its only attachment.
        server.postMessage(server.createChannel("general").id, ada.userId, "listen", attachments = listOf(file))
        val main = startSignedIn(ada.token)
        compose.click(hasText("general"))
        return main
    }

    /** Opens the file's menu from its label in the message and picks [action]. */
    private fun pick(action: Int) {
        // The label is an emoji followed by the file name, so pick only matches a file named
        // tune.ogg.
        compose.click(hasText("\uD83D\uDCCE tune.ogg"))
        compose.click(hasText(activity.getString(action)))
    }

    @Test
    fun aMessagesAudioFileIsSavedDownloadedAndSharedFromItsMenu() {
        val main = channelWith(server.addFile("tune.ogg", "audio/ogg", sound))
        val resolver = shadowOf(activity.applicationContext.contentResolver)
        pick(R.string.save)
        // The update follows the insert, so waiting for it means the write finished and the
        // pending flag was cleared.
        compose.waitUntil(10_000) { resolver.updateStatements.isNotEmpty() }
        assertArrayEquals(sound, saved(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI))
        val inserted = resolver.insertStatements.single().contentValues
        assertEquals("tune.ogg", inserted.getAsString("_display_name"))
        // Saved audio is filed under a fixed relative path in Music.
        assertEquals("Music/Chatter", inserted.getAsString("relative_path"))
        // The single update sets is_pending to 0, which marks the MediaStore entry complete.
        assertEquals(0, resolver.updateStatements.single().contentValues.getAsInteger("is_pending"))
        // The save's toast uses the same string resource as the download snackbar checked below.
        compose.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == activity.getString(2131952060) }

        // Downloaded, the file says so in the channel's snackbar.
        pick(R.string.download)
        compose.shows(hasText(activity.getString(2131952060)))
        // Downloads go to a separate collection, so the file is again its row 1.
        assertArrayEquals(sound, saved(MediaStore.Downloads.EXTERNAL_CONTENT_URI))

        pick(R.string.share_title)
        // The chooser is started asynchronously, so the test waits for it to be recorded.
        compose.waitUntil(10_000) { shadowOf(main).peekNextStartedActivity() != null }
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("audio/ogg", send.type)
        @Suppress("DEPRECATION") val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Read through the app's content provider, under the file's name.
        assertArrayEquals(sound, activity.contentResolver.openInputStream(stream)!!.use { it.readBytes() })
        assertEquals("tune.ogg", com.bumptech.glide.d_2.O(activity, stream, OpenableColumns.DISPLAY_NAME))
    }

    /** The bytes of the first file in a media collection (Robolectric's media provider). */
    private fun saved(collection: Uri) =
        activity.contentResolver.openInputStream(Uri.withAppendedPath(collection, "1"))!!.use { it.readBytes() }

    /** [seconds] of silence as a WAV file (8 kHz, 8 bit, mono). */
    private fun wav(seconds: Int): ByteArray {
        // At 8000 one-byte samples a second, 60 seconds gives 480,000 zero bytes.
        val samples = ByteArray(8000 * seconds)
        val stream = AudioInputStream(ByteArrayInputStream(samples), AudioFormat(8000f, 8, 1, true, false), samples.size.toLong())
        // AudioSystem.write puts a WAVE header ahead of the raw samples.
        return ByteArrayOutputStream().also { AudioSystem.write(stream, AudioFileFormat.Type.WAVE, it) }.toByteArray()
    }

    /**
     * onNode fails unless exactly one node carries a progress range, which here is the slider.
     */
    private fun slider() = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNode()

    @Test
    fun aMessagesAudioPlaysWithItsSliderFollowingAndSeeking() {
        channelWith(server.addFile("tune.wav", "audio/wav", wav(60)))
        compose.click(hasText(activity.getString(R.string.play)))
        compose.waitUntil(10_000) { slider().config[SemanticsProperties.ProgressBarRangeInfo].current > 0f }
        // The range end is the track length in milliseconds: 60 s gives 60,000.
        assertEquals(60_000f, slider().config[SemanticsProperties.ProgressBarRangeInfo].range.endInclusive)
        compose.shows(hasText(activity.getString(R.string.pause)))
        // SetProgress with 50,000 seeks to the 50-second mark.
        compose.runOnUiThread { slider().config[SemanticsActions.SetProgress].action!!(50_000f) }
        compose.waitUntil(10_000) { slider().config[SemanticsProperties.ProgressBarRangeInfo].current >= 50_000f }
        // At the track's end the player pauses, and the button says so.
        compose.runOnUiThread { slider().config[SemanticsActions.SetProgress].action!!(59_800f) }
        compose.shows(hasText(activity.getString(R.string.play)))
    }

    @Test
    fun aMessagesVideoOpensInTheViewerAndFromThereInAnotherPlayer() {
        // The file reuses the same 300 bytes but is listed as video/mp4.
        val main = channelWith(server.addFile("clip.mp4", "video/mp4", sound))
        compose.click(hasText("\uD83D\uDCCE clip.mp4"))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(VideoViewActivity::class.java.name, opened.component!!.className)
        // The viewer is built from the recorded intent, so it receives the same data URI.
        val viewer = Robolectric.buildActivity(VideoViewActivity::class.java, opened).setup().get()
        compose.setContent { viewer.content!!() }
        compose.click(hasText(activity.getString(R.string.open_in_player)))
        val started = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(opened.data, started.data)
        assertEquals("video/mp4", started.type)
        // The flags must be exactly the read grant, with no other bit set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, started.flags)
    }

    /** The held position follows the playing player every 100 ms (and the slider it), holds while paused, and rewinds at the end. */
    @Test
    fun playbackPositionFollowsThePlayer() = runTest {
        // The player's clock is the test scheduler's virtual time, so every advance below is
        // deterministic.
        val player = ExoPlayer(1000) { testScheduler.currentTime }
        val position = mutableLongStateOf(0)
        val sync = launch { PlaybackSyncJob(position, player).run() }
        // The slider's collector follows the held position.
        val slider = SliderState()
        val positions = MutableStateFlow<Any?>(0L)
        val follow = launch { SuspendCollector(positions, slider)() }
        player.play()
        // In 350 ms the sync samples at 100, 200 and 300, so the held position is 300 and not 350.
        testScheduler.advanceTimeBy(350)
        assertEquals(300L, position.longValue)
        // The held position is pushed into the flow by hand to feed the slider's collector.
        positions.value = position.longValue
        testScheduler.runCurrent()
        assertEquals(300f, slider.value.floatValue)
        // The collector is cancelled so that the later steps check only the sync job.
        follow.cancel()
        player.seekTo(800)
        // The seek to 800 comes at 350 ms; the sample at 400 ms reads 800 plus 50, giving 850.
        testScheduler.advanceTimeBy(100)
        assertEquals(850L, position.longValue)
        player.pause()
        // A seek while paused is not copied: the position stays at 850 through the next 200 ms.
        player.seekTo(100)
        testScheduler.advanceTimeBy(200)
        assertEquals(850L, position.longValue)
        player.play()
        // Playing on for 1000 ms runs the player to its end, where it rewinds to 0 and stops.
        testScheduler.advanceTimeBy(1000)
        assertEquals(0L, player.currentPosition)
        assertFalse(player.isPlaying)
        // The held position (the slider's) follows the rewind.
        assertEquals(0L, position.longValue)
        // runTest waits for its child coroutines, so the sync loop must be cancelled for the test
        // to finish.
        sync.cancel()
    }
}
