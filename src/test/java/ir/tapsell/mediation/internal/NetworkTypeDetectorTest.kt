/*
 * Checks that NetworkTypeDetector follows the active network's transport, using Robolectric's
 * shadow ConnectivityManager. Without ACCESS_NETWORK_STATE it reports Unknown. With the
 * permission, Wi-Fi and cellular map to Wifi and Mobile, and an inactive default network gives
 * NotConnected.
 */
package ir.tapsell.mediation.internal

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkTypeDetectorTest {
    @Test
    fun networkTypeFollowsTheActiveTransport() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val detector = NetworkTypeDetector(app)
        // Gives the detector's active network capabilities holding only the given transport.
        fun activeTransport(transport: Int) = connectivity.setNetworkCapabilities(
            detector.connectivityManager.value!!.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }
        )

        assertEquals(NetworkType.Unknown, detector.networkType())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        activeTransport(NetworkCapabilities.TRANSPORT_WIFI)
        assertEquals(NetworkType.Wifi, detector.networkType())
        activeTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        assertEquals(NetworkType.Mobile, detector.networkType())
        // The transport is still cellular, so the test expects an inactive default network to take
        // precedence and give NotConnected.
        connectivity.setDefaultNetworkActive(false)
        assertEquals(NetworkType.NotConnected, detector.networkType())
    }
}
