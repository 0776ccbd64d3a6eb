/*
 * Formats an SDK error as "code: message; network code: network message".
 */
package ir.tapsell.mediation.adapter.applovin.internal

import com.applovin.mediation.MaxError

internal fun MaxError.describeError(): String =
    "$code: $message; $mediatedNetworkErrorCode: $mediatedNetworkErrorMessage"
