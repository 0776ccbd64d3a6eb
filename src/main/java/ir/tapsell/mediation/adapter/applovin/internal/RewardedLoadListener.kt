package ir.tapsell.mediation.adapter.applovin.internal

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

import ir.tapsell.mediation.ad.request.AdNetworkRequestListener
import ir.tapsell.mediation.core.internal.cpuExecutor

/**
 * Handles only load outcomes for one request id. Display callbacks are no-ops here because showAd
 * installs ApplovinRewardedListener before showing.
 */
class RewardedLoadListener(
    private val adapter: ApplovinRewardedAdapter,
    private val zoneId: String,
    private val rewardedAd: MaxRewardedAd,
    private val listener: AdNetworkRequestListener,
) : MaxRewardedAdListener {
    override fun onAdLoadFailed(
        adUnitId: String,
        error: MaxError,
    ) {
        cpuExecutor {
            listener.onFailure(
                zoneId = zoneId,
                errorCause = error.describeError(),
                infoAdapter = adapter.infoAdapter.map(error.waterfall),
            )
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        cpuExecutor {
            // The ad is stored before onSuccess so showAd can find it once success is reported.
            // zoneId holds the mediation request id passed by requestNewAd.
            adapter.loadedAds[zoneId] = rewardedAd
            listener.onSuccess(zoneId, adapter.infoAdapter.map(ad.waterfall))
        }
    }

    override fun onUserRewarded(
        ad: MaxAd,
        reward: MaxReward,
    ) = Unit

    override fun onAdHidden(ad: MaxAd) = Unit

    override fun onAdDisplayed(ad: MaxAd) = Unit

    override fun onAdClicked(ad: MaxAd) = Unit

    override fun onAdDisplayFailed(
        ad: MaxAd,
        error: MaxError,
    ) = Unit
}
