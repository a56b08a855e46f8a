// The login sessions screen: its view model (the account's sessions, the current one, loading), the list's fixed
// parts and the screen that lays the list out (SessionListBuilder kind 0).
package app.profile

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import runtime.ComposeSupport.compose
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.lambdas.AppNavigator
import app.ui.screens.DefaultPadding
import app.ui.screens.ScreenFrame
import chat.revolt.R
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import v4.Session

/**
 * The account's sessions ([sessions], also [items]) and the current one ([currentSession], also [selectedItem]). Its
 * requests run in its own scope, where one the server refuses (or can't be sent) is logged and changes nothing.
 */
class SessionListViewModel : ViewModel(
    CoroutineScope(Dispatchers.Main.immediate + SupervisorJob() + CoroutineExceptionHandler { _, e -> Log.w("Sessions", e) }),
) {
    val sessions = mutableStateListOf<Session>()
    val items get() = sessions
    val currentSession = mutableStateOf<Session?>(null)
    val selectedItem get() = currentSession
    val loading = mutableStateOf(true)

    init {
        viewModelScope.launch { RefreshSessionsLambda(this@SessionListViewModel)(this) }
    }
}

/** The view model that loads the sessions and picks the current one (LoadSelectedItemCoroutine). */
typealias ItemOwner = SessionListViewModel

fun LoadSelectedItemCoroutine(owner: ItemOwner): suspend CoroutineScope.() -> Unit = { owner.loadSelectedItem() }

fun HttpRequestBuilder.setMethod(value: HttpMethod) {
    method = value
}

object ComposableSingletons {
    val thisDeviceHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader(R.string.sessions_this_device) }
    val otherSessionsHeader: @Composable LazyItemScope.() -> Unit = { SectionHeader(R.string.sessions_other) }
    val noCurrentSession: @Composable LazyItemScope.() -> Unit = { Text(stringResource(R.string.sessions_no_current)) }
}

/** A section's label (LabelTexts.UppercaseLabel) on the list's background (a_2.q), both in compiled form. */
@Composable
private fun SectionHeader(title: Int) {
    val label = stringResource(title)
    val color = MaterialTheme.colorScheme.onSurfaceVariant.value.toLong()
    io.sentry.config.a_2.q(Modifier, MaterialTheme.colorScheme.surfaceContainer.value.toLong(), { composer: Composer, _: Int ->
        app.ui.labels.LabelTexts.UppercaseLabel(label, Modifier, color, composer, 0, 0)
    }, currentComposer, 0, 0)
}

/** Kind 0: the button that logs every other session out (OtherSessionsLoader). */
class SessionListContent(private val viewModel: SessionListViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) :
    (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = compose(composer) {
        OutlinedButton({ viewModel.viewModelScope.launch { OtherSessionsLoader(viewModel)(this) } }, Modifier.testTag("logout_others")) {
            Text(stringResource(R.string.sessions_logout_others))
        }
    }
}

/** The login sessions screen, as the settings page opens it. */
@Composable
fun SessionsScreen(navController: AppNavigator, viewModel: SessionListViewModel = viewModel()) =
    ScreenFrame(navController, DefaultPadding) { LazyColumn(content = SessionListBuilder(viewModel, 0)) }
