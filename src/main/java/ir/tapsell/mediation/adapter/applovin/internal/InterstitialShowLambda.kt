/*
 * Shows a loaded interstitial in the given activity after attaching the display and revenue
 * listeners.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import android.app.Activity

import com.applovin.mediation.ads.MaxInterstitialAd

import ir.tapsell.mediation.adnetwork.adapter.AdapterAdStateListener

class InterstitialShowLambda(
    private val ad: MaxInterstitialAd,
    private val listener: AdapterAdStateListener.Interstitial,
    private val activity: Activity
) : () -> Unit {
    override fun invoke() {
        ad.setListener(InterstitialDisplayListener(listener))
        ad.setRevenueListener(ApplovinRevenueListener(listener))
        // Both listeners are attached before showAd, so display events from this show reach them.
        ad.showAd(activity)
    }

}
