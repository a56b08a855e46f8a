package holder

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** A bottom sheet's behavior and whether the sheet also takes the gesture insets. */
class InsetsHandler(@JvmField val behavior: BottomSheetBehavior<*>, @JvmField val handleGestureInsets: Boolean)
