// Stand-in for Google's User Messaging Platform (UMP), a consent service that the registries here do
// not serve: it answers consent requests locally and shows its form as a plain dialog.
package com.google.android.ump

import android.app.Activity
import android.os.Handler
import android.os.Looper

class ConsentInformation internal constructor() {
    /** Answers on the main thread; fails for an activity that is finishing or destroyed. */
    fun requestConsentInfoUpdate(
        activity: Activity,
        parameters: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    ) {
        // Unlike UMP, which asks Google's servers for the consent state, this stub ignores the
        // parameters, sends no request and succeeds for any activity that is not finishing or
        // destroyed.
        Handler(Looper.getMainLooper()).post {
            activity.unusableError()?.let(onFailure::onConsentInfoUpdateFailure) ?: onSuccess.onConsentInfoUpdateSuccess()
        }
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}

class ConsentRequestParameters private constructor(val isTagForUnderAgeOfConsent: Boolean) {
    class Builder {
        private var tagForUnderAgeOfConsent = false

        fun setTagForUnderAgeOfConsent(tag: Boolean) = apply { tagForUnderAgeOfConsent = tag }

        fun build() = ConsentRequestParameters(tagForUnderAgeOfConsent)
    }
}

/** Neither the consent request nor its form can use an activity that is finishing or destroyed. */
internal fun Activity.unusableError() =
    if (isFinishing || isDestroyed) FormError(FormError.INTERNAL_ERROR, "Activity is finishing or destroyed") else null

class FormError(val errorCode: Int, val message: String) {
    companion object {
        const val INTERNAL_ERROR = 1
    }
}
