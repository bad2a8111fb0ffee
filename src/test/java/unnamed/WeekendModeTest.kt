/*
 * Walks the UI from a fresh MainActivity to the weekend preferences screen through the app bar's
 * more menu and the settings entry. It checks the default summaries and the ticked days in the
 * days dialog. It then checks the summaries after changing the days and the weekend time. Last, it
 * builds a ReminderSelector on the component's preferences holder and checks that a reminder on
 * the coming Saturday morning moves to the new weekend time, while one on the Sunday after stays
 * put.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.MultiSelectListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.torterix.medtimer.MainActivity
import com.torterix.medtimer.feature.ui.preferences.PreferencesFragment
import com.torterix.medtimer.feature.ui.preferences.WeekendModePreferencesFragment
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Weekend mode from the app's start (More -> Settings -> Weekend mode): the days and the times
 * reach the reminder selection; the summaries show the days and both times in one form right
 * after a change.
 */
@RunWith(RobolectricTestRunner::class)
class WeekendModeTest {
    @Test
    fun weekendSettingsShowAndReachTheReminderSelection() {
        ComposeSupport.restartUiDispatcher()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        // Re-reads the primary navigation fragment on each call, since it changes as the test
        // navigates.
        val shown = { activity.navHostFragment.childFragmentManager.primaryNavigationFragment }
        ComposeSupport.idleUntil { ComposeSupport.tagged("appbar_more") != null }
        ComposeSupport.click("appbar_more")
        ComposeSupport.idleUntil { ComposeSupport.tagged("menu_settings") != null }
        ComposeSupport.click("menu_settings")
        // Each navigation wait needs the fragment to be resumed, not merely present, before its
        // preferences are used.
        ComposeSupport.idleUntil { shown() is PreferencesFragment && shown()!!.isResumed }
        (shown() as PreferenceFragmentCompat).findPreference<Preference>("weekend_mode_settings")!!.performClick()
        ComposeSupport.idleUntil { shown() is WeekendModePreferencesFragment && shown()!!.isResumed }
        val fragment = shown() as WeekendModePreferencesFragment
        val start = fragment.findPreference<Preference>("weekend_start_time")!!
        val time = fragment.findPreference<Preference>("weekend_time")!!
        val days = fragment.findPreference<MultiSelectListPreference>("weekend_days")!!
        // Once the weekend time has a summary, the defaults are read: a 00:00 start and Saturday
        // and Sunday.
        ComposeSupport.idleUntil { time.summary != null }
        assertEquals("00:00", start.summary.toString())
        assertEquals("Saturday, Sunday", days.summary.toString())

        // The switch is clicked once, toggling weekend mode from its stored value before the days
        // and time change.
        fragment.findPreference<SwitchPreferenceCompat>("weekend_mode")!!.performClick()
        // The days' dialog opens with the days of the summary ticked.
        days.performClick()
        // The days dialog is found under the preference library's dialog fragment tag and looked
        // up again on each call.
        val dialog = { fragment.parentFragmentManager.findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") as DialogFragment? }
        ComposeSupport.idleUntil { (dialog()?.dialog as AlertDialog?)?.listView?.childCount ?: 0 > 0 }
        val list = (dialog()!!.dialog as AlertDialog).listView
        // Positions 5 and 6 are the two ticked rows of the seven, matching the two days of the
        // summary.
        assertEquals(listOf(5, 6), (0 until 7).filter { list.isItemChecked(it) })
        dialog()!!.dismiss()
        // Setting the values only when the change listener accepts them is what the preference's
        // dialog does on a pick; keeping only "6" leaves Saturday, as the summary check below
        // confirms.
        if (days.callChangeListener(setOf("6"))) days.values = setOf("6")
        // What the weekend time picker's OK gives: 09:30, shown as the start time is.
        WeekendTimeChangeListener(fragment, time, 1).invoke(9 * 60 + 30)
        // 9 × 60 + 30 = 570 minutes after midnight must show as 09:30.
        ComposeSupport.idleUntil { time.summary.toString() == "09:30" }
        assertEquals("09:30", time.summary.toString())
        // The start time still reads 00:00 because the change went only to the weekend time.
        assertEquals("00:00", start.summary.toString())
        assertEquals("Saturday", days.summary.toString())

        // A Saturday reminder at 07:00 moves to the weekend time; a Sunday one stays.
        val component = activity.application.let { (it as GeneratedComponentOwner).generatedComponent() as ApplicationComponent }
        // The selector reads the settings through the same component's preferences holder the
        // screen wrote to.
        val selector = ReminderSelector(SettingsReader.SYSTEM, component.prefsHolderProvider.get() as PrefsHolder)
        // next() gives the coming Saturday and never today, so the 07:00 instant always lies
        // ahead.
        val saturday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.SATURDAY))
        val early = saturday.atTime(LocalTime.of(7, 0)).atZone(ZoneId.systemDefault())
        // Saturday 07:00 with a weekend time of 570 minutes becomes Saturday 09:30 in the system
        // zone.
        assertEquals(saturday.atTime(LocalTime.of(9, 30)).atZone(ZoneId.systemDefault()).toInstant(), selector.weekendTime(early.toInstant()))
        // Sunday was removed from the days, so the instant one day later comes back unchanged.
        assertEquals(early.plusDays(1).toInstant(), selector.weekendTime(early.plusDays(1).toInstant()))
        // The activity is torn down here because this class has no @After.
        launched.pause().stop().destroy()
    }
}
