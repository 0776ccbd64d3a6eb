// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.ad

enum class AdType { REWARDED, INTERSTITIAL, APP_OPEN, BANNER }
