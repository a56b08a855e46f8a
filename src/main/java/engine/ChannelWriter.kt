package engine

import content.ReadChannelSource
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.writeFully
import kotlin.coroutines.Continuation

/** The writer of a source's channel: copies the source into it until the source ends, then closes the source. */
class ChannelWriter(
    private val source: ReadChannelSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (WriterScope) -> Unit {
    override suspend fun invoke(scope: WriterScope) {
        val buffer = ByteArray(8192)
        source.use {
            while (true) {
                val read = it.read(buffer)
                if (read < 0) break
                scope.channel.writeFully(buffer, 0, read)
                scope.channel.flush()
            }
        }
    }
}
