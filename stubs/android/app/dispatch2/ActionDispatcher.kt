// Stands in for the uses of the left-out library bag src/main/java/app/dispatch2/ActionDispatcher.kt that the build
// makes: the push-token listener (kind 17) NavDispatchFunction hands to the push stand-in's task, which registers the
// token (RegisterFcmToken) in the home view model's scope; and the listener for content a keyboard commits to the
// composer's field (kind 10), which hands it to the view's receivers as AndroidX core does.
package app.dispatch2

import android.content.ClipData
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.lifecycle.viewModelScope
import app.home.HomeViewModel
import app.home.registerFcmToken
import com.google.android.gms.tasks.OnSuccessListener
import inputcontent.InputContentUtil
import kotlinx.coroutines.launch

class ActionDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : OnSuccessListener<Any?>, InputContentUtil.OnCommitContentListener {
    override fun onSuccess(result: Any?) {
        val viewModel = target as HomeViewModel
        // A failed registration is dropped; the token stays kept.
        viewModel.viewModelScope.launch { runCatching { viewModel.registerFcmToken(result as String?) } }
    }

    /** The content goes to the view's receivers (performReceiveContent); it was taken when none handed it back. */
    override fun onCommitContent(info: InputContentInfo, flags: Int, opts: Bundle?): Boolean {
        val clip = ClipData(info.description, ClipData.Item(info.contentUri))
        val payload = ContentInfo.Builder(clip, ContentInfo.SOURCE_INPUT_METHOD).setLinkUri(info.linkUri).setExtras(opts).build()
        return (target as View).performReceiveContent(payload) == null
    }
}
