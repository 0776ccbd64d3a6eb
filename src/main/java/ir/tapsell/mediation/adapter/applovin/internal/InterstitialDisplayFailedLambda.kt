/*
 * Reports that an interstitial failed to display. The listener receives the SDK error formatted by
 * describeError, with both AppLovin's and the mediated network's code and message.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import com.applovin.mediation.MaxError

import ir.tapsell.mediation.adnetwork.adapter.AdapterAdStateListener

class InterstitialDisplayFailedLambda(
    private val listener: AdapterAdStateListener.Interstitial,
    private val error: MaxError
) : () -> Unit {
    override fun invoke() {
        listener.onAdFailed(
            error.describeError()
        )
    }

}
