/*
 * Classifies a selected range of text with the platform TextClassifier and publishes the result,
 * with per-action icons, in an observable state. A cached result is reused when the same text and
 * range come in again. The mutex guards only the cache check and the final write, so
 * classification itself runs unlocked. Locales come from the given state or, when none is given,
 * from the provider's current first locale.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import java.util.Locale

class TextSuggestionHelper(
    val scope: ScopeHolder,
    val context: Context,
    val localeSource: LocaleSource,
    val localeList: LocaleState?
) {
    var textClassifier: TextClassifier? = null
    val mutex = BooleanFlag()
    /**
     * Holds the latest result; null until a classification finishes.
     */
    val resultState = CoroutineUtils.mutableState<ClassificationResult?>(null)
    val lock = Any()

    suspend fun classifySuggestions(
        sequence: CharSequence,
        range: Long,
        textClassifier: TextClassifier
    ) {
        mutex.lock()
        try {
            // Nothing to do when the same text and range were classified already
            val currentResult = resultState.value
            // A new classification is needed when nothing is cached, the range differs, or the
            // text differs.
            if (!(currentResult == null || !TextRanges.sameRange(range, currentResult.range) || sequence != currentResult.text)) {
                return
            }
        } finally {
            mutex.unlock(null)
        }
        val requestBuilder = TextClassification.Request.Builder(sequence, TextRanges.start(range), TextRanges.end(range))
        requestBuilder.setDefaultLocales(buildLocaleList())
        // Runs without the mutex, so two overlapping calls may both classify, and the last one to
        // finish sets the state.
        val newResult = buildSuggestionResult(sequence, range, textClassifier.classifyText(requestBuilder.build()))
        mutex.lock()
        try {
            resultState.value = newResult
        } finally {
            mutex.unlock(null)
        }
    }

    fun buildSuggestionResult(
        sequence: CharSequence,
        range: Long,
        textClassification: TextClassification
    ): ClassificationResult {
        val count = textClassification.actions.size
        // The list matches actions index by index, holding null where an icon is hidden or
        // missing.
        val suggestionViews = ArrayList<Drawable?>(count)
        var index = 0
        while (index < count) {
            var action: RemoteAction? = textClassification.actions[index]
            // Only the first action always gets its icon
            if (index != 0 && !action!!.shouldShowIcon()) {
                action = null
            }
            suggestionViews.add(action?.icon?.loadDrawable(context))
            index++
        }
        return ClassificationResult(sequence, range, textClassification, suggestionViews)
    }

    fun buildLocaleList(): LocaleList {
        val state = localeList
        if (state == null) {
            // With no locale state, only the provider's first locale is used.
            val primaryLocale = LocaleProvider.instance.current().locales[0].locale
            return LocaleList(primaryLocale)
        }

        // Locales are copied in their given order, so the first one stays the preferred default.
        val candidates = ArrayList<Locale>(CollectionUtils.sizeOrDefault(state, 10))
        for (item in state.locales) {
            candidates.add(item.locale)
        }
        val locales: Array<Locale> = candidates.toTypedArray()
        return LocaleList(*locales)
    }
}
