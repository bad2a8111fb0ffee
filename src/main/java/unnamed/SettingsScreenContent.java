/*
 * Supplies the body of two Compose screens through one Function3, picked by kind: a settings
 * column of rows for settings, help, event and medicine exports, clearing events, backup, restore,
 * version and the app link, or a LazyColumn tagged "medicine_list" whose items come from a
 * remembered ListLambda. The two variants share fields that hold different types, so each
 * constructor fixes kind and invoke casts the fields to match. Both branches check the change
 * flags, skip when Compose allows it, and remember callbacks so that they are rebuilt only when
 * their inputs change.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import sh.calvin.reorderable.ReorderableLazyListState;
import androidx.compose.ui.Modifier;

import com.torterix.medtimer.R;

public final class SettingsScreenContent implements Function3 {
   // 0: settings menu, 1: medicine list
   public final byte kind;
   /**
    * Holds a LazyListState when kind is 1, and when kind is 0 a Function0 used as the click
    * handler of the app_url row.
    */
   public final Object onAppUrlClick;
   public final Function0 onSettingsClick;
   public final Function0 onClearEventsClick;
   public final Function1 eventsExportHandler;
   public final Function1 medicinesExportHandler;
   /**
    * Holds an AppOptionsActions for kind 0 and a MedicinesViewModel for kind 1.
    */
   public final Object viewModel;
   /**
    * Holds a MutableState passed to every settings row for kind 0, and for kind 1 a
    * ReorderableLazyListState that also keys the list builder.
    */
   public final Object actions;

   /**
    * Builds the settings variant (kind 0); the two constructors take different parameter types in
    * different orders, so Java selects one by the argument types.
    */
   public SettingsScreenContent(Function0 onSettingsClick, AppOptionsActions viewModel, Function1 eventsExportHandler, Function0 onClearEventsClick, Function1 medicinesExportHandler, Function0 onAppUrlClick, MutableState actions) {
      this.kind = (byte)0;
      this.onSettingsClick = onSettingsClick;
      this.viewModel = viewModel;
      this.eventsExportHandler = eventsExportHandler;
      this.onClearEventsClick = onClearEventsClick;
      this.medicinesExportHandler = medicinesExportHandler;
      this.onAppUrlClick = onAppUrlClick;
      this.actions = actions;
   }

   /**
    * Builds the list variant (kind 1), storing the LazyListState in onAppUrlClick and the
    * reorderable state in actions.
    */
   public SettingsScreenContent(LazyListState onAppUrlClick, Function0 onSettingsClick, Function0 onClearEventsClick, Function1 eventsExportHandler, Function1 medicinesExportHandler, MedicinesViewModel viewModel, ReorderableLazyListState actions) {
      this.kind = (byte)1;
      this.onAppUrlClick = onAppUrlClick;
      this.onSettingsClick = onSettingsClick;
      this.onClearEventsClick = onClearEventsClick;
      this.eventsExportHandler = eventsExportHandler;
      this.medicinesExportHandler = medicinesExportHandler;
      this.viewModel = viewModel;
      this.actions = actions;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      // Any nonzero kind takes the list branch, where the first argument is PaddingValues; in the
      // settings branch it is a ColumnScope.
      if (this.kind != 0) {
         PaddingValues padding = (PaddingValues)first;
         Composer composer = (Composer)second;
         int changed = (Integer)third;
         // getClass() throws NullPointerException on a null padding before anything uses it.
         padding.getClass();
         int flags = changed;
         // Mask 6 holds padding's change state; when the caller left it unknown,
         // composer.changed(padding) chooses 4 (changed) or 2 (same).
         if ((changed & 6) == 0) {
            if (composer.changed(padding)) {
               flags = changed | 4;
            } else {
               flags = changed | 2;
            }
         }

         boolean shouldRun;
         // Under mask 19 the flags equal 18 only when padding is known unchanged (2), bit 16 is
         // set and bit 1 is clear; flags 18 allow skipping, while 19 or 20 force the body.
         if ((flags & 19) != 18) {
            shouldRun = true;
         } else {
            shouldRun = false;
         }

         // Even when the flags allow a skip, the body runs while the composer is not skipping, as
         // on first composition.
         if ((shouldRun || !composer.getSkipping())) {
            // Start and end padding depend on layout direction; in a right-to-left layout, start
            // is the right edge.
            LayoutDirection direction = (LayoutDirection)composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            Modifier modifier = TestTagKt.testTag(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), "medicine_list");
            float start = PaddingKt.calculateStartPadding(padding, direction);
            float top = Sizes.topPadding(padding);
            float end = PaddingKt.calculateEndPadding(padding, direction);
            // extra space below the last entry
            float bottom = Sizes.bottomPadding(padding) + 80.0F;
            PaddingValues contentPadding = Sizes.paddingValues(start, top, end, bottom);
            MedicinesViewModel model = (MedicinesViewModel)this.viewModel;
            // The non-short-circuit |= makes every composer.changed call run, because the composer
            // stores each compared value in its own slot, and skipping a call would shift the
            // slots read later.
            boolean invalid = composer.changedInstance(model);
            Function0 settingsClick = this.onSettingsClick;
            invalid |= composer.changed(settingsClick);
            Function0 clearEventsClick = this.onClearEventsClick;
            invalid |= composer.changed(clearEventsClick);
            ReorderableLazyListState key = (ReorderableLazyListState)this.actions;
            invalid |= composer.changed(key);
            Function1 eventsExport = this.eventsExportHandler;
            invalid |= composer.changed(eventsExport);
            Function1 medicinesExport = this.medicinesExportHandler;
            invalid |= composer.changed(medicinesExport);
            Object remembered = composer.rememberedValue();
            // Empty marks a slot that holds nothing yet, so ListLambda is built on first
            // composition and rebuilt only when one of its six inputs changed; otherwise the
            // stored instance is reused.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               remembered = new ListLambda(model, key, settingsClick, clearEventsClick, eventsExport, medicinesExport, (byte)1);
               composer.updateRememberedValue(remembered);
            }

            // The LazyListState stored in onAppUrlClick holds the scroll position, and the
            // remembered builder supplies the items.
            LazyDslKt.LazyColumn(modifier, (LazyListState)this.onAppUrlClick, contentPadding, false, null, null, null, false, (Function1)remembered, composer, 6, 248);
         } else {
            composer.skipToGroupEnd();
         }
      } else {
         // These casts follow the kind 0 constructor, where onAppUrlClick is a Function0 and
         // actions is a MutableState.
         AppOptionsActions options = (AppOptionsActions)this.viewModel;
         Function0 appUrlClick = (Function0)this.onAppUrlClick;
         MutableState progress = (MutableState)this.actions;
         ColumnScope scope = (ColumnScope)first;
         Composer composer = (Composer)second;
         int changed = (Integer)third;
         Integer csvIcon = R.drawable.filetype_csv;
         Integer pdfIcon = R.drawable.filetype_pdf;
         Integer gearIcon = R.drawable.gear;
         // Acts as a null check on scope; no change bits are computed for it.
         scope.getClass();

         boolean shouldRun;
         // Under mask 17 the flags equal 16 only when bit 16 is set and bit 1 is clear: changed 16
         // may skip, and 17 always runs.
         if ((changed & 17) != 16) {
            shouldRun = true;
         } else {
            shouldRun = false;
         }

         if ((shouldRun || !composer.getSkipping())) {
            // Each rememberedValue call reads the next slot in sequence, so the rows and their
            // remember blocks must appear in the same order on every composition.
            SettingsItems.item(
               progress, R.string.tab_settings, gearIcon, null, this.onSettingsClick, composer, 4
            );
            Integer helpIcon = R.drawable.question_circle;
            // OptionsAction depends only on options, so it is rebuilt only when a different
            // options instance arrives.
            boolean invalid = composer.changedInstance(options);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               remembered = new OptionsAction(options, (byte)1);
               composer.updateRememberedValue(remembered);
            }

            SettingsItems.item(progress, R.string.help, helpIcon, null, (Function0)remembered, composer, 4);
            ResourceUtils.divider(null, 0.0F, 0L, composer, 0, 7);
            SettingsItems.sectionTitle(R.string.event_data, 0, composer);
            Integer subtitle = R.string.export_events_pdf;
            Function1 eventsExport = this.eventsExportHandler;
            // The same eventsExport handler serves both event rows, and the byte tags 0 and 1 keep
            // their two callbacks distinct; tags 2 and 3 do the same for the medicine rows.
            invalid = composer.changed(eventsExport);
            remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               remembered = new ExportAction(eventsExport, (byte)0);
               composer.updateRememberedValue(remembered);
            }

            SettingsItems.item(
               progress, R.string.export_pdf, pdfIcon, subtitle, (Function0)remembered, composer, 0
            );
            subtitle = R.string.export_events_csv;
            invalid = composer.changed(eventsExport);
            remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               remembered = new ExportAction(eventsExport, (byte)1);
               composer.updateRememberedValue(remembered);
            }

            SettingsItems.item(progress, R.string.export_csv, csvIcon, subtitle, (Function0)remembered, composer, 0);
            SettingsItems.item(
               progress,
               R.string.clear_events,
               R.drawable.trash,
               null,
               this.onClearEventsClick,
               composer,
               4
            );
            ResourceUtils.divider(null, 0.0F, 0L, composer, 0, 7);
            SettingsItems.sectionTitle(R.string.medicine_data, 0, composer);
            subtitle = R.string.export_medicines_pdf;
            Function1 medicinesExport = this.medicinesExportHandler;
            invalid = composer.changed(medicinesExport);
            remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               remembered = new ExportAction(medicinesExport, (byte)2);
               composer.updateRememberedValue(remembered);
            }

            SettingsItems.item(progress, R.string.export_pdf, pdfIcon, subtitle, (Function0)remembered, composer, 0);
            subtitle = R.string.export_medicines_csv;
            invalid = composer.changed(medicinesExport);
            remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               remembered = new ExportAction(medicinesExport, (byte)3);
               composer.updateRememberedValue(remembered);
            }

            SettingsItems.item(progress, R.string.export_csv, csvIcon, subtitle, (Function0)remembered, composer, 0);
            ResourceUtils.divider(null, 0.0F, 0L, composer, 0, 7);
            // Each backup row gets a DialogTaskRunner that binds options to the name and JVM
            // descriptor of an AppOptionsActions method; like OptionsAction, it is rebuilt only
            // when the options instance changes.
            invalid = composer.changedInstance(options);
            remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               remembered = new DialogTaskRunner(0, options, AppOptionsActions.class, "configureAutomaticBackup", "configureAutomaticBackup()V", 0, (byte)3);
               composer.updateRememberedValue(remembered);
            }

            SettingsItems.item(
               progress, R.string.automatic_backup, gearIcon, null, (Function0)remembered, composer, 4
            );
            Integer backupIcon = R.drawable.box_arrow_down;
            invalid = composer.changedInstance(options);
            remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               remembered = new DialogTaskRunner(0, options, AppOptionsActions.class, "createBackup", "createBackup()V", 0, (byte)4);
               composer.updateRememberedValue(remembered);
            }

            SettingsItems.item(
               progress, R.string.backup, backupIcon, null, (Function0)remembered, composer, 4
            );
            Integer restoreIcon = R.drawable.box_arrow_in_down;
            invalid = composer.changedInstance(options);
            remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
               remembered = new DialogTaskRunner(0, options, AppOptionsActions.class, "restoreBackup", "restoreBackup()V", 0, (byte)5);
               composer.updateRememberedValue(remembered);
            }

            SettingsItems.item(
               progress, R.string.restore, restoreIcon, null, (Function0)remembered, composer, 4
            );
            options.getClass();
            composer.startReplaceGroup(772156465);
            composer.endReplaceGroup();
            ResourceUtils.divider(null, 0.0F, 0L, composer, 0, 7);
            // rememberComposableLambda keeps one lambda object under a fixed key across
            // recompositions and updates its body with the new OptionsComposable.
            Function2 content = ComposableLambdaKt.rememberComposableLambda(-2008623167, true, new OptionsComposable(options, (byte)7), composer, 54);
            remembered = composer.rememberedValue();
            // This block has no change inputs, so the CallbackAction is created once, on first
            // composition, and reused afterwards.
            if (remembered == Composer.Companion.getEmpty()) {
               remembered = new CallbackAction((byte)16);
               composer.updateRememberedValue(remembered);
            }

            SettingsItems.contentItem(content, (Function0)remembered, null, SettingsItems.versionIcon, false, null, null, composer, 199734, 468);
            // The app-link row uses the caller's appUrlClick directly, without a remember block.
            SettingsItems.item(
               progress, R.string.app_url, R.drawable.link, null, appUrlClick, composer, 4
            );
         } else {
            // Skipping leaves the rows emitted earlier in place.
            composer.skipToGroupEnd();
         }
      }

      // Both branches end with Unit, the result a Compose content lambda returns.
      return Unit.INSTANCE;
   }
}
