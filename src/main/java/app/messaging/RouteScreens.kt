// The messaging screens of the route table, in compiled form: the settings screen, the group DM member screens,
// the search screen and sign-up's greeting.
package app.messaging

import androidx.compose.runtime.Composer
import app.lambdas.AppNavigator
import app.ui.screens.TitledScreen
import app.ui.screens.ScreenFrame
import app.ui.screens.DefaultPadding
import app.account.MemberList
import app.home.HomePreferences
import androidx.compose.ui.platform.LocalContext
import chat.revolt.R
import runtime.ComposeSupport.compose

@Suppress("UNUSED_PARAMETER")
object SettingsScreen {
    private val preferences get() =
        chat.revolt.RevoltApplication.instance.getSharedPreferences("settings", android.content.Context.MODE_PRIVATE)

    /** Stores a settings section's JSON [value] under its [key]. */
    fun store(key: String, value: String) = preferences.edit().putString(key, value).apply()

    /** A settings section's stored JSON, or null. */
    fun read(key: String): String? = preferences.getString(key, null)

    /** The login sessions (app/profile: SessionListBuilder), opened from the settings page. */
    fun Content(navController: AppNavigator, viewModel: Any?, composer: Composer, changed: Int) =
        compose(composer) { app.profile.SessionsScreen(navController) }
}

@Suppress("UNUSED_PARAMETER")
object GroupDmMemberSheetContent {
    /** The members of the channel opened last (home's saved destination). */
    fun Content(navController: AppNavigator, viewModel: Any?, composer: Composer, changed: Int) = compose(composer) {
        val channelId = HomePreferences(LocalContext.current).get("currentDestination")?.removePrefix("channel/").orEmpty()
        ScreenFrame(navController, DefaultPadding) { MemberList(channelId) }
    }

    fun Sheet(navController: AppNavigator, viewModel: Any?, composer: Composer, changed: Int) =
        compose(composer) { TitledScreen(navController, R.string.group_dm_member_sheet) }

    fun Dialog(navController: AppNavigator, viewModel: Any?, composer: Composer, changed: Int) =
        compose(composer) { TitledScreen(navController, R.string.group_dm_member_dialog) }
}

@Suppress("UNUSED_PARAMETER")
object MessagingHelper {
    fun SearchScreen(navController: AppNavigator, viewModel: Any?, composer: Composer, changed: Int) =
        compose(composer) { TitledScreen(navController, R.string.messaging_search) }

    /** Sign-up's first page. */
    fun GreetingNavHost(navController: AppNavigator, composer: Composer, changed: Int) = compose(composer) { signupScreen(navController) }
}
