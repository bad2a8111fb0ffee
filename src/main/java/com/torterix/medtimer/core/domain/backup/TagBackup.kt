package com.torterix.medtimer.core.domain.backup

/** A tag as the JSON backup holds it: its name only. */
data class TagBackup(val name: String? = null)
