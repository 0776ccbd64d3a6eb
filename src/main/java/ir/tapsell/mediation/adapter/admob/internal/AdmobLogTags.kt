/*
 * Supplies the "Admob" log tag, which ConsentTest uses to filter error logs.
 */
package ir.tapsell.mediation.adapter.admob.internal

internal object AdmobLogTags {
    const val TAG = "Admob"
}
