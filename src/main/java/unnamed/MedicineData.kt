package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Preference data store of one medicine (the medicine and stock settings screens), built by
 * BaseDataPreferenceFragment.buildMedicineData. Holds the medicine as loaded; the keys of those
 * screens come with their fragments.
 */
class MedicineData(
    override val entity: FullMedicine,
    @JvmField val repository: EventSource,
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatcher: CoroutineDispatcher,
) : ModelDataStore()
