// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.adnetwork.adapter

import android.app.Activity
import ir.tapsell.mediation.ad.AdType
import ir.tapsell.mediation.ad.request.AdNetworkRequestListener
import ir.tapsell.mediation.ad.request.AdapterRequest
import ir.tapsell.mediation.ad.views.banner.BannerContainer
import ir.tapsell.mediation.adnetwork.AdOptions

/** What an adapter does for one ad type; the core requests, shows and destroys ads through it. */
sealed class AdTypeAdapter(val type: AdType)

abstract class RewardedAdapter : AdTypeAdapter(AdType.REWARDED) {
    abstract fun requestNewAd(request: AdapterRequest.Rewarded, activity: Activity?, listener: AdNetworkRequestListener)
    abstract fun showAd(id: String, options: AdOptions.Rewarded, activity: Activity, listener: AdapterAdStateListener.Rewarded)
}

abstract class InterstitialAdapter : AdTypeAdapter(AdType.INTERSTITIAL) {
    abstract fun requestNewAd(request: AdapterRequest.Interstitial, activity: Activity?, listener: AdNetworkRequestListener)
    abstract fun showAd(id: String, options: AdOptions.Interstitial, activity: Activity, listener: AdapterAdStateListener.Interstitial)
}

abstract class AppOpenAdapter : AdTypeAdapter(AdType.APP_OPEN) {
    abstract fun requestNewAd(request: AdapterRequest.AppOpen, activity: Activity?, listener: AdNetworkRequestListener)
    abstract fun showAd(id: String, options: AdOptions.AppOpen?, activity: Activity, listener: AdapterAdStateListener.AppOpen)
}

abstract class BannerAdapter : AdTypeAdapter(AdType.BANNER) {
    abstract fun requestNewAd(request: AdapterRequest.Banner, activity: Activity?, listener: AdNetworkRequestListener)
    abstract fun showAd(
        id: String,
        container: BannerContainer,
        banner: AdOptions.Banner?,
        activity: Activity,
        listener: AdapterAdStateListener.Banner
    )
    abstract fun destroyBanner(id: String)
}
