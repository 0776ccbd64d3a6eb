/*
 * Forwards an interstitial click to the ad state listener. InterstitialDisplayListener queues it
 * on cpuExecutor.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import ir.tapsell.mediation.adnetwork.adapter.AdapterAdStateListener

class InterstitialClickLambda(private val listener: AdapterAdStateListener.Interstitial) :
    () -> Unit {
    override fun invoke() {
        listener.onAdClicked()
    }

}
