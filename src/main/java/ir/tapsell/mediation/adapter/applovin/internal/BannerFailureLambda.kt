/*
 * Adapts a banner state listener to a (String) -> Unit callback by passing each message unchanged
 * to its onAdFailed.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import ir.tapsell.mediation.adnetwork.adapter.AdapterAdStateListener

/**
 * Each emitted value is the error text of one display failure.
 */
internal class BannerFailureLambda(private val listener: AdapterAdStateListener.Banner) : (String) -> Unit {
    override fun invoke(message: String) {
        listener.onAdFailed(message)
    }
}
