// Stand-in for AppLovin's SDK, an ad service that no machine here can reach: it loads and shows ads
// locally, so that the adapter's code runs.
package com.applovin.sdk

import android.content.Context

/** Keeps the user's consent for the app in its shared preferences. */
object AppLovinPrivacySettings {
    private const val KEY = "has_user_consent"

    fun setHasUserConsent(consent: Boolean, context: Context) {
        preferences(context).edit().putBoolean(KEY, consent).apply()
    }

    fun hasUserConsent(context: Context) = preferences(context).getBoolean(KEY, false)

    private fun preferences(context: Context) =
        context.getSharedPreferences("applovin_privacy", Context.MODE_PRIVATE)
}
