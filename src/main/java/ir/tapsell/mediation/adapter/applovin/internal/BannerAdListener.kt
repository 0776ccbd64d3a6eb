/*
 * Handles one MaxAdView's callbacks for one mediation id. A successful load registers the view in
 * the adapter's adViews and reports success with the mapped waterfall. A failed load reports
 * failure with the error's mapped waterfall. Impressions, clicks and display failures go into the
 * adapter's per-id subjects instead of the request listener, taken with fetchOrCreate for this id.
 * Expand, collapse and hide are ignored.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

import ir.tapsell.mediation.ad.request.AdNetworkRequestListener
import ir.tapsell.mediation.core.internal.cpuExecutor
import ir.tapsell.mediation.utils.common.fetchOrCreate

internal class BannerAdListener(
    private val adapter: AppLovinBannerAdapter,
    private val mediationId: String,
    private val view: MaxAdView,
    private val listener: AdNetworkRequestListener,
) : MaxAdViewAdListener {
    override fun onAdExpanded(ad: MaxAd) {}

    override fun onAdCollapsed(ad: MaxAd) {}

    override fun onAdLoaded(ad: MaxAd) {
        cpuExecutor {
            // The stored view is the one this listener was built for, so adViews maps the id to
            // the exact view that loaded.
            adapter.adViews[mediationId] = view
            listener.onSuccess(mediationId, adapter.infoAdapter.map(ad.waterfall))
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        cpuExecutor {
            adapter.impressionSubjects.fetchOrCreate(mediationId).accept(true)
        }
    }

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdClicked(ad: MaxAd) {
        cpuExecutor {
            adapter.clickSubjects.fetchOrCreate(mediationId).accept(true)
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        cpuExecutor {
            listener.onFailure(mediationId, error.describeError(), adapter.infoAdapter.map(error.waterfall))
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        cpuExecutor {
            adapter.failureSubjects.fetchOrCreate(mediationId).accept(error.describeError())
        }
    }

}
