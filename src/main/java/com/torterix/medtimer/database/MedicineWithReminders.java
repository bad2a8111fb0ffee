/*
 * Pairs one Medicine with its list of Reminder objects; both fields carry @Expose so Gson keeps
 * them when it serializes only exposed fields.
 */
package com.torterix.medtimer.database;

import com.google.gson.annotations.Expose;

import java.util.List;

import unnamed.Medicine;
import unnamed.Reminder;

/**
 * A Medicine with all its reminders
 */
public class MedicineWithReminders {
    @Expose
    public Medicine medicine;
    @Expose
    public List<Reminder> reminders;
}
