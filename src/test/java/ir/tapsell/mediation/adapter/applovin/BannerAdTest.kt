/*
 * Drives the AppLovin banner adapter through the test Host: it requests two banners for one zone,
 * shows "b" in a BannerContainer, checks the events it sends and destroys it. Loads are answered
 * through the main looper by loadLocally, and a MaxAdView reports only once attached. So each step
 * is followed by settle before events.list is read.
 */
package ir.tapsell.mediation.adapter.applovin

import android.app.Activity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import ir.tapsell.mediation.ad.AdType
import ir.tapsell.mediation.ad.request.AdapterRequest
import ir.tapsell.mediation.ad.views.banner.BannerContainer
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinBannerAdapter
import ir.tapsell.mediation.adapter.applovin.internal.BannerAdListener
import ir.tapsell.mediation.adnetwork.adapter.AdNotFoundException
import ir.tapsell.mediation.adnetwork.adapter.ErrorStage
import ir.tapsell.mediation.example.Events
import ir.tapsell.mediation.example.Host
import ir.tapsell.mediation.example.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BannerAdTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = Events()
    private val container = BannerContainer(activity).also { activity.setContentView(it) }

    /**
     * Loads a fresh adapter and requests "a" and "b" under the zone; an empty zone makes
     * loadLocally fail both with code -1.
     */
    private fun loadBanners(key: String = "sdk-key", zone: String = "unit") =
        (Host(activity).loadAdapter(key)[AdType.BANNER] as AppLovinBannerAdapter).also {
            it.requestNewAd(AdapterRequest.Banner(zone, listOf("a", "b")), activity, events)
            settle()
        }

    /**
     * Shows banner "b" and returns the first child view the adapter put in the container.
     */
    private fun show(adapter: AppLovinBannerAdapter): MaxAdView {
        adapter.showAd("b", container, null, activity, events)
        settle()
        return container.getChildAt(0) as MaxAdView
    }

    @Test
    fun bannerLoadsShowsAndIsDestroyed() {
        val adapter = loadBanners()
        assertEquals(listOf("success a [applovin FILLED 0ms null]", "success b [applovin FILLED 0ms null]"), events.list)
        events.list.clear()

        val view = show(adapter)
        assertEquals(MATCH_PARENT, view.layoutParams.width)
        // 50 px is the 50 dp banner height at Robolectric's default mdpi density of 1.0.
        assertEquals(50, view.layoutParams.height)
        view.performClick()
        // The display failure goes straight to a new BannerAdListener. The expected text "7: gone;
        // 0: " joins the error's code and message with the mediated network's default code 0 and
        // its empty message.
        BannerAdListener(adapter, "b", view, events).onAdDisplayFailed(MaxAd(null), MaxError(7, "gone"))
        settle()
        // Attaching the view produced the impression and the payment (MaxAd's default revenue 0.0,
        // precision "exact" mapped to PRECISE), then came the click, then the failure.
        assertEquals(listOf("impression", "paid 0.0 PRECISE USD", "click", "failed 7: gone; 0: "), events.list)

        events.list.clear()
        adapter.destroyBanner("b")
        settle()
        // After destroyBanner, the test expects the container to be empty and a click on the old
        // view to record nothing.
        view.performClick()
        settle()
        assertEquals(0, container.childCount)
        assertEquals(listOf<String>(), events.list)
    }

    @Test
    fun bannerIs90DpHighOnAnExtraLargeScreen() {
        RuntimeEnvironment.setQualifiers("+xlarge-hdpi")
        // "+xlarge-hdpi" gives a density of 1.5, so the 90 dp banner is 90 × 1.5 = 135 px high.
        assertEquals(135, show(loadBanners()).layoutParams.height)
    }

    @Test
    fun unknownOrFailedBannersAreReported() {
        // Only the first failure line, for "a", is checked; the blank-unit text appears both as
        // the cause and as the fill response's error.
        val adapter = loadBanners(zone = "")
        val blankUnit = "-1: Ad unit id is blank; 0: "
        assertEquals("failure a $blankUnit [applovin FAILED 0ms $blankUnit]", events.list[0])
        // A banner that failed to load cannot be shown or destroyed, and the destroy error reports
        // ErrorStage.DESTROY.
        assertThrows(AdNotFoundException::class.java) { adapter.showAd("a", container, null, activity, events) }
        val destroy = assertThrows(AdNotFoundException::class.java) { adapter.destroyBanner("a") }
        assertEquals(ErrorStage.DESTROY, destroy.stage)
    }
}
