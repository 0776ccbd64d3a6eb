// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.core.internal.log

import android.util.Log

object Tlog {
    fun trace(tag: String, message: String) {
        Log.v(tag, message)
    }

    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
