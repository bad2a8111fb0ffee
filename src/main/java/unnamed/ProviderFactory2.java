/*
 * Provider whose type byte picks one of ten kinds of object built from the component's Context:
 * the Room database, two SharedPreferences files, a ContextHolder wrapper, five system services,
 * or, for any other type, the result of Factories.create. The class keeps no cache; each get()
 * call builds or fetches its object again. Any Throwable thrown while building is rethrown as the
 * same object through sneakyThrow, so get() needs no throws clause.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.PowerManager;
import android.util.Log;

import androidx.room.Room;

import com.torterix.medtimer.database.MedicineRoomDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

public final class ProviderFactory2 implements Provider {
   public final ComponentHolder container;
   public final byte type;

   // Rethrows checked exceptions from the reflective database construction without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T makes the compiler treat a checked exception as unchecked. The
      // method never returns normally; its RuntimeException return type only lets callers write
      // throw.
      throw (T)thrown;
   }

   public ProviderFactory2(ComponentHolder container, byte type) {
      super();
      this.type = type;
      this.container = container;
   }

   @Override
   public final Object get() {
      try {
         switch(this.type) {
            case 0: {
               // Unlike the other cases, which call container.get(), this one reads the Context
               // from the container's value field as a ContextHolder.
               Context context = ((ContextHolder)this.container.value).context;
               // Room's builder for the app's file database "medTimer": it loads the generated
               // MedicineRoomDatabase_Impl and checks the migrations, auto-migration specs and type
               // converters against the configuration (write-ahead logging unless low on RAM).
               return Room.databaseBuilder(context, MedicineRoomDatabase.class, "medTimer").build();
            }
            case 1: {
               Context ctx = (Context)this.container.get();
               // The packageName + "_preferences" file name, opened with mode 0 (MODE_PRIVATE), is
               // the file that Android's default preferences use.
               SharedPreferences preferences = ctx.getSharedPreferences(ctx.getPackageName() + "_preferences", 0);
               return preferences;
            }
            case 2: {
               // A second private preferences file, separate from the default one above.
               SharedPreferences preferences = ((Context)this.container.get()).getSharedPreferences("medTimer", 0);
               return preferences;
            }
            case 3: {
               Context ctx = (Context)this.container.get();
               return new ContextHolder(ctx, (byte)6);
            }
            case 4: {
               // getSystemService(Class) returns null for a class that is not a supported system
               // service, and the cast passes that null through.
               Object service = ((Context)this.container.get()).getSystemService(ActivityManager.class);
               return (ActivityManager)service;
            }
            case 5: {
               Object service = ((Context)this.container.get()).getSystemService(AlarmManager.class);
               return (AlarmManager)service;
            }
            case 6: {
               Object service = ((Context)this.container.get()).getSystemService(AudioManager.class);
               return (AudioManager)service;
            }
            case 7: {
               Object service = ((Context)this.container.get()).getSystemService(NotificationManager.class);
               return (NotificationManager)service;
            }
            case 8: {
               Object service = ((Context)this.container.get()).getSystemService(PowerManager.class);
               return (PowerManager)service;
            }
            default:
               return Factories.create((Context)this.container.get());
         }
      } catch (Throwable thrown) {
         // Catches everything, Errors included, and rethrows the same object without wrapping it.
         throw sneakyThrow(thrown);
      }
   }
}
