/*
 * Lists the connection kinds a network-type detector reports, with NotConnected and Unknown as
 * fallbacks.
 */
package ir.tapsell.mediation.internal

enum class NetworkType { Wifi, Mobile, VPN, Ethernet, NotConnected, Unknown }
