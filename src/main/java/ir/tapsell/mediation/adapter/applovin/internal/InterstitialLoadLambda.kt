/*
 * Creates an AppLovin interstitial for one mediation id, attaches a load listener tied to that id
 * and starts loading. The result arrives later through InterstitialLoadListener.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import android.app.Activity

import com.applovin.mediation.ads.MaxInterstitialAd

import ir.tapsell.mediation.ad.request.AdNetworkRequestListener
import ir.tapsell.mediation.ad.request.AdapterRequest

class InterstitialLoadLambda(
    private val request: AdapterRequest.Interstitial,
    private val activity: Activity?,
    private val adapter: AppLovinInterstitialAdapter,
    private val mediationId: String,
    private val listener: AdNetworkRequestListener
) : () -> Unit {
    override fun invoke() {
        // request.zoneId is the SDK ad unit. The adapter's context is used when there is no
        // activity.
        val interstitialAd = MaxInterstitialAd(
            request.zoneId,
            activity ?: adapter.context
        )
        // The listener is attached before loadAd, so callbacks from the load that follows reach
        // it.
        interstitialAd.setListener(InterstitialLoadListener(adapter, mediationId, interstitialAd, listener))
        interstitialAd.loadAd()
    }

}
