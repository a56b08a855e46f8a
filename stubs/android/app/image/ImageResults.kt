// Stand-in for the zoomable image's Glide source (its request results and state), which is not served for the JVM:
// what the merged collector's painter kind (app/ui/glue/EventSink.kt kind 7) reads.
package app.image

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.zoom.PainterState
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** What an image request gives: a placeholder while it loads, then the loaded resource. */
sealed class ImageResult

class Placeholder(val drawable: Drawable?) : ImageResult()

enum class LoadStatus { RUNNING, SUCCEEDED, FAILED }

/** A finished request: its [resource] (a Drawable), whether it succeeded, and where it came from. */
class Loaded(val resource: Any, val status: LoadStatus, val dataSource: Any?) : ImageResult()

/**
 * A zoomable image's source state: the painter shown, the context its file reads run in, and [requestManager],
 * which fetches the image's file.
 */
class ImageState(val scope: CoroutineContext, val requestManager: suspend () -> File?) {
    val painterState: MutableState<PainterState> = mutableStateOf(PainterState(null, kotlin.time.Duration.ZERO, null))
}

/** Fetches the image's file through the request manager. */
class LoadFileJob(val requestManager: suspend () -> File?, val state: ImageState, val completion: Any?) :
    suspend (CoroutineScope) -> File? {
    override suspend fun invoke(scope: CoroutineScope): File? = requestManager()
}
