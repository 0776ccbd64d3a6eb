/*
 * Relays the display-phase events of a shown rewarded ad to the mediation state listener: click,
 * impression, display failure and reward. Each event is delivered on the CPU executor, and the
 * load and hide callbacks do nothing.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

import ir.tapsell.mediation.adnetwork.adapter.AdapterAdStateListener
import ir.tapsell.mediation.core.internal.cpuExecutor

class ApplovinRewardedListener(private val listener: AdapterAdStateListener.Rewarded) :
    MaxRewardedAdListener {
    /**
     * Load outcomes are handled by RewardedLoadListener, which showAd replaces with this listener
     * before showing the ad.
     */
    override fun onAdLoaded(ad: MaxAd) = Unit

    override fun onAdLoadFailed(
        adUnitId: String,
        error: MaxError,
    ) = Unit

    override fun onAdClicked(ad: MaxAd) {
        cpuExecutor {
            listener.onAdClicked()
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        cpuExecutor {
            listener.onAdImpression()
        }
    }

    override fun onAdHidden(ad: MaxAd) = Unit

    override fun onAdDisplayFailed(
        ad: MaxAd,
        error: MaxError,
    ) {
        cpuExecutor {
            // The failure reaches the listener only as the text that describeError produces.
            listener.onAdFailed(error.describeError())
        }
    }

    override fun onUserRewarded(
        ad: MaxAd,
        reward: MaxReward,
    ) {
        cpuExecutor {
            listener.onRewarded()
        }
    }
}
