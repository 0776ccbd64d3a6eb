/*
 * Converts AppLovin waterfall info into a list of fill responses, one for each network response,
 * which are reported to request listeners.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import com.applovin.mediation.MaxAdWaterfallInfo
import com.applovin.mediation.MaxNetworkResponseInfo.AdLoadState

import ir.tapsell.mediation.ad.request.AdNetworkFillResponse
import ir.tapsell.mediation.ad.request.AdNetworkFillStatus
import ir.tapsell.mediation.adnetwork.adapter.MediationInfoAdapter
import ir.tapsell.mediation.core.utils.common.millis

class WaterfallInfoMapper(private val mediationInfoAdapter: MediationInfoAdapter) {
    fun map(waterfall: MaxAdWaterfallInfo?): List<AdNetworkFillResponse> {
        // A null waterfall or a null response list yields an empty list instead of an exception.
        return waterfall?.networkResponses?.map {
            // The network name goes through resolveAdNetworkName and the latency is wrapped by
            // millis. The error text is null when that network reported no error. The last field
            // is always an empty list.
            AdNetworkFillResponse(
                mediationInfoAdapter.resolveAdNetworkName(it.mediatedNetwork.name),
                when (it.adLoadState) {
                    AdLoadState.AD_LOADED -> AdNetworkFillStatus.FILLED
                    AdLoadState.AD_LOAD_NOT_ATTEMPTED -> AdNetworkFillStatus.UNREACHED
                    AdLoadState.FAILED_TO_LOAD -> AdNetworkFillStatus.FAILED
                },
                millis(it.latencyMillis),
                it.error?.describeError(),
                emptyList()
            )
        } ?: emptyList()
    }
}
