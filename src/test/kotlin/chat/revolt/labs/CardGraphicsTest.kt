package chat.revolt.labs

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import chat.revolt.ServerTest
import chat.revolt.R
import chat.revolt.clickOnUiThread
import org.jetbrains.skia.Image
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.DateFormat
import java.util.Date
import chat.revolt.click
import chat.revolt.shows

/** The signed-in user's identity card: drawn, saved as a PNG file, shared and copied as that file. */
@RunWith(RobolectricTestRunner::class)
class CardGraphicsTest : ServerTest() {
    @Test
    fun theCardIsDrawnSavedSharedAndCopiedAsAPicture() {
        val ada = server.createAccount("ada@example.com", "secret", "ada")
        System.setProperty("api.url", server.start())
        val activity = startSignedIn(ada.token)
        // Home's rail holds the settings button.
        compose.click(hasContentDescription(activity.getString(R.string.settings)))
        compose.click(hasText(activity.getString(R.string.identity_card)))
        compose.shows(hasText("ada#" + server.users.getValue(ada.userId).discriminator))
        // The account's creation date, which its id carries.
        compose.shows(hasText(DateFormat.getDateInstance().format(Date())))

        // The cached picture is written once the card is drawn; saving writes the app's own copy.
        val cached = File(activity.cacheDir, "cards/identity-card.png")
        compose.waitUntil(10_000) { cached.length() > 0 }
        compose.click(hasText(activity.getString(R.string.card_save)))
        val saved = File(activity.filesDir, "Pictures/identity-card.png")
        compose.waitUntil(10_000) { saved.length() > 0 }
        val image = Image.makeFromEncoded(saved.readBytes())
        assertEquals(image.width, Image.makeFromEncoded(cached.readBytes()).width)
        assertTrue(image.width > 100 && image.height > image.width)

        compose.click(hasText(activity.getString(R.string.card_share)))
        compose.waitUntil(10_000) { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", send.type)
        // Other apps read the picture through the app's content provider (a file:// Uri may not leave the app).
        @Suppress("DEPRECATION")
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", stream.scheme)
        assertArrayEquals(cached.readBytes(), activity.contentResolver.openInputStream(stream)!!.use { it.readBytes() })

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        compose.click(hasText(activity.getString(R.string.card_copy)))
        compose.waitUntil(10_000) { clipboard.primaryClip != null }
        assertEquals(stream, clipboard.primaryClip!!.getItemAt(0).uri)
        assertEquals("image/png", clipboard.primaryClip!!.description.getMimeType(0))
    }
}
