// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.core.di

import android.content.Context
import ir.tapsell.mediation.core.utils.DeviceInfoHelper

/** Implemented by the core: what it shares with adapters. */
interface CoreComponent {
    fun context(): Context
    fun deviceInfoHelper(): DeviceInfoHelper
}
