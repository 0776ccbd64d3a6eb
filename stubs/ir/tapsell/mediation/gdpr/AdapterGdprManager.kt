// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.gdpr

import android.app.Activity

/** Passes the user's consent to one network; T is that adapter's component type. */
abstract class AdapterGdprManager<T> {
    abstract fun setUserConsent(activity: Activity?, consent: Boolean)
}
