package app.chat2

import androidx.activity.result.ActivityResultLauncher

/** The panel open under the channel's input bar: none, the emoji picker, or the attachment actions. */
sealed class BottomPanel

object ClosedPanel : BottomPanel()

object PickerPanel : BottomPanel()

object ActionPanel : BottomPanel()

/** The same panels under the names the panel toggles use. */
typealias UiEvent = ClosedPanel
typealias ErrorState = PickerPanel
typealias LoadingState = ActionPanel

val ClosedPanel.None: BottomPanel get() = this
val PickerPanel.Error: BottomPanel get() = this
val ActionPanel.Loading: BottomPanel get() = this

/** Kinds 1 to 3 close the open panel (the back handler while a panel is open). */
internal typealias PanelBackAction = ActionCallback

/** Picks documents of a MIME type (the contract ActivityResultContracts.GetMultipleContents). */
typealias PickLauncher = ActivityResultLauncher<String>

/** Takes a picture (the contract ActivityResultContracts.TakePicturePreview). */
typealias CaptureLauncher = ActivityResultLauncher<Void?>

/** The attachment panel's "file" button (kind 0): picks documents of any type. */
class FileAction(private val launcher: PickLauncher, private val viewModel: ChannelViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = launcher.launch("*/*")
}

/** The attachment panel's "image" button (kind 0): picks images. */
class ImageAction(private val launcher: PickLauncher, private val viewModel: ChannelViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = launcher.launch("image/*")
}

/** The attachment panel's "camera" button (kind 0): takes a picture. */
class CaptureAction(private val launcher: CaptureLauncher, private val viewModel: ChannelViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = launcher.launch(null)
}
