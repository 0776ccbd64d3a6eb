package ir.tapsell.mediation.adapter.applovin.internal

/**
 * Keeps the one AppLovinAppOpenAdapter, so that later registries reuse it.
 */
internal object AppLovinAdConfigHolder {
    var instance: AppLovinAppOpenAdapter? = null
}
