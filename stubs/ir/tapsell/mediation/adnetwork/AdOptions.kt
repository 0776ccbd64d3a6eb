// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.adnetwork

/** Per-show options the core passes on. */
sealed class AdOptions {
    class Rewarded : AdOptions()
    class Interstitial : AdOptions()
    class AppOpen : AdOptions()
    class Banner : AdOptions()
}
