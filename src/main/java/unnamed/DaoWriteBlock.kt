package unnamed

import androidx.sqlite.SQLiteConnection

/** Block of TagRepository.setRange: sets the tag on the medicine (one MedicineToTag row). */
class DaoWriteBlock(
    private val store: TagDao,
    private val link: MedicineToTag,
    private val kind: Int
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        store.medicineToTagInsertAdapter.insert(connection, link)
        return Unit
    }
}
