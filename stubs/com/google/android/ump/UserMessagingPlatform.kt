// Stand-in for Google's User Messaging Platform (UMP), a consent service that the registries here do
// not serve: it answers consent requests locally and shows its form as a plain dialog.
package com.google.android.ump

import android.app.Activity
import android.app.AlertDialog
import android.content.Context

object UserMessagingPlatform {
    fun getConsentInformation(context: Context) = ConsentInformation()

    /** Shows the consent form on the activity; the listener hears when it is dismissed. */
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: OnConsentFormDismissedListener) {
        activity.unusableError()?.let { return listener.onConsentFormDismissed(it) }
        // Unlike UMP, which shows its form only when consent is required, this stub always shows a
        // dialog, and neither button records a choice.
        AlertDialog.Builder(activity)
            .setTitle("Consent")
            .setMessage("Do you agree that this app's ad partners use your data to personalise ads?")
            .setPositiveButton("Consent", null)
            .setNegativeButton("Do not consent", null)
            .setOnDismissListener { listener.onConsentFormDismissed(null) }
            .show()
    }

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
