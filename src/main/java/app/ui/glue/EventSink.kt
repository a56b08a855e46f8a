/*
 * Adapts one collector to many unrelated consumers, and the integer kind picks which casts of
 * target and value each dispatch uses. Branches push values into state holders, forward cursor or
 * flush requests to the input method, emit into a channel, wait on a ready gate, mark a channel
 * read, or turn an image load result into a painter state. A kind that does not match its target's
 * type fails with a ClassCastException on the first dispatched value.
 */
package app.ui.glue

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import app.channels.Sink
import app.chat.composer.LambdaDispatcher
import app.chat2.ChannelViewModel
import app.chat2.RegularMessage
import app.chat2.SystemMessage
import app.coroutines.CoroutineLauncher
import app.holders.StateHolder
import app.image.ImageResult
import app.image.ImageState
import app.image.LoadFileJob
import app.image.LoadStatus
import app.image.Loaded
import app.image.Placeholder
import app.paths.FilePaths
import app.store.Idle
import app.store.ReadyGate
import app.subsampling.FileSource
import app.subsampling.StateSlot
import app.support.ImeCompat
import app.support.ImeHolder
import app.support.ImeSession
import app.support.MultiTypeHolder
import app.values.Setting
import app.zoom.FileDelegate
import app.zoom.PainterState
import com.google.accompanist.drawablepainter.DrawablePainter
import java.io.File
import kotlin.time.Duration
import me.saket.telephoto.zoomable.ZoomableImageSource.PainterDelegate

/**
 * kind selects the branch in dispatch, and target is cast to the type that branch expects; any
 * kind above nine takes the setting branch.
 */
class EventSink(
    val target: Any,
    val kind: Int
) : flow.Collector {
    override suspend fun dispatch(value: Any?) {
        when (kind) {
            0 -> {
                val next = (value as Number).toFloat()
                val scope = (target as SliderState)
                scope.value.set(next)
            }
            1 -> {
                val controller = target as MultiTypeHolder
                // The flush call is made only on API level 34 and above; on lower levels the value
                // is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    ImeCompat.flush(controller.getInputMethodManager(), controller.view as View)
                }
            }
            2 -> {
                val controller = target as ImeSession
                controller.dismiss()
            }
            3 -> {
                val info = value as CursorAnchorInfo
                val manager = (target as ImeHolder).session
                manager.manager().updateCursorAnchorInfo(manager.view, info)
            }
            4 -> {
                val items = value as List<*>
                val editor = target as StateSlot
                editor.state.value = items
            }
            5 -> {
                (target as Sink).channel.emit(value)
            }
            6 -> {
                val controller = target as ReadyGate
                // Waits only when the gate is not idle; an idle gate returns at once.
                if (controller.status.current() !is Idle) {
                    ReadyGate.await(controller, true)
                }
            }
            7 -> updatePainter(value as ImageResult)
            8 -> {
                // Only a null name triggers the dispatcher; any non-null string is ignored.
                val childName = value as String?
                if (childName == null) {
                    (target as LambdaDispatcher).invoke()
                }
            }
            // A true value marks the channel read up to the newest regular or system message, or
            // with a null id if there is none.
            9 -> if (value as Boolean) {
                val viewModel = target as ChannelViewModel
                // Newest item that carries a message id (the list holds the newest first)
                val last = viewModel.items.firstOrNull { it is RegularMessage || it is SystemMessage }
                val messageId = when (last) {
                    is RegularMessage -> last.message.id
                    is SystemMessage -> last.message.id
                    else -> null
                }
                ChannelViewModel.markRead(viewModel, messageId, false, 28)
            }
            else -> {
                val setting = value as Setting
                val logger = target as StateHolder
                // Equal settings are skipped, so refresh runs only on a real change.
                if (logger.value != setting) {
                    logger.value = setting
                    logger.refresh()
                }
            }
        }
    }

    /**
     * Placeholders with a drawable and failed loads both get a plain drawable painter. Successful
     * loads use a file-backed delegate when the resource is a bitmap and its file resolves,
     * otherwise a drawable painter, and they keep the previous placeholder.
     */
    private suspend fun updatePainter(result: ImageResult) {
        val scope = target as ImageState
        if (result is Placeholder) {
            val drawable = result.drawable
            if (drawable != null) {
                val fileLoad = DrawablePainter(drawable.mutate())
                scope.painterState.value = PainterState(fileLoad, 2)
            }
            // A placeholder without a drawable leaves the painter state unchanged.
            return
        }
        if (result !is Loaded) {
            return
        }
        if (result.status != LoadStatus.SUCCEEDED) {
            val painter = DrawablePainter((result.resource as Drawable).mutate())
            scope.painterState.value = PainterState(painter, 2)
            return
        }
        // Bitmaps are loaded from a file so they can be sub-sampled
        var imageSource: FileSource? = null
        if (result.resource is BitmapDrawable) {
            // Runs the file load job on the image state's scope; a null path leaves imageSource
            // null, so the drawable painter is used.
            val path = CoroutineLauncher.run(scope.scope, LoadFileJob(scope.requestManager, scope, null)) as File?
            if (path != null) {
                imageSource = FileSource(FilePaths.fromFile(path))
            }
        }
        val value = scope.painterState.value
        val fromFile = result.dataSource
        val secondsDuration = Duration.ZERO
        val delegate = if (imageSource != null) {
            FileDelegate(imageSource)
        } else {
            PainterDelegate(DrawablePainter((result.resource as Drawable).mutate()))
        }
        scope.painterState.value = PainterState(delegate, secondsDuration, value.placeholder)
    }
}
