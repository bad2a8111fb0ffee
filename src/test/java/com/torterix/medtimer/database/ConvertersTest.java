/*
 * Exercises the Room type converters without a database: list columns kept as bracketed text, enum
 * columns kept by name, and the Reminder values derived from raw column values.
 */
package com.torterix.medtimer.database;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import unnamed.DaysConverter;
import unnamed.DoseStatus;
import unnamed.ExpirationReminderType;
import unnamed.NotificationImportance;
import unnamed.OutOfStockReminderType;
import unnamed.Reminder;
import unnamed.MedicineDao;
import unnamed.ReminderEventDao;
import unnamed.ReminderType;

public class ConvertersTest {
  @Test
  public void listsRoundTripAndReadTheStoredDefault() {
    // Text with spaces after the commas must parse, here to seven true values.
    assertEquals(Collections.nCopies(7, true), DaysConverter.fromString("[true, true, true, true, true, true, true]"));
    // The same fromString reads back lists of strings and of doubles written by fromList, and "[]"
    // yields an empty list rather than null.
    assertEquals(Arrays.asList("a", "b"), DaysConverter.fromString(DaysConverter.fromList(Arrays.asList("a", "b"))));
    assertEquals(Arrays.asList(10.0, 2.5), DaysConverter.fromString(DaysConverter.fromList(Arrays.asList(10.0, 2.5))));
    assertEquals(Collections.emptyList(), DaysConverter.fromString("[]"));
  }

  @Test
  public void enumsAreStoredByName() {
    for (DoseStatus status : DoseStatus.values()) {
      assertEquals(status, ReminderEventDao.alertStatusFromString(ReminderEventDao.alertStatusToString(status)));
    }
    for (ReminderType type : ReminderType.values()) {
      assertEquals(type, ReminderEventDao.triggerTypeFromString(ReminderEventDao.triggerTypeToString(type)));
    }
    // These two converters are given the constant names directly, which pins the stored form to
    // the enum name.
    assertEquals(OutOfStockReminderType.ALWAYS, MedicineDao.toOutOfStockReminderType("ALWAYS"));
    assertEquals(NotificationImportance.SAME_AS_MEDICINE, MedicineDao.toNotificationImportance("SAME_AS_MEDICINE"));
  }

  @Test
  public void reminderColumnsConvertToDatesTimesAndDays() {
    Reminder reminder = new Reminder(1, 2, 480, 0L, 1, 0, "", 19823L, "1", Arrays.asList(true), true, 0L, 0L, -1, 0, 0L,
        false, false, false, 480, 1320, false, 0.0, OutOfStockReminderType.OFF, ExpirationReminderType.OFF,
        NotificationImportance.SAME_AS_MEDICINE);
    // The column value 19823 must read as 2024-04-10, and 1320 as 22:00, that is 22 × 60 minutes
    // after midnight.
    assertEquals(LocalDate.of(2024, 4, 10), reminder.cycleStartDay);
    assertEquals(LocalTime.of(22, 0), reminder.intervalEndTimeOfDay);
    List<Integer> allDays = new ArrayList<>();
    for (int day = 1; day <= 32; day++) {
      allDays.add(day);
    }
    // A month-day mask of -1 has all 32 bits set and expands to the days 1 through 32; with the
    // windowed flag false the type is TIME_BASED.
    assertEquals(allDays, reminder.activeDaysOfMonth);
    assertEquals(-1, reminder.activeDaysOfMonthMask());
    assertEquals(ReminderType.TIME_BASED, reminder.getType());
  }
}
