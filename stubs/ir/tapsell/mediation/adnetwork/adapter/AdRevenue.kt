// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.adnetwork.adapter

enum class RevenuePrecisionType { ESTIMATED, PRECISE, PUBLISHER_PROVIDED, UNKNOWN }

/** What one shown ad earned. */
data class AdRevenue(val value: Double, val precision: RevenuePrecisionType, val currency: String)
