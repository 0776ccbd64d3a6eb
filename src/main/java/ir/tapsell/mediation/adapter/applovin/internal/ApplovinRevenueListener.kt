/*
 * Passes each paid-revenue callback from an AppLovin MAX ad to a mediation state listener, on the
 * CPU executor. The amount is always reported in USD, and AppLovin's precision string is
 * translated into RevenuePrecisionType.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

import ir.tapsell.mediation.adnetwork.adapter.AdRevenue
import ir.tapsell.mediation.adnetwork.adapter.AdapterAdStateListener
import ir.tapsell.mediation.adnetwork.adapter.RevenuePrecisionType
import ir.tapsell.mediation.core.internal.TapsellInternals
import ir.tapsell.mediation.core.internal.cpuExecutor

class ApplovinRevenueListener(private val listener: AdapterAdStateListener) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        cpuExecutor {
            val precision =
                if (TapsellInternals.getComponent(AppLovinAdapterComponent::class.java) != null) {
                    // Creates the shared WaterfallInfoMapper only if none exists yet, and only
                    // while the component is registered.
                    if (WaterfallInfoMapperHolder.instance == null) {
                        WaterfallInfoMapperHolder.instance = WaterfallInfoMapper(
                            AppLovinComponents.mediatorComponent.mediationInfoAdapter()
                        )
                    }
                    // For example, "exact" becomes PRECISE, and any value not listed here becomes
                    // UNKNOWN.
                    when (ad.revenuePrecision) {
                        "estimated" -> RevenuePrecisionType.ESTIMATED
                        "exact" -> RevenuePrecisionType.PRECISE
                        "publisher_defined" -> RevenuePrecisionType.PUBLISHER_PROVIDED
                        else -> RevenuePrecisionType.UNKNOWN
                    }
                } else {
                    RevenuePrecisionType.UNKNOWN
                }
            listener.onPaidEvent(
                AdRevenue(
                    ad.revenue,
                    precision,
                    "USD",
                ),
            )
        }
    }
}
