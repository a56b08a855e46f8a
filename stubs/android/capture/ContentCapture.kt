// Stand-in for AndroidX core's content-capture compat helpers (ViewCompat's API 29/30 parts and
// ContentCaptureSessionCompat), which are not served: the platform's own calls on this SDK.
package capture

import android.view.View
import android.view.contentcapture.ContentCaptureSession

object ContentCaptureApi30 {
    fun setImportantForContentCapture(view: View, mode: Int) {
        view.importantForContentCapture = mode
    }
}

object ContentCaptureApi29 {
    fun getContentCaptureSession(view: View): ContentCaptureSession? = view.contentCaptureSession
}

/** A view's content-capture session. */
class ContentCaptureWrapper(val session: ContentCaptureSession, val view: View)
