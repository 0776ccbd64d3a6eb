package ir.tapsell.mediation.adapter.applovin.internal

import android.app.Activity

import com.applovin.mediation.ads.MaxInterstitialAd

import ir.tapsell.mediation.ad.request.AdNetworkRequestListener
import ir.tapsell.mediation.ad.request.AdapterRequest

class InterstitialLoadLambda(
    private val request: AdapterRequest.Interstitial,
    private val activity: Activity?,
    private val loader: AppLovinInterstitialAdapter,
    private val mediationId: String,
    private val listener: AdNetworkRequestListener
) : () -> Unit {
    override fun invoke() {
        // request.zoneId is the SDK ad unit. The loader's context is used when there is no
        // activity.
        val interstitialAd = MaxInterstitialAd(
            request.zoneId,
            activity ?: loader.context
        )
        // The listener is set before loadAd so the load outcome reaches it.
        interstitialAd.setListener(InterstitialLoadListener(loader, mediationId, interstitialAd, listener))
        interstitialAd.loadAd()
    }

}
