package ir.tapsell.mediation.adapter.applovin.internal

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

import ir.tapsell.mediation.ad.request.AdNetworkRequestListener
import ir.tapsell.mediation.core.internal.cpuExecutor

/**
 * Handles only load outcomes, for each request id that shares the ad. Display callbacks are no-ops
 * here because showAd installs ApplovinRewardedListener before showing.
 */
class RewardedLoadListener(
    private val adapter: ApplovinRewardedAdapter,
    private val requestIds: List<String>,
    private val rewardedAd: MaxRewardedAd,
    private val listener: AdNetworkRequestListener,
) : MaxRewardedAdListener {
    override fun onAdLoadFailed(
        adUnitId: String,
        error: MaxError,
    ) {
        cpuExecutor {
            requestIds.forEach {
                listener.onFailure(
                    zoneId = it,
                    errorCause = error.describeError(),
                    infoAdapter = adapter.infoAdapter.map(error.waterfall),
                )
            }
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        cpuExecutor {
            // The ad is stored before onSuccess so showAd can find it once success is reported.
            requestIds.forEach {
                adapter.loadedAds[it] = rewardedAd
                listener.onSuccess(it, adapter.infoAdapter.map(ad.waterfall))
            }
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
