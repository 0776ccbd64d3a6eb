package ir.tapsell.mediation.adapter.applovin.internal

import android.app.Activity
import android.content.Context

import com.applovin.mediation.ads.MaxRewardedAd

import ir.tapsell.mediation.ad.request.AdNetworkRequestListener
import ir.tapsell.mediation.ad.request.AdapterRequest
import ir.tapsell.mediation.adnetwork.AdNetwork
import ir.tapsell.mediation.adnetwork.AdOptions
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException
import ir.tapsell.mediation.adnetwork.adapter.AdapterAdStateListener
import ir.tapsell.mediation.adnetwork.adapter.RewardedAdapter
import ir.tapsell.mediation.core.internal.uiExecutor

class ApplovinRewardedAdapter(val infoAdapter: WaterfallInfoMapper, val context: Context) :
    RewardedAdapter() {
    /**
     * Filled by RewardedLoadListener when a load succeeds, keyed by mediation request id. showAd
     * takes out the ad it shows, and throws for any id not found here.
     */
    val loadedAds = mutableMapOf<String, MaxRewardedAd>()

    override fun requestNewAd(
        request: AdapterRequest.Rewarded,
        activity: Activity?,
        listener: AdNetworkRequestListener,
    ) {
        // Every request id shares the one instance that getInstance keeps for request.zoneId, so a
        // single load on the UI thread answers them all.
        uiExecutor {
            // Uses the adapter's context when no Activity is given.
            val rewarded = MaxRewardedAd.getInstance(request.zoneId, activity ?: context)
            // The listener is set before loadAd so the result is reported under each request id.
            rewarded.setListener(RewardedLoadListener(this, request.mediationRequestIds, rewarded, listener))
            rewarded.loadAd()
        }
    }

    override fun showAd(
        id: String,
        options: AdOptions.Rewarded,
        activity: Activity,
        listener: AdapterAdStateListener.Rewarded,
    ) {
        loadedAds.remove(id)?.let {
            uiExecutor {
                // Replaces the load listener with show and revenue listeners before showAd, so
                // display events reach the caller's listener.
                it.setListener(ApplovinRewardedListener(listener))
                it.setRevenueListener(ApplovinRevenueListener(listener))
                it.showAd(activity)
            }
        } ?: throw AdNotFoundException(
            AdNetwork.Name.Applovin,
            type,
            id,
        )
    }
}
