/*
 * A process-wide slot for the banner adapter; it is null until something stores one.
 */
package ir.tapsell.mediation.adapter.applovin.internal

/**
 * Keeps the one AppLovinBannerAdapter, so that later registries reuse it.
 */
internal object AppLovinBannerAdapterHolder {
    var instance: AppLovinBannerAdapter? = null
}
