/*
 * Sends a ReportUser event carrying the user's id on UiEvents. After the send, a toast appears
 * only on API levels below 31.
 */
package app.ui.actions

import android.content.Context
import android.os.Build
import app.chat.composer.showToast
import chat.actions.ReportUser
import chat.actions.UiEvents
import v4.ChannelInfo

suspend fun RequestWithLegacyToast(user: ChannelInfo, context: Context) {
    val job = UiEvents.channel
    job.send(ReportUser(user.userId))
    if (Build.VERSION.SDK_INT < 31) {
        showToast(context, 2131951783, context, 0)
    }
}
