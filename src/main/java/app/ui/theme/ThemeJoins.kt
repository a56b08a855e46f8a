package app.ui.theme

import androidx.compose.material3.ShapeDefaults
import androidx.compose.ui.graphics.Shape

/** The composer's motion: the app's shared slide and fade. */
typealias ComposerMotion = MotionSpecs

/** The app's shapes, outside a composable: Material's defaults. */
object AppShapes {
    val medium: Shape = ShapeDefaults.Medium
}
