/*
 * Shows reminder events as a filterable table and opens an event when one of its cells is tapped.
 * Text typed in the filter field goes to the view model's setFilter. The view model's filtered
 * rows are collected in the view's lifecycle scope, and each emission replaces every item of the
 * table adapter. Each emitted list is also kept in rows, so a tapped cell's row position can be
 * turned into an event id. The binding exists only from onCreateView to onDestroyView, and the
 * collector checks it before touching views.
 */
package com.torterix.medtimer.feature.ui.statistics;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.torterix.medtimer.R;
import com.torterix.medtimer.databinding.FragmentReminderTableBinding;
import com.torterix.medtimer.databinding.ReminderTableCellBinding;
import com.torterix.medtimer.databinding.ReminderTableColumnHeaderBinding;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ActionHandler;
import unnamed.EventRow;
import unnamed.FactoryLambda;
import unnamed.FragmentLambda;
import unnamed.ProducerLambda;
import unnamed.ReminderTableViewModel;
import unnamed.ViewModelFactories;
import unnamed.ViewModelLambda;

/**
 * The reminder table of the analysis tab: every reminder event with its times, medicine, dosage and
 * status, narrowed by the filter text above it.
 */
public final class ReminderTableFragment extends Fragment {
    /**
     * Built in the constructor but resolved only on the first getViewModel call, when the fragment
     * can supply its store and factory.
     */
    public final ViewModelLazy viewModelDelegate;
    public FragmentReminderTableBinding binding;
    /**
     * The row list last given to the adapter. Cell row positions index it, so it must stay the
     * same list object the table shows. It is empty until the first emission.
     */
    public List<EventRow> rows = Collections.emptyList();

    public ReminderTableFragment() {
        // The owner is computed once, without locking, the first time any of the three lambdas
        // below needs it; all three share it.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProducerLambda(new FragmentLambda(this, (byte) 4), (byte) 16));
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReminderTableViewModel.class),
                new FactoryLambda(owner, (byte) 19), new ViewModelLambda(this, owner, (byte) 2), new FactoryLambda(owner, (byte) 20));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform's default factory with ViewModelFactories, so every view model
        // resolved through this fragment's default factory goes through that wrapper.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ReminderTableViewModel getViewModel() {
        return (ReminderTableViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the returned root to the container
        // itself.
        this.binding = FragmentReminderTableBinding.inflate(inflater, container, false);
        this.binding.reminderTable.setAdapter(new Adapter());
        // The field is seeded with the stored filter before the watcher is added, so seeding does
        // not send the same text back to setFilter.
        this.binding.filter.setText(getViewModel().filter.text.getValue());
        this.binding.filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, clearing the field included, and passes the whole current
                // text, not just the changed span.
                new ActionHandler(1, getViewModel(), ReminderTableViewModel.class, "setFilter", "setFilter(Ljava/lang/String;)V", 0, (byte) 22)
                        .invoke(s.toString());
            }
        });
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List columns = Arrays.asList(getString(R.string.time), getString(R.string.medicine_name), getString(R.string.dosage),
                getString(R.string.status), getString(R.string.taken_time));
        // Launched in the view lifecycle's scope, so collection stops when the view is destroyed
        // and starts again with each new view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> getViewModel().getFilteredRows().collect((rows, c) -> {
                    // Skips an emission that arrives after onDestroyView has cleared the binding.
                    if (this.binding != null) {
                        this.rows = (List<EventRow>) rows;
                        // Five translated headers, no row headers, and the emitted list as the
                        // cell items. The same list is stored in rows first, so a later tap
                        // indexes exactly what is shown.
                        this.binding.reminderTable.getAdapter().setAllItems(columns, null, (List) rows);
                    }
                    return Unit.INSTANCE;
                }, continuation));
    }

    /** A tap on a row: the edit dialog of its event (ActionHandler mode 19). */
    public final void openEvent(int rowPosition) {
        // rowPosition comes from the cell's last bind. The eventId of that row in the current list
        // is handed to the handler.
        new ActionHandler(1, this, ReminderTableFragment.class, "openEvent", "openEvent(I)V", 0, (byte) 19).invoke(this.rows.get(rowPosition).eventId);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the collector and later callbacks can tell that the view is gone.
        this.binding = null;
    }

    /** A holder of a cell or a column header: its text view. */
    public static final class CellHolder extends AbstractViewHolder {
        /**
         * The one text view each cell, column header or row header shows.
         */
        public final android.widget.TextView text;

        public CellHolder(View itemView, android.widget.TextView text) {
            super(itemView);
            this.text = text;
        }
    }

    /** The table's cells and column headers (reminder_table_cell, reminder_table_column_header). */
    public final class Adapter extends AbstractTableAdapter<String, String, String> {
        @Override
        public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
            // Uses the fragment's inflater and does not attach, because the table adds the view
            // itself.
            ReminderTableCellBinding cell = ReminderTableCellBinding.inflate(getLayoutInflater(), parent, false);
            return new CellHolder(cell.getRoot(), cell.tableCellTextView);
        }

        @Override
        public void onBindCellViewHolder(AbstractViewHolder holder, Object cellItemModel, int columnPosition, int rowPosition) {
            ((CellHolder) holder).text.setText((String) cellItemModel);
            // The listener is set again on every bind because holders are recycled; this way a tap
            // always uses the row the holder shows now. Any cell of a row opens the same event.
            holder.itemView.setOnClickListener(v -> openEvent(rowPosition));
        }

        @Override
        public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
            // Column headers use their own layout but the same holder type as cells.
            ReminderTableColumnHeaderBinding header = ReminderTableColumnHeaderBinding.inflate(getLayoutInflater(), parent, false);
            return new CellHolder(header.getRoot(), header.tableColumnHeaderTextView);
        }

        @Override
        public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object columnHeaderItemModel, int columnPosition) {
            ((CellHolder) holder).text.setText((String) columnHeaderItemModel);
        }

        @Override
        public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
            // Row headers reuse the cell layout. The fragment passes null row headers, so none are
            // given data.
            return onCreateCellViewHolder(parent, viewType);
        }

        @Override
        public void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItemModel, int rowPosition) {
            ((CellHolder) holder).text.setText((String) rowHeaderItemModel);
        }

        @Override
        public View onCreateCornerView(ViewGroup parent) {
            // A blank corner view fills the space where the row headers and column headers meet.
            return new View(parent.getContext());
        }
    }
}
