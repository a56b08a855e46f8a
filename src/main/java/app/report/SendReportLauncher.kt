/*
 * Passes O_2.n the scope and a block that runs SendReportJob with the email and three states.
 */
package app.report

import a0.c0_2
import u9.J_2
import u9.O_2

fun SendReportLauncher(
    scope: J_2,
    email: String,
    reportType: c0_2,
    description: c0_2,
    status: c0_2
) {
    O_2.n(
        scope,
        null,
        null,
        { SendReportJob(email, reportType, description, status) },
        3
    )
}
