/*
 * Handles a successful interstitial load. It stores the loaded ad under its mediation id and then
 * reports success with the per-network waterfall results.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxInterstitialAd

import ir.tapsell.mediation.ad.request.AdNetworkRequestListener

class AdLoadedLambda(
    private val adapter: AppLovinInterstitialAdapter,
    private val mediationId: String,
    private val interstitialAd: MaxInterstitialAd,
    private val listener: AdNetworkRequestListener,
    private val ad: MaxAd
) : () -> Unit {
    override fun invoke() {
        // The ad is stored before onSuccess runs, so lookups by this id can find it once success
        // is reported.
        adapter.loadedAds[mediationId] = interstitialAd
        listener.onSuccess(mediationId, adapter.infoAdapter.map(ad.waterfall))
    }

}
