// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.adnetwork.adapter

/** Implemented by the core: turns a network name as AppLovin reports it into the core's own. */
interface MediationInfoAdapter {
    fun resolveAdNetworkName(name: String): String
}
