/*
 * Suspending callable that passes its stored DAO, attempt and delay to MedicineDao.decreaseStock.
 */
package unnamed

class DelayedRetryJob(private val reminderDao: MedicineDao, private val attempt: Int, private val delayMillis: Double) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return MedicineDao.decreaseStock(reminderDao, attempt, delayMillis)
    }
}
