/*
 * Draws a horizontal row of member names spaced 8 dp apart, each in its profile colour or else the
 * current content colour.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import brushes.BrushDefaults
import app.ui.helpers.FormFieldKt
import io.sentry.config.a_2
import v4.ChannelEntry

@Composable

fun MemberListContent(
    kind: Int, // 0 shows the first three members; otherwise all of them
    memberIds: List<String>,
    userInfo: ChannelEntry?,
) {
    // Missing profiles, or a null userInfo, give null entries that survive sorting and are skipped
    // below.
    val members = memberIds.map { id -> userInfo?.memberProfiles?.get(id) }

    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        val ordered = if (kind == 0) {
            // Trimming happens before nulls are skipped, so if one null sorts into the first
            // three, only two names appear.
            members.sortedWith(DoubleFieldComparator(0)).take(3)
        } else {
            members.sortedWith(DoubleFieldComparator(1))
        }
        for (member in ordered) {
            if (member == null) continue
            val name = member.name ?: "null"
            val color = member.color?.let { FormFieldKt.colorBrush(it) } ?: BrushDefaults.solid(LocalContentColor.current)
            a_2.s(name, color, null)
        }
    }
}
