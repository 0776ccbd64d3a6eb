// Stand-in for AppLovin's SDK, an ad service that no machine here can reach: it loads and shows ads
// locally, so that the adapter's code runs.
package com.applovin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.WeakHashMap

/** One per app. Ads load only once it was initialised with a non-blank SDK key. */
class AppLovinSdk private constructor() {
    var sdkKey: String? = null
        private set
    var mediationProvider: String? = null
        private set

    internal val isInitialized get() = !sdkKey.isNullOrBlank()

    /** Takes the configuration and calls the listener back on the main thread. */
    fun initialize(configuration: AppLovinSdkInitializationConfiguration, listener: SdkInitializationListener) {
        // Unlike AppLovin's SDK, which contacts its servers while it initialises, this stub only
        // stores the key and mediation provider and always reports success on the main thread,
        // with an empty configuration.
        Handler(Looper.getMainLooper()).post {
            sdkKey = configuration.sdkKey
            mediationProvider = configuration.mediationProvider
            listener.onSdkInitialized(AppLovinSdkConfiguration())
        }
    }

    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    companion object {
        private val instances = WeakHashMap<Context, AppLovinSdk>()

        fun getInstance(context: Context): AppLovinSdk = synchronized(instances) {
            instances.getOrPut(context.applicationContext) { AppLovinSdk() }
        }
    }
}

/** What the SDK reports once initialised. */
class AppLovinSdkConfiguration internal constructor()

class AppLovinSdkInitializationConfiguration private constructor(val sdkKey: String, val mediationProvider: String?) {
    class Builder internal constructor(private val sdkKey: String) {
        private var mediationProvider: String? = null

        fun setMediationProvider(name: String) = apply { mediationProvider = name }

        fun build() = AppLovinSdkInitializationConfiguration(sdkKey, mediationProvider)
    }

    companion object {
        fun builder(sdkKey: String, context: Context) = Builder(sdkKey)
    }
}
