/*
 * Packs many small deferred actions into one Function0. invoke switches on the variant byte fixed
 * at construction, casts the stored receiver to the type that variant expects, and runs one
 * action: navigating, cancelling a coroutine scope or job, reading a state value, opening a web
 * page, computing a pixel and dp size pair for a view's window, building a database open helper,
 * or fetching the input method manager. The byte constructor accepts any variant, while the other
 * two fix variants 8 and 20. A receiver of the wrong type for its variant fails with
 * ClassCastException only when invoke runs.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteOpenHelper;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.geometry.Rect;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.torterix.medtimer.R;
import com.torterix.medtimer.feature.ui.medicine.EditMedicineFragment;
import com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences.AdvancedReminderPreferencesRootFragment;
import com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences.AdvancedReminderPreferencesStockFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/**
 * Variant and receiver are final, so an instance runs the same action every time it is invoked.
 */
public final class DeferredAction implements Function0 {
   /**
    * Values 0 to 28 have their own case in invoke. Every other value, including negative bytes,
    * falls to the default branch, which treats the receiver as a MedicineHolder.
    */
   public final byte variant;
   public final Object receiver;

   /**
    * Fixes variant 8, so invoke navigates from this fragment to the global preferences
    * destination.
    */
   public DeferredAction(Object owner, Fragment fragment) {
      this.variant = (byte)8;
      this.receiver = fragment;
   }

   /**
    * The caller must pair the variant with a receiver of the type that its case casts to in
    * invoke.
    */
   public DeferredAction(Object obj, byte variant) {
      this.variant = variant;
      this.receiver = obj;
   }

   /**
    * Fixes variant 20: invoke calls onClick and returns TRUE so the caller treats the event as
    * handled.
    */
   public DeferredAction(Object provider, Function0 onClick, Object target) {
      this.variant = (byte)20;
      this.receiver = onClick;
   }

   @Override
   public final Object invoke() {
      // Cases that act only for their side effect return Unit.INSTANCE, the value Kotlin callers
      // of a Function0 returning Unit expect.
      switch (this.variant) {
         case 0: {
            AdvancedReminderPreferencesRootFragment fragment = (AdvancedReminderPreferencesRootFragment)this.receiver;
            SettingsActionsFactory factory = fragment.settingsActionsFactory;
            // Lateinit check: if the factory was not injected before invoke, this throws
            // UninitializedPropertyAccessException naming the property. The call always throws, so
            // the following throw null only ends the branch.
            if (factory == null) {
               Intrinsics.throwUninitializedPropertyAccessException("settingsActionsFactory");
               throw null;
            }
            return factory.create(fragment);
         }
         case 1: {
            AdvancedReminderPreferencesStockFragment fragment = (AdvancedReminderPreferencesStockFragment)this.receiver;
            SettingsActionsFactory factory = fragment.settingsActionsFactory;
            if (factory == null) {
               Intrinsics.throwUninitializedPropertyAccessException("settingsActionsFactory");
               throw null;
            }
            return factory.create(fragment);
         }
         case 2:
            // Pops one destination off the back stack of the nav controller reached from the
            // fragment held by ScreenDependencies.
            NavHostFragment.findNavController(((ScreenDependencies)this.receiver).fragmentManager).navigateUp();
            return Unit.INSTANCE;
         case 3: {
            ContentFunctionType function = (ContentFunctionType)this.receiver;
            // Returns the state's current value as is.
            PackedValue value = (PackedValue)function.valueState.getValue();
            long packed = value.packed;
            return value;
         }
         case 4:
            // Cancelling the scope with no cause also cancels every child job launched in it.
            CoroutineScopeKt.cancel(((ScopeHolder)this.receiver).scope, null);
            return Unit.INSTANCE;
         case 5: {
            ReminderFormState formState = (ReminderFormState)this.receiver;
            // Here the form state object is itself the coroutine scope being cancelled.
            CoroutineScopeKt.cancel(formState, null);
            return Unit.INSTANCE;
         }
         case 6: {
            CardScope cardScope = (CardScope)this.receiver;
            return cardScope.buildContent();
         }
         case 7:
            return Unit.INSTANCE;
         case 8: {
            Fragment fm = (Fragment)this.receiver;

            // Any Throwable from navigation is swallowed, so a failed navigation leaves the screen
            // unchanged instead of crashing.
            try {
               NavHostFragment.findNavController(fm).navigate(R.id.action_global_preferencesFragment, null, null);
            } catch (Throwable e) {
               ;
            }

            return Unit.INSTANCE;
         }
         case 9: {
            Context context = (Context)this.receiver;
            Uri uri = Uri.parse("https://github.com/example-author/medTimer");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // A null context skips the launch. IllegalStateException, and
            // ActivityNotFoundException when no app handles the VIEW intent, are swallowed, so
            // every path returns Unit.
            if (context != null) {
               try {
                  context.startActivity(intent);
                  return Unit.INSTANCE;
               } catch (IllegalStateException e) {
                  return Unit.INSTANCE;
               } catch (ActivityNotFoundException e) {
                  return Unit.INSTANCE;
               }
            }

            return Unit.INSTANCE;
         }
         case 10: {
            AnimationHolder animation = (AnimationHolder)this.receiver;
            animation.animation.getClass();
            throw new ClassCastException();
         }
         case 11: {
            ClassificationText classificationText = (ClassificationText)this.receiver;
            return classificationText;
         }
         case 12: {
            Rect floatRect = (Rect)this.receiver;
            return floatRect;
         }
         case 13: {
            SelectionCore selectionCore = (SelectionCore)this.receiver;
            Function0 callback = selectionCore.callback;
            if (callback != null) {
               // The callback is optional, and TRUE is returned whether or not one was set.
               callback.invoke();
            }

            return Boolean.TRUE;
         }
         case 14: {
            Activity activity = (Activity)this.receiver;
            // Tells the platform the activity has finished drawing its content. This case returns
            // null rather than Unit.
            activity.reportFullyDrawn();
            return null;
         }
         case 15: {
            ViewNode node = (ViewNode)this.receiver;
            View view = node.view;
            if (ValueCompare.same(0L, 0L)) {
               // The loop looks for an Activity, InputMethodService or Application behind the
               // view's context so window metrics can be measured. If none is found, the size
               // comes from the configuration further down.
               Context viewContext = view.getContext();
               Context hostContext = null;
               ContextWrapper wrapper;
               // Walk the wrapper chain up to the activity, input method service or application context
               for (Context current = viewContext; current instanceof ContextWrapper; current = wrapper.getBaseContext()) {
                  if (current instanceof Activity || current instanceof InputMethodService
                        || current instanceof Application) {
                     hostContext = current;
                     break;
                  }
                  wrapper = (ContextWrapper)current;
                  // A wrapper with no base context ends the walk with hostContext still null.
                  if (wrapper.getBaseContext() == null) {
                     break;
                  }
               }
               if (hostContext != null) {
                  WindowMetricsDefaults defaults = WindowMetricsDefaults.INSTANCE;
                  MetricsCalculator calculator = WindowMetricsDefaults.calculator;
                  int sdk = Build.VERSION.SDK_INT;
                  // Picks the metrics implementation by API level: one for 34 and up, one for 30
                  // to 33, and a legacy one below 30.
                  WindowBounds bounds = (sdk >= 34 ? Api34Metrics.INSTANCE : sdk >= 30 ? Api30Metrics.INSTANCE : LegacyMetrics.INSTANCE).compute(hostContext, calculator.decorator).bounds;
                  // Packs width into the high 32 bits and height into the low 32 bits. The mask
                  // stops the height's sign bits from overwriting the width. Example: 1080 by 2400
                  // gives (1080 << 32) | 2400.
                  long windowSize = (long)bounds.toRect().width() << 32 | bounds.toRect().height() & 0xffffffffL;
                  long windowDpSize = DensityHelper.of(hostContext).toDp(ar.U(windowSize));
                  return new WindowSize(windowSize, windowDpSize);
               }
               Configuration configuration = viewContext.getResources().getConfiguration();
               ScreenDensity density = DensityHelper.of(viewContext);
               // The configuration gives the screen size in dp, which is packed and then converted
               // to pixels.
               long screenDpSize = SizePacker.pack(configuration.screenWidthDp, configuration.screenHeightDp);
               long screenPxSize = density.toPx(screenDpSize);
               // Each 32-bit half of the pixel size holds a float bit pattern. Each half is turned
               // back into a float, truncated to int (1079.9 becomes 1079), and repacked as width
               // and height ints.
               long screenSize = (long)(int)Float.intBitsToFloat((int)(screenPxSize >> 32)) << 32
                     | (int)Float.intBitsToFloat((int)(screenPxSize & 0xffffffffL)) & 0xffffffffL;
               return new WindowSize(screenSize, screenDpSize);
            }
            // Fallback result: zero pixel size paired with its dp conversion.
            long emptyDpSize = DensityHelper.of(view.getContext()).toDp(ar.U(0L));
            return new WindowSize(0L, emptyDpSize);
         }
         case 16: {
            FocusTracker focusTracker = (FocusTracker)this.receiver;
            return focusTracker.current();
         }
         case 17: {
            xl2 direction = (xl2)this.receiver;
            return new DirectionalValue(direction, 0.0F);
         }
         case 18: {
            ZipArchive zipArchive = (ZipArchive)this.receiver;
            zipArchive.close();
            return Unit.INSTANCE;
         }
         case 19: {
            EditMedicineFragment fragment = (EditMedicineFragment)this.receiver;
            AppOptionsActions appOptionsActions = fragment.appOptionsActions;
            if (appOptionsActions == null) {
               Intrinsics.throwUninitializedPropertyAccessException("appOptionsActions");
               throw null;
            }

            // Opens help at the "reminder-types" topic.
            appOptionsActions.showHelp("reminder-types");
            return Unit.INSTANCE;
         }
         case 20: {
            Function0 onClick = (Function0)this.receiver;
            onClick.invoke();
            return Boolean.TRUE;
         }
         case 21: {
            EditMedicinesFunction editMedicinesFunction = (EditMedicinesFunction)this.receiver;
            PackedValue value = (PackedValue)editMedicinesFunction.valueState.getValue();
            long packed = value.packed;
            return value;
         }
         case 22: {
            DialogHost dialogHost = (DialogHost)this.receiver;
            dialogHost.dismiss();
            return Unit.INSTANCE;
         }
         case 23: {
            OpenHelperConfig config = (OpenHelperConfig)this.receiver;
            Context context = config.context;
            String name = config.name;
            ValueHolder holder = new ValueHolder((byte)4, false);
            holder.value = null;
            TransactionExecutor callback = config.callback;
            // Each invoke builds a new helper. The write-ahead logging flag is set before the
            // helper is returned, so it is in place before any caller opens the database through
            // it.
            SQLiteOpenHelper openHelper = new DatabaseOpenHelper(context, name, holder, callback);
            openHelper.setWriteAheadLoggingEnabled(config.writeAheadLogging);
            return openHelper;
         }
         case 24: {
            ImeConnection imeConnection = (ImeConnection)this.receiver;
            // "input_method" is the platform's input method service name, so the lookup returns
            // the InputMethodManager. Case 25 does the same lookup for a different receiver.
            Object systemService = ((View)imeConnection.view).getContext().getSystemService("input_method");
            return (InputMethodManager)systemService;
         }
         case 25: {
            TextInputHost textInputHost = (TextInputHost)this.receiver;
            Object systemService = ((View)textInputHost.view).getContext().getSystemService("input_method");
            return (InputMethodManager)systemService;
         }
         case 26: {
            RescheduleState state = ((ReminderRescheduler)this.receiver).state;
            // Returns false only when the state is pending and not complete. Example: pending
            // true, complete false gives false; any other combination gives true.
            return state.isPending() && !state.isComplete() ? false : true;
         }
         case 27: {
            LayoutNodeState nodeState = ((do1)this.receiver).N;
            // Marks the measure delegate as invalidated, and the lookahead delegate too when one
            // exists.
            nodeState.measureDelegate.invalidated = true;
            LookaheadDelegate lookaheadDelegate = nodeState.lookaheadDelegate;
            if (lookaheadDelegate != null) {
               lookaheadDelegate.invalidated = true;
            }

            return Unit.INSTANCE;
         }
         case 28: {
            DismissState state = (DismissState)this.receiver;
            // The pending action is cancelled only while visibleState is false. When it is
            // visible, nothing happens.
            if (!((Boolean)state.visibleState.getValue()).booleanValue()) {
               PendingAction pending = state.pending;
               if (pending != null) {
                  pending.cancel();
               }
            }

            return Unit.INSTANCE;
         }
         default: {
            // A job that was never started is null, in which case nothing is cancelled.
            Job job = ((MedicineHolder)this.receiver).job;
            if (job != null) {
               job.cancel(null);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
