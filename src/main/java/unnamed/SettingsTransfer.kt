package unnamed

/** The settings part of a backup read back from its JSON (ViewWrapper kind 9: restoreSettings). */
interface SettingsRestorer

/** The settings part of a backup written as JSON (ViewWrapper kind 9: toSettingsBackup). */
interface SettingsExporter
