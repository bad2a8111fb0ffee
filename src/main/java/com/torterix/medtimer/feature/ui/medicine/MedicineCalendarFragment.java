package com.torterix.medtimer.feature.ui.medicine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torterix.medtimer.databinding.FragmentMedicineCalendarBinding;
import com.torterix.medtimer.feature.ui.statistics.CalendarFragment;
import com.torterix.medtimer.medicine.MedicineCalendarFragmentArgs;

/**
 * The calendar of one medicine (argument medicineId): the calendar of the analysis tab with the
 * events of that medicine's reminders only (the view model reads the argument).
 */
public final class MedicineCalendarFragment extends CalendarFragment {
    public int medicineId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.medicineId = MedicineCalendarFragmentArgs.fromBundle(requireArguments()).getMedicineId();
        FragmentMedicineCalendarBinding binding = FragmentMedicineCalendarBinding.inflate(inflater, container, false);
        setUp(binding.medicineCalendar, binding.currentDayEvents);
        return binding.getRoot();
    }
}
