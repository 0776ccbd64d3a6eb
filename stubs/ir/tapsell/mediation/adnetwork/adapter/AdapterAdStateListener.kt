// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.adnetwork.adapter

/** Implemented by the core: what happens to an ad once it is shown. */
interface AdapterAdStateListener {
    fun onAdImpression()
    fun onAdClicked()
    fun onAdFailed(message: String)
    fun onPaidEvent(revenue: AdRevenue)

    interface Rewarded : AdapterAdStateListener {
        fun onRewarded()
    }

    interface Interstitial : AdapterAdStateListener
    interface AppOpen : AdapterAdStateListener
    interface Banner : AdapterAdStateListener
}
