/*
 * Captures three arguments, a flag word and a case number, and on invoke calls one of eighteen
 * composables picked by caseId, with the composer and adjusted flags appended after the arguments.
 * Unlike the four-argument variant, the composer and changed casts run once before the when, so a
 * non-Composer or non-Int fails the same way for every case. Where a Modifier is captured it sits
 * in secondArg. Several callees take it last, so those branches pass thirdArg ahead of secondArg.
 */
package app.chat.composer

import channel.ChannelScreens
import app.settings.ui2.IconViewModel
import channelsettings.ChannelSettingsScreens
import app.account.SettingsState
import display.DisplayStyle
import embeds.EmbedViews
import graphics.Brush
import lambdas.ComposableLambda
import markdown.MessagingNode
import markdownview.MarkdownViews
import messagebox.RemoveReplyLambda
import messagebox.ToggleMentionLambda
import app.lambdas.AppNavigator
import app.ui.compose.PresenceState
import replies.ReplyViews
import runtime.Composer
import runtime.RuntimeUtils
import session.SessionViews
import ui.settings.OptionSection
import app.ui.settings.SettingsScreens
import status.StatusViews
import ui.theme.OverridableColourScheme
import theme.Theme
import theme.ThemeViews
import ui.Modifier
import v4.ImageInfo
import v4.User
import app.chat.SessionViewModel
import widgets.Widgets

// Restart lambda: re-invokes the composable selected by caseId with the captured arguments.
// Arguments that may have been left to their defaults are cast as nullable.
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(
	@JvmField val firstArg: Any?,
	@JvmField val secondArg: Any?,
	@JvmField val thirdArg: Any?,
	@JvmField val changedFlags: Int,
	@JvmField val caseId: Int,
) : (Any?, Any?) -> Unit
{
	// Takes the Modifier as its third parameter but stores it in secondArg, putting the other
	// value in thirdArg. For example, (text, brush, modifier) is stored as firstArg=text,
	// secondArg=modifier, thirdArg=brush, and case 2 then passes them in the order text, brush,
	// modifier.
	constructor(firstArg: Any?, thirdArg: Any?, modifier: Modifier?, changedFlags: Int, caseId: Int) : this(firstArg, modifier, thirdArg, changedFlags, caseId)

	override fun invoke(composer: Any?, changed: Any?)
	{
		val currentComposer = composer as Composer
		// Only checks that changed is an Int. The forwarded flags come from the stored
		// changedFlags with bit 0 set, so 4 becomes 5.
		changed as Int
		when (caseId)
		{
			0 -> EmbedViews.embedContent(
				firstArg as ImageInfo,
				secondArg as Modifier?,
				thirdArg as LinkClickLambda,
				currentComposer,
				RuntimeUtils.updateChangedFlags(changedFlags or 1),
			)

			1 -> EmbedViews.embedLayout(
				firstArg as ImageInfo,
				secondArg as Modifier?,
				thirdArg as ((String) -> Unit)?,
				currentComposer,
				RuntimeUtils.updateChangedFlags(changedFlags or 1),
			)

			// Passes thirdArg before secondArg, so the captured Modifier goes in third position,
			// matching the order the secondary constructor accepts.
			2 -> io.sentry.config.a_2.s(
				firstArg as String,
				thirdArg as Brush,
				secondArg as Modifier?,
				currentComposer,
				RuntimeUtils.updateChangedFlags(changedFlags or 1),
			)

			// A null secondArg is passed through as a null colour scheme, while thirdArg must be a
			// non-null ComposableLambda or the cast throws.
			3 -> ThemeViews.AppTheme(
				firstArg as Theme,
				secondArg as OverridableColourScheme?,
				thirdArg as ComposableLambda,
				currentComposer,
				RuntimeUtils.updateChangedFlags(changedFlags or 1),
			)

			4 -> com.bumptech.glide.c_2.b(
				firstArg as ComposableLambda,
				secondArg as Modifier?,
				thirdArg as ComposableLambda,
				currentComposer,
				RuntimeUtils.updateChangedFlags(changedFlags or 1),
			)

			5 -> EmbedViews.showTextButton(
				firstArg as String,
				thirdArg as () -> Unit,
				secondArg as Modifier?,
				currentComposer,
				RuntimeUtils.updateChangedFlags(changedFlags or 1),
			)

			6 -> Widgets.HtmlContent(
				firstArg as String,
				secondArg as String,
				thirdArg as String,
				currentComposer,
				RuntimeUtils.updateChangedFlags(changedFlags or 1),
			)

			7 -> android.support.v4.media.session.b_2.k(
				firstArg as User?,
				thirdArg as DisplayStyle?,
				secondArg as Modifier?,
				currentComposer,
				RuntimeUtils.updateChangedFlags(changedFlags or 1),
			)

			8 -> ReplyViews.ReplyList(
				firstArg as List<*>,
				secondArg as ToggleMentionLambda,
				thirdArg as RemoveReplyLambda,
				currentComposer,
				RuntimeUtils.updateChangedFlags(changedFlags or 1),
			)

			9 -> Widgets.PresenceStatus(
				firstArg as PresenceState,
				thirdArg as CallbackLambda,
				secondArg as Modifier?,
				currentComposer,
				RuntimeUtils.updateChangedFlags(changedFlags or 1),
			)

			// All three casts accept null, so any capture may be null here, but a non-null value
			// of another type still throws.
			10 -> SessionViews.SessionScreen(
				firstArg as String?,
				secondArg as (() -> Unit)?,
				thirdArg as SessionViewModel?,
				currentComposer,
				RuntimeUtils.updateChangedFlags(changedFlags or 1),
			)

			11 -> com.bumptech.glide.c_2.k(
				firstArg as String,
				thirdArg as String,
				secondArg as Modifier?,
				currentComposer,
				RuntimeUtils.updateChangedFlags(changedFlags or 1),
			)

			12 -> ChannelScreens.ChannelDetailScreen(
				firstArg as AppNavigator,
				secondArg as String,
				thirdArg as IconViewModel?,
				currentComposer,
				RuntimeUtils.updateChangedFlags(changedFlags or 1),
			)

			13 -> SettingsScreens.SettingsScreen(
				firstArg as AppNavigator?,
				secondArg as ComposableLambda,
				thirdArg as ComposableLambda,
				currentComposer,
				RuntimeUtils.updateChangedFlags(changedFlags or 1),
			)

			// firstArg is the receiver here, so the two lambdas fill the callee's first two
			// argument slots.
			14 -> (firstArg as OptionSection).TitledSection(
				secondArg as ComposableLambda,
				thirdArg as ComposableLambda,
				currentComposer,
				RuntimeUtils.updateChangedFlags(changedFlags or 1),
			)

			15 -> MarkdownViews.NodeView(
				firstArg as MessagingNode,
				thirdArg as String,
				secondArg as Modifier?,
				currentComposer,
				RuntimeUtils.updateChangedFlags(changedFlags or 1),
			)

			// caseId 16 is the last explicit case. Anything else, such as 17 or -1, falls through
			// to StatusDialog, whose User cast rejects null.
			16 -> ChannelSettingsScreens.ChannelSettingsScreen(
				firstArg as String,
				secondArg as String?,
				thirdArg as SettingsState?,
				currentComposer,
				RuntimeUtils.updateChangedFlags(changedFlags or 1),
			)

			else -> StatusViews.StatusDialog(
				firstArg as User,
				secondArg as String,
				thirdArg as () -> Unit,
				currentComposer,
				RuntimeUtils.updateChangedFlags(changedFlags or 1),
			)
		}
	}
}
