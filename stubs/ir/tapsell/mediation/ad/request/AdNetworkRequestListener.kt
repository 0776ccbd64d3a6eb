// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.ad.request

/** Implemented by the core: the outcome of one mediation request id. */
interface AdNetworkRequestListener {
    fun onSuccess(zoneId: String, infoAdapter: List<AdNetworkFillResponse>)
    fun onFailure(zoneId: String, errorCause: String, infoAdapter: List<AdNetworkFillResponse>)
}
