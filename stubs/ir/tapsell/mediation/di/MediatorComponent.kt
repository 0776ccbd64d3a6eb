// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.di

import ir.tapsell.mediation.adnetwork.adapter.MediationInfoAdapter

/** Implemented by the core's mediator. */
interface MediatorComponent {
    fun mediationInfoAdapter(): MediationInfoAdapter
}
