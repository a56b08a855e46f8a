// Joins the shrunk A names onto Compose foundation's gestures (org.jetbrains.compose.foundation).
package A

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState

typealias T0_2 = ScrollableState
typealias o0_2 = Orientation
typealias v_2 = FlingBehavior
