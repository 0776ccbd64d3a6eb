/*
 * A no-argument task that removes every child view from the given banner container.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import ir.tapsell.mediation.ad.views.banner.BannerContainer

internal class BannerClearTask(private val container: BannerContainer) : () -> Unit{
    override fun invoke() {
        container.removeAllViews()
    }
}
