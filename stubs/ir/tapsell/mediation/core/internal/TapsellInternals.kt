// Stand-in for the Tapsell mediation core, the host program that loads this adapter plug-in.
package ir.tapsell.mediation.core.internal

/** The components the core has registered, by their type. */
object TapsellInternals {
    val components = mutableMapOf<Class<*>, Any>()

    fun <T> getComponent(type: Class<T>): T? = type.cast(components[type])
}
