/*
 * Factory lambda in which index picks the value that invoke returns: options, a network client, a
 * state object, a log sink, a map, or a d_2 or e_2 result. Indices without a branch, such as 20 or
 * 27, yield Unit. Constructed values are new on each call, while the state objects are returned by
 * reference.
 */
package app.chat.composer

import a0.d_2
import app.chat.options.ChatOptions
import app.data.ChannelRepository
import app.logging.LogSink
import app.logging.LogcatSink
import app.net.NetClient
import app.net.NetConfig
import app.options.DefaultOptions
import app.platform.PlatformHolder
import app.platform.jvm.JvmPlatform
import app.ui.state.ErrorState
import app.ui.state.EmptyState
import app.ui.state.IdleState
import app.ui.state.LoadingState
import app.ui.state.SettingsState
import io.ktor.utils.io.e_2

class InitializerLambda(private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            12 -> ChatOptions(true, null, 1.0f)
            13 -> DefaultOptions()
            14 -> {
                val config = NetConfig()
                NetClient(config)
            }
            15 -> EmptyState
            16 -> SettingsState
            17 -> LoadingState
            18 -> ErrorState
            19 -> IdleState
            23 -> {
                val repository = ChannelRepository(3)
                // If android.util.Log cannot be loaded, invoke returns early with a sink on the
                // repository alone.
                val logClass = try {
                    Class.forName("android.util.Log")
                } catch (e: ClassNotFoundException) {
                    return LogSink(repository)
                }
                // Only on a JvmPlatform is the repository wrapped in a LogcatSink built from the
                // loaded Log class.
                if (PlatformHolder.current() !is JvmPlatform) {
                    LogSink(repository)
                } else {
                    LogSink(LogcatSink(logClass, repository))
                }
            }
            24 -> d_2.z(0L)
            25 -> e_2(false)
            26 -> LinkedHashMap<Any?, Any?>()
            28 -> d_2.B(null)
            else -> Unit
        }
    }
}
