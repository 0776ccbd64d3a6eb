/*
 * A Boolean callback that ignores its value and reports a banner click to the listener on each
 * call.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import ir.tapsell.mediation.adnetwork.adapter.AdapterAdStateListener

internal class BannerClickedCallback(private val listener: AdapterAdStateListener.Banner) : (Boolean) -> Unit {
    override fun invoke(item: Boolean) {
        listener.onAdClicked()
    }
}
