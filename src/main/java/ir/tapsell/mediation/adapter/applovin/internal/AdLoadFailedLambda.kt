package ir.tapsell.mediation.adapter.applovin.internal

import com.applovin.mediation.MaxError

import ir.tapsell.mediation.ad.request.AdNetworkRequestListener

class AdLoadFailedLambda(
    private val listener: AdNetworkRequestListener,
    private val mediationId: String,
    private val error: MaxError,
    private val adapter: AppLovinInterstitialAdapter
) : () -> Unit {
    /**
     * Reports failure under this request's mediation id, with the error text and the per-network
     * waterfall results.
     */
    override fun invoke() {
        listener.onFailure(
            mediationId,
            error.describeError(),
            adapter.infoAdapter.map(error.waterfall)
        )
    }

}
