package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

/**
 * The medicine list's items (SettingsScreenContent kind 1's LazyColumn content; kind 1 here): one
 * card a medicine in the list's order (MedicinesViewModel.shown), drawn by ComposableLambda2 kind 6;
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
                val grip = Modifier.draggableHandle(onDragStopped = { onDropped() })
                Card(onClick = { onOpen(item.medicineId) }, modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp).testTag("medicine_card")) {
                    (ComposableLambda2(grip, item, 6.toByte()) as (Any?, Any?, Any?) -> Any?).invoke(this, currentComposer, 0)
                }
            }
        }
    }
}
