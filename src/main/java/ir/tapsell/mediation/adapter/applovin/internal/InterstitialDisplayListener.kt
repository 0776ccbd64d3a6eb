/*
 * Receives AppLovin callbacks while an interstitial is on screen. It forwards impressions, clicks
 * and display failures to the ad state listener, queuing each through cpuExecutor.
 * InterstitialShowLambda sets it on the ad just before showing.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

import ir.tapsell.mediation.adnetwork.adapter.AdapterAdStateListener
import ir.tapsell.mediation.core.internal.cpuExecutor

class InterstitialDisplayListener(private val listener: AdapterAdStateListener.Interstitial) :
    MaxAdListener {
    /**
     * Load callbacks are ignored here, because InterstitialLoadListener handles loading.
     */
    override fun onAdLoaded(ad: MaxAd) {
    }

    override fun onAdDisplayed(ad: MaxAd) {
        cpuExecutor(InterstitialImpressionLambda(listener))
    }

    /**
     * The ad being hidden is not passed on to the listener.
     */
    override fun onAdHidden(ad: MaxAd) {

    }

    override fun onAdClicked(ad: MaxAd) {
        cpuExecutor(InterstitialClickLambda(listener))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        cpuExecutor(InterstitialDisplayFailedLambda(listener, error))
    }

}
