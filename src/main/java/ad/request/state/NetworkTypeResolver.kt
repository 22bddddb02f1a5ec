/*
 * Classifies the device's current connection by asking ConnectivityManager for the active
 * network's capabilities each time networkType is read. The manager is looked up lazily, only
 * once, and may be null.
 */
package ad.request.state

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkTypeResolver(private val context: Context) {

    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    val networkType: ConnectionType
        get() {
            return try {
                // Without ACCESS_NETWORK_STATE the capability query is never attempted and the
                // result is Unknown.
                if (context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return ConnectionType.Unknown
                }

                val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager?.activeNetwork)
                // The order sets precedence: a network that reports both Wifi and VPN transports
                // counts as Wifi, and VPN applies only when neither Wifi nor cellular is present.
                // Null capabilities, which includes a missing manager, mean NotConnected.
                return when {
                    capabilities == null -> ConnectionType.NotConnected
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.Wifi
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.Mobile
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> ConnectionType.VPN
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectionType.Ethernet
                    else -> ConnectionType.Unknown
                }
            } catch (e: Exception) {
                // Any exception from the system calls is reported as Unknown and not rethrown.
                ConnectionType.Unknown
            }
        }
}
