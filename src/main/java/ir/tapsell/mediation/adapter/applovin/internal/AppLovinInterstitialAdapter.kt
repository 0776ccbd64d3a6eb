/*
 * Adapts AppLovin MAX interstitials to the mediation adapter contract by running both loading and
 * showing on the UI executor. requestNewAd starts load tasks for the request's mediation ids, and
 * showAd hands a stored ad to a show task. The loadedAds map is the only state that joins the two
 * calls, so showAd succeeds for an id only after an entry for that id exists.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import android.app.Activity
import android.content.Context

import com.applovin.mediation.ads.MaxInterstitialAd

import ir.tapsell.mediation.ad.request.AdNetworkRequestListener
import ir.tapsell.mediation.ad.request.AdapterRequest
import ir.tapsell.mediation.adnetwork.AdNetwork
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException
import ir.tapsell.mediation.adnetwork.adapter.AdapterAdStateListener
import ir.tapsell.mediation.adnetwork.adapter.InterstitialAdapter
import ir.tapsell.mediation.core.internal.uiExecutor

/**
 * Keeps ads in loadedAds under their mediation request id; showAd can display only ads found
 * there, and takes each one out as it shows it.
 */
class AppLovinInterstitialAdapter(val infoAdapter: WaterfallInfoMapper, val context: Context) :
    InterstitialAdapter() {
    val loadedAds = mutableMapOf<String, MaxInterstitialAd>()

    override fun requestNewAd(
        request: AdapterRequest.Interstitial,
        activity: Activity?,
        listener: AdNetworkRequestListener,
    ) {
        // Each mediation request id gets its own InterstitialLoadLambda, so a request with two ids
        // queues two separate load tasks.
        request.mediationRequestIds.forEach {
            uiExecutor(
                InterstitialLoadLambda(
                    request,
                    activity,
                    this@AppLovinInterstitialAdapter,
                    it,
                    listener,
                ),
            )
        }
    }

    override fun showAd(
        id: String,
        options: AdOptions.Interstitial,
        activity: Activity,
        listener: AdapterAdStateListener.Interstitial,
    ) {
        // remove returns null for an id that is unknown or was already shown, which leads to the
        // throw, so a second showAd with the same id fails with AdNotFoundException.
        loadedAds.remove(id)?.let {
            uiExecutor(
                InterstitialShowLambda(
                    it,
                    listener,
                    activity,
                ),
            )
        } ?: throw AdNotFoundException(
            AdNetwork.Name.Applovin,
            type,
            id,
        )
    }
}
