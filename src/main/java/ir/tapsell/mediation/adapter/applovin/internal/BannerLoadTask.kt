/*
 * A no-argument task that builds a MaxAdView in BANNER format for the request's zone and attaches
 * a BannerAdListener bound to this mediation id. It then starts the load, and the load result
 * comes back through that listener into the adapter. It uses the activity if one is given, else
 * the adapter's context.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import android.app.Activity

import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView

import ir.tapsell.mediation.ad.request.AdNetworkRequestListener
import ir.tapsell.mediation.ad.request.AdapterRequest

internal class BannerLoadTask(
    private val request: AdapterRequest.Banner,
    private val activity: Activity?,
    private val adapter: AppLovinBannerAdapter,
    private val mediationId: String,
    private val listener: AdNetworkRequestListener,
) : () -> Unit {
    override fun invoke() {
        val view = MaxAdView(
            request.zoneId,
            MaxAdFormat.BANNER,
            activity ?: adapter.context
        )
        // The listener is set before loadAd so the load result is delivered to it.
        view.setListener(
            BannerAdListener(
                adapter,
                mediationId,
                view,
                listener
            )
        )
        view.loadAd()
    }

}
