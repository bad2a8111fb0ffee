package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

/**
 * The medicine list's items (SettingsScreenContent kind 1's LazyColumn content; kind 1 here): one
 * card a medicine in the list's order (MedicinesViewModel.shown: MedicineListKt.medicineCard, its row
 * ComposableLambda2 kind 6);
 * a tap opens the medicine (onOpen with its id), the row's grip drags it to another place
 * (reorderable), and the order is saved when it is dropped (onDropped). The list has no use for
 * the second and the fourth function (null).
 */
class ListLambda(
    @JvmField val model: MedicinesViewModel,
    @JvmField val reorder: ReorderableLazyListState,
    @JvmField val onDropped: () -> Any?,
    @JvmField val unused: (() -> Any?)?,
    @JvmField val onOpen: (Int) -> Any?,
    @JvmField val unused2: ((Any?) -> Any?)?,
    @JvmField val kind: Byte,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(model.shown.value, key = { it.medicineId }) { item ->
            ReorderableItem(reorder, key = item.medicineId) {
                // The medicine's card (MedicineListKt.medicineCard): its row's grip drags it.
                val grip = Modifier.draggableHandle(onDragStopped = { onDropped() })
                MedicineListKt.medicineCard(item, grip, { onOpen(item.medicineId) }, currentComposer, 0)
            }
        }
    }
}
