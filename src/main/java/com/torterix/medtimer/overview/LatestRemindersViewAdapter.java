/*
 * Feeds reminder events to a RecyclerView through a diffing ListAdapter that has stable IDs and a
 * text filter. setData keeps the full list in data and submits it. The filter always starts from
 * that kept list and hands its result to submitList, so narrowing and then widening the filter
 * restores every event. data must be set before filtering, because performFiltering iterates over
 * it.
 */
package com.torterix.medtimer.overview;

import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.torterix.medtimer.database.ReminderEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LatestRemindersViewAdapter extends ListAdapter<ReminderEvent, LatestRemindersViewHolder>
        implements Filterable {
    private final Filter filter = new ReminderEventFilter();
    /**
     * The full unfiltered list from the last setData call. It is null until then, and filtering
     * never replaces it.
     */
    private List<ReminderEvent> data;

    public LatestRemindersViewAdapter(@NonNull DiffUtil.ItemCallback<ReminderEvent> diff) {
        super(diff);
        // Stable IDs taken from reminderEventId let RecyclerView keep item identity across list
        // updates; this requires each event's ID to be unique.
        setHasStableIds(true);
    }

    @Override
    public LatestRemindersViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return LatestRemindersViewHolder.create(viewGroup);
    }

    @Override
    public void onBindViewHolder(final LatestRemindersViewHolder viewHolder, final int position) {
        viewHolder.bind(getItem(position));
    }

    @Override
    public long getItemId(int position) {
        // The int ID is widened to long for RecyclerView.
        return getItem(position).reminderEventId;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public void setData(List<ReminderEvent> data) {
        this.data = data;
        super.submitList(data);
    }

    private class ReminderEventFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence s) {
            List<ReminderEvent> filteredList = new ArrayList<>();
            // A filter text containing "o" keeps only raised reminders
            boolean onlyRaised = s.toString().toLowerCase(Locale.getDefault()).trim().contains("o");
            for (ReminderEvent reminderEvent : data) {
                // Status is an enum, so comparing with == checks identity.
                if (!onlyRaised || reminderEvent.status == ReminderEvent.ReminderStatus.RAISED) {
                    filteredList.add(reminderEvent);
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            filterResults.count = filteredList.size();
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence s, FilterResults filterResults) {
            // Only the displayed list changes; data still holds every event for the next filter
            // pass.
            submitList((List<ReminderEvent>) filterResults.values);
        }
    }

    public static class ReminderEventDiff extends DiffUtil.ItemCallback<ReminderEvent> {
        @Override
        public boolean areItemsTheSame(@NonNull ReminderEvent oldReminderEvent, @NonNull ReminderEvent newReminderEvent) {
            // Events count as the same item when their IDs match, whatever their other fields
            // hold.
            return oldReminderEvent.reminderEventId == newReminderEvent.reminderEventId;
        }

        @Override
        public boolean areContentsTheSame(@NonNull ReminderEvent oldReminderEvent, @NonNull ReminderEvent newReminderEvent) {
            // Only these fields are compared, so a change elsewhere in an event does not trigger a
            // rebind. status, amount and medicineName must be non-null, because equals is called
            // on them.
            return oldReminderEvent.reminderEventId == newReminderEvent.reminderEventId &&
                    oldReminderEvent.status.equals(newReminderEvent.status) &&
                    newReminderEvent.amount.equals(oldReminderEvent.amount) &&
                    oldReminderEvent.medicineName.equals(newReminderEvent.medicineName) &&
                    oldReminderEvent.remindedTimestamp == newReminderEvent.remindedTimestamp;
        }
    }
}
