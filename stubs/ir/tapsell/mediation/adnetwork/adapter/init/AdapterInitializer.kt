// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.adnetwork.adapter.init

import android.content.Context
import ir.tapsell.mediation.adnetwork.AdNetwork
import ir.tapsell.mediation.adnetwork.adapter.AdapterRegistry
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig
import ir.tapsell.mediation.core.di.CoreComponent
import ir.tapsell.mediation.di.MediatorComponent

/** Implemented by the core: told when a network is ready, with the adapters it offers. */
interface AdNetworkInitializationListener {
    fun onSuccess(registry: AdapterRegistry)
}

/**
 * The entry point of an adapter plug-in. The core creates it, calls buildComponent, registers what
 * that returned under componentType, then calls initialize.
 */
abstract class AdapterInitializer<T : Any> {
    abstract val adNetwork: AdNetwork.Name
    abstract val componentType: Class<T>

    abstract fun buildComponent(core: CoreComponent, mediator: MediatorComponent): T

    abstract fun initialize(context: Context, config: AdNetworkConfig, listener: AdNetworkInitializationListener)
}
