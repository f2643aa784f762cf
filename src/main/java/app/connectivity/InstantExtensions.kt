package app.connectivity

import kotlinx.datetime.Instant
import kotlin.time.Duration

/**
 * The time from [other] until this instant, or zero when this instant has already passed.
 */
internal fun Instant.relativePositiveDurationFrom(other: Instant): Duration = (this - other).coerceAtLeast(Duration.ZERO)
