package ir.tapsell.mediation.adapter.applovin.internal

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

import ir.tapsell.mediation.adnetwork.adapter.AdapterAdStateListener
import ir.tapsell.mediation.core.internal.cpuExecutor

/**
 * Set at show time in place of the load listener. Only display, click and display-failure events
 * are forwarded, each through cpuExecutor.
 */
class InterstitialDisplayListener(private val interstitial: AdapterAdStateListener.Interstitial) :
    MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) {
    }

    override fun onAdDisplayed(ad: MaxAd) {
        cpuExecutor(InterstitialImpressionLambda(interstitial))
    }

    override fun onAdHidden(ad: MaxAd) {

    }

    override fun onAdClicked(ad: MaxAd) {
        cpuExecutor(InterstitialClickLambda(interstitial))
    }

    override fun onAdLoadFailed(ad: String, error: MaxError) {
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        cpuExecutor(InterstitialDisplayFailedLambda(interstitial, error))
    }

}
