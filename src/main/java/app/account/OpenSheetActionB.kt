/*
 * Click handler that stores a user's id as the sheet target and then raises the sheet's visibility
 * flag. Each kind branch writes the id first; a null user id throws NullPointerException from the
 * !! operator.
 */
package app.account

import androidx.compose.runtime.MutableState

class OpenSheetActionB(
    private val item: UserItem,
    private val sheetTarget: MutableState<String>,
    private val sheetVisible: MutableState<Boolean>,
    private val kind: Int, // 0 = member context sheet, otherwise user info sheet
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> { MemberListDefaults.items; sheetTarget.value = item.user.id!!; sheetVisible.value = true }
            else -> { MemberListDefaults.items; sheetTarget.value = item.user.id!!; sheetVisible.value = true }
        }
    }
}
