// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.ad.views.banner

import android.content.Context
import android.widget.FrameLayout

/** The view the app places where a banner should show. */
class BannerContainer(context: Context) : FrameLayout(context)
