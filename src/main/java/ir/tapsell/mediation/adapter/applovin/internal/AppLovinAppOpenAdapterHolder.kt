/*
 * A process-wide slot for the app-open adapter; it starts null and is reassignable.
 */
package ir.tapsell.mediation.adapter.applovin.internal

/**
 * Keeps the one AppLovinAppOpenAdapter, so that later registries reuse it.
 */
internal object AppLovinAppOpenAdapterHolder {
    var instance: AppLovinAppOpenAdapter? = null
}
