package app.dispatch2

import android.content.ClipData
import android.view.ContentInfo
import android.view.View
import inputcontent.InputContentUtil

/**
 * The one kind of app/dispatch2/ActionDispatcher.kt (a merged bag of library callbacks that stays out of the build,
 * see README) that the built code makes: kind 10, the listener for content a keyboard commits to [target], a view.
 * The content goes to the view's receivers (performReceiveContent); it was taken when none handed it back.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ActionDispatcher(target: Any?, kind: Int) = InputContentUtil.OnCommitContentListener { info, _, opts ->
    val clip = ClipData(info.description, ClipData.Item(info.contentUri))
    val payload = ContentInfo.Builder(clip, ContentInfo.SOURCE_INPUT_METHOD).setLinkUri(info.linkUri).setExtras(opts).build()
    (target as View).performReceiveContent(payload) == null
}
