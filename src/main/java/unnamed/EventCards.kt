package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics

/** The app's cards. */
object EventCards {
    /**
     * A card of the overview that the user acts on: a tap runs onClick, a long press onLongClick and
     * a double tap onDoubleClick (only while enabled); selected is exposed to accessibility. The content
     * is a Java caller's composable lambda (ComposableLambda), run in the card's column.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun SelectableCard(
        selected: Boolean,
        enabled: Boolean,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        onDoubleClick: () -> Unit,
        modifier: Modifier,
        colors: CardColors,
        border: BorderStroke?,
        content: Function3<ColumnScope, Composer, Int, Any?>,
    ) {
        Card(
            modifier = modifier.fillMaxWidth()
                .semantics { this.selected = selected }
                .combinedClickable(enabled = enabled, onLongClick = onLongClick, onDoubleClick = onDoubleClick, onClick = onClick),
            colors = colors,
            border = border,
            content = { content(this, currentComposer, 0) },
        )
    }
}
