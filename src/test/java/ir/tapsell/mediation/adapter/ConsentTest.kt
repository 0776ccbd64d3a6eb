/*
 * Checks both adapters' consent managers on one Robolectric activity. AppLovin's manager writes
 * the consent flag to AppLovinPrivacySettings, with or without an activity. AdMob's manager needs
 * a live activity to show its form as a dialog and reports every problem only as an error log
 * under the "Admob" tag.
 */
package ir.tapsell.mediation.adapter

import android.app.Activity
import com.applovin.sdk.AppLovinPrivacySettings
import ir.tapsell.mediation.adapter.admob.gdpr.AdmobGdprManager
import ir.tapsell.mediation.adapter.applovin.gdpr.ApplovinGdprManager
import ir.tapsell.mediation.example.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun applovinConsentIsRecorded() {
        val manager = ApplovinGdprManager(activity.applicationContext)
        // A null activity still records AppLovin consent, and the later false overwrites the
        // earlier true.
        manager.setUserConsent(null, true)
        assertTrue(AppLovinPrivacySettings.hasUserConsent(activity))
        manager.setUserConsent(activity, false)
        assertFalse(AppLovinPrivacySettings.hasUserConsent(activity))
    }

    @Test
    fun admobConsentShowsTheFormOnTheActivity() {
        AdmobGdprManager(activity).setUserConsent(activity, true)
        // settle lets the form load and the dialog open on the main looper before the assertion
        // reads it.
        settle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun admobConsentErrorsAreOnlyLogged() {
        val manager = AdmobGdprManager(activity)
        manager.setUserConsent(null, true)
        // Finishing the activity makes the second call fail when the form loads. No dialog
        // appears, and the errors are logged in call order: first the missing activity, then the
        // load failure.
        activity.finish()
        manager.setUserConsent(activity, true)
        settle()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(
            listOf("Activity instance is required to set user consent", "Error loading consent form: Activity is finishing or destroyed"),
            ShadowLog.getLogsForTag("Admob").filter { it.type == android.util.Log.ERROR }.map { it.msg }
        )
    }
}
