/*
 * Starts the AppLovin SDK for the mediation layer and fixes this adapter's network name and
 * component type. buildComponent stores the core and mediator components in the shared
 * AppLovinComponents object, which subclass code such as createAdapterRegistry reads later, so it
 * has to run first. initialize builds an SDK configuration from the network key. When the SDK
 * reports completion, the listener and this initializer are handed to InitSuccessLambda on the CPU
 * executor.
 */
package ir.tapsell.mediation.adapter.applovin

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinAdapterComponent
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinAdapterComponentImpl
import ir.tapsell.mediation.adapter.applovin.internal.AppLovinComponents
import ir.tapsell.mediation.adapter.applovin.internal.InitSuccessLambda
import ir.tapsell.mediation.adnetwork.AdNetwork
import ir.tapsell.mediation.adnetwork.adapter.AdapterRegistry
import ir.tapsell.mediation.adnetwork.adapter.init.AdNetworkInitializationListener
import ir.tapsell.mediation.adnetwork.adapter.init.AdapterInitializer
import ir.tapsell.mediation.adnetwork.config.AdNetworkConfig
import ir.tapsell.mediation.core.di.CoreComponent
import ir.tapsell.mediation.core.internal.cpuExecutor
import ir.tapsell.mediation.di.MediatorComponent

abstract class AbstractApplovinInitializer : AdapterInitializer<AppLovinAdapterComponent>() {
    final override val adNetwork: AdNetwork.Name
        get() = AdNetwork.Name.Applovin
    final override val componentType: Class<AppLovinAdapterComponent>
        get() = AppLovinAdapterComponent::class.java

    final override fun buildComponent(
        core: CoreComponent,
        mediator: MediatorComponent
    ): AppLovinAdapterComponent {
        // These assignments overwrite any earlier values, so the latest build call decides which
        // components every AppLovin class sees.
        AppLovinComponents.coreComponent = core
        AppLovinComponents.mediatorComponent = mediator
        return AppLovinAdapterComponentImpl()
    }

    final override fun initialize(
        context: Context,
        config: AdNetworkConfig,
        listener: AdNetworkInitializationListener
    ) {
        // config.key is passed as the SDK key, and the mediation provider is set to "max" before
        // the configuration is built.
        val initConfig = AppLovinSdkInitializationConfiguration.builder(config.key, context)
            .setMediationProvider("max")
            .build()
        // The callback passes this initializer and the SDK configuration on to onSdkInitialized.
        AppLovinSdk.getInstance(context)
            .initialize(initConfig) { onSdkInitialized(listener, this, it) }
    }

    /**
     * Implemented by subclasses to return the registry of adapters for this network.
     */
    abstract fun createAdapterRegistry(): AdapterRegistry

    private companion object {
        /**
         * InitSuccessLambda runs on the CPU executor rather than in the SDK callback. The
         * configuration argument is passed in but not read here.
         */
        fun onSdkInitialized(
            listener: AdNetworkInitializationListener,
            initializer: AbstractApplovinInitializer,
            configuration: AppLovinSdkConfiguration
        ) = cpuExecutor(InitSuccessLambda(listener, initializer))
    }
}
