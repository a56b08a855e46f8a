/*
 * Draws the profile editing screen as one composable lambda class whose variant picks the piece to
 * draw. The default branch builds the whole screen inside the padding passed as scope. For its
 * animated and flowing slots it creates new instances with variants 0 to 3, so every piece reads
 * the same ProfileViewModel states and recomposes when they change. While isLoading is true only a
 * centred spinner shows; otherwise the account header, progress bar, error text, date pickers,
 * name field, name error and button follow in that order.
 */
package app.profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.DatePickerField
import state.AppState
import widgets.ProfileHeader

/**
 * Each instance is a fixed-variant content slot: 0 is the progress bar, 1 the error message, 2 the
 * date row, 3 the name error, and any other value is the full screen, which needs scope to be
 * PaddingValues.
 */
class FormContentLambda(
    private val profileViewModel: ProfileViewModel,
    private val variant: Int
) : @Composable (Any?) -> Unit {
    /**
     * FlowRow in the default branch is marked experimental, so this opt-in is required for the
     * function to compile.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun invoke(scope: Any?) {
        when (variant) {
            // progress bar shown while a request runs
            0 -> {
                // Progress is passed as a ViewModelAction callback rather than a float; the slot
                // is only shown while progress.floatValue is above 0, so a value of 0 hides the
                // bar.
                LinearProgressIndicator(
                    progress = ViewModelAction(profileViewModel, 1),
                    modifier = Modifier.fillMaxSize().padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 0.dp)
                )
            }
            1 -> {
                // AnimatedVisibility keeps this content composed during its exit animation, after
                // errorMessage has already become null, so the empty string keeps Text from
                // receiving null.
                val text = profileViewModel.errorMessage.value ?: ""
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 0.dp),
                    style = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.error)
                )
            }
            2 -> {
                // The start date column leaves its bottom padding at 0, while the end date column
                // pads 20 dp on every side; inside the FlowRow they sit 10 dp apart or wrap onto
                // two rows when the width runs out.
                Column(modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 0.dp)) {
                    Text(
                        text = stringResource(2131952419),
                        style = MaterialTheme.typography.labelLarge
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // Only the start picker sets showTime and clearable; each picker has its own
                    // update index (1 for start, 2 for end) and action index (2 and 3).
                    DatePickerField(
                        value = profileViewModel.startDate.value,
                        showTime = true,
                        clearable = true,
                        onValueChange = ViewModelUpdate(profileViewModel, 1),
                        enabled = true,
                        onClick = ViewModelAction(profileViewModel, 2)
                    )
                }
                Column(modifier = Modifier.padding(20.dp)) {
                    Text(
                        text = stringResource(2131952418),
                        style = MaterialTheme.typography.labelLarge
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    DatePickerField(
                        value = profileViewModel.endDate.value,
                        onValueChange = ViewModelUpdate(profileViewModel, 2),
                        enabled = true,
                        onClick = ViewModelAction(profileViewModel, 3)
                    )
                }
            }
            3 -> {
                Spacer(modifier = Modifier.height(8.dp))
                // This uses the same null fallback as the error message, because nameError may
                // already be null while the slot animates out.
                val text2 = profileViewModel.nameError.value ?: ""
                Text(
                    text = text2,
                    modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 0.dp),
                    style = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.error)
                )
            }
            else -> {
                // Only the screen-level call passes PaddingValues as scope; a slot instance
                // created with a variant outside 0 to 3 would land here and throw
                // ClassCastException.
                val pv = scope as PaddingValues
                // imePadding shrinks the box while the keyboard is open, so the name field and the
                // button can still be reached by scrolling.
                Box(modifier = Modifier.padding(pv).imePadding()) {
                    val scrollState = rememberScrollState()
                    // While loading, the column neither scrolls nor starts at the top, so the lone
                    // spinner sits in the centre; once loaded, it scrolls from the top-left, and
                    // rememberScrollState keeps the scroll position across recompositions.
                    Column(
                        modifier = Modifier.fillMaxSize().then(
                            if (profileViewModel.isLoading.value) Modifier else Modifier.verticalScroll(scrollState)
                        ),
                        verticalArrangement = if (profileViewModel.isLoading.value) Arrangement.Center else Arrangement.Top,
                        horizontalAlignment = if (profileViewModel.isLoading.value) Alignment.CenterHorizontally else Alignment.Start
                    ) {
                        val loading = profileViewModel.isLoading.value
                        if (loading) {
                            CircularProgressIndicator(modifier = Modifier.size(48.dp))
                        } else {
                            // The header is skipped entirely when AppState.accounts has no entry
                            // for currentAccountId; the dates are passed as their toString forms,
                            // or as null when unset.
                            AppState.accounts[AppState.currentAccountId]?.let {
                                ProfileHeader(
                                    it,
                                    profileViewModel.profile.value,
                                    profileViewModel.startDate.value?.toString(),
                                    profileViewModel.endDate.value?.toString()
                                )
                            }
                            AnimatedVisibility(
                                visible = profileViewModel.progress.floatValue > 0f,
                                content = FormContentLambda(profileViewModel, 0)
                            )
                            AnimatedVisibility(
                                visible = profileViewModel.errorMessage.value != null,
                                content = FormContentLambda(profileViewModel, 1)
                            )
                            FlowRow(
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                content = FormContentLambda(profileViewModel, 2)
                            )
                            // The button below compares names with !=, so it stays disabled when
                            // profile and savedProfile are both null, and it is enabled when only
                            // one of them is loaded with a non-null name.
                            Column(modifier = Modifier.padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp)) {
                                // A missing profile shows an empty field; edits go to
                                // ViewModelUpdate index 0 and are not stored here, so the text
                                // only changes once the view model updates profile.
                                OutlinedTextField(
                                    value = profileViewModel.profile.value?.name ?: "",
                                    onValueChange = ViewModelUpdate(profileViewModel, 0),
                                    modifier = Modifier.fillMaxWidth(),
                                    label = ProfileComposables.textFieldLabel
                                )
                                AnimatedVisibility(
                                    visible = profileViewModel.nameError.value != null,
                                    content = FormContentLambda(profileViewModel, 3)
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                                // enabled only when the name differs from the saved one
                                Button(
                                    onClick = ViewModelAction(profileViewModel, 0),
                                    modifier = Modifier.fillMaxWidth(),
                                    enabled = profileViewModel.profile.value?.name != profileViewModel.savedProfile.value?.name,
                                    content = ProfileComposables.buttonContent
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /** The composable lambda's compiled form, as a content slot (AnimatedVisibility, FlowRow) calls it. */
    @Suppress("UNUSED_PARAMETER")
    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        runtime.ComposeSupport.compose(composer as androidx.compose.runtime.Composer) { invoke(scope) }
}
