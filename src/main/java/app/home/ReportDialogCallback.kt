package app.home

import androidx.compose.runtime.MutableState

// Shared callback for several call sites; index picks which one runs.
class ReportDialogCallback(
    val dialogPayload: MutableState<in String>,
    val payload: String?,
    val showReportDialog: MutableState<in Boolean>,
    val index: Int,
) : Function0<Unit> {
    /**
     * Payload comes first in this form, and it always selects index 0.
     */
    constructor(
        payload: String?,
        dialogPayload: MutableState<in String>,
        showReportDialog: MutableState<in Boolean>,
    ) : this(dialogPayload, payload, showReportDialog, 0)

    override fun invoke() {
        // Only index 0 turns a null payload into an empty string; other indexes throw
        // NullPointerException on null.
        when (index) {
            0 -> {
                // Opens the report dialog for the payload
                dialogPayload.value = payload.orEmpty()
                showReportDialog.value = true
            }
            1 -> {
                // Stores the chosen reason and closes the reason dropdown
                dialogPayload.value = payload!!
                showReportDialog.value = false
            }
            2 -> {
                dialogPayload.value = payload!!
                showReportDialog.value = false
            }
            else -> {
                dialogPayload.value = payload!!
                showReportDialog.value = false
            }
        }
    }
}
