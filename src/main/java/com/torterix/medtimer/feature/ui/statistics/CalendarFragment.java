/*
 * Shows a month calendar whose cells are coloured from dayEvents and whose text box shows the
 * selected day's entry in dayTexts. onCreateView inflates the layout and calls setUp, which stores
 * the calendar and text views that the later methods use. onViewCreated then loads the current
 * month's page, follows month scrolls with showPage and collects the view model's day texts into
 * dayTexts. Day cells read the fragment's dayEvents and selectedDay fields each time they are
 * bound, so these fields are state shared between the fragment and its cells.
 */
package com.torterix.medtimer.feature.ui.statistics;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.ComposeLambda;

import androidx.compose.ui.platform.ComposeView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.core.CalendarMonth;
import com.kizitonwose.calendar.core.DayPosition;
import com.kizitonwose.calendar.view.CalendarView;
import com.kizitonwose.calendar.view.MonthDayBinder;
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder;
import com.kizitonwose.calendar.view.ViewContainer;
import com.torterix.medtimer.R;
import com.torterix.medtimer.databinding.CalendarDayLayoutBinding;
import com.torterix.medtimer.databinding.FragmentCalendarBinding;
import com.torterix.medtimer.databinding.MonthHeaderLayoutBinding;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.temporal.WeekFields;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import unnamed.CalendarDayEvent;
import unnamed.CalendarMonthClickListener;
import unnamed.CalendarEventsViewModel;
import unnamed.CoroutineStateMachine;
import unnamed.DayStatus;
import unnamed.FactoryLambda;
import unnamed.FragmentLambda;
import unnamed.ProducerLambda;
import unnamed.SuspendTask2;
import unnamed.TaggedClickListener;
import unnamed.ViewModelFactories;
import unnamed.ViewModelLambda;

/**
 * The calendar of the analysis tab: the months with the days that have reminder events marked
 * (green when all were taken, red when one was skipped, bold otherwise); a tap on a day shows its
 * events below the calendar (TaggedClickListener kind 0); the month buttons move it by a month (CalendarMonthClickListener).
 */
public class CalendarFragment extends Fragment {
    /**
     * Created on the first getValue call, made through eventsViewModel.
     */
    public final ViewModelLazy viewModel;
    /** The collection of the shown page's events (CoroutineStateMachine kind 13). */
    public Job pageJob;
    public CalendarView calendarView;
    public EditText dayEventsView;
    /**
     * Starts at today as a month date; bind highlights a cell only when its CalendarDay equals
     * this value, so both the date and the position must match.
     */
    public CalendarDay selectedDay = new CalendarDay(LocalDate.now(), DayPosition.MonthDate);
    /**
     * Empty at first, so no cell is marked until the map is replaced.
     */
    public Map<LocalDate, List<CalendarDayEvent>> dayEvents = Collections.emptyMap();
    /**
     * Replaced by each value collected in onViewCreated; refreshSelection looks the selected date
     * up in it.
     */
    public Map<LocalDate, CharSequence> dayTexts = Collections.emptyMap();

    public CalendarFragment() {
        // The lazy shared by the three lambdas below is created without locking (NONE), so it is
        // computed on the first access from whichever thread makes it.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProducerLambda(new FragmentLambda(this, (byte) 4), (byte) 16));
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CalendarEventsViewModel.class),
                new FactoryLambda(owner, (byte) 19), new ViewModelLambda(this, owner, (byte) 2), new FactoryLambda(owner, (byte) 20));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the base factory to ViewModelFactories.getFragmentFactory and uses the result as
        // this fragment's default factory.
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final CalendarEventsViewModel eventsViewModel() {
        return (CalendarEventsViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCalendarBinding binding = FragmentCalendarBinding.inflate(inflater, container, false);
        // setUp must run here, before onViewCreated, because showPage and refreshSelection use the
        // two views it stores.
        setUp(binding.medicineCalendar, binding.currentDayEvents);
        return binding.getRoot();
    }

    /** Sets up the calendar view and the text of the selected day's events. */
    public final void setUp(CalendarView calendar, EditText eventsView) {
        this.calendarView = calendar;
        this.dayEventsView = eventsView;
        // A null key listener stops the box from taking typed input, while setText from code still
        // works.
        eventsView.setKeyListener(null);
        calendar.setDayBinder(new MonthDayBinder<DayViewContainer>() {
            @Override
            public DayViewContainer create(View view) {
                return new DayViewContainer(view);
            }

            @Override
            public void bind(DayViewContainer container, CalendarDay day) {
                container.bind(day);
            }
        });
        calendar.setMonthHeaderBinder(new MonthHeaderFooterBinder<ViewContainer>() {
            @Override
            public ViewContainer create(View view) {
                return new ViewContainer(view);
            }

            @Override
            public void bind(ViewContainer container, CalendarMonth month) {
                // LLLL is the standalone full month name, formatted in the default locale and
                // followed by the four-digit year.
                MonthHeaderLayoutBinding.bind(container.getView()).monthHeaderText.setText(
                        month.getYearMonth().format(DateTimeFormatter.ofPattern("LLLL yyyy")));
            }
        });
        YearMonth now = YearMonth.now();
        // The locale decides the week's first column, for example Monday in many European locales
        // and Sunday in the US locale.
        DayOfWeek firstDay = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
        // With the current month as month 0, the pages run from month -24 to month +1, which is 26
        // months in all.
        calendar.setup(now.minusMonths(24), now.plusMonths(1), firstDay);
        calendar.scrollToMonth(now);
        // The month buttons are found from the root view, not inside the calendar; both must be
        // ComposeViews, or the casts below fail.
        View root = calendar.getRootView();
        root.findViewById(R.id.previousMonthButton).setOnClickListener(new CalendarMonthClickListener(this, (byte) 0));
        root.findViewById(R.id.nextMonthButton).setOnClickListener(new CalendarMonthClickListener(this, (byte) 1));
        // The arrows: ComposeLambda's previous / next month icons.
        ((ComposeView) root.findViewById(R.id.previousMonthButton)).setContent(new ComposeLambda((byte) 19));
        ((ComposeView) root.findViewById(R.id.nextMonthButton)).setContent(new ComposeLambda((byte) 20));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CalendarEventsViewModel viewModel = eventsViewModel();
        // The current month's page is loaded here; later pages are loaded by the scroll listener.
        showPage(YearMonth.now());
        this.calendarView.setMonthScrollListener(month -> {
            showPage(month.getYearMonth());
            return Unit.INSTANCE;
        });
        // Runs in the view's lifecycle scope, so the collection ends when the view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> viewModel.getDayTexts().collect((texts, c) -> {
                    // Each collected map replaces the whole previous one, and the text box is
                    // refreshed at once.
                    this.dayTexts = (Map<LocalDate, CharSequence>) texts;
                    refreshSelection();
                    return Unit.INSTANCE;
                }, continuation));
    }

    /** Marks the days of the month's page by their events (CoroutineStateMachine kind 13), in place of the last page's. */
    public final void showPage(YearMonth month) {
        // The previous page's collection is cancelled first, so only one page's collection runs at
        // a time; on the first call there is none.
        if (this.pageJob != null) {
            this.pageJob.cancel(null);
        }
        // The view's lifecycle owner is required, so this must only be called while the fragment
        // has a view.
        this.pageJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new CoroutineStateMachine(this, month, null, (byte) 13));
    }

    /** Shows the selected day's events (the date alone when it has none). */
    public final void refreshSelection() {
        LocalDate date = this.selectedDay.getDate();
        CharSequence text = this.dayTexts.get(date);
        // Absent or empty text falls back to the date alone in the locale's medium style.
        this.dayEventsView.setText(text != null && text.length() > 0 ? text
                : date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)));
    }

    /** A day cell: its number, marked by the day's events; a click selects the day. */
    public final class DayViewContainer extends ViewContainer {
        public final TextView text;
        public CalendarDay day;

        public DayViewContainer(View view) {
            super(view);
            this.text = CalendarDayLayoutBinding.bind(view).calendarDayText;
            // The listener is set once per cell and gets this container; bind replaces the
            // container's day field each time the cell is reused.
            view.setOnClickListener(new TaggedClickListener(CalendarFragment.this, this, (byte) 0));
        }

        public void bind(CalendarDay day) {
            this.day = day;
            this.text.setText(String.valueOf(day.getDate().getDayOfMonth()));
            boolean inMonth = day.getPosition() == DayPosition.MonthDate;
            // Days of the neighbouring months that fill out the first and last weeks are drawn at
            // 30% opacity.
            this.text.setAlpha(inMonth ? 1.0f : 0.3f);
            List<CalendarDayEvent> events = dayEvents.get(day.getDate());
            int color = Color.BLACK;
            // An absent list and an empty list are treated alike: black text at normal weight.
            boolean marked = events != null && !events.isEmpty();
            if (marked) {
                boolean skipped = false;
                boolean allTaken = true;
                // A skip wins over takes. For example, TAKEN and SKIPPED gives red, TAKEN and
                // TAKEN gives green, and TAKEN with any other status gives black but bold.
                for (CalendarDayEvent event : events) {
                    skipped |= event.status == DayStatus.SKIPPED;
                    allTaken &= event.status == DayStatus.TAKEN;
                }
                color = skipped ? 0xFFE53935 : allTaken ? 0xFF43A047 : Color.BLACK;
            }
            this.text.setTextColor(color);
            this.text.setTypeface(null, marked ? Typeface.BOLD : Typeface.NORMAL);
            // Only an in-month cell equal to selectedDay gets the translucent blue background;
            // every other cell's background is cleared, because cells are reused.
            this.text.setBackgroundColor(inMonth && day.equals(selectedDay) ? 0x331E88E5 : Color.TRANSPARENT);
        }
    }
}
