package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

/** Watches this phone's network: [onChange] runs on the main thread each time a network becomes the default. */
class DeviceManager(context: Context) {
    var onChange: () -> Unit = {}

    init {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val main = Handler(Looper.getMainLooper())
        connectivity?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                main.post { onChange() }
            }
        })
    }

    /** No key is kept beside the keystore. */
    fun secretKey(): String? = null
}
