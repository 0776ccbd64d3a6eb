// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.core.internal

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

private val cpuThread = Executors.newSingleThreadExecutor { Thread(it, "tapsell-cpu").apply { isDaemon = true } }

/** Runs the task on the core's one background thread. */
fun cpuExecutor(task: () -> Unit) {
    cpuThread.execute(task)
}

/** Runs the task on the main thread. */
fun uiExecutor(task: () -> Unit) {
    Handler(Looper.getMainLooper()).post(task)
}
