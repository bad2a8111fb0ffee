package unnamed

import com.google.gson.InstanceCreator
import java.lang.reflect.Type

/**
 * Gson instance creator of the backup classes: each object read from a backup starts as the
 * class's default instance (its no-argument constructor), so a field that an older backup does not
 * hold keeps its default.
 */
class BackupTypeAdapter : InstanceCreator<Any> {
    override fun createInstance(type: Type): Any = (type as Class<*>).getDeclaredConstructor().newInstance()
}
