/*
 * Invoking passes embed.url to onUrlCallback, and caseId 0 and any other value make that same
 * call.
 */
package app.chat.composer

import v4.ImageInfo

class EmbedUrlDispatchAction(
    @JvmField val onUrlCallback: (String) -> Unit,
    @JvmField val embed: ImageInfo,
    @JvmField val caseId: Int
) : () -> Unit
{
    override fun invoke()
    {
        when (caseId)
        {
            0 -> onUrlCallback(embed.url)
            else -> onUrlCallback(embed.url)
        }
    }
}
