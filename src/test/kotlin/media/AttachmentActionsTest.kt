package media

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.media3.exoplayer.ExoPlayer
import app.settings.ui.OpenVideoListener
import app.ui.glue.SliderState
import app.ui.glue.SuspendCollector
import app.ui2.ActionLambda
import app.ui2.PlaybackSyncJob
import app.ui2.ShareTextJob
import chat.revolt.activities.media.VideoViewActivity
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.yield
import models.AppSettings
import org.junit.After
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
import server.ChatServer
import server.addFile

/** The attachment actions: save, download and share a file fetched from the server, open a video, share text, follow playback. */
@RunWith(RobolectricTestRunner::class)
class AttachmentActionsTest {
    private val server = ChatServer()
    private lateinit var url: String
    private val sound = ByteArray(300) { (it * 7).toByte() }
    private val file = AppSettings("f1", "tune.ogg", "audio/ogg", sound.size.toLong())
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun start() {
        url = server.start() + "/attachments/" + server.addFile("tune.ogg", "audio/ogg", sound).id
    }

    @After
    fun stop() = server.stop()

    @Test
    fun savesAudioIntoTheMusicCollection() = runBlocking {
        val resolver = shadowOf(activity.applicationContext.contentResolver)
        val menuOpen = mutableStateOf(true)
        ActionLambda(menuOpen, this, activity, file.filename, file.mimeType, url, 0).invoke()
        assertFalse(menuOpen.value)
        coroutineContext[kotlinx.coroutines.Job]!!.children.forEach { it.join() }

        assertArrayEquals(sound, saved(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI))
        val inserted = resolver.insertStatements.single().contentValues
        assertEquals("tune.ogg", inserted.getAsString("_display_name"))
        assertEquals("Music/Chatter", inserted.getAsString("relative_path"))
        assertEquals(0, resolver.updateStatements.single().contentValues.getAsInteger("is_pending"))
        assertEquals(activity.getString(2131952060), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun downloadsAndSharesTheFile() = runBlocking {
        val snackbar = SnackbarHostState()
        val shown = launch { snapshotMessage(snackbar) }
        ActionLambda(this, activity, file, url, snackbar, activity).invoke()
        coroutineContext[kotlinx.coroutines.Job]!!.children.filter { it != shown }.forEach { it.join() }
        assertArrayEquals(sound, saved(MediaStore.Downloads.EXTERNAL_CONTENT_URI))
        assertEquals(activity.getString(2131952060), shown.let { it.join(); lastSnackbar })

        val menuOpen = mutableStateOf(true)
        ActionLambda(menuOpen, this, activity, url, file, activity, 2).invoke()
        coroutineContext[kotlinx.coroutines.Job]!!.children.forEach { it.join() }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("audio/ogg", send.type)
        @Suppress("DEPRECATION") val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertArrayEquals(sound, File(stream.path!!).readBytes())
    }

    /** The bytes of the first file in a media collection (Robolectric's media provider). */
    private fun saved(collection: Uri) =
        activity.contentResolver.openInputStream(Uri.withAppendedPath(collection, "1"))!!.use { it.readBytes() }

    private var lastSnackbar: String? = null

    /** Waits for the snackbar's message, keeps it and dismisses it as its host would. */
    private suspend fun snapshotMessage(snackbar: SnackbarHostState) {
        while (snackbar.currentSnackbarData == null) yield()
        lastSnackbar = snackbar.currentSnackbarData!!.visuals.message
        snackbar.currentSnackbarData!!.dismiss()
    }

    @Test
    fun opensAVideoInAnotherPlayer() {
        val viewer = Robolectric.buildActivity(VideoViewActivity::class.java).setup().get()
        val video = AppSettings("v1", "clip.mp4", "video/mp4")
        OpenVideoListener(Uri.parse(url), video, viewer).onClick(null)
        val started = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse(url), started.data)
        assertEquals("video/mp4", started.type)
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, started.flags)
    }

    @Test
    fun sharesText() {
        ShareTextJob(activity, "look at this").run()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("look at this", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The held position follows the playing player every 100 ms (and the slider it), holds while paused, and rewinds at the end. */
    @Test
    fun playbackPositionFollowsThePlayer() = runTest {
        val player = ExoPlayer(1000) { testScheduler.currentTime }
        val position = mutableLongStateOf(0)
        val sync = launch { PlaybackSyncJob(position, player).run() }
        // The slider's collector follows the held position.
        val slider = SliderState()
        val positions = MutableStateFlow<Any?>(0L)
        val follow = launch { SuspendCollector(positions, slider)() }
        player.play()
        testScheduler.advanceTimeBy(350)
        assertEquals(300L, position.longValue)
        positions.value = position.longValue
        testScheduler.runCurrent()
        assertEquals(300f, slider.value.floatValue)
        follow.cancel()
        player.seekTo(800)
        testScheduler.advanceTimeBy(100)
        assertEquals(850L, position.longValue)
        player.pause()
        player.seekTo(100)
        testScheduler.advanceTimeBy(200)
        assertEquals(850L, position.longValue)
        player.play()
        testScheduler.advanceTimeBy(1000)
        assertEquals(0L, player.currentPosition)
        assertFalse(player.isPlaying)
        sync.cancel()
    }
}
