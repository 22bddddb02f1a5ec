package ad.request.state

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkTypeResolver(private val context: Context) {

    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    /**
     * Missing ACCESS_NETWORK_STATE or any exception gives Unknown instead of failing.
     */
    val networkType: NetworkType
        get() {
            return try {
                if (context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return NetworkType.Unknown
                }

                // No ConnectivityManager or no active network yields null capabilities, which
                // reports NotConnected.
                val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager?.activeNetwork)
                // Checks run in order, so a network with both Wi-Fi and VPN transports reports
                // Wifi. VPN shows only without Wi-Fi or cellular.
                return when {
                    capabilities == null -> NetworkType.NotConnected
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.Wifi
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.Mobile
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetworkType.VPN
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.Ethernet
                    else -> NetworkType.Unknown
                }
            } catch (e: Exception) {
                NetworkType.Unknown
            }
        }
}
