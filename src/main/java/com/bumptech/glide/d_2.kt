package com.bumptech.glide

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    /** Fails with IllegalStateException([message]). */
    @JvmStatic
    fun Y(message: String): Nothing = throw IllegalStateException(message)

    /** Icons.AutoMirrored.Filled.Send: the icon of ComposableContentLambda's default variant (which no drawn holder reads). */
    @JvmStatic
    fun y(): ImageVector = Icons.AutoMirrored.Filled.Send
}
