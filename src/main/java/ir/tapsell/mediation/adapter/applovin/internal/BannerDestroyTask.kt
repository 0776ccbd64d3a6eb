/*
 * A no-argument task that destroys the given MaxAdView when invoked.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import com.applovin.mediation.ads.MaxAdView

internal class BannerDestroyTask(private val view: MaxAdView) : () -> Unit{
    override fun invoke() {
        view.destroy()
    }
}
