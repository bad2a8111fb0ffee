package unnamed

class ReminderRepository2(val dispatcher: ia3) {

    val takeAction = ReminderInsertAdapter(this, 2)

    val cleanupAction = ReminderChangeAdapter(4)

    val updateAction = ReminderChangeAdapter(this, 5)

    /**
     * Selects events whose status is in statuses and whose remindedTimestamp is strictly after
     * timestamp, ordered by remindedTimestamp ascending.
     */
    suspend fun queryReminderEvents(
        timestamp: Long,
        statuses: List<*>
    ): Any? {
        val size = statuses.size
        val sql = buildString {
            append("SELECT * FROM ReminderEvent WHERE status IN (")
            // vv1.f writes the IN list for size statuses; the single ? after it binds timestamp.
            vv1.f(this, size)
            append(") AND remindedTimestamp > ")
            append("?")
            append(" ORDER BY remindedTimestamp")
        }
        return qr.E(ReminderEventsQuery(sql, statuses, this, size, timestamp, 0), dispatcher, true, false)
    }

    companion object {
        @JvmStatic
        fun alertStatusToString(c: ReminderStatus): String? {
            return when (c) {
                ReminderStatus.RAISED -> {
                    "RAISED"
                }

                ReminderStatus.TAKEN -> {
                    "TAKEN"
                }

                ReminderStatus.SKIPPED -> {
                    "SKIPPED"
                }

                ReminderStatus.DELETED -> {
                    "DELETED"
                }

                ReminderStatus.ACKNOWLEDGED -> {
                    "ACKNOWLEDGED"
                }

                else -> {
                    ErrorLog.unreachable()
                    null
                }
            }
        }

        @JvmStatic
        fun alertStatusFromString(value: String): ReminderStatus? {
            return when (value) {
                "DELETED" -> ReminderStatus.DELETED
                "RAISED" -> ReminderStatus.RAISED
                "SKIPPED" -> ReminderStatus.SKIPPED
                "TAKEN" -> ReminderStatus.TAKEN
                "ACKNOWLEDGED" -> ReminderStatus.ACKNOWLEDGED
                else -> {
                    ErrorLog.invalidArgument("Can't convert value to enum, unknown value: $value")
                    null
                }
            }
        }

        @JvmStatic
        fun triggerTypeToString(value: ReminderType): String? {
            return when (value) {
                ReminderType.TIME_BASED -> "TIME_BASED"
                ReminderType.LINKED -> "LINKED"
                ReminderType.CONTINUOUS_INTERVAL -> "CONTINUOUS_INTERVAL"
                ReminderType.WINDOWED_INTERVAL -> "WINDOWED_INTERVAL"
                ReminderType.OUT_OF_STOCK -> "OUT_OF_STOCK"
                ReminderType.EXPIRATION_DATE -> "EXPIRATION_DATE"
                ReminderType.REFILL -> "REFILL"
                else -> {
                    ErrorLog.unreachable()
                    null
                }
            }
        }

        @JvmStatic
        fun triggerTypeFromString(value: String): ReminderType? {
            return when (value) {
                "LINKED" -> ReminderType.LINKED
                "REFILL" -> ReminderType.REFILL
                "TIME_BASED" -> ReminderType.TIME_BASED
                "WINDOWED_INTERVAL" -> ReminderType.WINDOWED_INTERVAL
                "CONTINUOUS_INTERVAL" -> ReminderType.CONTINUOUS_INTERVAL
                "OUT_OF_STOCK" -> ReminderType.OUT_OF_STOCK
                "EXPIRATION_DATE" -> ReminderType.EXPIRATION_DATE
                else -> {
                    ErrorLog.invalidArgument("Can't convert value to enum, unknown value: $value")
                    null
                }
            }
        }

        // Decrements the remaining count of the stored event, if any is left
        @JvmStatic
        suspend fun takeReminderSlot(repository: ReminderRepository2, id: Int) {
            val event = qr.E(ReminderEventLookup(id, repository, 6), repository.dispatcher, true, false) as ReminderEvent?
            if (event != null) {
                val remaining = event.remainingCount
                // The count never goes below zero. A missing event or a zero count writes nothing.
                if (remaining > 0) {
                    event.remainingCount = remaining - 1
                    qr.E(ReminderEventUpdate(repository, event, 1), repository.dispatcher, false, true)
                }
            }
        }

    }
}
