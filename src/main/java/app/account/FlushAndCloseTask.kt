/*
 * Flushes the stream and then closes it; if flush throws, close is skipped.
 */
package app.account

import java.io.FileOutputStream

class FlushAndCloseTask(private val stream: FileOutputStream) {
    suspend operator fun invoke() {
        stream.flush()
        stream.close()
    }
}
