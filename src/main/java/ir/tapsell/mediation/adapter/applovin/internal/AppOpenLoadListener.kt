/*
 * Receives AppLovin load callbacks for one app-open ad and one mediation id. On success it records
 * the ad in the adapter so showAd can find it, then reports success. A failure is handed to
 * LoadFailureTask. Display callbacks are ignored here because showAd installs its own listener.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd

import ir.tapsell.mediation.ad.request.AdNetworkRequestListener
import ir.tapsell.mediation.core.internal.cpuExecutor

internal class AppOpenLoadListener(
    private val adapter: AppLovinAppOpenAdapter,
    private val mediationId: String,
    private val ad: MaxAppOpenAd,
    private val listener: AdNetworkRequestListener
) : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        cpuExecutor {
            // This stores the MaxAppOpenAd given at construction, not the MaxAd argument. It is
            // stored before onSuccess, so a showAd for this id made after success finds it.
            adapter.loadedAds[mediationId] = this.ad
            listener.onSuccess(mediationId, adapter.infoAdapter.map(ad.waterfall))
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        cpuExecutor(LoadFailureTask(listener, mediationId, error, adapter))
    }

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

}
