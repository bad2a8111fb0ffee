package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torterix.medtimer.R

/*
 * The parts of the edit screen's reminder row (ReminderListItemContent mode 0) that the first commit
 * names but no file holds: the row itself and the question that guards its delete.
 */

/**
 * A reminder row (mode 0) inside its delete question, tagged by its place in the form's list: the time
 * (a time-based row's; a tap opens the time picker, InsetTimeTask, whose picked time goes to onTime as
 * minutes of the day), the summary (a tap: onOpen with the reminder's id and type, the advanced settings),
 * the amount (each edit to onAmount) and the delete button, which asks first (the ask callback of
 * CoroutineUtils.showDialog).
 */
class ReminderDeleteContent(
    private val item: ReminderItem,
    private val onOpen: Function2<Any?, Any?, Any?>,
    private val onAmount: Function2<Any?, Any?, Any?>,
    private val onTime: Function2<Any?, Any?, Any?>,
    private val form: ReminderFormState?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(ask: Any?, composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) {
            var amount by remember(item.id) { mutableStateOf(item.amount) }
            val index = form?.reminders?.value?.indexOfFirst { it.id == item.id } ?: -1
            val context = LocalContext.current
            Row(Modifier.fillMaxWidth().testTag("reminder_$index"), verticalAlignment = Alignment.CenterVertically) {
                if (item.timeVisible) {
                    TextButton(
                        onClick = { InsetTimeTask(1.toByte(), item.timeMinutesOfDay, context, item, onTime).invoke() },
                        modifier = Modifier.width(96.dp).testTag("reminder_time_$index"),
                    ) { Text(item.timeText) }
                }
                Column(Modifier.weight(1f).padding(horizontal = 8.dp).clickable { onOpen(item.id, item.type) }.testTag("reminder_open_$index")) {
                    Text(item.summary)
                }
                OutlinedTextField(
                    value = amount, onValueChange = { amount = it; onAmount(item.id, it) },
                    label = { Text(stringResource(R.string.amount)) }, singleLine = true,
                    modifier = Modifier.width(120.dp).testTag("reminder_amount_$index"),
                )
                IconButton(onClick = { (ask as Function0<*>).invoke() }, modifier = Modifier.testTag("reminder_delete_$index")) {
                    Icon(Icons.Filled.Delete, stringResource(R.string.delete))
                }
            }
        }
        return Unit
    }
}

/**
 * The content with a question that guards an action: the content gets the callback that asks
 * (text); "Yes" runs onConfirm, "Cancel" only closes the question.
 */
internal fun confirmQuestion(onConfirm: () -> Any?, text: Int, content: Function3<Any?, Any?, Any?, Any?>, composer: Composer) {
    composeIn(composer) {
        var asking by remember { mutableStateOf(false) }
        content({ asking = true }, currentComposer, 0)
        if (asking) {
            AlertDialog(
                onDismissRequest = { asking = false },
                text = { Text(stringResource(text)) },
                confirmButton = {
                    TextButton(onClick = { asking = false; onConfirm() }, modifier = Modifier.testTag("confirm_delete")) { Text(stringResource(R.string.yes)) }
                },
                dismissButton = { TextButton(onClick = { asking = false }) { Text(stringResource(R.string.cancel)) } },
            )
        }
    }
}
