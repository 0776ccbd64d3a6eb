// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.adnetwork.adapter

import ir.tapsell.mediation.ad.AdType
import ir.tapsell.mediation.adnetwork.AdNetwork

/** The adapters one network offers, by ad type; each withType gives a new registry. */
class AdapterRegistry private constructor(
    val adNetwork: AdNetwork.Name,
    private val adapters: Map<AdType, AdTypeAdapter>
) {
    fun withType(type: AdType, adapter: AdTypeAdapter) = AdapterRegistry(adNetwork, adapters + (type to adapter))

    operator fun get(type: AdType): AdTypeAdapter? = adapters[type]

    companion object {
        fun `for`(network: AdNetwork.Name) = AdapterRegistry(network, emptyMap())
    }
}
