// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.adnetwork.adapter

import ir.tapsell.mediation.ad.AdType
import ir.tapsell.mediation.adnetwork.AdNetwork

enum class ErrorStage { SHOW, DESTROY }

/** Thrown when the core names an ad id that the adapter does not hold. */
class AdNotFoundException(
    val network: AdNetwork.Name,
    val adType: AdType,
    val id: String,
    val stage: ErrorStage = ErrorStage.SHOW
) : Exception("No $network $adType ad with id $id at stage $stage")
