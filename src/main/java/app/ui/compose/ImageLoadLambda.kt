/*
 * Captures every argument of CameraScreen.ServerImage and replays the call when invoked with a
 * composer, ignoring the incoming $changed. The stored changed value is ORed with 1 before
 * updateChangedFlags, while defaultFlags is passed through untouched.
 */
package app.ui.compose

import keyevent.CameraScreen
import measure.ImageStyle
import runtime.Composer
import runtime.updateChangedFlags
import ui.Modifier

class ImageLoadLambda(
    val url: String,
    val contentDescription: String?,
    val modifier: Modifier,
    val contentScale: ImageStyle,
    val width: Int,
    val height: Int,
    val animate: Boolean,
    val changed: Int,
    val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        `$changed`: Int,
    ) {
        CameraScreen.ServerImage(
            url,
            contentDescription,
            modifier,
            contentScale,
            width,
            height,
            animate,
            composer,
            updateChangedFlags(changed or 1),
            defaultFlags,
        )
    }
}
