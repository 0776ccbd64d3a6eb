/*
 * Loads and shows AppLovin app-open ads for the mediation layer. requestNewAd builds and loads one
 * MaxAppOpenAd per mediation request id, and AppOpenLoadListener puts each loaded ad into
 * loadedAds under its id. showAd takes the ad out of loadedAds by that id, attaches show and
 * revenue listeners, and shows it. So for each id a successful load must come before showAd, and
 * each loaded ad can be shown at most once.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import android.app.Activity
import android.content.Context

import com.applovin.mediation.ads.MaxAppOpenAd

import ir.tapsell.mediation.ad.request.AdNetworkRequestListener
import ir.tapsell.mediation.ad.request.AdapterRequest
import ir.tapsell.mediation.adnetwork.AdNetwork
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException
import ir.tapsell.mediation.adnetwork.adapter.AdapterAdStateListener
import ir.tapsell.mediation.adnetwork.adapter.AppOpenAdapter
import ir.tapsell.mediation.core.internal.uiExecutor

class AppLovinAppOpenAdapter(
    val infoAdapter: WaterfallInfoMapper,
    val context: Context
) : AppOpenAdapter() {
    // Loaded ads keyed by mediation request id
    val loadedAds = mutableMapOf<String, MaxAppOpenAd>()

    override fun requestNewAd(
        request: AdapterRequest.AppOpen,
        activity: Activity?,
        listener: AdNetworkRequestListener
    ) {
        // Each mediation id gets its own ad object and load against the same zoneId, so a request
        // with three ids starts three loads, each reported separately under its own id.
        request.mediationRequestIds.forEach { mediationId ->
            uiExecutor {
                // When no activity is passed, the ad is built with the adapter's context instead.
                val ad = MaxAppOpenAd(request.zoneId, activity ?: context)
                // The listener is attached before loadAd so the load result reaches
                // AppOpenLoadListener for this id.
                ad.setListener(AppOpenLoadListener(this, mediationId, ad, listener))
                ad.loadAd()
            }
        }

    }

    override fun showAd(
        id: String,
        options: AdOptions.AppOpen?,
        activity: Activity,
        listener: AdapterAdStateListener.AppOpen
    ) {
        // Throws before anything is posted to the UI thread if this id never loaded, its load
        // failed or it was shown already: a shown ad leaves loadedAds.
        val ad = loadedAds.remove(id)
            ?: throw AdNotFoundException(AdNetwork.Name.Applovin, type, id)

        uiExecutor {
            // Replacing the listener here routes display, click and display-failure callbacks to
            // AppOpenShowListener instead of the load listener.
            ad.setListener(AppOpenShowListener(listener))
            ad.setRevenueListener(ApplovinRevenueListener(listener))
            ad.showAd()
        }
    }
}
