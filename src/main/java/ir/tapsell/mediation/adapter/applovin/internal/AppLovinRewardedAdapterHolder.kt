/*
 * A process-wide slot for the rewarded adapter; it starts null and can be replaced at any time.
 */
package ir.tapsell.mediation.adapter.applovin.internal

/**
 * Keeps the one ApplovinRewardedAdapter, so that later registries reuse it.
 */
internal object AppLovinRewardedAdapterHolder {
    var instance: ApplovinRewardedAdapter? = null
}
