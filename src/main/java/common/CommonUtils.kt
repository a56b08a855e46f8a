package common

import android.content.Context
import io.sentry.DateUtils
import java.util.Date

object CommonUtils {
    /** The current time, as the crash-report client stamps its reports. */
    @JvmStatic
    fun currentDateTime(): Date = DateUtils.getCurrentDateTime()

    /** Applies the style resource [resourceId] to the theme of [context]. */
    @JvmStatic
    fun applyThemeResource(context: Context, resourceId: Int) {
        context.theme.applyStyle(resourceId, true)
    }
}
