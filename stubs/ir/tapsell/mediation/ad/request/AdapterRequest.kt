// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.ad.request

/** What the core asks an adapter to load: the network's zone and one mediation request id per ad. */
sealed class AdapterRequest(val zoneId: String, val mediationRequestIds: List<String>) {
    class Rewarded(zoneId: String, ids: List<String>) : AdapterRequest(zoneId, ids)
    class Interstitial(zoneId: String, ids: List<String>) : AdapterRequest(zoneId, ids)
    class AppOpen(zoneId: String, ids: List<String>) : AdapterRequest(zoneId, ids)
    class Banner(zoneId: String, ids: List<String>) : AdapterRequest(zoneId, ids)
}
