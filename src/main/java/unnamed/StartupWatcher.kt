package unnamed

class StartupWatcher(private val exportController: ExportController, private val variant: Byte) : suspend (se0) -> Unit {
    override suspend fun invoke(scope: se0) {
        // Variant 0 only refreshes the notifier. Any other variant runs DatabaseTask(22), then
        // launches a variant 0 watcher.
        if (variant == 0.toByte()) {
            this.exportController.notifier.refresh()
        } else {
            val database = this.exportController.reminderRepository.dao.database
            qr.E(DatabaseTask(22), database, false, true)
            tr.c0(this.exportController.dispatchers, null, StartupWatcher(this.exportController, 0), 3)
        }
    }
}
