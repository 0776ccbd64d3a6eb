/*
 * Passes the user's consent choice on to the AppLovin SDK's privacy settings and logs the value
 * first.
 */
package ir.tapsell.mediation.adapter.applovin.gdpr

import android.app.Activity
import android.content.Context

import com.applovin.sdk.AppLovinPrivacySettings

import ir.tapsell.mediation.adapter.applovin.internal.AppLovinAdapterComponent
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinLogTags
import ir.tapsell.mediation.core.internal.log.Tlog
import ir.tapsell.mediation.gdpr.AdapterGdprManager

internal class ApplovinGdprManager(private val context: Context) :
    AdapterGdprManager<AppLovinAdapterComponent>() {
    override fun setUserConsent(activity: Activity?, consent: Boolean) {
        Tlog.trace(AppLovinLogTags.TAG, "setUserConsent: $consent")
        // The given activity is used as the context when it is present. When it is null, the
        // context this manager was built with is used instead.
        AppLovinPrivacySettings.setHasUserConsent(consent, activity ?: context)
    }

}
