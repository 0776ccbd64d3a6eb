/*
 * Adapts a banner state listener to a (Boolean) -> Unit callback: each call, true or false,
 * becomes one onAdImpression on the listener.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import ir.tapsell.mediation.adnetwork.adapter.AdapterAdStateListener

/**
 * The Boolean payload is ignored; every emitted value counts as one impression.
 */
internal class BannerImpressionCallback(private val listener: AdapterAdStateListener.Banner) : (Boolean) -> Unit {
    override fun invoke(item: Boolean) {
        listener.onAdImpression()
    }
}
