// The report dialog of a message, a user or a server, as home shows it for a report event.
package app.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.t1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.ReportType
import coroutines.rememberSupervisedScope
import kotlinx.coroutines.CoroutineExceptionHandler
import state.AppState

/**
 * Reports [contentId] (a message, a user or a server): a message shows its title and text, a user or server the
 * guidelines and what to tell; then the reason (the compiled dropdown, DropdownItemsContent: its items pick with
 * ReportDialogCallback, its menu closes with DismissCallback), the details and the report button, which sends the
 * report (SendReportLauncher) unless no reason is picked, which the report job refuses (ReportType.valueOf). Sent, it thanks the reporter; refused by the
 * server, it says so. Cancel, done and got it close it through [onDismiss].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ReportSheet(contentId: String, onDismiss: () -> Unit) {
    // The report runs under a supervisor of its own: a refused one (no reason picked) is logged, and the form stays.
    val scope = rememberSupervisedScope(
        CoroutineExceptionHandler { _, e -> io.sentry.android.core.t_2.d("ReportMessageDialog", "Report refused", e) }
    )
    val status = remember { mutableStateOf<Any?>(PickerMode.Form) }
    val reason = remember { mutableStateOf("") }
    val expanded = remember { mutableStateOf(false) }
    val details = remember { mutableStateOf<Any?>("") }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ContentLambda.Content0.content()
        when (status.value) {
            PickerMode.Done -> {
                ContentLambda.Content3.content()
                TextButton(onDismiss) { TextButtonLambda.Label2.content(this) }
            }
            PickerMode.Error -> {
                Text(stringResource(chat.revolt.R.string.report_failed), color = MaterialTheme.colorScheme.error)
                TextButton(onDismiss) { TextButtonLambda.Label0.content(this) }
            }
            else -> {
                val message = AppState.messages[contentId]
                // The reasons by name; until one is picked, the field shows the placeholder.
                val reasons = remember { ReportType.entries.associate { it.name to it.name } }
                if (message != null) {
                    // The message's form: its title, the message, the reasons' dropdown and the details.
                    ReportFormContent(false, expanded as MutableState<Any?>, details, message, reasons, reason as MutableState<Any?>)
                        .invoke(currentComposer, 0)
                } else {
                    ContentLambda.Content1.content()
                    ContentLambda.Content2.content()
                    // A user's or a server's reasons (DropdownItemsContent 3 or 5, with their items 2 or 4).
                    val kind = if (contentId in AppState.servers) 5 else 3
                    t1_2.a(
                        expanded.value, { expanded.value = it }, null,
                        i0.m_2.b(kind, DropdownItemsContent(reasons, reason as MutableState<Any?>, expanded as MutableState<Any?>, kind), currentComposer),
                        currentComposer, 0,
                    )
                    OutlinedTextField(details.value as String, { details.value = it }, Modifier.fillMaxWidth())
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onDismiss) { TextButtonLambda.Label1.content(this) }
                    Button({ SendReportLauncher(scope, contentId, reason as MutableState<Any?>, details, status) }) {
                        TextButtonLambda.Label3.content(this)
                    }
                }
            }
        }
    }
}
