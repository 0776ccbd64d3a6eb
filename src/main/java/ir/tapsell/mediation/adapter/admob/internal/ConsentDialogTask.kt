/*
 * Loads Google's consent form on the given activity, showing it only when UMP says one is
 * required. Any error from that call is logged under the AdMob tag and nothing else happens.
 */
package ir.tapsell.mediation.adapter.admob.internal

import android.app.Activity
import com.google.android.ump.UserMessagingPlatform
import ir.tapsell.mediation.core.internal.log.Tlog

/**
 * Loads the consent form and shows it on the activity; runs on the UI thread.
 */
internal class ConsentDialogTask(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error ->
            error?.let { Tlog.error(AdmobLogTags.TAG, "Error showing consent form: " + it.message) }
        }
    }
}
