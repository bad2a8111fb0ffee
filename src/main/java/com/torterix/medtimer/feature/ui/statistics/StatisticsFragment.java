/*
 * Builds the statistics screen from Androidplot charts under a Compose app bar. A spinner of day
 * counts sends the chosen count to the view model's setDays. Two buttons record which view was
 * opened and then navigate to it. Two flows from the view model, charts and levels, are collected
 * in separate coroutines of the view lifecycle. They are drawn by show and showLevels, which
 * return early once onDestroyView has cleared the binding. onCreate must fill appOptionsActions
 * and tagsFragmentFactory before onCreateView builds the app bar that reads them.
 */
package com.torterix.medtimer.feature.ui.statistics;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.androidplot.pie.PieChart;
import com.androidplot.pie.Segment;
import com.androidplot.pie.SegmentFormatter;
import com.androidplot.util.PixelUtils;
import com.androidplot.xy.BarFormatter;
import com.androidplot.xy.BarRenderer;
import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.StepMode;
import com.androidplot.xy.XYGraphWidget;
import com.androidplot.xy.XYPlot;
import com.torterix.medtimer.R;
import com.torterix.medtimer.databinding.FragmentStatisticsBinding;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;

import unnamed.ActionHandler;
import unnamed.AppBarActions;
import unnamed.DoseState;
import unnamed.AppOptionsActions;
import unnamed.AppOptionsActionsFactory;
import unnamed.ApplicationComponent;
import unnamed.GeneratedComponentOwner;
import unnamed.MultiContentLambda;
import unnamed.ChartColors;
import unnamed.ExportController;
import unnamed.SettingsViewModel;
import unnamed.TagsFragmentFactory;
import unnamed.ChartsState;
import unnamed.DoubleArrayPair;
import unnamed.MedicineStats;
import unnamed.StatisticsResult;
import unnamed.FactoryLambda;
import unnamed.FragmentLambda;
import unnamed.FragmentViewModelFactory;
import unnamed.MedicineSeries;
import unnamed.ProducerLambda;
import unnamed.StatisticsViewModel;
import unnamed.ViewModelFactories;

/**
 * The analysis tab: doses taken per day and medicine over the chosen number of days (bars), the
 * levels of the medicines with a half-life (curves), taken / skipped in that period and in total
 * (pies), the day count, and the ways to the calendar and to the reminder table.
 */
public final class StatisticsFragment extends Fragment {
    /** The day counts the spinner offers. */
    public static final int[] DAY_COUNTS = {7, 14, 30, 90, 365};

    /**
     * Resolved lazily on the first getViewModel call.
     */
    public final ViewModelLazy viewModelDelegate;
    /**
     * Set in onCreateView and cleared in onDestroyView. Both draw methods test it for null.
     */
    public FragmentStatisticsBinding binding;

    // What the shared app bar actions (MultiContentLambda kind 11) read, as on the overview: the
    // app options, the export controller (own store), the activity's settings view model and the
    // tags factory.
    public AppOptionsActions appOptionsActions;
    /**
     * Created in onCreate. A new one is made for each fragment instance.
     */
    public TagsFragmentFactory tagsFragmentFactory;
    /**
     * Scoped to this fragment's own store and factory, so it lives and dies with this fragment.
     */
    public final ViewModelLazy actionsViewModelDelegate = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(ExportController.class),
            () -> getViewModelStore(),
            () -> getDefaultViewModelProviderFactory(),
            () -> getDefaultViewModelCreationExtras());
    /**
     * Scoped to the activity's store, so this screen shares one instance with the activity's other
     * screens. The lambdas call requireActivity only when the value is first read, which throws if
     * the fragment is not attached then.
     */
    public final ViewModelLazy settingsViewModelDelegate = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
            () -> requireActivity().getViewModelStore(),
            () -> requireActivity().getDefaultViewModelProviderFactory(),
            () -> requireActivity().getDefaultViewModelCreationExtras());

    public StatisticsFragment() {
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProducerLambda(new FragmentLambda(this, (byte) 4), (byte) 16));
        // Same setup as the reminder table's delegate, except that FragmentViewModelFactory
        // supplies the factory.
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(StatisticsViewModel.class),
                new FactoryLambda(owner, (byte) 19), new FragmentViewModelFactory(this, owner, (byte) 0), new FactoryLambda(owner, (byte) 20));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view models resolved with the fragment's default factory through
        // ViewModelFactories.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final StatisticsViewModel getViewModel() {
        return (StatisticsViewModel) this.viewModelDelegate.getValue();
    }

    /** The app bar's parts (its launchers must be registered before the fragment starts). */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context must be a GeneratedComponentOwner whose component is an
        // ApplicationComponent; otherwise these casts throw.
        ApplicationComponent app = (ApplicationComponent) ((GeneratedComponentOwner) requireContext().getApplicationContext()).generatedComponent();
        // The factory held by the component builds the options actions for this fragment.
        this.appOptionsActions = ((AppOptionsActionsFactory) app.appOptionsActionsFactoryHolder.instance).create(this);
        this.tagsFragmentFactory = new TagsFragmentFactory();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached, because the fragment manager adds the root itself.
        this.binding = FragmentStatisticsBinding.inflate(inflater, container, false);
        // The app bar: the tab's title and the shared actions (MultiContentLambda kind 11).
        ((ViewGroup) this.binding.getRoot()).addView(
                AppBarActions.appBarView(requireContext(), R.string.tab_statistics, new MultiContentLambda(this, (byte) 11)), 0);
        StatisticsViewModel viewModel = getViewModel();

        // One label per entry of DAY_COUNTS, in the same order, so a spinner position indexes both
        // arrays.
        String[] labels = new String[DAY_COUNTS.length];
        int selected = 0;
        for (int i = 0; i < DAY_COUNTS.length; i++) {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            labels[i] = getResources().getQuantityString(R.plurals.last_days, DAY_COUNTS[i], DAY_COUNTS[i]);
            if (DAY_COUNTS[i] == viewModel.days.getValue()) {
                // If the stored day count is not in DAY_COUNTS, selected stays 0 and the spinner
                // shows the first entry. For example, a stored 30 selects index 2.
                selected = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.binding.timeSpinner.setAdapter(adapter);
        this.binding.timeSpinner.setSelection(selected);
        this.binding.timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position maps back through DAY_COUNTS, so position 3 sends 90 to setDays.
                new ActionHandler(1, getViewModel(), StatisticsViewModel.class, "setDays", "setDays(I)V", 0, (byte) 21).invoke(DAY_COUNTS[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        this.binding.reminderCalendarButton.setText(R.string.calendar);
        // Opening the calendar or the table stores it as the view opened last (ActionHandler mode 20).
        this.binding.reminderCalendarButton.setOnClickListener(v -> {
            // The choice is recorded before navigating, so it is stored even if the user leaves
            // the new screen at once.
            new ActionHandler(1, getViewModel(), StatisticsViewModel.class, "setActiveFragment", "setActiveFragment(Lunnamed/DoseState;)V", 0, (byte) 20).invoke(DoseState.CALENDAR);
            NavHostFragment.findNavController(this).navigate(R.id.action_statisticsTab_to_calendarFragment);
        });
        this.binding.reminderTableButton.setText(R.string.reminder_table);
        this.binding.reminderTableButton.setOnClickListener(v -> {
            new ActionHandler(1, getViewModel(), StatisticsViewModel.class, "setActiveFragment", "setActiveFragment(Lunnamed/DoseState;)V", 0, (byte) 20).invoke(DoseState.TABLE);
            NavHostFragment.findNavController(this).navigate(R.id.action_statisticsTab_to_reminderTableFragment);
        });
        return this.binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Charts and levels are collected in separate coroutines so that each redraws on its own
        // emissions.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) ->
                        getViewModel().getCharts().collect((value, c) -> {
                            show((ChartsState) value);
                            return Unit.INSTANCE;
                        }, continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) ->
                        getViewModel().getLevels().collect((value, c) -> {
                            showLevels((StatisticsResult) value);
                            return Unit.INSTANCE;
                        }, continuation));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /** Draws the charts of [state]. */
    public final void show(ChartsState state) {
        if (this.binding == null) {
            return;
        }
        XYPlot plot = this.binding.medicinesPerDayChart;
        // Drops the previous emission's series, so each state replaces the chart instead of adding
        // to it.
        plot.clear();
        // seriesColors is indexed in step with the series, so it needs at least as many entries.
        List series = state.perDay.series;
        for (int i = 0; i < series.size(); i++) {
            MedicineSeries medicine = (MedicineSeries) series.get(i);
            int color = (Integer) state.seriesColors.get(i);
            // With Y values only, the x of each bar is its index 0, 1, 2 and so on, which matches
            // the day label indices.
            plot.addSeries(new SimpleXYSeries(medicine.values, SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, medicine.name), new BarFormatter(color, Color.TRANSPARENT));
        }
        List dayLabels = state.dayLabels;
        // The bar layout is set only when at least one bar series was added.
        if (!series.isEmpty()) {
            // Each day's bars side by side, filling the day's slot but a gap.
            BarRenderer renderer = plot.getRenderer(BarRenderer.class);
            renderer.setBarOrientation(BarRenderer.BarOrientation.SIDE_BY_SIDE);
            renderer.setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_GAP, PixelUtils.dpToPix(4));
        }
        // Half a day beyond the first and the last day, so their bars show whole; a label under
        // every day (every few days for longer periods), counted back from today.
        plot.setDomainBoundaries(-0.5d, dayLabels.size() - 0.5d, BoundaryMode.FIXED);
        // The origin is placed at the last day. For example, 7 labels give boundaries from -0.5 to
        // 6.5 with the origin at 6.
        plot.setUserDomainOrigin(dayLabels.size() - 1);
        // The origin line is drawn with the grid's paint, so it does not stand out from the other
        // grid lines.
        plot.getGraph().setDomainOriginLinePaint(plot.getGraph().getDomainGridLinePaint());
        // One tick every size/7 days, but at least 1. For example, 7 days gives a step of 1, 30
        // gives 4 and 365 gives 52.
        plot.setDomainStep(StepMode.INCREMENT_BY_VAL, Math.max(1, dayLabels.size() / 7));
        // Steps of 1 with a "0" format show whole dose counts on the left axis.
        plot.setRangeStep(StepMode.INCREMENT_BY_VAL, 1.0d);
        plot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.LEFT).setFormat(new DecimalFormat("0"));
        plot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).setFormat(new Format() {
            @Override
            public StringBuffer format(Object value, StringBuffer buffer, FieldPosition position) {
                // The x value is rounded to the nearest day index. Anything that rounds outside 0
                // to size-1 gets an empty label.
                int index = Math.round(((Number) value).floatValue());
                return buffer.append(index >= 0 && index < dayLabels.size() ? (String) dayLabels.get(index) : "");
            }

            @Override
            public Object parseObject(String source, ParsePosition position) {
                return null;
            }
        });
        plot.redraw();
        // The period pie's title is the same plural label the spinner uses for state.days.
        showTakenSkipped(this.binding.takenSkippedChart, getResources().getQuantityString(R.plurals.last_days, state.days, state.days), state.takenPeriod, state.skippedPeriod);
        showTakenSkipped(this.binding.takenSkippedChartTotal, getString(R.string.total), state.takenTotal, state.skippedTotal);
    }

    /**
     * Draws the level curves (percent of each medicine's peak over the hours of the window): up to
     * now solid, after now lighter. Hidden while no medicine has a half-life.
     */
    public final void showLevels(StatisticsResult levels) {
        if (this.binding == null) {
            return;
        }
        // Looked up by id on the root rather than through a binding field.
        XYPlot plot = this.binding.getRoot().findViewById(R.id.levelsChart);
        plot.clear();
        // The plot is still cleared and redrawn when hidden, so stale curves never show when it
        // appears again.
        plot.setVisibility(levels.items.isEmpty() ? View.GONE : View.VISIBLE);
        for (int i = 0; i < levels.items.size(); i++) {
            MedicineStats stats = (MedicineStats) levels.items.get(i);
            // A null color falls back to the palette by item index, wrapping around. With n
            // colors, item n reuses the first one.
            int color = stats.color != null ? stats.color : (Integer) ChartColors.PALETTE.get(i % ChartColors.PALETTE.size());
            // Each medicine adds two series, the part up to now and the part after it, so the plot
            // holds twice as many series as items.
            plot.addSeries(curve(stats.past, stats.name), new LineAndPointFormatter(color, null, null, null));
            // The lighter part after now has no own legend entry.
            LineAndPointFormatter future = new LineAndPointFormatter((color & 0x00FFFFFF) | 0x66000000, null, null, null);
            future.setLegendIconEnabled(false);
            plot.addSeries(curve(stats.future, ""), future);
        }
        List hourLabels = levels.hourLabels;
        plot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).setFormat(new Format() {
            @Override
            public StringBuffer format(Object value, StringBuffer buffer, FieldPosition position) {
                // x is in hours, and floor(x / 24) selects one label per day. For example, x = 30
                // gives label 1, and x = -1 gives -1, so the label is empty.
                int day = (int) Math.floor(((Number) value).doubleValue() / 24.0d);
                return buffer.append(day >= 0 && day < hourLabels.size() ? (String) hourLabels.get(day) : "");
            }

            @Override
            public Object parseObject(String source, ParsePosition position) {
                return null;
            }
        });
        plot.redraw();
    }

    private static SimpleXYSeries curve(DoubleArrayPair points, String title) {
        List<Number> xs = new java.util.ArrayList<>();
        List<Number> ys = new java.util.ArrayList<>();
        // xValues sets the point count. yValues must be at least as long, or indexing it throws.
        for (int i = 0; i < points.xValues.length; i++) {
            xs.add(points.xValues[i]);
            ys.add(points.yValues[i]);
        }
        return new SimpleXYSeries(xs, ys, title);
    }

    private void showTakenSkipped(PieChart chart, String title, long taken, long skipped) {
        chart.clear();
        chart.setTitle(title);
        // Adds space above the pie so the title has room.
        chart.getPie().setMarginTop(PixelUtils.spToPix(20));
        // Only positive counts become segments. When both counts are 0, the chart shows just its
        // title.
        if (taken > 0) {
            // The segment's label is the taken text, a space, then the count.
            chart.addSegment(new Segment(getString(R.string.taken) + " " + taken, taken), new SegmentFormatter(0xFF43A047));
        }
        if (skipped > 0) {
            chart.addSegment(new Segment(getString(R.string.skipped) + " " + skipped, skipped), new SegmentFormatter(0xFFE53935));
        }
        chart.redraw();
    }
}
