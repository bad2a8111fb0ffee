package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.torterix.medtimer.R;

/**
 * Two layouts share this class. When kind is 0, a runs the menu branch and casts viewModel,
 * actions and onAppUrlClick to the types the first constructor took; any other kind runs the list
 * branch with the second constructor's types.
 */
public final class SettingsScreenContent implements Function3 {
   // 0: settings menu, 1: medicine list
   public final byte kind;
   public final Object onAppUrlClick;
   public final Function0 onSettingsClick;
   public final Function0 onClearEventsClick;
   public final Function1 eventsExportHandler;
   public final Function1 medicinesExportHandler;
   public final Object viewModel;
   public final Object actions;

   /**
    * The menu branch later casts viewModel back to AppOptionsActions and actions back to
    * ProgressFlow, so those types are fixed here.
    */
   public SettingsScreenContent(Function0 onSettingsClick, AppOptionsActions viewModel, Function1 eventsExportHandler, Function0 onClearEventsClick, Function1 medicinesExportHandler, Function0 onAppUrlClick, ProgressFlow actions) {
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
    * The list branch later casts onAppUrlClick to gr1, viewModel to SettingsViewModel and actions
    * to RememberKey.
    */
   public SettingsScreenContent(gr1 onAppUrlClick, Function0 onSettingsClick, Function0 onClearEventsClick, Function1 eventsExportHandler, Function1 medicinesExportHandler, SettingsViewModel viewModel, RememberKey actions) {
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
      if (this.kind != 0) {
         fp2 padding = (fp2)first;
         Composer composer = (Composer)second;
         int changed = (Integer)third;
         // A null padding throws NullPointerException here, before any composer call.
         padding.getClass();
         int flags = changed;
         // When the low two bits are clear, bit 4 or bit 2 is set from composer.g(padding). The
         // shouldRun test reads flags, so this step must come first.
         if ((changed & 6) == 0) {
            if (composer.changed(padding)) {
               flags = changed | 4;
            } else {
               flags = changed | 2;
            }
         }

         boolean shouldRun;
         // shouldRun is false only when the masked bits equal 18. For example, flags 18 or 22 give
         // false, and 19 or 20 give true.
         if ((flags & 19) != 18) {
            shouldRun = true;
         } else {
            shouldRun = false;
         }

         if ((shouldRun || !composer.getSkipping())) {
            kn1 direction = (kn1)composer.consume(ja0.n);
            Modifier modifier = o84.H(em3.c(p72.a, 1.0F), "medicine_list");
            float start = w9.r(padding, direction);
            float top = padding.d();
            float end = w9.q(padding, direction);
            // extra space below the last entry
            float bottom = padding.c() + 80.0F;
            hp2 contentPadding = new hp2(start, top, end, bottom);
            SettingsViewModel model = (SettingsViewModel)this.viewModel;
            // Using |= instead of || means each later g call still runs after an earlier one has
            // returned true.
            boolean invalid = composer.changedInstance(model);
            Function0 settingsClick = this.onSettingsClick;
            invalid |= composer.changed(settingsClick);
            Function0 clearEventsClick = this.onClearEventsClick;
            invalid |= composer.changed(clearEventsClick);
            RememberKey key = (RememberKey)this.actions;
            invalid |= composer.changed(key);
            Function1 eventsExport = this.eventsExportHandler;
            invalid |= composer.changed(eventsExport);
            Function1 medicinesExport = this.medicinesExportHandler;
            invalid |= composer.changed(medicinesExport);
            Object remembered = composer.rememberedValue();
            // The stored ListLambda is reused unless an input is invalid or the stored value
            // equals u90.a. A rebuilt one is stored with j0.
            if (invalid || remembered == u90.a) {
               remembered = new ListLambda(model, key, settingsClick, clearEventsClick, eventsExport, medicinesExport, (byte)1);
               composer.updateRememberedValue(remembered);
            }

            bt.n(modifier, (gr1)this.onAppUrlClick, contentPadding, null, null, null, false, null, (Function1)remembered, composer, 6, 504);
         } else {
            // When shouldRun is false, nothing in the list is emitted and U is called instead.
            composer.skipToGroupEnd();
         }
      } else {
         AppOptionsActions options = (AppOptionsActions)this.viewModel;
         Function0 appUrlClick = (Function0)this.onAppUrlClick;
         ProgressFlow progress = (ProgressFlow)this.actions;
         k70 scope = (k70)first;
         Composer composer = (Composer)second;
         int changed = (Integer)third;
         Integer csvIcon = R.drawable.filetype_csv;
         Integer pdfIcon = R.drawable.filetype_pdf;
         Integer gearIcon = R.drawable.gear;
         scope.getClass();

         boolean shouldRun;
         // This is the same skip test as the list branch, but with mask 17 against 16. For
         // example, changed 16 gives false and 17 gives true.
         if ((changed & 17) != 16) {
            shouldRun = true;
         } else {
            shouldRun = false;
         }

         // The order of the item, sectionTitle and or.f calls below is the order they are emitted.
         if ((shouldRun || !composer.getSkipping())) {
            SettingsItems.item(
               progress, R.string.tab_settings, gearIcon, null, this.onSettingsClick, composer, 4
            );
            Integer helpIcon = R.drawable.question_circle;
            // OptionsAction is rebuilt only when options is invalid or nothing but u90.a is
            // stored.
            boolean invalid = composer.changedInstance(options);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == u90.a) {
               remembered = new OptionsAction(options, (byte)1);
               composer.updateRememberedValue(remembered);
            }

            SettingsItems.item(progress, R.string.help, helpIcon, null, (Function0)remembered, composer, 4);
            or.f(null, 0.0F, 0L, composer, 0, 7);
            SettingsItems.sectionTitle(R.string.event_data, 0, composer);
            Integer subtitle = R.string.export_events_pdf;
            Function1 eventsExport = this.eventsExportHandler;
            // Both event exports share eventsExport. Only the trailing byte, 0 for PDF and 1 for
            // CSV, tells their ExportAction objects apart.
            invalid = composer.changed(eventsExport);
            remembered = composer.rememberedValue();
            if (invalid || remembered == u90.a) {
               remembered = new ExportAction(eventsExport, (byte)0);
               composer.updateRememberedValue(remembered);
            }

            SettingsItems.item(
               progress, R.string.export_pdf, pdfIcon, subtitle, (Function0)remembered, composer, 0
            );
            subtitle = R.string.export_events_csv;
            invalid = composer.changed(eventsExport);
            remembered = composer.rememberedValue();
            if (invalid || remembered == u90.a) {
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
            or.f(null, 0.0F, 0L, composer, 0, 7);
            SettingsItems.sectionTitle(R.string.medicine_data, 0, composer);
            // Medicine exports use bytes 2 and 3 on medicinesExport, so they stay distinct from
            // the event codes 0 and 1.
            subtitle = R.string.export_medicines_pdf;
            Function1 medicinesExport = this.medicinesExportHandler;
            invalid = composer.changed(medicinesExport);
            remembered = composer.rememberedValue();
            if (invalid || remembered == u90.a) {
               remembered = new ExportAction(medicinesExport, (byte)2);
               composer.updateRememberedValue(remembered);
            }

            SettingsItems.item(progress, R.string.export_pdf, pdfIcon, subtitle, (Function0)remembered, composer, 0);
            subtitle = R.string.export_medicines_csv;
            invalid = composer.changed(medicinesExport);
            remembered = composer.rememberedValue();
            if (invalid || remembered == u90.a) {
               remembered = new ExportAction(medicinesExport, (byte)3);
               composer.updateRememberedValue(remembered);
            }

            SettingsItems.item(progress, R.string.export_csv, csvIcon, subtitle, (Function0)remembered, composer, 0);
            or.f(null, 0.0F, 0L, composer, 0, 7);
            invalid = composer.changedInstance(options);
            remembered = composer.rememberedValue();
            if (invalid || remembered == u90.a) {
               // The method name and its "()V" descriptor must match a no-argument void method on
               // AppOptionsActions. Renaming that method needs both strings changed; the trailing
               // byte is 3, 4 or 5 per entry.
               remembered = new DialogTaskRunner(0, options, AppOptionsActions.class, "configureAutomaticBackup", "configureAutomaticBackup()V", 0, (byte)3);
               composer.updateRememberedValue(remembered);
            }

            SettingsItems.item(
               progress, R.string.automatic_backup, gearIcon, null, (Function0)remembered, composer, 4
            );
            Integer backupIcon = R.drawable.box_arrow_down;
            invalid = composer.changedInstance(options);
            remembered = composer.rememberedValue();
            if (invalid || remembered == u90.a) {
               remembered = new DialogTaskRunner(0, options, AppOptionsActions.class, "createBackup", "createBackup()V", 0, (byte)4);
               composer.updateRememberedValue(remembered);
            }

            SettingsItems.item(
               progress, R.string.backup, backupIcon, null, (Function0)remembered, composer, 4
            );
            Integer restoreIcon = R.drawable.box_arrow_in_down;
            invalid = composer.changedInstance(options);
            remembered = composer.rememberedValue();
            if (invalid || remembered == u90.a) {
               remembered = new DialogTaskRunner(0, options, AppOptionsActions.class, "restoreBackup", "restoreBackup()V", 0, (byte)5);
               composer.updateRememberedValue(remembered);
            }

            SettingsItems.item(
               progress, R.string.restore, restoreIcon, null, (Function0)remembered, composer, 4
            );
            options.getClass();
            // a0 with this fixed key is followed directly by r(false), with nothing emitted
            // between them.
            composer.startReplaceGroup(772156465);
            composer.endReplaceGroup();
            or.f(null, 0.0F, 0L, composer, 0, 7);
            u80 content = ps.X(-2008623167, new OptionsComposable(options, (byte)7), composer);
            remembered = composer.rememberedValue();
            // CallbackAction depends on no input, so it is built on the first pass and reused on
            // every later one.
            if (remembered == u90.a) {
               remembered = new CallbackAction((byte)16);
               composer.updateRememberedValue(remembered);
            }

            SettingsItems.contentItem(content, (Function0)remembered, null, pj1.h, false, null, null, composer, 199734, 468);
            SettingsItems.item(
               progress, R.string.app_url, R.drawable.link, null, appUrlClick, composer, 4
            );
         } else {
            composer.skipToGroupEnd();
         }
      }

      // Both branches, and the skipped paths, return h94.a.
      return h94.a;
   }
}
