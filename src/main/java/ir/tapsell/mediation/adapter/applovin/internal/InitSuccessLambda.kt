/*
 * Reports that AppLovin initialization succeeded, passing the listener the adapter registry that
 * the initializer builds at the moment this runs.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import ir.tapsell.mediation.adapter.applovin.AbstractApplovinInitializer
import ir.tapsell.mediation.adnetwork.adapter.init.AdNetworkInitializationListener

class InitSuccessLambda(
    private val listener: AdNetworkInitializationListener,
    private val initializer: AbstractApplovinInitializer
) : () -> Unit {
    override fun invoke() {
        listener.onSuccess(initializer.createAdapterRegistry())
    }

}
