package ir.tapsell.mediation.internal

enum class NetworkType2 { Wifi, Mobile, VPN, Ethernet, NotConnected, Unknown }
