package chat.revolt.launcher

import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.awt.KeyboardFocusManager
import java.io.File
import java.net.URLConnection
import javax.imageio.ImageIO
import javax.swing.JFileChooser
import javax.swing.JFrame
import javax.swing.SwingUtilities
import javax.swing.filechooser.FileNameExtensionFilter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The Android host's part for the running app, called from [AppWindow]'s loop on the main thread: an Intent that the
 * app starts for one of its own Activities (the manifest's) creates that Activity (its content shows in a window), and
 * an Activity that finishes is ended (its window closes with it). Two stand-ins answer for the system: the document
 * picker (GET_CONTENT) is a desktop file dialog (only images for an image type), giving the files chosen as content://
 * Uris of [PickedFiles]; the camera (IMAGE_CAPTURE) is a plain grey placeholder picture. Their results go to the
 * Activity of the window in front, through its onActivityResult. The share chooser hands the Intent it wraps on (to this
 * app's share screen, the manifest's SEND). Other Intents (a link's VIEW or custom tab) are only logged.
 */
class Host(private val main: Activity) {
    private val running = mutableListOf<ActivityController<Activity>>()

    init {
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
    }

    fun step() {
        running.removeAll { controller -> controller.get().isFinishing.also { if (it) controller.pause().stop().destroy() } }
        // Started Intents are kept newest last, each in both lists of the instrumentation (one for all Activities).
        val started = generateSequence { shadowOf(main).nextStartedActivityForResult }.toList().asReversed()
        started.forEach { shadowOf(main).nextStartedActivity; answer(it.intent) }
    }

    private fun answer(intent: Intent) {
        val own = main.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == main.packageName }
        val front = (KeyboardFocusManager.getCurrentKeyboardFocusManager().activeWindow as? JFrame)
            ?.rootPane?.getClientProperty(Activity::class.java) as? Activity ?: main
        @Suppress("UNCHECKED_CAST")
        when {
            own != null -> running += Robolectric.buildActivity(Class.forName(own.name) as Class<Activity>, intent).setup()
            // The share chooser offers the apps that take the Intent it wraps; this app's own (the manifest's SEND) is taken at once.
            intent.action == Intent.ACTION_CHOOSER -> answer(intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!)
            intent.action == Intent.ACTION_GET_CONTENT -> SwingUtilities.invokeLater {
                val chooser = JFileChooser().apply { isMultiSelectionEnabled = intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false) }
                if (intent.type == "image/*") chooser.fileFilter = FileNameExtensionFilter("Images", *ImageIO.getReaderFileSuffixes())
                // Only files that exist are answered (none is a cancel), as Android's picker answers only documents that exist.
                val uris = if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) chooser.selectedFiles.ifEmpty { arrayOf(chooser.selectedFile) }.filter { it.isFile }.map { PickedFiles.uri(it) } else emptyList()
                // One file comes as the result's data, several as its clip data, as Android's picker gives them.
                val result = Intent().apply {
                    if (uris.size == 1) data = uris[0]
                    if (uris.size > 1) clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
                }
                front.runOnUiThread { shadowOf(front).receiveResult(intent, if (uris.isEmpty()) Activity.RESULT_CANCELED else Activity.RESULT_OK, result) }
            }
            intent.action == MediaStore.ACTION_IMAGE_CAPTURE -> {
                val picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                shadowOf(front).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("data", picture))
            }
            else -> println("[start] started ${intent.action}: ${intent.toUri(0)}")
        }
    }
}

/**
 * The picker's documents, as a documents provider serves them: content://[AUTHORITY]/<encoded path> gives the file's
 * display name and size (query), its MIME type guessed from its name (getType) and its bytes (openFile).
 */
class PickedFiles : ContentProvider() {
    companion object {
        const val AUTHORITY = "host.documents"
        fun uri(file: File): Uri = Uri.Builder().scheme("content").authority(AUTHORITY).appendPath(file.absolutePath).build()
    }

    private fun file(uri: Uri) = File(uri.lastPathSegment!!)
    override fun onCreate() = true
    override fun query(uri: Uri, columns: Array<String>?, s: String?, a: Array<String>?, o: String?): MatrixCursor {
        val row = mapOf(OpenableColumns.DISPLAY_NAME to file(uri).name, OpenableColumns.SIZE to file(uri).length())
        val asked = columns ?: row.keys.toTypedArray()
        return MatrixCursor(asked).apply { addRow(asked.map { row[it] }) }
    }
    override fun getType(uri: Uri): String? = URLConnection.guessContentTypeFromName(file(uri).name)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
}
