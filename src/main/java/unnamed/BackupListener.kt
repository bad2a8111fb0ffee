package unnamed

/** Listener that BackupManager keeps for its callers; no member of it is called by the files yet. */
interface BackupListener
