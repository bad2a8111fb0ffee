package unnamed

/** An export file could not be written (the exporters turn their IOException into it). */
class ExportException : Exception()
