/*
 * Keeps the core and mediator components in process-wide lateinit fields; reading either before it
 * is assigned throws UninitializedPropertyAccessException.
 */
package ir.tapsell.mediation.adapter.applovin.internal

import ir.tapsell.mediation.core.di.CoreComponent
import ir.tapsell.mediation.di.MediatorComponent

/**
 * The core's components, set by buildComponent before any adapter is created.
 */
internal object AppLovinComponents {
    lateinit var coreComponent: CoreComponent
    lateinit var mediatorComponent: MediatorComponent
}
