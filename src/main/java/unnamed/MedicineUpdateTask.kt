package unnamed

import androidx.sqlite.SQLiteConnection

/** Block of MedicineDao.update: writes the medicine's row through the update adapter. */
class MedicineUpdateTask(
    private val dao: MedicineDao,
    private val medicine: Medicine,
    private val kind: Int
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        dao.updateAdapter.handle(connection, medicine)
        return Unit
    }
}
