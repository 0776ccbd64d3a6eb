/*
 * Reports a failed AppLovin load to the request listener as a callable task, passing the described
 * error and the error's waterfall as mapped through the app-open adapter's infoAdapter.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import com.applovin.mediation.MaxError

import ir.tapsell.mediation.ad.request.AdNetworkRequestListener

class LoadFailureTask(
    private val listener: AdNetworkRequestListener,
    private val mediationId: String,
    private val error: MaxError,
    private val adapter: AppLovinAppOpenAdapter,
) : () -> Unit {
    override fun invoke() {
        listener.onFailure(
            zoneId = mediationId,
            errorCause = error.describeError(),
            infoAdapter = adapter.infoAdapter.map(error.waterfall),
        )
    }
}
