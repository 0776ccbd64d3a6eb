// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.core.utils

import android.content.Context
import android.content.res.Configuration

class DeviceInfoHelper(private val context: Context) {
    /** The screen-layout size bits, such as Configuration.SCREENLAYOUT_SIZE_XLARGE. */
    val screenLayoutSize: Int
        get() = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
}
