package platform

/** Compose ui's composition locals, as compiled code reads them. */
object CompositionLocals {
    val localDensity get() = androidx.compose.ui.platform.LocalDensity
}
