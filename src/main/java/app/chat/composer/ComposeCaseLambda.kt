/*
 * Holds up to four captured arguments, a flag word and a case number, and on invoke calls one of
 * seven composables chosen by caseId, passing the arguments in fixed positions followed by the
 * composer. Each branch casts the composer and the changed value first, so a wrong type throws
 * ClassCastException before any composable runs. On every call the stored flags, with bit 0 set,
 * go through RuntimeUtils.updateChangedFlags. The incoming changed value is cast but not otherwise
 * read.
 */
package app.chat.composer

import app.util2.AppUtils
import auth.MfaViewModel
import home.HomeScreens
import homestate.HomeScreenState
import kotlin.enums.EnumEntries
import lambdas.ComposableLambda
import layout.ContentInsets
import lists.ListViews
import messagebox.CameraLambda
import messagebox.DocumentPickerLambda
import messagebox.PhotoPickerLambda
import mfa.MfaScreens
import app.lambdas.AppNavigator
import options.SettingsOption
import replies.ReplyViews
import runtime.Composer
import runtime.RuntimeUtils
import ui.settings.OptionSection
import ui.Modifier
import app.home.HomeViewModel
import window.WindowSizeClass

// Restart lambda: re-invokes the composable selected by caseId with the captured arguments.
// Arguments that may have been left to their defaults are cast as nullable.
@Suppress("UNCHECKED_CAST")
class ComposeCaseLambda(
	@JvmField val firstArg: Any?,
	@JvmField val secondArg: Any?,
	@JvmField val thirdArg: Any?,
	@JvmField val fourthArg: Any?,
	@JvmField val changedFlags: Int,
	@JvmField val caseId: Int,
) : (Any?, Any?) -> Unit
{
	// Stores allowedAuthTypesCommaSep in firstArg and navController in secondArg, and fixes caseId
	// at 4. Case 4 reads them back swapped, so MfaScreen still receives the navigator first and
	// the string second.
	constructor(navController: AppNavigator, allowedAuthTypesCommaSep: String, mfaTicket: String, viewModel: MfaViewModel?, changedFlags: Int) : this(allowedAuthTypesCommaSep, navController, mfaTicket, viewModel, changedFlags, 4)

	override fun invoke(composer: Any?, changed: Any?)
	{
		when (caseId)
		{
			0 ->
			{
				val currentComposer = composer as Composer
				changed as Int
				// changedFlags or 1 forces bit 0 on, so stored flags of 6 reach updateChangedFlags
				// as 7, and stored flags of 7 stay 7.
				AppUtils.ReactionChip(
					firstArg as String,
					secondArg as List<*>,
					thirdArg as CallbackLambda,
					fourthArg as LongClickLambda,
					currentComposer,
					RuntimeUtils.updateChangedFlags(changedFlags or 1),
				)
			}

			1 ->
			{
				val currentComposer = composer as Composer
				changed as Int
				ReplyViews.AttachmentMenu(
					firstArg as PhotoPickerLambda,
					secondArg as DocumentPickerLambda,
					thirdArg as CameraLambda,
					fourthArg as Modifier?,
					currentComposer,
					RuntimeUtils.updateChangedFlags(changedFlags or 1),
				)
			}

			2 ->
			{
				val currentComposer = composer as Composer
				changed as Int
				// Every argument here is cast as nullable, so a null capture reaches HomeList as
				// null, while a non-null value of another type still throws.
				ListViews.HomeList(
					firstArg as String?,
					secondArg as List<*>?,
					thirdArg as (() -> Unit)?,
					fourthArg as HomeViewModel?,
					currentComposer,
					RuntimeUtils.updateChangedFlags(changedFlags or 1),
				)
			}

			3 ->
			{
				val currentComposer = composer as Composer
				changed as Int
				HomeScreens.HomeScreen(
					firstArg as AppNavigator,
					secondArg as WindowSizeClass,
					thirdArg as NullifiedUserLambda,
					fourthArg as HomeScreenState?,
					currentComposer,
					RuntimeUtils.updateChangedFlags(changedFlags or 1),
				)
			}

			4 ->
			{
				val currentComposer = composer as Composer
				changed as Int
				MfaScreens.MfaScreen(
					secondArg as AppNavigator,
					firstArg as String,
					thirdArg as String,
					fourthArg as MfaViewModel?,
					currentComposer,
					RuntimeUtils.updateChangedFlags(changedFlags or 1),
				)
			}

			5 ->
			{
				val currentComposer = composer as Composer
				changed as Int
				(firstArg as OptionSection).InsetSection(
					secondArg as ComposableLambda,
					thirdArg as ContentInsets,
					fourthArg as ComposableLambda,
					currentComposer,
					RuntimeUtils.updateChangedFlags(changedFlags or 1),
				)
			}

			else ->
			{
				// Any caseId other than 0 to 5, including 6, negative numbers or larger values,
				// lands here and calls OptionPicker with firstArg as the receiver.
				val currentComposer = composer as Composer
				changed as Int
				(firstArg as OptionSection).OptionPicker(
					secondArg as EnumEntries<SettingsOption>,
					thirdArg as SettingsOption,
					fourthArg as (SettingsOption) -> Unit,
					currentComposer,
					RuntimeUtils.updateChangedFlags(changedFlags or 1),
				)
			}
		}
	}
}
