package unnamed

import android.app.Notification
import android.graphics.Canvas
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.torterix.medtimer.database.backup.JSONBackup.DatabaseContentWithVersion
import java.io.File
import java.util.Objects
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base for export tasks. source holds a different type depending on the method that reads it.
 */
abstract class ExportTask {
    var source: Any? = null

    constructor(source: Any?) {
        this.source = source
    }

    /**
     * Kind 5 gives a plain Any as source. Any other kind gives an ArrayList, which addSourceInfo
     * requires.
     */
    constructor(kind: Byte) {
        source = when (kind) {
            5.toByte() -> Any()
            else -> ArrayList<Any>()
        }
    }

    constructor()

    /**
     * Depth-first search of the children for o by identity. With no children, one entry with index
     * i is recorded and true is returned. Each enclosing level adds an index 0 entry on the way
     * back out, so the innermost entry comes first. A child that is neither leaf nor SourceInfo is
     * reported and ends the search with false.
     */
    fun findChildSource(i: Int, sourceInfo: SourceInfo, o: Any?): Boolean {
        val children = sourceInfo.children
        if (children == null) {
            addSourceInfo(i, sourceInfo, null)
            return true
        }
        val size = children.size
        for (j in 0 until size) {
            val child: Any? = children[j]
            if (child is SourceLeaf) {
                if (child === o) {
                    addSourceInfo(0, sourceInfo, child)
                    return true
                }
                continue
            }
            if (child !is SourceInfo) {
                failWith(child, "Unexpected child source info ")
                return false
            }
            if (findChildSource(i, child, o)) {
                addSourceInfo(0, sourceInfo, child)
                return true
            }
        }
        return false
    }

    /**
     * Only i is stored; sourceInfo and o are not used. If source is not an ArrayList, the cast
     * throws.
     */
    fun addSourceInfo(i: Int, sourceInfo: SourceInfo, o: Any?) {
        val entry = ContentEntry(i, null, null)
        (source as ArrayList<Any?>).add(entry)
    }

    abstract fun buildContent(list: List<Any>, continuation: ContinuationImpl): Any?

    abstract fun bindView(context: ExportContext)

    open fun getStyleClassName(): String {
        return "androidx.core.app.NotificationCompat\$BigTextStyle"
    }

    abstract fun reset()

    open fun serializeContent(i: Int, content: List<Any?>): SerializableObject? {
        val backup = DatabaseContentWithVersion(i, content)
        val config = ExportConfig()
        val indent = IndentConfig.compactFormat
        Objects.requireNonNull(indent)
        config.indent = indent
        val gson = Gson(config)
        val type = DatabaseContentWithVersion::class.java
        val writer = JsonTreeWriter()
        gson.toJson(backup, type, writer)
        val elements = writer.stack
        // An empty writer stack means exactly one finished element, which is returned. Otherwise
        // the error is reported and null is returned.
        if (elements.isEmpty()) return writer.product
        CoroutineErrors.illegalState(elements, "Expected one JSON element but was ")
        return null
    }

    abstract fun isCompatible(value: Any?): Boolean

    fun canvas(): Canvas = (source as Canvased).getDrawTarget().canvas

    abstract fun release()

    @Throws(ExportException::class)
    fun exportToFile(file: File, continuation: ContinuationImpl): Any? {
        // A resumed call passes its own state back with the sign bit set on the label
        val state: ExportToFileState
        // A resumed call passes its own state back with the sign bit set on the label.
        if (continuation is ExportToFileState && (continuation.label and Int.MIN_VALUE) != 0) {
            state = continuation
            state.label -= Int.MIN_VALUE
        } else {
            state = ExportToFileState(this, continuation)
        }
        val result = state.result
        val dialog: DialogFragment
        when (state.label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val progress = ExportDialog()
                // Here source must be a FragmentManager.
                progress.show(source as FragmentManager, "exporting")
                // The dialog is kept in the state so that it can still be dismissed after a
                // resume.
                state.dialog = progress
                state.label = 1
                val written = writeExport(file, state)
                if (written == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                dialog = progress
            }
            1 -> {
                dialog = state.dialog
                ResultKt.throwOnFailure(result)
            }
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached only when writeExport returns or resumes without a failure.
        dialog.dismiss()
        return Unit
    }

    abstract fun getName(): String

    fun addIfEquals(i: Int, o: Any?, sourceInfo: SourceInfo, o1: Any?) {
        // Records an entry only when o equals EmptyMarker.value. o1 is not used.
        if (o == EmptyMarker.value) addSourceInfo(i, sourceInfo, null)
    }

    @Throws(ExportException::class)
    abstract fun writeExport(file: File, continuation: ContinuationImpl): Any?

    open fun style(builder: NotificationBuilderAccessor) {
        (builder.target as Notification.Builder).setStyle(NotificationStyles.createDecoratedStyle())
    }

    abstract fun getDescription(): String

    abstract fun createChild(context: ExportContext): ContentLambda3

    abstract fun initialize(context: ExportContext)

    abstract fun configure(value: ExportConfig): ExportConfig
}
