// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.ad.request

import ir.tapsell.mediation.core.utils.common.Time

enum class AdNetworkFillStatus { FILLED, UNREACHED, FAILED }

/** One network's part in a waterfall. */
data class AdNetworkFillResponse(
    val adNetwork: String,
    val status: AdNetworkFillStatus,
    val latency: Time,
    val errorMessage: String?,
    val subResponses: List<AdNetworkFillResponse>
)
