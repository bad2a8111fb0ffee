package unnamed;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.PowerManager;
import android.util.Log;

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

/**
 * Provider whose get() builds a different object for each type code. Type 0 reads a ContextHolder
 * from container.value; every other type reads a Context from container.get().
 */
public final class ProviderFactory2 implements Provider {
   public final ComponentHolder container;
   public final byte type;

   // Rethrows checked exceptions from the reflective database construction without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   /**
    * type selects the branch in get(). Any value not handled by cases 0 to 8, negatives included,
    * falls to the default branch.
    */
   public ProviderFactory2(ComponentHolder container, byte type) {
      super();
      this.type = type;
      this.container = container;
   }

   @Override
   public final Object get() {
      // Every throwable, checked or not, is rethrown unchanged through sneakyThrow, so callers see
      // the original exception type.
      try {
         switch(this.type) {
            case 0: {
               Context context = ((ContextHolder)this.container.value).context;
               boolean blankName = StringChecks.isBlank("medTimer");
               Object result = null;
               // A blank name skips construction and reaches the failure after this block, which
               // returns null if the failure call returns.
               if(!blankName) {
                  ArrayList callbacks = new ArrayList();
                  ArrayList typeConverterList = new ArrayList();
                  MigrationContainer migrationContainer = new MigrationContainer((byte)3);
                  // Both version sets start empty, so the consistency loop below does nothing
                  // here. It only matters once versions are added.
                  LinkedHashSet destructiveFromVersions = new LinkedHashSet();
                  LinkedHashSet migrationVersions = new LinkedHashSet();
                  ArrayList autoMigrationSpecList = new ArrayList();
                  ClassHandle databaseHandle = ClassRefs.of(MedicineRoomDatabase.class);
                  // a migration version must not also be a destructive fallback start version
                  if(!migrationVersions.isEmpty()) {
                     Iterator versionIterator = migrationVersions.iterator();
                     while(versionIterator.hasNext()) {
                        int version = ((Number)versionIterator.next()).intValue();
                        if(destructiveFromVersions.contains(version)) {
                           ArgumentErrors.fail(StringConcat.withInt(version,
                                 "Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: "));
                           return result;
                        }
                     }
                  }
                  HelperFactory helperFactory = new HelperFactory((byte)18);
                  Object activityService = context.getSystemService("activity");
                  ActivityManager activityManager = activityService instanceof ActivityManager ? (ActivityManager)activityService : null;
                  // Uses write-ahead logging unless the device reports low RAM or no
                  // ActivityManager is available, in which case it uses TRUNCATE.
                  JournalMode journalMode = activityManager != null && !activityManager.isLowRamDevice()
                        ? JournalMode.WRITE_AHEAD_LOGGING : JournalMode.TRUNCATE;
                  // One IO executor serves both queries and transactions. Transactions are
                  // serialized later by wrapping it in a SerialExecutor.
                  IoExecutor ioExecutor = ExecutorDefaults.ioExecutor;
                  DatabaseConfiguration configuration = new DatabaseConfiguration(context, helperFactory, migrationContainer, callbacks,
                        journalMode, ioExecutor, ioExecutor, destructiveFromVersions, typeConverterList, autoMigrationSpecList);

                  // the generated implementation lives next to the database class as <Name>_Impl
                  Class databaseClass = databaseHandle.getJavaClass();
                  Package classPackage = databaseClass.getPackage();
                  String packageName;
                  // A class with no Package, or an unnamed package, gets an empty package name, so
                  // the implementation name is used unqualified.
                  if(classPackage == null || (packageName = classPackage.getName()) == null) {
                     packageName = "";
                  }
                  String canonicalName = databaseClass.getCanonicalName();
                  // Drops the "pkg." prefix and turns nested-class dots into underscores. For
                  // example, a.b.Outer.Db becomes Outer_Db, then Outer_Db_Impl.
                  String simpleName = (packageName.length() != 0 ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                        .replace('.', '_');
                  String implName = simpleName.concat("_Impl");
                  Object instance;
                  try {
                     // Loads the class through the database class's own loader and initializes it
                     // on load.
                     Class<?> implClass = Class.forName(packageName.length() == 0 ? implName : packageName + "." + implName, true,
                           databaseClass.getClassLoader());
                     // Needs a no-argument constructor. Reflective failures not caught below
                     // propagate out of get() unchanged.
                     instance = implClass.getDeclaredConstructor().newInstance();
                  } catch (ClassNotFoundException error) {
                     throw new RuntimeException("Cannot find implementation for " + databaseClass.getCanonicalName()
                           + ". " + implName
                           + " does not exist. Is Room annotation processor correctly configured?", error);
                  } catch (IllegalAccessException error) {
                     throw new RuntimeException("Cannot access the constructor " + databaseClass.getCanonicalName(), error);
                  } catch (InstantiationException error) {
                     throw new RuntimeException("Failed to create an instance of " + databaseClass.getCanonicalName(), error);
                  }
                  RoomDatabaseBase database = (RoomDatabaseBase)instance;
                  database.configured = true;
                  OpenHelper openHelper;
                  try {
                     // A MissingImplementationError is handled the same way as a null helper.
                     openHelper = database.createOpenHelper();
                  } catch (MissingImplementationError error) {
                     openHelper = null;
                  }
                  if(openHelper == null) {
                     new ConnectionManager(configuration, new FallbackOpenHelper(database),
                           new FunctionReference(2, database, DatabaseTransactions.class, "compatTransactionCoroutineExecute",
                           "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                           1, (byte)6));
                     throw null;
                  }
                  // The checks further down fail when connectionManager is null, so this
                  // assignment must come before them.
                  database.connectionManager = new ConnectionManager(configuration, openHelper,
                        new FunctionReference(2, database, DatabaseTransactions.class, "compatTransactionCoroutineExecute",
                        "compatTransactionCoroutineExecute(Landroidx/room/RoomDatabase;Lkotlin/jvm/functions/Function1;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        1, (byte)7));
                  database.invalidationTracker = database.createInvalidationTracker();

                  // every required auto migration spec must be matched by a configured one
                  LinkedHashMap specsByClass = new LinkedHashMap();
                  Set requiredSpecs = database.getRequiredAutoMigrationSpecs();
                  List specs = configuration.autoMigrationSpecs;
                  int specCount = specs.size();
                  // The flags are sized from the configured list, so the index >= specCount guard
                  // below can only trip if the list grows in the meantime.
                  boolean[] usedSpecs = new boolean[specCount];
                  Iterator specIterator = requiredSpecs.iterator();
                  while(specIterator.hasNext()) {
                     TypeRef specClass = (TypeRef)specIterator.next();
                     int foundIndex = -1;
                     // Scans from the end, so when several configured specs match, the one added
                     // last is used. Type converters follow the same rule.
                     for(int index = specs.size() - 1; index >= 0; index--) {
                        if(((ClassTypeRef)specClass).isInstance(specs.get(index))) {
                           usedSpecs[index] = true;
                           foundIndex = index;
                           break;
                        }
                     }
                     // A required spec with no configured instance stops construction with a
                     // failure.
                     if(foundIndex < 0) {
                        StateErrors.failWith("A required auto migration spec (", ((ClassTypeRef)specClass).getQualifiedName(),
                              ") is missing in the database configuration.");
                        return result;
                     }
                     specsByClass.put(specClass, specs.get(foundIndex));
                  }
                  // A configured spec that no required class claimed is also rejected. The
                  // configuration must match the requirements exactly.
                  for(int index = specs.size() - 1; index >= 0; index--) {
                     if(index >= specCount || !usedSpecs[index]) {
                        StateErrors.fail("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                        return result;
                     }
                  }

                  // Auto migrations only fill gaps. A (start, end) pair that already has a
                  // migration in the container keeps it.
                  for(MigrationStep migration : (List<MigrationStep>)database.getAutoMigrations(specsByClass)) {
                     byte startVersion = migration.startVersion;
                     byte endVersion = migration.endVersion;
                     LinkedHashMap migrations = configuration.migrationContainer.migrations;
                     boolean containsKey;
                     if(migrations.containsKey((int)startVersion)) {
                        Map knownTargets = (Map)migrations.get((int)startVersion);
                        // A start version whose value is null is treated as having no end
                        // versions.
                        if(knownTargets == null) {
                           knownTargets = EmptyMapImpl.INSTANCE;
                        }
                        containsKey = knownTargets.containsKey((int)endVersion);
                     } else {
                        containsKey = false;
                     }
                     if(!containsKey) {
                        Integer start = (int)migration.startVersion;
                        Object existing = migrations.get(start);
                        if(existing == null) {
                           // A TreeMap keeps the end versions for each start version sorted.
                           existing = new TreeMap();
                           migrations.put(start, existing);
                        }
                        TreeMap targets = (TreeMap)existing;
                        if(targets.containsKey((int)endVersion)) {
                           Log.w("ROOM", "Overriding migration " + targets.get(Integer.valueOf(endVersion)) + " with " + migration);
                        }
                        targets.put((int)endVersion, migration);
                     }
                  }

                  // every required type converter must be matched by a configured one
                  LinkedHashMap requiredConverters = database.getRequiredTypeConverterClasses();
                  List converters = configuration.typeConverters;
                  boolean[] usedConverters = new boolean[converters.size()];
                  for(Map.Entry entry : (Set<Map.Entry>)requiredConverters.entrySet()) {
                     TypeRef ownerClass = (TypeRef)entry.getKey();
                     for(TypeRef converterClass : (List<TypeRef>)entry.getValue()) {
                        int foundIndex = -1;
                        // Searches from the end, as for specs, so the converter added last wins
                        // among matching instances.
                        for(int index = converters.size() - 1; index >= 0; index--) {
                           if(((ClassTypeRef)converterClass).isInstance(converters.get(index))) {
                              usedConverters[index] = true;
                              foundIndex = index;
                              break;
                           }
                        }
                        if(foundIndex < 0) {
                           StateErrors.failWithDetails("A required type converter (", ((ClassTypeRef)converterClass).getQualifiedName(), ") for ",
                                 ((ClassTypeRef)ownerClass).getQualifiedName(), " is missing in the database configuration.");
                           return result;
                        }
                        // A converter class required by several owner classes is stored once;
                        // later puts store the same found instance again.
                        database.typeConverters.put(converterClass, converters.get(foundIndex));
                     }
                  }
                  // Every configured converter must be claimed by some requirement, otherwise
                  // construction fails.
                  for(int index = converters.size() - 1; index >= 0; index--) {
                     if(!usedConverters[index]) {
                        ErrorMessages.fail("Unexpected type converter ", converters.get(index),
                              ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
                        return result;
                     }
                  }

                  database.internalQueryExecutor = configuration.queryExecutor;
                  // Transactions run one at a time, in order, on the IO executor.
                  database.internalTransactionExecutor = new SerialExecutor(configuration.transactionExecutor);
                  Executor queryExecutor = database.internalQueryExecutor;
                  if(queryExecutor == null) {
                     LateinitErrors.uninitialized("internalQueryExecutor");
                     throw null;
                  }
                  CoroutineContext scopeContext = (database.coroutineScope = Coroutines.scopeOf(
                        ContextOps.combine(new ExecutorDispatcher(queryExecutor), JobFactory.supervisor()))).coroutineContext;
                  SerialExecutor transactionExecutor = database.internalTransactionExecutor;
                  if(transactionExecutor == null) {
                     LateinitErrors.uninitialized("internalTransactionExecutor");
                     throw null;
                  }
                  // Adds a transaction-executor dispatcher to the scope's context, so transactions
                  // keep the scope's other elements but run serially.
                  database.transactionContext = scopeContext.plus(new ExecutorDispatcher(transactionExecutor));

                  ConnectionManager connectionManager = database.connectionManager;
                  if(connectionManager == null) {
                     LateinitErrors.uninitialized("connectionManager");
                     throw null;
                  }
                  SupportOpenHelper helper = (SupportOpenHelper)connectionManager.openHelper;
                  // Follows the delegate chain until it finds a PrepackagedOpenHelper or a helper
                  // that does not delegate. The result is null when none is found.
                  while(helper != null && !(helper instanceof PrepackagedOpenHelper)) {
                     helper = helper instanceof DelegatingOpenHelper ? ((DelegatingOpenHelper)helper).getDelegate() : null;
                  }
                  PrepackagedOpenHelper prepackagedHelper = (PrepackagedOpenHelper)helper;
                  ConnectionManager autoCloseManager = database.connectionManager;
                  if(autoCloseManager == null) {
                     LateinitErrors.uninitialized("connectionManager");
                     throw null;
                  }
                  SupportOpenHelper autoCloseHelper = (SupportOpenHelper)autoCloseManager.openHelper;
                  // Makes the same walk for an AutoClosingOpenHelper. result stays null if there
                  // is none.
                  if(autoCloseHelper != null) {
                     while(true) {
                        if(autoCloseHelper instanceof AutoClosingOpenHelper) {
                           result = autoCloseHelper;
                           break;
                        }
                        if(!(autoCloseHelper instanceof DelegatingOpenHelper)) {
                           break;
                        }
                        autoCloseHelper = ((DelegatingOpenHelper)autoCloseHelper).getDelegate();
                     }
                  }
                  AutoClosingOpenHelper autoClosingHelper = (AutoClosingOpenHelper)result;
                  return (MedicineRoomDatabase)database;
               }
               // Reached only when the name check fails.
               StateErrors.fail("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
               return result;
            }
            case 1: {
               Context ctx = (Context)this.container.get();
               // Default preferences file, named "<package>_preferences". Mode 0 is MODE_PRIVATE.
               SharedPreferences preferences = ctx.getSharedPreferences(ctx.getPackageName() + "_preferences", 0);
               return preferences;
            }
            case 2: {
               // A separate private preferences file named "medTimer".
               SharedPreferences preferences = ((Context)this.container.get()).getSharedPreferences("medTimer", 0);
               return preferences;
            }
            case 3: {
               Context ctx = (Context)this.container.get();
               return new ContextHolder(ctx, (byte)6);
            }
            case 4: {
               // If the platform has no such service, null is returned and the cast passes it
               // through.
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
               // Handles every type code not matched above.
               return Factories.create((Context)this.container.get());
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }
}
