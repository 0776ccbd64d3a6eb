/*
 * Reports the device's current active network as a NetworkType value. Without the
 * ACCESS_NETWORK_STATE permission it returns Unknown. On API 23 and later it reads the transport
 * flags of the active network's capabilities, and on older releases the legacy NetworkInfo type.
 * The ConnectivityManager is fetched once, lazily, and reused across calls.
 */
package ir.tapsell.mediation.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import ir.tapsell.mediation.internal.NetworkType.Ethernet
import ir.tapsell.mediation.internal.NetworkType.Mobile
import ir.tapsell.mediation.internal.NetworkType.NotConnected
import ir.tapsell.mediation.internal.NetworkType.Unknown
import ir.tapsell.mediation.internal.NetworkType.VPN
import ir.tapsell.mediation.internal.NetworkType.Wifi

class NetworkTypeDetector(val context: Context) {

    /**
     * Looked up on first use and then cached; a null service makes networkType return
     * NotConnected.
     */
    val connectivityManager: Lazy<ConnectivityManager?> = lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }

    fun networkType(): NetworkType {
        return try {
            if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) return Unknown
            if (SDK_INT >= Build.VERSION_CODES.M) {
                val connectivityManager = connectivityManager.value ?: return NotConnected
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (networkCapabilities != null) {
                    // The checks run top to bottom, so a network carrying both Wi-Fi and VPN
                    // transports reports Wifi.
                    return when {
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> Wifi
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> Mobile
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> VPN
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> Ethernet
                        else -> Unknown

                    }
                }
                // Null capabilities, as when there is no active network, count as not connected.
                return NotConnected
            }
            val networkInfo =
                connectivityManager.value?.activeNetworkInfo ?: return NotConnected
            // An active NetworkInfo that is not yet connected also ends up as NotConnected.
            if (networkInfo.isConnected) {
                return when (networkInfo.type) {
                    ConnectivityManager.TYPE_MOBILE -> Mobile
                    ConnectivityManager.TYPE_WIFI -> Wifi
                    ConnectivityManager.TYPE_VPN -> VPN
                    ConnectivityManager.TYPE_ETHERNET -> Ethernet
                    else -> Unknown
                }
            }
            return NotConnected
        } catch (ignored: Exception) {
            // Any exception from the lookups is reported as Unknown, not NotConnected.
            Unknown
        }
    }
}
