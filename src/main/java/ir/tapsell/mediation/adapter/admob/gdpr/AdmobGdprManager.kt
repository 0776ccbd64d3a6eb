/*
 * Asks Google's User Messaging Platform to update the consent information and, once that succeeds,
 * posts a ConsentDialogTask for the given Activity to the UI executor. setUserConsent is the only
 * public entry point and runs the chain setUserConsent, requestConsentInformation,
 * loadConsentDialog; without an Activity it logs an error and stops.
 */
package ir.tapsell.mediation.adapter.admob.gdpr

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import ir.tapsell.mediation.adapter.admob.internal.AdmobComponent
import ir.tapsell.mediation.adapter.admob.internal.AdmobLogTags
import ir.tapsell.mediation.adapter.admob.internal.ConsentDialogTask
import ir.tapsell.mediation.core.internal.log.Tlog
import ir.tapsell.mediation.core.internal.uiExecutor
import ir.tapsell.mediation.gdpr.AdapterGdprManager

class AdmobGdprManager(private val context: Context) :
    AdapterGdprManager<AdmobComponent>() {

    private fun loadConsentDialog(activity: Activity) {
        uiExecutor(ConsentDialogTask(activity))
    }

    private fun requestConsentInformation(activity: Activity) {
        // The request is not marked as under the age of consent. On success the dialog is loaded,
        // while a FormError is only logged and nothing is retried.
        UserMessagingPlatform.getConsentInformation(context).requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build(),
            { loadConsentDialog(activity) },
            { e: FormError ->
                Tlog.error(
                    AdmobLogTags.TAG,
                    "Error loading consent form: " + e.message
                )
            }
        )
    }

    override fun setUserConsent(activity: Activity?, consent: Boolean) {
        Tlog.trace(AdmobLogTags.TAG, "setUserConsent: $consent")
        // A null activity falls through the elvis to the error log, so no consent request is made.
        activity?.let(::requestConsentInformation)
            ?: kotlin.run {
                Tlog.error(
                    AdmobLogTags.TAG,
                    "Activity instance is required to set user consent"
                )
            }
    }
}
