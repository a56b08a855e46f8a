/*
 * Sends one report and records the outcome in status: PickerMode.Done after the send call returns,
 * or PickerMode.Error plus a logged entry when an Error is thrown.
 */
package app.report

import a0.c0_2
import app.model.ReportType
import u9.J_2

suspend fun J_2.SendReportJob(
    email: String,
    reportType: c0_2,
    description: c0_2,
    status: c0_2
) {
    try {
        val reportTypeValue = reportType.getValue() as String
        // valueOf needs the stored string to match a ReportType constant name exactly.
        val enumVal = ReportType.valueOf(reportTypeValue)

        val descValue = description.getValue() as String
        n8.q_2.l(email, enumVal, descValue)

    } catch (error: Error) {
        status.setValue(PickerMode.Error)
        io.sentry.android.core.t_2.d(
            "ReportMessageDialog",
            "Failed to report message",
            error
        )
        // Returning here keeps Done from overwriting Error.
        return
    }

    try {
        status.setValue(PickerMode.Done)
    } catch (error: Error) {
        status.setValue(PickerMode.Error)
        io.sentry.android.core.t_2.d(
            "ReportMessageDialog",
            "Failed to report message",
            error
        )
    }
}
