// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.adnetwork.config

/** A network's settings from the mediation dashboard; key is the network's SDK key. */
data class AdNetworkConfig(val key: String)
