package mediautil

import android.os.Build

object DeviceInfo {
    /** The platform's API level. */
    @JvmField
    val SDK_INT: Int = Build.VERSION.SDK_INT
}
