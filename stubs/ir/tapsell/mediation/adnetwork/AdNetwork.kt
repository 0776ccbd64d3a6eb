// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.adnetwork

object AdNetwork {
    enum class Name { Applovin }
}
