package coroutines

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** The composition's scope under a supervisor of its own: a job that fails goes to [handler], and the scope goes on. */
@Composable
fun rememberSupervisedScope(handler: CoroutineExceptionHandler): CoroutineScope {
    val screen = rememberCoroutineScope()
    return remember { CoroutineScope(screen.coroutineContext + SupervisorJob(screen.coroutineContext[Job]) + handler) }
}
