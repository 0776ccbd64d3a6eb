/*
 * Forwards an interstitial impression. InterstitialDisplayListener queues it when the SDK reports
 * that the ad was displayed.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import ir.tapsell.mediation.adnetwork.adapter.AdapterAdStateListener

class InterstitialImpressionLambda(private val listener: AdapterAdStateListener.Interstitial) :
    () -> Unit {
    override fun invoke() {
        listener.onAdImpression()
    }

}
