/*
 * Sizes a loaded banner view to fit its container, attaches a revenue listener and adds the view
 * to the container.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import android.content.res.Configuration
import android.view.Gravity
import android.widget.FrameLayout

import com.applovin.mediation.ads.MaxAdView

import ir.tapsell.mediation.ad.views.banner.BannerContainer
import ir.tapsell.mediation.adnetwork.adapter.AdapterAdStateListener
import ir.tapsell.mediation.utils.common.normalizedPixel

internal class BannerShowLambda(
    private val adapter: AppLovinBannerAdapter,
    private val adView: MaxAdView,
    private val listener: AdapterAdStateListener.Banner,
    private val container: BannerContainer
) : () -> Unit {
    override fun invoke() {
        // The height is 90 on extra-large screen layouts and 50 for every other size, including an
        // undefined one. The value goes through normalizedPixel before it is used.
        val adSize = when (adapter.deviceInfoHelper.screenLayoutSize) {
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> 90
            else -> 50
        }
        // The view spans the container's full width and is centered.
        adView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            adapter.context.normalizedPixel(adSize),
            Gravity.CENTER
        )
        adView.setRevenueListener(
            ApplovinRevenueListener(listener))
        // The view is added last, after its size and revenue listener are set.
        container.addView(adView)
    }

}
