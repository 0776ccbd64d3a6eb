/*
 * Handles load results for one interstitial and one mediation id. On success it queues
 * AdLoadedLambda, which stores the ad and reports it. On failure it queues AdLoadFailedLambda.
 * Both go through cpuExecutor. Display and click callbacks are left empty here and are handled by
 * InterstitialDisplayListener once the ad is shown.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd

import ir.tapsell.mediation.ad.request.AdNetworkRequestListener
import ir.tapsell.mediation.core.internal.cpuExecutor

class InterstitialLoadListener(
    private val adapter: AppLovinInterstitialAdapter,
    private val mediationId: String,
    private val interstitialAd: MaxInterstitialAd,
    private val listener: AdNetworkRequestListener
) : MaxAdListener {
    /**
     * This same MaxInterstitialAd instance is passed along, so it is the object that
     * AdLoadedLambda stores in loadedAds.
     */
    override fun onAdLoaded(ad: MaxAd) {
        cpuExecutor(AdLoadedLambda(
            adapter, mediationId, interstitialAd, listener, ad
        ))
    }

    override fun onAdDisplayed(ad: MaxAd) {
    }

    override fun onAdHidden(ad: MaxAd) {
    }

    override fun onAdClicked(ad: MaxAd) {
    }

    /**
     * The SDK's ad unit id is unused, and the request's own mediation id is reported instead.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        cpuExecutor(AdLoadFailedLambda(listener, mediationId, error, adapter))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
    }


}
