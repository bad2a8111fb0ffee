package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** Chart data of a screen (SuspendTask kind 8 fills it from a list): the items and whether they came. */
class ReminderLiveData {
    @JvmField
    val data: MutableState<ImmutableList<Any?>> = mutableStateOf(persistentListOf())

    @JvmField
    val loading: MutableState<Boolean> = mutableStateOf(false)
}
