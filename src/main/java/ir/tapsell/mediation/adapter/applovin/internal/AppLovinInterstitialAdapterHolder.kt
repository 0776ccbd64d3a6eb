/*
 * A process-wide slot for the interstitial adapter; it starts null and the test Host resets it.
 */
package ir.tapsell.mediation.adapter.applovin.internal

/**
 * Keeps the one AppLovinInterstitialAdapter, so that later registries reuse it.
 */
internal object AppLovinInterstitialAdapterHolder {
    var instance: AppLovinInterstitialAdapter? = null
}
