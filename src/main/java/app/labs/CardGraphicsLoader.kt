package app.labs

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.asSkiaBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.CardGraphicsRefreshJob
import app.account.ContextCopyTask
import app.account.LaunchCardGraphicsAction
import app.account.WriteFileTask
import app.account.WriteFileTask2
import app.grid.scroll.SessionInfoContent
import app.lambdas.AppNavigator
import app.ui.screens.DefaultPadding
import app.ui.screens.ScreenFrame
import chat.revolt.R
import chat.revolt.providers.CacheFiles
import constraint.ConstraintScope
import kotlinx.coroutines.launch
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import runtime.ComposeSupport.compose
import state.AppState
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * The identity card (SessionInfoContent): drawn for a user, recorded into a graphics layer, and from there saved
 * to the app's pictures, or shared or copied to the clipboard as a PNG file that the app's CacheFiles serves.
 */
object CardGraphicsLoader {
    /** The card of the user [userId] (the signed-in user for ""). */
    fun Screen(navController: AppNavigator, userId: String, composer: Composer, changed: Int) =
        compose(composer) { CardScreen(navController, userId) }

    /** The same screen, called by its holder's name. */
    operator fun invoke(navController: AppNavigator, userId: String, composer: Composer, changed: Int) =
        Screen(navController, userId, composer, changed)

    /** The signed-in user's card. */
    fun Loader(navController: AppNavigator, composer: Composer, changed: Int) = Screen(navController, "", composer, changed)

    /** PNG images waiting to be written to their files (see com.bumptech.glide.d_2.n). */
    internal val rendered = ConcurrentHashMap<File, ByteArray>()

    /** The card saved as a picture of the app's own (files/Pictures/identity-card.png); a toast tells where. */
    suspend fun load(context: Context, cardGraphics: GraphicsLayer, clipboardManager: ClipboardManager) {
        val file = render(cardGraphics, File(context.filesDir, "Pictures/identity-card.png"))
        WriteFileTask2(file)()
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, file.path, Toast.LENGTH_SHORT).show() }
    }

    /** The card written to the cache and handed to the system's share sheet as a PNG. */
    suspend fun share(context: Context, cardGraphics: GraphicsLayer, clipboardManager: ClipboardManager) {
        val file = writeCached(context, cardGraphics)
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, CacheFiles.uri(context, file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The card written to the cache and put on the system clipboard as that file's image. */
    suspend fun copy(context: Context, source: GraphicsLayer, target: android.content.ClipboardManager) {
        val file = writeCached(context, source)
        target.setPrimaryClip(ClipData.newUri(context.contentResolver, file.name, CacheFiles.uri(context, file)))
    }

    /** Writes the cached card anew; [errorText] tells why when it can't be, and is cleared when it could. */
    suspend fun refresh(context: Context, cardGraphics: GraphicsLayer, errorText: MutableState<String?>) {
        errorText.value = try {
            writeCached(context, cardGraphics)
            null
        } catch (e: Exception) {
            e.message ?: e.toString()
        }
    }

    private suspend fun writeCached(context: Context, layer: GraphicsLayer): File {
        val file = render(layer, File(context.cacheDir, "cards/identity-card.png"))
        WriteFileTask(file)()
        return file
    }

    /** Renders the layer's picture as PNG for [file], whose folder is made. */
    private suspend fun render(layer: GraphicsLayer, file: File): File {
        check(layer.size.width > 0 && layer.size.height > 0) { "The card is not drawn yet" }
        val png = Image.makeFromBitmap(layer.toImageBitmap().asSkiaBitmap()).encodeToData(EncodedImageFormat.PNG)!!.bytes
        file.parentFile?.mkdirs()
        rendered[file] = png
        return file
    }
}

@Composable
private fun CardScreen(navController: AppNavigator, userId: String) {
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    val user = AppState.users[userId.ifEmpty { AppState.selfId ?: "" }]
    val layer = rememberGraphicsLayer()
    val measured = remember { mutableStateOf<Any?>(null) }
    val constraints = remember { ConstraintScope() }
    val avatar = remember { mutableStateOf<Bitmap?>(null) }
    val errorText = remember { mutableStateOf<String?>(null) }
    ScreenFrame(navController, DefaultPadding) {
        Box(
            Modifier.width(360.dp).background(MaterialTheme.colorScheme.surfaceContainer)
                .drawWithContent { layer.record { this@drawWithContent.drawContent() }; drawLayer(layer) },
        ) {
            Column(Modifier.padding(16.dp)) { SessionInfoContent(measured, constraints, null, user, avatar, 1)(currentComposer, 0) }
        }
        Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Button(LaunchCardGraphicsAction(scope, context, layer, clipboard, 0)) { Text(stringResource(R.string.card_save)) }
            Button(LaunchCardGraphicsAction(scope, context, layer, clipboard, 1)) { Text(stringResource(R.string.card_share)) }
            Button({
                val system = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                scope.launch { ContextCopyTask(context, layer, system)() }
            }) { Text(stringResource(R.string.card_copy)) }
        }
        errorText.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        LaunchedEffect(layer) {
            // Once the card has been drawn (two frames), its cached image is written.
            repeat(2) { withFrameNanos {} }
            CardGraphicsRefreshJob(context, layer, errorText)()
        }
    }
}
