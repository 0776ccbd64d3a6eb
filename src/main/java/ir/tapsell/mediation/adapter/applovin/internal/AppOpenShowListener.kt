/*
 * Forwards the outcome of showing an app-open ad to the state listener, each inside cpuExecutor. A
 * display becomes an impression, a click becomes a click, and a display failure becomes onAdFailed
 * with the described error. Load and hide callbacks do nothing.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

import ir.tapsell.mediation.adnetwork.adapter.AdapterAdStateListener
import ir.tapsell.mediation.core.internal.cpuExecutor

internal class AppOpenShowListener(private val listener: AdapterAdStateListener.AppOpen) :
    MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) {}

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}

    override fun onAdDisplayed(ad: MaxAd) {
        cpuExecutor {
            listener.onAdImpression()
        }
    }

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {
        cpuExecutor {
            listener.onAdClicked()
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        cpuExecutor {
            listener.onAdFailed(error.describeError())
        }
    }

}
