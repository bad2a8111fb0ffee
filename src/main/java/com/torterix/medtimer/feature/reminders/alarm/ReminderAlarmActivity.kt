package com.torterix.medtimer.feature.reminders.alarm

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.torterix.medtimer.R

/**
 * The full-screen alarm of a reminder whose importance asks for one: shown over the lock screen,
 * it turns the screen on and shows the reminder notification's title; the notification's actions
 * stay on the notification.
 */
class ReminderAlarmActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        val text = TextView(this)
        text.gravity = Gravity.CENTER
        text.textSize = 24f
        text.setText(R.string.notification_title)
        setContentView(text)
    }
}
