/*
 * Draws a profile header in two stacked parts: a fixed-height banner holding the background image
 * with the avatar over it, then a padded column of text lines. Every image passes through
 * ServerImage, which turns a server file id into an attachment URL, and each text line is shown
 * only when its value is present.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import api.HttpApi
import app.ui.compose.ServerImageView
import v4.Profile
import v4.User

/**
 * The profile form's header: the profile's background and the user's avatar as the server keeps them, the name to
 * show, the profile text and the dates picked ([start], [end]) when there are.
 */
@Composable
fun ProfileHeader(user: User, profile: Profile?, start: String?, end: String?) {
    // The container colour shows whenever there is no background image, and the banner stays 120
    // dp tall either way.
    Box(Modifier.fillMaxWidth().height(120.dp).background(MaterialTheme.colorScheme.secondaryContainer)) {
        profile?.details?.background?.let { ServerImage(it, "background", Modifier.fillMaxWidth().height(120.dp)) }
        // Drawn after the background, so the avatar sits on top of it.
        user.avatar?.let { ServerImage(it, "avatar", Modifier.padding(20.dp).size(64.dp).clip(CircleShape)) }
    }
    Column(Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp)) {
        // The profile's own name wins; without it the user's display name is used, and an empty
        // line if both are null.
        Text(profile?.name ?: User.displayName(user) ?: "", style = MaterialTheme.typography.titleLarge)
        user.username?.let { Text("@$it#${user.discriminator ?: ""}", style = MaterialTheme.typography.bodyMedium) }
        profile?.details?.content?.let { Text(it, Modifier.padding(top = 8.dp)) }
        // Either date alone is enough; the missing side shows as an ellipsis, so start "2020" with
        // no end reads "2020 – …".
        if (start != null || end != null) Text("${start ?: "…"} – ${end ?: "…"}", Modifier.padding(top = 8.dp))
    }
}

/**
 * Builds the attachment URL from the file id and draws the image cropped to the modifier's bounds.
 */
@Composable
private fun ServerImage(fileId: String, description: String, modifier: Modifier) =
    ServerImageView.show(HttpApi.buildUrl("/attachments/$fileId"), description, modifier, ContentScale.Crop, 0, 0, false, currentComposer, 0, 0)
