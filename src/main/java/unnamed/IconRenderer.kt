// The loader's drawable of an icon has an internal setter in the icon dialog library.
@file:Suppress("INVISIBLE_SETTER", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.color.MaterialColors
import com.maltaisn.icondialog.data.Icon
import com.maltaisn.icondialog.pack.IconPack
import com.torterix.medtimer.R
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.xmlpull.v1.XmlPullParser

/**
 * Renders pack icons into bitmaps. The first instance builds the icon set and gives each icon a
 * drawable; later instances reuse that set.
 */
class IconRenderer(context: Context, user: PrefsHolder) {

    companion object {
        /**
         * Set once by the first instance's init and shared afterwards. The render methods are
         * instance methods, so init has already run when they dereference it with !!.
         */
        @JvmField
        var sharedIcons: IconPack? = null
    }

    /**
     * Fallback drawable used when an index has no icon or its icon has no drawable.
     */
    @JvmField
    val drawable: Drawable = AppCompatResources.getDrawable(context, R.drawable.capsule)!!

    /**
     * The default is 0 when the attribute can't be resolved, and init treats 0 as unresolved.
     */
    @JvmField
    var tint: Int = MaterialColors.getColor(context, R.attr.colorOnSurface, 0)

    init {
        ContextHolder.createIconSet(ContextHolder(context, 5))
        if (sharedIcons == null) {
            val icons = ContextHolder.createIconSet(ContextHolder(context, 5))
            sharedIcons = icons
            val reader = ContextHolder(context, 0)

            for (item in icons.allIcons) {
                val entry = item as Icon
                val id = entry.srcId
                // Only icons without a drawable are built. An icon with srcId loads a resource;
                // any other icon is compiled from its path data.
                if (entry.drawable == null) {
                    val readerContext = reader.context
                    if (id != null) {
                        entry.drawable = readerContext.resources.getDrawable(id, null)
                    } else {
                        val path = entry.pathData
                        val sx = entry.width
                        val sy = entry.height
                        val pathBytes = path.toByteArray(Charsets.UTF_8)

                        // Length prefix (two or four bytes) and terminator around the path bytes
                        val pathLengthEncodingSize = if (pathBytes.size > 127) 5 else 3
                        // Example for a 100-byte path: the prefix size is 3, encodedPathSize is
                        // 103 and vectorSectionSize is 313.
                        val encodedPathSize = pathBytes.size + pathLengthEncodingSize
                        val vectorSectionSize = 210 + encodedPathSize

                        // Pads the section to a multiple of 4. Here 313 % 4 = 1, so padding is 3
                        // and totalSize is 313 + 3 + 272 = 588.
                        var padding = vectorSectionSize % 4
                        if (padding != 0) {
                            padding = 4 - padding
                        }

                        val totalSize = vectorSectionSize + padding + 272

                        // Assemble a compiled binary XML vector drawable from templates and the path data
                        val buffer = ByteBuffer.allocate(totalSize)
                        buffer.order(ByteOrder.LITTLE_ENDIAN)

                        // Put header
                        for (i in 0 until 210) {
                            buffer.put(ContextHolder.headerTemplate[i].toByte())
                        }

                        // Update header fields
                        (buffer as Buffer).position(4)
                        // The header's int at offset 4 becomes totalSize (588 in the example). The
                        // int at offset 12 becomes 202 + encodedPathSize + padding (308).
                        buffer.putInt(totalSize)
                        (buffer as Buffer).position(12)
                        buffer.putInt(202 + encodedPathSize + padding)

                        // Put path data
                        (buffer as Buffer).position(210)
                        if (pathBytes.size > 127) {
                            // Lengths above 127 take two bytes with the top bit of the first byte
                            // set. For example, 300 (0x012C) gives 0x81 then 0x2C, and that pair
                            // is written twice.
                            val sizeHigh = (((pathBytes.size and 0xff00) or 0x8000) ushr 8).toByte()
                            val sizeLow = (pathBytes.size and 0xFF).toByte()
                            buffer.put(sizeHigh)
                            buffer.put(sizeLow)
                            buffer.put(sizeHigh)
                            buffer.put(sizeLow)
                        } else {
                            val size = pathBytes.size.toByte()
                            buffer.put(size)
                            buffer.put(size)
                        }

                        buffer.put(pathBytes)
                        buffer.put(0.toByte())

                        // Zero padding lets the footer start 4-byte aligned.
                        if (padding > 0) {
                            buffer.put(ByteArray(padding))
                        }

                        // Put vector data
                        val offset = buffer.position()
                        for (i in 0 until 272) {
                            buffer.put(ContextHolder.footerTemplate[i].toByte())
                        }

                        // Update size fields
                        buffer.putInt(offset + 124, java.lang.Float.floatToRawIntBits(sx.toFloat()))
                        // The width and height go in as raw float bits at footer offsets 124 and
                        // 144. These absolute puts leave the buffer position unchanged.
                        buffer.putInt(offset + 144, java.lang.Float.floatToRawIntBits(sy.toFloat()))

                        val byteArray = buffer.array()

                        // The compiled bytes are wrapped in the platform's hidden XmlBlock class
                        // through reflection, which yields an XmlPullParser for
                        // Drawable.createFromXml.
                        try {
                            val xmlBlockClass = Class.forName("android.content.res.XmlBlock")
                            val constructor = xmlBlockClass.getConstructor(ByteArray::class.java)
                            val method = xmlBlockClass.getDeclaredMethod("newParser")
                            constructor.isAccessible = true
                            method.isAccessible = true
                            val instance = constructor.newInstance(byteArray)
                            val parser = method.invoke(instance) as XmlPullParser
                            entry.drawable = Drawable.createFromXml(readerContext.resources, parser)
                        } catch (e: Exception) {
                            // On failure the icon keeps a null drawable, and the render methods
                            // fall back to the capsule.
                            Log.e("se1", "Could not create vector drawable for icon ID ${entry.id}.", e)
                            continue
                        }
                    }
                }
            }
        }

        // A resolved theme colour is saved under icon_color. If it resolved to 0, the tint comes
        // from the user's state instead.
        if (tint != 0) {
            val colorKey = (user.preferences as SharedPreferences).edit()
            colorKey.putInt("icon_color", tint)
            colorKey.apply()
        } else {
            tint = user.state.value.iconColor
        }
    }

    /**
     * Copying through constantState and then mutating keeps the tint off the shared drawable.
     */
    fun renderTinted(iconIndex: Int): Bitmap {
        val reminderState = sharedIcons!!
        val icon = reminderState.getIcon(iconIndex)
        val drawable = icon?.drawable ?: this.drawable
        val copy = (drawable.constantState?.newDrawable() ?: drawable).mutate()
        val bitmap = Bitmap.createBitmap(copy.intrinsicWidth, copy.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        copy.setBounds(0, 0, canvas.width, canvas.height)
        copy.setTint(tint)
        copy.draw(canvas)
        return bitmap
    }

    /**
     * Draws the shared drawable itself. The size is clamped to at least 1 because
     * Bitmap.createBitmap rejects non-positive sizes and drawables without an intrinsic size
     * report -1.
     */
    fun renderUntinted(iconIndex: Int): Bitmap {
        val reminderState = sharedIcons!!
        val icon = reminderState.getIcon(iconIndex)
        val drawable = icon?.drawable ?: this.drawable
        val copy = drawable.mutate()
        val width = if (copy.intrinsicWidth < 1) 1 else copy.intrinsicWidth
        val height = if (copy.intrinsicHeight < 1) 1 else copy.intrinsicHeight
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        copy.setBounds(0, 0, canvas.width, canvas.height)
        copy.draw(canvas)
        return bitmap
    }
}
