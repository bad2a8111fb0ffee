/*
 * Collects static helpers for several unrelated jobs: saving and loading the application locale
 * list in a private XML file, resolving and comparing generic reflective types, saving and
 * restoring coroutine thread-context values, dispatching database transactions, and composable UI
 * functions for a statistics screen with summary cards, pie charts and a column chart. The two
 * locale methods share LOCK and one file name, so a write and a read made through this class
 * cannot overlap. The type helpers build on each other: getSupertype finds a generic supertype
 * through getSupertypeArgument, and resolveTypeVariable then replaces its variables with concrete
 * arguments. Every composable follows the same protocol: start a restart group, fill per-parameter
 * dirty bits, either run the body or skip it, then end the group and register a restart lambda.
 * The value returned by updateThreadContext must be passed back to restoreThreadContext with the
 * same context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.torterix.medtimer.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Declared abstract and holding only static members, so it works as a namespace and cannot be
 * instantiated directly.
 */
public abstract class AppLocaleHelper {
    public static boolean cachedMethodFetched;
    public static Method cachedMethod;
    /**
     * Framework attribute ids for a vector drawable's root element. The sibling arrays below list
     * the attributes of groups, paths, clip paths, animated vectors and their targets, and each
     * entry's position in its array is fixed.
     */
    public static final int[] VECTOR_DRAWABLE_ATTRS = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] VECTOR_GROUP_ATTRS = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};
    public static final int[] VECTOR_PATH_ATTRS = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] VECTOR_CLIP_PATH_ATTRS = {android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType};
    public static final int[] ANIMATED_VECTOR_DRAWABLE_ATTRS = {android.R.attr.drawable};
    public static final int[] ANIMATED_VECTOR_TARGET_ATTRS = {android.R.attr.name, android.R.attr.animation};
    /**
     * Guards the locale record: storeAppLocales and readAppLocales hold it for their whole bodies,
     * so within this class a read and a write never interleave.
     */
    public static final Object LOCK = new Object();
    public static final FlagHolder FLAG_OFF = new FlagHolder(null, (byte) 0);
    public static final FlagHolder FLAG_ON = new FlagHolder(null, (byte) 1);
    public static final ComposableLambda TITLE_CONTENT;
    public static final ComposableLambda ICON_CONTENT;
    public static final ComposableLambda LABEL_CONTENT;
    public static final ComposableLambda ACTION_CONTENT;
    public static final ComposableLambda DISMISS_CONTENT;
    public static final ComposableLambda EMPTY_CONTENT;
    public static final ComposableLambda FOOTER_CONTENT;
    public static final StateHolder DEFAULT_STATE_HOLDER;
    public static final DensityImpl densityDefault;
    public static final ValueFunctions VALUE_FUNCTION;
    /**
     * Shared zero-length array; resolveTypeVariable uses it as the lower bounds of a rebuilt '?
     * extends' wildcard.
     */
    public static final Type[] EMPTY_TYPES;
    public static final CallbackWrapper WRAPPED_CALLBACK;
    public static final SharedFunctions SHARED_FUNCTION;
    public static final Symbol NO_OWNER;
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    public static final Object PLACEHOLDER;
    public static final LongObjectTable EMPTY_TABLE;
    public static final RecomposeFunctions RECOMPOSE_FUNCTION;
    /**
     * Sentinel returned by updateThreadContext when the context has no thread elements;
     * restoreThreadContext takes it to mean there is nothing to restore.
     */
    public static final Symbol NO_THREAD_ELEMENTS;
    /**
     * Fold functions for the thread-context helpers: threadContextElements uses COUNT_ALL,
     * restoreThreadContext uses FIND_ONE to fetch a single element, and updateThreadContext uses
     * UPDATE_STATE to fill a ThreadState.
     */
    public static final ContextFoldFunction COUNT_ALL;
    public static final ContextFoldFunction FIND_ONE;
    public static final ContextFoldFunction UPDATE_STATE;

    /**
     * Name of the file in the app's private files directory that holds the locale record. Both
     * methods below delete this file to mean "no locales stored".
     */
    private static final String APPLICATION_LOCALES_RECORD_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    /**
     * Tag name for Locales tag storing locales in xml file
     */
    private static final String LOCALES_TAG = "locales";

    /**
     * Attribute name for application-locales attribute in xml file.
     */
    private static final String LOCALES_ATTRIBUTE_APP_LOCALES = "application_locales";

    static {
        // Each content constant wraps a function object, built from a byte argument, in a
        // ComposableLambda with its own fixed integer key. Every one of them passes false as the
        // second argument.
        ContentFunctions titleFunction = new ContentFunctions((byte) 19);
        TITLE_CONTENT = new ComposableLambda(-2140767229, false, titleFunction);
        ContentFunctions iconFunction = new ContentFunctions((byte) 20);
        ICON_CONTENT = new ComposableLambda(-601549524, false, iconFunction);
        LabelFunctions labelFunction = new LabelFunctions((byte) 15);
        LABEL_CONTENT = new ComposableLambda(-1360428878, false, labelFunction);
        ActionFunctions actionFunction = new ActionFunctions((byte) 0);
        ACTION_CONTENT = new ComposableLambda(1649507280, false, actionFunction);
        ActionFunctions dismissFunction = new ActionFunctions((byte) 1);
        DISMISS_CONTENT = new ComposableLambda(-138362542, false, dismissFunction);
        ScreenFunctions emptyFunction = new ScreenFunctions((byte) 17);
        EMPTY_CONTENT = new ComposableLambda(1045328242, false, emptyFunction);
        ScreenFunctions footerFunction = new ScreenFunctions((byte) 29);
        FOOTER_CONTENT = new ComposableLambda(641200809, false, footerFunction);
        DEFAULT_STATE_HOLDER = new StateHolder(null, new StateHolderFactory());
        densityDefault = new DensityImpl(1.0F, 1.0F);
        VALUE_FUNCTION = new ValueFunctions((byte) 0);
        EMPTY_TYPES = new Type[0];
        CommonFunctions wrappedFunction = new CommonFunctions((byte) 22);
        WRAPPED_CALLBACK = new CallbackWrapper(wrappedFunction, (byte) 10);
        SHARED_FUNCTION = new SharedFunctions((byte) 5);
        NO_OWNER = new Symbol("NO_OWNER", (byte) 6);
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        PLACEHOLDER = new Object();
        // A size-0 table with empty key and value arrays, built once so one empty instance can be
        // shared.
        EMPTY_TABLE = new LongObjectTable(0, new long[0], new Object[0]);
        RECOMPOSE_FUNCTION = new RecomposeFunctions((byte) 29);
        NO_THREAD_ELEMENTS = new Symbol("NO_THREAD_ELEMENTS", (byte) 6);
        COUNT_ALL = new ContextFoldFunction((byte) 16);
        FIND_ONE = new ContextFoldFunction((byte) 17);
        UPDATE_STATE = new ContextFoldFunction((byte) 18);
    }

    /**
     * Saves appLocales as the application_locales attribute of a single locales element. For
     * example, "en-US,fr" is written after the XML declaration as <locales
     * application_locales="en-US,fr"/>. An empty string deletes the record instead, and
     * readAppLocales then reports "". appLocales must not be null, because equals is called on it.
     */
    public static void storeAppLocales(Context context, String appLocales) {
        // Holding the lock for the whole write means readAppLocales, which takes the same lock,
        // cannot read the file while this process is still writing it.
        synchronized (LOCK) {
            if (!appLocales.equals("")) {
                FileOutputStream fos;
                try {
                    // MODE_PRIVATE replaces any existing record rather than appending to it, so
                    // only the latest list is kept. If the open fails, the failure is logged and
                    // the method returns without writing anything.
                    fos = context.openFileOutput(APPLICATION_LOCALES_RECORD_FILE, Context.MODE_PRIVATE);
                } catch (FileNotFoundException fe) {
                    Log.w("AppLocalesStorageHelper", "Storing App Locales : FileNotFoundException: Cannot open file " + APPLICATION_LOCALES_RECORD_FILE + " for writing ");
                    return;
                }

                XmlSerializer serializer = Xml.newSerializer();

                try {
                    serializer.setOutput(fos, null);
                    // The XmlPull API allows attributes only right after startTag. The tag is
                    // therefore opened, given its one attribute and then closed, in that order.
                    serializer.startDocument("UTF-8", true);
                    serializer.startTag(null, LOCALES_TAG);
                    serializer.attribute(null, LOCALES_ATTRIBUTE_APP_LOCALES, appLocales);
                    serializer.endTag(null, LOCALES_TAG);
                    serializer.endDocument();
                } catch (Exception e) {
                    // Any serializer failure is only logged; the caller gets no return value or
                    // exception that signals it.
                    Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales in storage ", e);
                } finally {
                    if (fos != null) {
                        // Once the stream has been opened it is closed on every path, and an error
                        // while closing is ignored.
                        try {
                            fos.close();
                        } catch (IOException e1) {
                            // Ignored.
                        }
                    }
                }
            } else {
                // Deleting the file, rather than writing an empty attribute, keeps the file
                // present only while a non-empty list is stored.
                context.deleteFile(APPLICATION_LOCALES_RECORD_FILE);
            }
        }
    }

    /**
     * Returns the stored locale list. It returns "" when the file is missing, cannot be parsed, or
     * has no locales element. It scans parser events until the first start tag named locales and
     * takes that tag's application_locales attribute. For a file written by storeAppLocales this
     * is the root element, so "en-US,fr" comes back unchanged.
     */
    public static String readAppLocales(Context context) {
        synchronized (LOCK) {
            FileInputStream fis;
            try {
                // A missing file is the normal "nothing stored" case and returns "" without
                // logging.
                fis = context.openFileInput(APPLICATION_LOCALES_RECORD_FILE);
            } catch (FileNotFoundException e) {
                return "";
            }
            String appLocales = "";
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(fis, "UTF-8");
                // The depth before the first next() is the document level. The loop stops at the
                // end of the document or at an END_TAG that returns to this depth, so it never
                // reads past the tree it started in.
                int outerDepth = parser.getDepth();
                int type;
                while ((type = parser.next()) != XmlPullParser.END_DOCUMENT && (type != XmlPullParser.END_TAG || parser.getDepth() > outerDepth)) {
                    // Closing tags and text between elements carry no data, so only start tags are
                    // checked by name.
                    if (type == XmlPullParser.END_TAG || type == XmlPullParser.TEXT) {
                        continue;
                    }
                    String tagName = parser.getName();
                    if (tagName.equals(LOCALES_TAG)) {
                        appLocales = parser.getAttributeValue(null, LOCALES_ATTRIBUTE_APP_LOCALES);
                        // Only the first locales element counts; any later ones are not read.
                        break;
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                // A parse or read error is logged and leaves appLocales as "". The empty value
                // then causes the file to be deleted below.
                Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :" + APPLICATION_LOCALES_RECORD_FILE);
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        // Ignored.
                    }
                }
            }
            // An empty result, whether from an empty attribute or a failed parse, removes the
            // file. The next read then takes the quick missing-file path.
            if (appLocales.isEmpty()) {
                context.deleteFile(APPLICATION_LOCALES_RECORD_FILE);
            }
            return appLocales;
        }
    }

    /**
     * Replaces type variables in toResolve with the actual arguments that context supplies, where
     * rawType is context's raw class. Example: take class Sub extends Base<String>, and a T
     * declared in Base<T>. Resolving T against Sub finds Base<String> through
     * getSupertypeArgument, matches T to index 0 of Base's type parameters, and yields String.
     * Non-variable types are rebuilt only when a nested part changes; otherwise the same object is
     * returned.
     */
    public static Type resolveTypeVariable(Type context, Class<?> rawType, Type toResolve, HashMap<TypeVariable<?>, Type> visitedTypeVariables) {
        // The first variable entered is remembered so that its final resolution can be cached in
        // visitedTypeVariables, which later calls sharing the map can reuse.
        TypeVariable<?> firstVisitedTypeVariable = null;
        TypeVariable<?> variable;
        // Each pass either rebuilds a non-variable type and breaks out, or replaces a variable
        // with one step of its resolution and continues. A variable that resolves to another
        // variable therefore takes further passes.
        resolving:
        do {
            if (!(toResolve instanceof TypeVariable)) {
                // Array classes are resolved through their component type. String[] comes back as
                // the same Class object because String needs no change; a component that does
                // change produces a GenericArrayTypeImpl.
                if (toResolve instanceof Class && ((Class<?>) toResolve).isArray()) {
                    Class<?> original = (Class<?>) toResolve;
                    Type componentType = original.getComponentType();
                    Type newComponentType = resolveTypeVariable(context, rawType, componentType, visitedTypeVariables);
                    if (!Objects.equals(componentType, newComponentType)) {
                        toResolve = new GenericArrayTypeImpl(newComponentType);
                    }
                } else if (toResolve instanceof GenericArrayType) {
                    GenericArrayType original = (GenericArrayType) toResolve;
                    Type componentType = original.getGenericComponentType();
                    Type newComponentType = resolveTypeVariable(context, rawType, componentType, visitedTypeVariables);
                    if (!Objects.equals(componentType, newComponentType)) {
                        toResolve = new GenericArrayTypeImpl(newComponentType);
                    }
                } else if (toResolve instanceof ParameterizedType) {
                    ParameterizedType original = (ParameterizedType) toResolve;
                    Type ownerType = original.getOwnerType();
                    Type newOwnerType = resolveTypeVariable(context, rawType, ownerType, visitedTypeVariables);
                    boolean ownerUnchanged = Objects.equals(newOwnerType, ownerType);

                    // Arguments are resolved one at a time, and the array is cloned only on the
                    // first change. The array obtained from the original is left untouched, and
                    // nothing is allocated when no argument changes.
                    Type[] args = original.getActualTypeArguments();
                    boolean argsChanged = false;
                    for (int t = 0, length = args.length; t < length; t++) {
                        Type resolvedTypeArgument = resolveTypeVariable(context, rawType, args[t], visitedTypeVariables);
                        if (!Objects.equals(resolvedTypeArgument, args[t])) {
                            if (!argsChanged) {
                                args = args.clone();
                                argsChanged = true;
                            }

                            args[t] = resolvedTypeArgument;
                        }
                    }
                    // A new ParameterizedTypeImpl is built only if the owner or an argument
                    // changed, and it keeps the raw class. For example, List<T> with T resolved to
                    // String becomes List<String>.
                    if (!ownerUnchanged || argsChanged) {
                        Class<?> rawTypeVar = (Class<?>) original.getRawType();
                        toResolve = new ParameterizedTypeImpl(newOwnerType, rawTypeVar, args);
                    }
                } else if (toResolve instanceof WildcardType) {
                    WildcardType original = (WildcardType) toResolve;
                    Type[] originalLowerBound = original.getLowerBounds();
                    Type[] originalUpperBound = original.getUpperBounds();
                    // One lower bound means '? super X', and the rebuilt wildcard gets Object as
                    // its upper bound. If X resolved to a wildcard, that wildcard's own lower
                    // bounds are used, so wildcards are never nested.
                    if (originalLowerBound.length == 1) {
                        Type newLowerBound = resolveTypeVariable(context, rawType, originalLowerBound[0], visitedTypeVariables);
                        if (!Objects.equals(newLowerBound, originalLowerBound[0])) {
                            Type[] lowerBounds = newLowerBound instanceof WildcardType ?
                                ((WildcardType) newLowerBound).getLowerBounds() : new Type[] {newLowerBound};
                            toResolve = new WildcardTypeImpl(
                                    new Type[]{Object.class}, lowerBounds);
                        }
                    } else if (originalUpperBound.length == 1) {
                        Type newUpperBound = resolveTypeVariable(context, rawType, originalUpperBound[0], visitedTypeVariables);
                        if (!Objects.equals(newUpperBound, originalUpperBound[0])) {
                            Type[] upperBounds = newUpperBound instanceof WildcardType ?
                                ((WildcardType) newUpperBound).getUpperBounds() : new Type[] {newUpperBound};
                            toResolve = new WildcardTypeImpl(
                                    upperBounds, EMPTY_TYPES);
                        }
                    }
                }
                // A non-variable type is finished after this one rebuild and leaves the loop.
                break;
            }
            variable = (TypeVariable<?>) toResolve;
            // Cyclical inference: A -> A
            Type nextOrNull = visitedTypeVariables.get(variable);
            // void.class marks a variable whose resolution is still in progress. Meeting it again
            // means a cycle, such as T resolving back to T, so the variable itself is returned.
            // Any other stored value is a finished resolution and is reused directly.
            if (nextOrNull != null) {
                return (nextOrNull == void.class) ? toResolve : nextOrNull;
            }

            // The variable is marked before its declaration is looked up. A cycle met during that
            // lookup then stops at the check above instead of recursing without end.
            visitedTypeVariables.put(variable, void.class);
            if (firstVisitedTypeVariable == null) {
                firstVisitedTypeVariable = variable;
            }
            GenericDeclaration declaration = variable.getGenericDeclaration();
            Class<?> declaringClass;
            // A variable declared by a method or constructor has no declaring class here and
            // cannot be resolved from context, so it is left as it is.
            if (declaration instanceof Class) {
                declaringClass = (Class<?>) declaration;
            } else {
                declaringClass = null;
            }
            if (declaringClass != null) {
                Type declaredBy = getSupertypeArgument(context, rawType, declaringClass);
                // Only a parameterized supertype carries actual arguments. Two cases leave the
                // variable unresolved: a raw supertype, and the raw class that
                // getSupertypeArgument returns when the declaring class is not a supertype of
                // context.
                if (declaredBy instanceof ParameterizedType) {
                    TypeVariable<?>[] typeVars = declaringClass.getTypeParameters();
                    for (int j = 0; j < typeVars.length; j++) {
                        // The variable's position among its declaring class's type parameters
                        // selects the matching actual argument; for example, V in Map<K, V> is
                        // index 1.
                        if (variable.equals(typeVars[j])) {
                            toResolve = ((ParameterizedType) declaredBy).getActualTypeArguments()[j];
                            continue resolving;
                        }
                    }
                    // Reached only when the variable is not among the type parameters of its own
                    // declaring class. The null return follows the error call.
                    Errors.noSuchElement();
                    return null;
                }
            }
            // We can't reduce this further.
            toResolve = variable;
        } while (toResolve != variable);

        // Replaces the void.class marker of the first variable with its final resolution.
        if (firstVisitedTypeVariable != null) {
            visitedTypeVariables.put(firstVisitedTypeVariable, toResolve);
        }
        return toResolve;
    }

    /**
     * Undoes updateThreadContext, using the value that call returned for the same context. The
     * sentinel means nothing was changed. A ThreadState restores each of its saved elements. Any
     * other value is the old state of the context's single element, which is found again with the
     * FIND_ONE fold.
     */
    public static final void restoreThreadContext(CoroutineContext context, Object oldState) {
        if (oldState != NO_THREAD_ELEMENTS) {
            if (!(oldState instanceof ThreadState)) {
                Object element = context.fold(FIND_ONE, null);
                ((ThreadContextElement) element).restoreThreadContext(oldState);
                return;
            }
            ThreadState state = (ThreadState) oldState;
            ThreadContextElement[] elements = state.elements;
            // Restoring runs from the highest index down to 0, pairing each element with the value
            // saved at the same index.
            for (int index = elements.length - 1; index >= 0; index--) {
                ThreadContextElement element = elements[index];
                element.restoreThreadContext(state.values[index]);
            }
        }
    }

    /**
     * Appends a ToggleableElement to modifier. The element carries the value, interaction source,
     * indication, enabled flag, role and callback, with false as its fourth argument;
     * toggleableWithoutIndication passes true there instead.
     */
    public static final Modifier toggleable(Modifier modifier, boolean value, InteractionSource interactionSource, Indication indication, boolean enabled, Role role, ValueChangeCallback onValueChange) {
        Modifier toggleableModifier;
        if (indication != null) {
            toggleableModifier = new ToggleableElement(value, interactionSource, indication, false, enabled, role, onValueChange);
        } else if (indication == null) {
            toggleableModifier = new ToggleableElement(value, interactionSource, null, false, enabled, role, onValueChange);
        } else {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            toggleableModifier = interactionSource != null
                    ? IndicationUtils.indication(empty, interactionSource, indication).then(new ToggleableElement(value, interactionSource, null, false, enabled, role, onValueChange))
                    : ModifierFactory.composed(empty, new ToggleableFactory(indication, value, enabled, role, onValueChange, (byte) 0));
        }
        return modifier.then(toggleableModifier);
    }

    public static Modifier toggleableWithoutIndication(Modifier modifier, boolean value, ValueChangeCallback onValueChange) {
        // Passes nulls for interaction source, indication and role, and true in the enabled
        // position.
        return modifier.then(new ToggleableElement(value, null, null, true, true, null, onValueChange));
    }

    /**
     * Folds the context with COUNT_ALL, starting from a boxed 0. updateThreadContext takes the
     * result and accepts either an Integer count or a single ThreadContextElement.
     */
    public static final Object threadContextElements(CoroutineContext context) {
        Integer zero = 0;
        Object count = context.fold(COUNT_ALL, zero);
        return count;
    }

    /**
     * Classes print through getName, so String prints as java.lang.String and String[] as
     * [Ljava.lang.String; while other types use their own toString.
     */
    public static String typeToString(Type type) {
        if (type instanceof Class) {
            return ((Class<?>) type).getName();
        }
        return type.toString();
    }

    /**
     * Installs the thread-local values of the context's thread elements and returns what
     * restoreThreadContext needs to undo them. A null countOrElement is computed first. A count of
     * 0 returns NO_THREAD_ELEMENTS. A count of n creates a ThreadState for n elements, which the
     * UPDATE_STATE fold fills. A single element returns its own previous state.
     */
    public static final Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        if (countOrElement == null) {
            countOrElement = threadContextElements(context);
        }
        // This compares by reference against a boxed 0. Integer.valueOf caches small values, so a
        // 0 boxed elsewhere through valueOf or autoboxing is the same object.
        if (countOrElement == Integer.valueOf(0)) {
            return NO_THREAD_ELEMENTS;
        }
        if (countOrElement instanceof Integer) {
            ThreadState state = new ThreadState(((Number) countOrElement).intValue(), context);
            return context.fold(UPDATE_STATE, state);
        }
        return ((ThreadContextElement) countOrElement).updateThreadContext();
    }

    /**
     * Rejects lists of 0 or 1 colors; for example, one color fails and two colors pass.
     */
    public static final void checkColors(List colors) {
        if (colors.size() >= 2) {
            return;
        }
        Errors.illegalArgument("colors must have length of at least 2 if colorStops is omitted.");
    }

    public static final Modifier windowInsetsPadding(Modifier modifier, WindowInsets insets) {
        return modifier.then(new InsetsPaddingElement(insets));
    }

    /**
     * Runs transactionBlock on the database's transaction thread. If the coroutine context already
     * holds a TransactionElement with a dispatcher, the block runs through withContext on that
     * dispatcher. Otherwise a cancellable continuation wraps the caller's intercepted
     * continuation, a TransactionRunnable is submitted to the database's executor, and the
     * continuation's result is returned.
     */
    public static final Object startTransactionCoroutine(Continuation continuation, BlockFunction transactionBlock, RoomDatabaseBase database) {
        TransactionBlock block = new TransactionBlock(null, transactionBlock);
        TransactionElement transactionElement = (TransactionElement) continuation.getContext().get(TransactionElement.KEY);
        DispatcherContext dispatcher;
        if (transactionElement != null) {
            dispatcher = transactionElement.transactionDispatcher;
        } else {
            dispatcher = null;
        }
        if (dispatcher != null) {
            return SupportFunctions.withContext(dispatcher, block, continuation);
        }
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, UtilityFunctions.intercepted(continuation));
        cancellable.initCancellability();
        try {
            TransactionExecutor executor = database.internalTransactionExecutor;
            // A missing executor is reported through throwUninitializedProperty. The throw null
            // after it makes sure the method cannot go on with a null executor.
            if (executor == null) {
                CoreUtils.throwUninitializedProperty("internalTransactionExecutor");
                throw null;
            }
            executor.execute(new TransactionRunnable(cancellable, database, block));
        } catch (RejectedExecutionException e) {
            cancellable.cancel(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
        }
        return cancellable.getResult();
    }

    /**
     * Passes checked and onCheckedChange to ToggleControls.toggle inside a restart group. Each
     * parameter has a 3-bit slot in changed: bits 1-3 for checked and bits 4-6 for the callback.
     * An empty slot is filled by asking the composer, where 4 or 32 means changed and 2 or 16
     * means same; the callback is compared by instance.
     */
    public static final void checkedToggle(boolean checked, ValueChangeCallback onCheckedChange, Composer composer, int changed) {
        composer.startRestartGroup(-1339183247);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onCheckedChange) ? 32 : 16;
        }
        // The 0x13 mask keeps bit 0 plus the "same" bit of each slot. The result equals 18 only
        // when both slots say same (2 and 16) and bit 0 is clear. For example, dirty 0x12 gives
        // false and allows a skip, while 0x14 (checked changed) does not.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // dirty & 0x7e drops bit 0 and passes both slots through, because toggle takes the
            // same two parameters first.
            ToggleControls.toggle(checked, onCheckedChange, composer, dirty & 0x7e, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda keeps the original changed flags, not dirty, so a later restart works
        // out the slots again itself.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ToggleRestartLambda(checked, onCheckedChange, changed);
        }
    }

    /**
     * Lays out anchor and badge as two box children of one node that the BADGE_LAYOUT policy
     * measures. Each child gets a layout id, "anchor" or "badge", and its own box policy: centered
     * for the anchor, BADGE_ALIGNMENT for the badge. The anchor is emitted before the badge.
     */
    public static final void badgedBox(ComposableLambda badge, Modifier modifier, ComposableLambda anchor, Composer composer, int changed) {
        Integer contentFlags = 54;
        composer.startRestartGroup(-1693825945);
        // 0x30 fills the modifier slot (bits 4-5), so that slot is never compared. Skipping then
        // depends on the caller's bits for badge (bit 1) and anchor (bit 7): masking with 0x93
        // gives 146 only when both are set and bit 0 is clear.
        int dirty = changed | 0x30;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The measure policy is stored in this group's first remembered slot, so the same
            // policy object is reused on later passes.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerCompanion.EMPTY) {
                remembered = MeasurePolicies.BADGE_LAYOUT;
                composer.updateRememberedValue(remembered);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) remembered;
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier materialized = ModifierFactory.materialize(composer, emptyModifier);
            // Each node is opened with startReusableNode, created when inserting and reused
            // otherwise. It is then set up with its policy, composition locals, key hash and
            // modifier, and closed by a matching end(true). This method opens three nodes and
            // closes them with three end(true) calls, the children before the outer node.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory factory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            Updater.set(setMeasurePolicy, composer, measurePolicy);
            NodeSetter setLocals = NodeSetters.SET_RESOLVED_LOCALS;
            Updater.set(setLocals, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
            Updater.set(setKeyHash, composer, keyHashValue);
            Updater.applyKeyHash(composer);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            Updater.set(setModifier, composer, materialized);
            Modifier anchorId = LayoutIdModifiers.layoutId(emptyModifier, "anchor");
            MeasurePolicy anchorPolicy = BoxPolicies.boxMeasurePolicy(Alignments.CENTER, false);
            int anchorKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap anchorLocals = composer.currentCompositionLocalMap();
            Modifier anchorModifier = ModifierFactory.materialize(composer, anchorId);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, anchorPolicy);
            Updater.set(setLocals, composer, anchorLocals);
            NodeHelpers.setCompositeKeyHash(anchorKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, anchorModifier);
            BoxScope boxScope = BoxScope.INSTANCE;
            anchor.invoke(boxScope, composer, contentFlags);
            composer.end(true);
            Modifier badgeId = LayoutIdModifiers.layoutId(emptyModifier, "badge");
            MeasurePolicy badgePolicy = BoxPolicies.boxMeasurePolicy(Alignments.BADGE_ALIGNMENT, false);
            int badgeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap badgeLocals = composer.currentCompositionLocalMap();
            Modifier badgeModifier = ModifierFactory.materialize(composer, badgeId);
            composer.startReusableNode();
            // From here on, the executed branch records EmptyModifier as the modifier that the
            // restart lambda below captures; the skipped branch keeps the caller's value.
            modifier = emptyModifier;
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, badgePolicy);
            Updater.set(setLocals, composer, badgeLocals);
            NodeHelpers.setCompositeKeyHash(badgeKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, badgeModifier);
            badge.invoke(boxScope, composer, contentFlags);
            composer.end(true);
            // This last end(true) closes the outer node opened at the start, after both children
            // are closed.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        Modifier usedModifier = modifier;
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SharedLambdas(badge, usedModifier, anchor, changed);
        }
    }

    /**
     * Chooses a wide or narrow layout for summary and renders it inside ThemeScaffold.layout with
     * a remembered top bar. Bit 2 of defaults marks windowSize as not supplied, in which case the
     * size comes from WindowInfo.currentWindowSizeInfo. When defaults are computed, the modifier
     * becomes EmptyModifier.
     */
    public static final void statisticsScreen(StatisticsSummary summary, Modifier modifier, WindowSizeInfo windowSize, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(319414337);
        // The composer compares the summary slot, the modifier slot is forced to 0x30, and the
        // windowSize slot (bits 7-9) is compared only when windowSize was supplied; otherwise it
        // is set to 128.
        int dirty = changed | (composer.changed(summary) ? 4 : 2) | 0x30 | ((defaults & 4) == 0 && composer.changed(windowSize) ? 256 : 128);
        boolean wideDefault = false;
        Modifier usedModifier;
        WindowSizeInfo usedWindowSize;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            Modifier defaultModifier;
            // Bit 0 of changed with valid defaults means the defaults were already worked out on
            // an earlier pass, so the given arguments are used as they are.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
                defaultModifier = modifier;
                usedWindowSize = windowSize;
            } else {
                int windowSizeDefault = defaults & 4;
                defaultModifier = EmptyModifier.INSTANCE;
                if (windowSizeDefault != 0) {
                    usedWindowSize = WindowInfo.currentWindowSizeInfo(0, composer);
                    // Clearing the windowSize slot after computing the default makes the check
                    // below ask the composer whether the computed size has changed.
                    dirty &= ~0x380;
                } else {
                    usedWindowSize = windowSize;
                }
            }
            composer.endDefaults();
            Configuration configuration = (Configuration) composer.consume(CompositionLocals.LOCAL_CONFIGURATION);
            // (dirty & 0x380) ^ 0x180 is above 256 only for an empty slot: 0 gives 384, so the
            // composer is asked, while 128 (same) gives 256 and 256 (changed) gives 128. A slot of
            // 256 is caught by the second test instead. A configuration change also forces a
            // recompute.
            boolean invalid = ((dirty & 0x380 ^ 0x180) > 256 && composer.changed(usedWindowSize) || (dirty & 0x180) == 256) | composer.changed(configuration);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerCompanion.EMPTY) {
                // Wide means a minimum width of at least 600 in landscape (orientation 2). For
                // example, 840 in landscape gives true, while 840 in portrait or 480 in landscape
                // gives false.
                remembered = usedWindowSize.sizeClass.minWidthDp >= 600 && configuration.orientation == 2 ? true : wideDefault;
                composer.updateRememberedValue(remembered);
            }
            boolean wideLayout = (Boolean) remembered;
            ComposableLambda topBar = ComposableHelpers.rememberComposableLambda(-1550867835, new StatisticsLambdas(summary, (byte) 3), composer);
            ScreenLayoutState layoutState = StateHelpers.rememberLayoutState(composer);
            // usedModifier is assigned inside this call, so the restart lambda receives the
            // resolved modifier.
            ComposableLambda content = ComposableHelpers.rememberComposableLambda(-9325046, new StatisticsLayoutLambda(wideLayout, usedModifier = defaultModifier, topBar, summary, (byte) 0), composer);
            ScreenLayoutState defaultState = ScreenLayoutState.DEFAULT;
            ThemeScaffold.layout(layoutState, content, composer, 48);
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
            usedWindowSize = windowSize;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda gets the resolved modifier and window size, but the original
            // changed and defaults bits.
            scope.block = new ScreenRestartLambda(summary, usedModifier, usedWindowSize, changed, defaults, (byte) 1);
        }
    }

    /**
     * Builds a density from the display metrics' density and the configuration's font scale. A
     * scale-specific converter from FontScaleConverters is used when one exists for that scale;
     * when forScale returns null, a LinearFontScaleConverter for the same scale takes its place.
     */
    public static final ContextDensity createDensity(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        FontScaleConverter converter;
        return new ContextDensity(context.getResources().getDisplayMetrics().density, fontScale,
                (converter = FontScaleConverters.forScale(fontScale)) == null ? new LinearFontScaleConverter(fontScale) : converter);
    }

    /**
     * Draws a centered box whose content uses the theme's emptyChartColor. dirty & 0xe passes the
     * modifier slot (bits 1-3) through as alignedBox's first slot, and 0xc30 is added to the
     * flags.
     */
    public static final void emptyPieChart(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1702766906);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With a single slot, (dirty & 3) != 2 is false only when the modifier slot reports same
        // and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            long emptyColor = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.emptyChartColor;
            Boxes.alignedBox(modifier, Alignments.CENTER, ComposableHelpers.rememberComposableLambda(745352112, new EmptyPieLambda(emptyColor), composer), composer, dirty & 0xe | 0xc30, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ModifierRestartLambda(modifier, changed, (byte) 1);
        }
    }

    /**
     * Draws a centered box with one slice color and a matching label color. 0x93 equals 146 only
     * when all three slots report same, which is the only case that allows a skip.
     */
    public static final void singleSlicePieChart(long sliceColor, long labelColor, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1127723713);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(sliceColor) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(labelColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // dirty >> 6 & 0xe moves the modifier slot from bits 7-9 to bits 1-3, alignedBox's
            // modifier position; for example, 0x100 (modifier changed) becomes 4.
            Boxes.alignedBox(modifier, Alignments.CENTER, ComposableHelpers.rememberComposableLambda(-1865380311, new SingleSliceLambda(sliceColor, labelColor), composer), composer, dirty >> 6 & 0xe | 0xc30, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SingleSliceRestartLambda(sliceColor, labelColor, modifier, changed);
        }
    }

    /**
     * Draws a row holding a circle of size 8 filled with color, a spacer of width 4, and the label
     * in the theme's body style and legend text color.
     */
    public static final void legendEntry(long color, String label, Composer composer, int changed) {
        composer.startRestartGroup(756429140);
        int dirty = changed | (composer.changed(color) ? 4 : 2) | (composer.changed(label) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            VerticalAlignment alignment = Alignments.ROW_ALIGNMENT;
            RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(LayoutUtils.ARRANGEMENT_START, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier materialized = ModifierFactory.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
            Updater.set(NodeSetters.SET_RESOLVED_LOCALS, composer, localMap);
            Integer keyHashValue = keyHash;
            Updater.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, keyHashValue);
            Updater.applyKeyHash(composer);
            Updater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            BoxPolicies.emptyBox(CoreUtils.background(ClipModifiers.clip(SizeModifiers.size(emptyModifier, 8.0F), Shapes.CIRCLE), color, CoreUtils.RECTANGLE_SHAPE), composer, 0);
            Spacers.spacer(composer, SizeModifiers.width(4.0F));
            CompositionLocal themeLocal = ThemeLocals.LOCAL_THEME;
            TextStyle style = ((ThemeValues) composer.consume(themeLocal)).typography.bodyText;
            // dirty >> 3 & 0xe moves the label slot from bits 4-6 to bits 1-3, the slot of text's
            // first parameter; for example, 32 (label changed) becomes 4.
            Texts.text(label, null, ((ThemeValues) composer.consume(themeLocal)).colors.legendTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, dirty >> 3 & 0xe, 0, 131066);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LegendRestartLambda(changed, color, label);
        }
    }

    /**
     * Renders a card with a grouped column chart. The chart has one column series per entry of
     * series, x positions from xValues, x-axis labels from xLabels, one color per entry of
     * seriesColors, and a legend when series is not empty. When xValues is empty, a card with the
     * EMPTY content is shown instead. Each derived object is kept in a remembered slot and rebuilt
     * only when its inputs change.
     */
    public static final void columnChartCard(List xValues, ArrayList series, ArrayList seriesNames, List xLabels, List seriesColors, Modifier modifier, Composer composer, int changed) {
        ArrayList seriesData = series;
        composer.startRestartGroup(-929545383);
        int dirty;
        // Bit 3 of each slot decides how an empty slot is compared: clear uses changed, set uses
        // changedInstance. The same rule appears again below wherever a slot has to be checked
        // again.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(xValues) : composer.changedInstance(xValues)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(series) : composer.changedInstance(series)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(seriesNames) : composer.changedInstance(seriesNames)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composer.changed(xLabels) : composer.changedInstance(xLabels)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= ((changed & 0x8000) == 0 ? composer.changed(seriesColors) : composer.changedInstance(seriesColors)) ? 16384 : 8192;
        }
        int dirtyFlags = (0x30000 & changed) == 0 ? dirty | (composer.changed(modifier) ? 131072 : 65536) : dirty;
        // 0x12493 keeps bit 0 plus the "same" bit of all six slots. 74898 (0x12492) is the value
        // where every slot says same, the only case that allows a skip.
        if (composer.shouldExecute(dirtyFlags & 1, (0x12493 & dirtyFlags) != 74898)) {
            // The empty case returns early. It must therefore end its replace group and the
            // restart group itself and register the restart lambda, so that every group it started
            // is closed.
            if (xValues.isEmpty()) {
                composer.startReplaceGroup(1862867781);
                ComposableHelpers.card(modifier.then(SizeModifiers.FILL_MAX_SIZE), null, SupportFunctions.cardColors(((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.cardColor, composer), null, null, ChartCardContents.EMPTY, composer, 196608, 26);
                composer.end(false);
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new ChartCardRestartLambda(xValues, series, seriesNames, xLabels, seriesColors, modifier, changed, (byte) 1);
                    return;
                }
                return;
            }
            // A replace group with its own key is opened and closed here, mirroring the group in
            // the empty path.
            composer.startReplaceGroup(1863148393);
            composer.end(false);
            boolean noSeries = series.isEmpty();
            boolean hasSeries = !noSeries;
            boolean seriesInvalid = (dirtyFlags & 0x70) == 32 || (dirtyFlags & 0x40) != 0 && composer.changed(series);
            int xValuesDirty = dirtyFlags & 0xe;
            boolean dataInvalid = seriesInvalid | (xValuesDirty == 4 || (dirtyFlags & 8) != 0 && composer.changed(xValues)) | composer.changed(hasSeries);
            // rememberedValue takes no key, so each call reads the next slot in order. The
            // sequence of remember calls below must be the same on every pass, or values would be
            // read from the wrong slot.
            Object rememberedSeries = composer.rememberedValue();
            MarkerValue empty = ComposerCompanion.EMPTY;
            if (dataInvalid || rememberedSeries == empty) {
                List seriesList;
                // Without series, a single all-zero series as long as xValues is charted, so the
                // chart still has x positions; for example, 3 x values give [[0, 0, 0]].
                if (!noSeries) {
                    seriesList = seriesData;
                } else {
                    int size = xValues.size();
                    ArrayList zeros = new ArrayList<>(size);
                    for (int index = 0; index < size; index++) {
                        zeros.add(Integer.valueOf(0));
                    }
                    seriesList = UtilityFunctions.listOf(zeros);
                }
                composer.updateRememberedValue(seriesList);
                rememberedSeries = seriesList;
            }
            List chartSeries = (List) rememberedSeries;
            // hasSeries is compared too, so switching between empty and non-empty series rebuilds
            // the colors.
            boolean colorsInvalid = ((0xe000 & dirtyFlags) == 16384 || (dirtyFlags & 0x8000) != 0 && composer.changed(seriesColors)) | composer.changed(hasSeries);
            Object rememberedColors = composer.rememberedValue();
            if (colorsInvalid || rememberedColors == empty) {
                List colorList;
                // Each color arrives as an ARGB int and is converted with colorFromArgb. Without
                // series, a single default color is used, matching the single zero series.
                if (!noSeries) {
                    int capacity = CollectionUtils.collectionSizeOrDefault(seriesColors, 10);
                    ArrayList converted = new ArrayList<>(capacity);
                    colorList = converted;
                    Iterator iterator = seriesColors.iterator();
                    while (iterator.hasNext()) {
                        long colorValue = SupportFunctions.colorFromArgb(((Number) iterator.next()).intValue());
                        converted.add(new ColorValue(colorValue));
                    }
                } else {
                    long defaultColor = ColorValue.DEFAULT;
                    colorList = UtilityFunctions.listOf(new ColorValue(defaultColor));
                }
                rememberedColors = colorList;
                composer.updateRememberedValue(rememberedColors);
            }
            Iterable chartColors = (List) rememberedColors;
            int labelsInvalid = (xValuesDirty != 4 && ((dirtyFlags & 8) == 0 || !composer.changed(xValues)) ? 0 : 1)
                    | ((dirtyFlags & 0x1c00) != 2048 && ((dirtyFlags & 0x1000) == 0 || !composer.changed(xLabels)) ? 0 : 1);
            Object rememberedLabels = composer.rememberedValue();
            if (labelsInvalid != 0 || rememberedLabels == empty) {
                // Pairs each x value with the label at the same position in a map; for example,
                // xValues [1, 2] and labels [Mon, Tue] give {1=Mon, 2=Tue}. The map feeds the
                // MapLabelFormatter that the marker uses.
                rememberedLabels = MapUtils.toMap(IterableUtils.zip(xValues, xLabels));
                composer.updateRememberedValue(rememberedLabels);
            }
            Map labelMap = (Map) rememberedLabels;
            boolean mapChanged = composer.changed(labelMap);
            Object rememberedFormatter = composer.rememberedValue();
            if (mapChanged || rememberedFormatter == empty) {
                rememberedFormatter = new MapLabelFormatter(labelMap, (byte) 0);
                composer.updateRememberedValue(rememberedFormatter);
            }
            ValueFormatter labelFormatter = (ValueFormatter) rememberedFormatter;
            Object defaultStyle = TextStyle.DEFAULT;
            long textColor = ThemeScaffold.colors(composer).textColor;
            TextComponent legendText = UtilityFunctions.rememberTextComponent(new TextStyle(textColor, 0L, null, 0L, 0, 0L, 16777214), null, null, null, null, composer, 0, 126);
            // The loop calls rememberLineComponent once per color, each with width 16, so the
            // number of calls changes with the color count. The replace group around the loop
            // holds those calls.
            composer.startReplaceGroup(60140262);
            int columnCount = CollectionUtils.collectionSizeOrDefault(chartColors, 10);
            ArrayList columns = new ArrayList<>(columnCount);
            for (ColorValue color : (Iterable<ColorValue>) chartColors) {
                long colorValue = color.value;
                columns.add(UtilityFunctions.rememberLineComponent(new ChartColor(colorValue), 16.0F, null, null, composer, 48, 124));
            }
            composer.end(false);
            ColumnSeries columnProvider = new ColumnSeries(columns);
            Object rememberedColumnFunction = composer.rememberedValue();
            if (rememberedColumnFunction == empty) {
                rememberedColumnFunction = new ChartFunctions((byte) 11);
                composer.updateRememberedValue(rememberedColumnFunction);
            }
            BlockFunction columnFunction = (BlockFunction) rememberedColumnFunction;
            PropertyRef[] properties = ColumnLayerDelegates.PROPERTIES;
            Object rememberedDataFormatter = composer.rememberedValue();
            if (rememberedDataFormatter == empty) {
                rememberedDataFormatter = new DecimalFormatter(2, ".", "", "", "");
                composer.updateRememberedValue(rememberedDataFormatter);
            }
            ValueFormatter dataLabelFormatter = (ValueFormatter) rememberedDataFormatter;
            Object rememberedMergeMode = composer.rememberedValue();
            if (rememberedMergeMode == empty) {
                rememberedMergeMode = MergeModes.GROUPED;
                composer.updateRememberedValue(rememberedMergeMode);
            }
            MergeMode mergeMode = (MergeMode) rememberedMergeMode;
            Object rememberedStore = composer.rememberedValue();
            if (rememberedStore == empty) {
                rememberedStore = new ColumnLayerStore();
                composer.updateRememberedValue(rememberedStore);
            }
            ColumnLayerStore layerStore = (ColumnLayerStore) rememberedStore;
            Object rememberedLayerRef = composer.rememberedValue();
            if (rememberedLayerRef == empty) {
                rememberedLayerRef = new ValueRef(null);
                composer.updateRememberedValue(rememberedLayerRef);
            }
            ValueRef layerRef = (ValueRef) rememberedLayerRef;
            // Any change among the layer inputs rebuilds the layer. The literal arguments compared
            // here are constants.
            boolean layerInvalid = composer.changed(columnProvider) | composer.changed(16.0F) | composer.changed(null) | composer.changed(0) | composer.changed(dataLabelFormatter) | composer.changed(0.0F) | composer.changed(mergeMode) | composer.changed(null) | composer.changed(layerStore);
            Object rememberedLayer = composer.rememberedValue();
            if (layerInvalid || rememberedLayer == empty) {
                // The previous layer, held in layerRef, passes its interpolator to the new layer.
                // Only the first build creates a fresh CommonFunctions interpolator.
                ColumnLayer previous = (ColumnLayer) layerRef.value;
                VerticalPosition position = VerticalPosition.Top;
                ColumnLayer layer;
                if (previous != null) {
                    CommonFunctions interpolator = previous.interpolator;
                    layer = new ColumnLayer(columnProvider, columnFunction, position, dataLabelFormatter, mergeMode, layerStore, interpolator);
                } else {
                    CommonFunctions interpolator = new CommonFunctions((byte) 15);
                    layer = new ColumnLayer(columnProvider, columnFunction, position, dataLabelFormatter, mergeMode, layerStore, interpolator);
                }
                layerRef.value = layer;
                composer.updateRememberedValue(layer);
                rememberedLayer = layer;
            }
            Layer[] layers = {(ColumnLayer) rememberedLayer};
            Object rememberedAxisFormatter = composer.rememberedValue();
            if (rememberedAxisFormatter == empty) {
                rememberedAxisFormatter = new DecimalFormatter(0, ".", "", "", "");
                composer.updateRememberedValue(rememberedAxisFormatter);
            }
            ValueFormatter axisFormatter = (ValueFormatter) rememberedAxisFormatter;
            Object rememberedPlacer = composer.rememberedValue();
            if (rememberedPlacer == empty) {
                ChartFunctions placerFunction = new ChartFunctions((byte) 12);
                TickPlacer placer = new TickPlacer(placerFunction);
                composer.updateRememberedValue(placer);
                rememberedPlacer = placer;
            }
            TickPlacer itemPlacer = (TickPlacer) rememberedPlacer;
            LineComponent axisLine = AxisDefaults.rememberAxisLine(composer);
            TextComponent axisLabel = AxisDefaults.rememberAxisLabel(composer);
            LineComponent axisTick = AxisDefaults.rememberAxisTick(composer);
            AxisSize axisSize = new AxisSize();
            Object rememberedTitleFunction = composer.rememberedValue();
            if (rememberedTitleFunction == empty) {
                rememberedTitleFunction = new FormatterFunctions((byte) 8);
                composer.updateRememberedValue(rememberedTitleFunction);
            }
            BlockFunction titleFunction = (BlockFunction) rememberedTitleFunction;
            boolean axisInvalid = composer.changed(axisLine) | composer.changed(axisLabel) | composer.changed(0.0F) | composer.changed(0) | composer.changed(1) | composer.changed(axisFormatter) | composer.changed(axisTick) | composer.changed(4.0F) | composer.changed(itemPlacer)
                    | composer.changed(axisSize) | composer.changed(null) | composer.changed(titleFunction) | composer.changed(0) | composer.changed(0) | composer.changed(0);
            Object rememberedAxis = composer.rememberedValue();
            if (axisInvalid || rememberedAxis == empty) {
                TickPosition tickPosition = TickPosition.Outside;
                rememberedAxis = new HorizontalAxis(axisLine, axisLabel, axisFormatter, axisTick, null, itemPlacer, axisSize, titleFunction, tickPosition);
                composer.updateRememberedValue(rememberedAxis);
            }
            HorizontalAxis horizontalAxis = (HorizontalAxis) rememberedAxis;
            Object rememberedMarkerSettings = composer.rememberedValue();
            if (rememberedMarkerSettings == empty) {
                ChartFunctions markerFunction = new ChartFunctions((byte) 13);
                MarkerFunctions markerFormatter = new MarkerFunctions((byte) 15);
                MarkerSettings settings = new MarkerSettings(markerFunction, markerFormatter);
                composer.updateRememberedValue(settings);
                rememberedMarkerSettings = settings;
            }
            Marker marker = ChartFactories.rememberMarker(labelFormatter, (MarkerSettings) rememberedMarkerSettings, composer);
            Decoration legend;
            // The legend exists only when there are series. The two branches open replace groups
            // with different keys, so their remembered slots do not mix.
            if (!noSeries) {
                composer.startReplaceGroup(1865065712);
                boolean legendInvalid = ((dirtyFlags & 0x380) == 256 || (dirtyFlags & 0x200) != 0 && composer.changedInstance(seriesNames)) | composer.changedInstance(chartColors) | composer.changed(legendText);
                Object rememberedLegend = composer.rememberedValue();
                if (legendInvalid || rememberedLegend == empty) {
                    // The legend is rebuilt when the names, colors or legend text component
                    // change. Names use changedInstance when bit 0x200 of the names slot is set.
                    rememberedLegend = new SharedLambdas(seriesNames, chartColors, legendText, (byte) 7);
                    composer.updateRememberedValue(rememberedLegend);
                }
                legend = UtilityFunctions.rememberDecoration((DecorationFunction) rememberedLegend, new DecorationSettings(), composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1865652542);
                composer.end(false);
                legend = null;
            }
            CartesianChart chart = ChartFactories.rememberCartesianChart(layers, horizontalAxis, marker, legend, null, null, composer, 16108);
            // The model depends on xValues and on the remembered series. The builder fills x and y
            // lists into a ColumnModelPartial, which becomes the only partial of the
            // CartesianModel.
            boolean modelInvalid = (xValuesDirty == 4 || (dirtyFlags & 8) != 0 && composer.changed(xValues)) | composer.changed(chartSeries);
            Object rememberedModel = composer.rememberedValue();
            if (modelInvalid || rememberedModel == empty) {
                int defaultKey = ColumnModel.DEFAULT_KEY;
                ModelBuilderLambda builder = new ModelBuilderLambda(chartSeries, xValues, (byte) 16);
                ColumnModelPartial partial = new ColumnModelPartial();
                builder.invoke(partial);
                ArrayList partialX = partial.xValues;
                ArrayList partialY = partial.yValues;
                ModelPartial[] partials = {new ColumnModel(partialX, partialY)};
                rememberedModel = new CartesianModel(partials);
                composer.updateRememberedValue(rememberedModel);
            }
            CartesianModel model = (CartesianModel) rememberedModel;
            Object rememberedScrollSpec = composer.rememberedValue();
            if (rememberedScrollSpec == empty) {
                rememberedScrollSpec = Alignments.SCROLL_SPEC;
                composer.updateRememberedValue(rememberedScrollSpec);
            }
            ScrollState scrollState = ScrollHelpers.rememberScrollState(false, (ScrollTarget) rememberedScrollSpec, null, composer, 12);
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            Modifier chartModifier = LayoutUtils.padding(fillMaxSize, 16.0F);
            // The chart is drawn inside a card that fills the available size, with padding 16
            // around the chart and a remembered scroll state.
            ComposableHelpers.card(modifier.then(fillMaxSize), null, SupportFunctions.cardColors(((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.cardColor, composer), null, null, ComposableHelpers.rememberComposableLambda(1329340875, new ChartContentLambda(chart, model, chartModifier, scrollState), composer),
                    composer, 196608, 26);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChartCardRestartLambda(xValues, series, seriesNames, xLabels, seriesColors, modifier, changed, (byte) 0);
        }
    }

    /**
     * Shows a card that fills the width of modifier, with title, the taken and skipped counts,
     * theme colors and string-resource labels, all passed to StatisticCardContent. The composer
     * does not compare the wideLayout slot; callers supply it through changed, as statisticsCards
     * does with 3072 (bits 10 and 11).
     */
    public static final void statisticCard(String title, long taken, long skipped, boolean wideLayout, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1220271697);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(taken) ? 32 : 16) | (composer.changed(skipped) ? 256 : 128) | (composer.changed(modifier) ? 16384 : 8192);
        // 0x2493 covers five slots, and 9362 is the value where every slot says same and bit 0 is
        // clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            CompositionLocal themeLocal = ThemeLocals.LOCAL_THEME;
            long takenColor = ((ThemeValues) composer.consume(themeLocal)).colors.primary;
            long skippedColor = ((ThemeValues) composer.consume(themeLocal)).colors.primaryContainer;
            String takenLabel = ResourceHelpers.stringResource(R.string.taken, composer);
            String skippedLabel = ResourceHelpers.stringResource(R.string.skipped, composer);
            // A total of zero gives alpha 0 (taken 0 and skipped 0, for example); any positive
            // total gives 1.
            float alpha = taken + skipped > 0L ? 1.0F : 0.0F;
            ComposableHelpers.card(SizeModifiers.fillMaxWidth(modifier, 1.0F), null, SupportFunctions.cardColors(((ThemeValues) composer.consume(themeLocal)).colors.cardColor, composer), null, null,
                    ComposableHelpers.rememberComposableLambda(1061728579, new StatisticCardContent(title, wideLayout, taken, skipped, takenColor, skippedColor, alpha, takenLabel, skippedLabel), composer), composer, 196608, 26);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StatisticCardRestartLambda(title, taken, skipped, wideLayout, modifier, changed);
        }
    }

    /**
     * Chooses one of three pie renderings from the two counts. A total of 0 or less gives
     * emptyPieChart, two non-zero counts give twoSlicePieChart, and exactly one non-zero count
     * gives a single slice. For example, taken 5 and skipped 0 draw one slice in takenColor
     * labeled in onPrimary; taken 0 and skipped 3 use skippedColor with onPrimaryContainer.
     */
    public static final void pieChart(long taken, long skipped, long takenColor, long skippedColor, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(2043249499);
        int dirty = changed | (composer.changed(taken) ? 4 : 2) | (composer.changed(skipped) ? 32 : 16) | (composer.changed(takenColor) ? 256 : 128) | (composer.changed(skippedColor) ? 2048 : 1024)
                | (composer.changed(modifier) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (taken + skipped <= 0L) {
                composer.startReplaceGroup(762720542);
                // dirty >> 12 & 0xe moves the modifier slot from bits 13-15 to bits 1-3,
                // emptyPieChart's first parameter.
                emptyPieChart(modifier, composer, dirty >> 12 & 0xe);
                composer.end(false);
            } else if (taken != 0L && skipped != 0L) {
                composer.startReplaceGroup(762734082);
                // twoSlicePieChart takes the same five parameters in the same order, so dirty
                // keeps its slots and only bit 0 is cleared.
                twoSlicePieChart(taken, skipped, takenColor, skippedColor, modifier, composer, dirty & 0xfffe);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2125381536);
                long labelColor;
                long sliceColor;
                // Nested replace groups with different keys keep the theme lookups of the two
                // cases apart.
                if (taken > 0L) {
                    composer.startReplaceGroup(762729572);
                    labelColor = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.onPrimary;
                    composer.end(false);
                    sliceColor = takenColor;
                } else {
                    composer.startReplaceGroup(762730893);
                    labelColor = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).colors.onPrimaryContainer;
                    composer.end(false);
                    sliceColor = skippedColor;
                }
                // dirty >> 6 & 0x380 moves the modifier slot from bits 13-15 to bits 7-9,
                // singleSlicePieChart's third parameter; for example, 0x2000 becomes 0x80. The
                // color slots are left empty, so that call compares them itself.
                singleSlicePieChart(sliceColor, labelColor, modifier, composer, dirty >> 6 & 0x380);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PieChartRestartLambda(taken, skipped, takenColor, skippedColor, modifier, changed);
        }
    }

    /**
     * Draws a two-slice pie of taken and skipped. Each slice uses its own color and a text
     * component in onPrimary or onPrimaryContainer. When the chart object is rebuilt, it keeps the
     * previous chart's label spacing and positions.
     */
    public static final void twoSlicePieChart(long taken, long skipped, long takenColor, long skippedColor, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-613811923);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(taken) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(skipped) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(takenColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(skippedColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Only a "changed" report for taken (4) or for skipped (32) rebuilds the model.
            int valuesInvalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object rememberedModel = composer.rememberedValue();
            MarkerValue empty = ComposerCompanion.EMPTY;
            if (valuesInvalid != 0 || rememberedModel == empty) {
                // Slices are built as float values in the order taken, then skipped; for example,
                // 3 and 1 give slices 3.0 and 1.0.
                Number[] values = {taken, skipped};
                ArrayList slices = new ArrayList<>(2);
                for (int index = 0; index < 2; index++) {
                    Number value = values[index];
                    slices.add(new PieValue(value.floatValue()));
                }
                PieSort sort = PieSort.DEFAULT;
                rememberedModel = new PieModel(slices, sort);
                composer.updateRememberedValue(rememberedModel);
            }
            PieModel model = (PieModel) rememberedModel;
            CompositionLocal themeLocal;
            TextComponent takenText = UtilityFunctions.rememberTextComponent(new TextStyle(((ThemeValues) composer.consume(themeLocal = ThemeLocals.LOCAL_THEME)).colors.onPrimary, 0L, null, 0L, 0, 0L, 16777214), null, null, null, null,
                    composer, 0, 126);
            TextComponent skippedText = UtilityFunctions.rememberTextComponent(new TextStyle(((ThemeValues) composer.consume(themeLocal)).colors.onPrimaryContainer, 0L, null, 0L, 0, 0L, 16777214), null, null, null, null, composer, 0,
                    126);
            Object rememberedFormatter = composer.rememberedValue();
            if (rememberedFormatter == empty) {
                rememberedFormatter = new PieLabelFormatter();
                composer.updateRememberedValue(rememberedFormatter);
            }
            PieLabelFormatter labelFormatter = (PieLabelFormatter) rememberedFormatter;
            List sliceSpecs = ArrayUtils.asList(new PieSliceSpec[]{new PieSliceSpec(new ChartColor(takenColor), new CallbackWrapper(takenText), 14), new PieSliceSpec(new ChartColor(skippedColor), new CallbackWrapper(skippedText), 14)});
            PieSliceProvider sliceProvider = new PieSliceProvider(sliceSpecs);
            PieSize size = PieSizes.DEFAULT;
            Object rememberedChartRef = composer.rememberedValue();
            if (rememberedChartRef == empty) {
                rememberedChartRef = new ValueRef(null);
                composer.updateRememberedValue(rememberedChartRef);
            }
            ValueRef chartRef = (ValueRef) rememberedChartRef;
            boolean sizeInvalid = composer.changed(sliceProvider) | composer.changed(0.0F);
            PieOuterSize outerSize = PieOuterSize.DEFAULT;
            boolean chartInvalid = sizeInvalid | composer.changed(outerSize) | composer.changed(size) | composer.changed(-90.0F) | composer.changed(labelFormatter) | composer.changed(null);
            Object rememberedChart = composer.rememberedValue();
            if (chartInvalid || rememberedChart == empty) {
                // chartRef keeps the last built chart across rebuilds, so its labelSpacing and
                // labelPositions carry over. Only the first build creates new ones.
                PieChart previous = (PieChart) chartRef.value;
                if (previous != null) {
                    rememberedChart = new PieChart(sliceProvider, outerSize, size, labelFormatter, previous.labelSpacing, previous.labelPositions);
                } else {
                    rememberedChart = new PieChart(sliceProvider, outerSize, size, labelFormatter, new MarkerValue((byte) 11), StateHelpers.newLabelPositions());
                }
                chartRef.value = rememberedChart;
                composer.updateRememberedValue(rememberedChart);
            }
            // dirty >> 6 & 0x380 moves the modifier slot (bits 13-15) to bits 7-9, the modifier
            // position of PieCharts.pieChart.
            PieCharts.pieChart((PieChart) rememberedChart, model, modifier, 0.0F, composer, dirty >> 6 & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TwoSliceRestartLambda(taken, skipped, takenColor, skippedColor, modifier, changed);
        }
    }

    /**
     * Shows two statistic cards, 8 apart: one for the last summary.days days and one for the
     * totals. They are stacked in a column when wideLayout is set and placed side by side in a row
     * otherwise. The composer does not compare the wideLayout slot.
     */
    public static final void statisticsCards(StatisticsSummary summary, boolean wideLayout, Modifier modifier, Composer composer, int changed) {
        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
        NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
        NodeSetter setLocals = NodeSetters.SET_RESOLVED_LOCALS;
        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
        composer.startRestartGroup(1023519898);
        int dirty = changed | (composer.changed(summary) ? 4 : 2) | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object[] formatArgs = new Object[1];
            int days = summary.days;
            formatArgs[0] = days;
            // days both selects the plural form and fills the format argument; for example, 7
            // picks the resource's form for 7 and inserts 7.
            String quantityString = ((Resources) composer.consume(CompositionLocals.LOCAL_RESOURCES))
                    .getQuantityString(R.plurals.last_n_days, days, Arrays.copyOf(formatArgs, 1));
            String totalTitle = ResourceHelpers.stringResource(R.string.total, composer);
            NodeFactory factory = LayoutNodes.CONSTRUCTOR;
            if (wideLayout) {
                composer.startReplaceGroup(1708704502);
                ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(8.0F, new MiscFunctions((byte) 14)), Alignments.COLUMN_ALIGNMENT, composer, 6);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                Modifier materialized = ModifierFactory.materialize(composer, modifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, columnPolicy);
                Updater.set(setLocals, composer, localMap);
                NodeHelpers.setCompositeKeyHash(keyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, materialized);
                long takenLastDays = summary.takenLastDays;
                long skippedLastDays = summary.skippedLastDays;
                // The weight is the constant 1.0, so this check and the Float.MAX_VALUE cap leave
                // it at 1.0, and both cards receive the same weight.
                if (!(1.0F > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                LayoutWeightElement weight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                float maxWeight = 1.0F;
                // 3072 (0xc00) fills bits 10 and 11, statisticCard's wideLayout slot, because that
                // slot is not compared there. In the column layout the cards get wideLayout true.
                statisticCard(quantityString, takenLastDays, skippedLastDays, true, weight, composer, 3072);
                long takenTotal = summary.takenTotal;
                long skippedTotal = summary.skippedTotal;
                if (!(1.0F > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                statisticCard(totalTitle, takenTotal, skippedTotal, true, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : maxWeight, true), composer, 3072);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1709262347);
                RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(8.0F, new MiscFunctions((byte) 14)), Alignments.ROW_TOP_ALIGNMENT, composer, 6);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                Modifier materialized = ModifierFactory.materialize(composer, modifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, rowPolicy);
                Updater.set(setLocals, composer, localMap);
                NodeHelpers.setCompositeKeyHash(keyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, materialized);
                long takenLastDays = summary.takenLastDays;
                long skippedLastDays = summary.skippedLastDays;
                float maxWeight = 1.0F;
                if (!(1.0F > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // In the row layout the cards get wideLayout false.
                statisticCard(quantityString, takenLastDays, skippedLastDays, false, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), composer, 3072);
                long takenTotal = summary.takenTotal;
                long skippedTotal = summary.skippedTotal;
                if (!(1.0F > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                statisticCard(totalTitle, takenTotal, skippedTotal, false, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : maxWeight, true), composer, 3072);
                composer.end(true);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StatisticsCardsRestartLambda(summary, wideLayout, modifier, changed, (byte) 0);
        }
    }

    /**
     * Returns instant unchanged; source is not used.
     */
    public static Instant convertInstant(TimeSource source, Instant instant) {
        return instant;
    }

    /**
     * Rewraps a reflective type in GenericArrayTypeImpl, ParameterizedTypeImpl or
     * WildcardTypeImpl. An array class becomes a generic array type, recursing on its component,
     * so String[][] becomes a generic array of a generic array of String. The other branches copy
     * their parts without recursing, and non-array classes and type variables are returned as they
     * are.
     */
    public static Type canonicalizeType(Type originalType) {
        if (originalType instanceof Class) {
            Class<?> original = (Class<?>) originalType;
            return original.isArray()
                    ? new GenericArrayTypeImpl(canonicalizeType(original.getComponentType()))
                    : original;

        } else if (originalType instanceof ParameterizedType) {
            ParameterizedType original = (ParameterizedType) originalType;
            return new ParameterizedTypeImpl(original.getOwnerType(),
                    (Class<?>) original.getRawType(), original.getActualTypeArguments());

        } else if (originalType instanceof GenericArrayType) {
            GenericArrayType original = (GenericArrayType) originalType;
            return new GenericArrayTypeImpl(original.getGenericComponentType());

        } else if (originalType instanceof WildcardType) {
            WildcardType original = (WildcardType) originalType;
            return new WildcardTypeImpl(original.getUpperBounds(), original.getLowerBounds());

        } else {
            return originalType;
        }
    }

    /**
     * int.class is rejected; Integer.class and parameterized types pass.
     */
    public static void checkNotPrimitive(Type type) {
        if (type instanceof Class<?> && ((Class<?>) type).isPrimitive()) {
            Errors.illegalArgument("Primitive type is not allowed");
        }
    }

    /**
     * Runs block directly in two cases: the database is open with a transaction already running on
     * a transaction thread, or the coroutine context has no entry under TRANSACTION_KEY. Only in
     * the remaining case does the call go through startTransactionCoroutine.
     */
    public static final Object withTransaction(Continuation continuation, BlockFunction block, RoomDatabaseBase database) {
        if (database.isOpen() && database.inTransaction() && database.hasTransactionThread()) {
            return block.invoke(continuation);
        }
        if (continuation.getContext().get(ContextKeys.TRANSACTION_KEY) == null) {
            return block.invoke(continuation);
        }
        return startTransactionCoroutine(continuation, block, database);
    }

    public static final Modifier insetsElement(WindowInsets insets) {
        return new InsetsElement(insets);
    }

    /**
     * Compares types by structure across implementations, so a ParameterizedTypeImpl can equal the
     * JDK's form of the same type. Classes compare by Class.equals, which is identity, so
     * String[].class does not equal a generic array of String. Type variables match on declaration
     * and name; any other kind of Type is equal only to the same object.
     */
    public static boolean typesEqual(Type a, Type b) {
        if (a == b) {
            return true;
        } else if (a instanceof Class) {
            return a.equals(b); // Class already specifies equals().

        } else if (a instanceof ParameterizedType) {
            if (!(b instanceof ParameterizedType)) return false;
            ParameterizedType pa = (ParameterizedType) a;
            ParameterizedType pb = (ParameterizedType) b;
            return Objects.equals(pa.getOwnerType(), pb.getOwnerType())
                    && pa.getRawType().equals(pb.getRawType())
                    && Arrays.equals(pa.getActualTypeArguments(), pb.getActualTypeArguments());

        } else if (a instanceof GenericArrayType) {
            if (!(b instanceof GenericArrayType)) return false;
            GenericArrayType ga = (GenericArrayType) a;
            GenericArrayType gb = (GenericArrayType) b;
            return typesEqual(
                    ga.getGenericComponentType(), gb.getGenericComponentType());

        } else if (a instanceof WildcardType) {
            if (!(b instanceof WildcardType)) return false;
            WildcardType wa = (WildcardType) a;
            WildcardType wb = (WildcardType) b;
            return Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds())
                    && Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds());

        } else if (a instanceof TypeVariable) {
            if (!(b instanceof TypeVariable)) return false;
            TypeVariable<?> va = (TypeVariable<?>) a;
            TypeVariable<?> vb = (TypeVariable<?>) b;
            return Objects.equals(va.getGenericDeclaration(), vb.getGenericDeclaration())
                    && va.getName().equals(vb.getName());

        } else {
            // This isn't a type we support!
            return false;
        }
    }

    /**
     * Returns the generic form in which contextRawType's hierarchy names rawType. For ArrayList
     * and List, for example, it finds List among ArrayList's interfaces and returns List<E> as
     * written there. Interfaces are searched first, then superclasses, recursing into whichever
     * supertype is assignable. If rawType is not found, rawType itself is returned.
     */
    public static Type getSupertypeArgument(Type context, Class<?> contextRawType, Class<?> rawType) {
        if (rawType == contextRawType) {
            return context;
        }
        if (rawType.isInterface()) {
            // getInterfaces and getGenericInterfaces list the same interfaces in declaration
            // order, so index i selects the generic form of interfaces[i].
            Class<?>[] interfaces = contextRawType.getInterfaces();
            for (int i = 0, length = interfaces.length; i < length; i++) {
                if (interfaces[i] == rawType) {
                    return contextRawType.getGenericInterfaces()[i];
                } else if (rawType.isAssignableFrom(interfaces[i])) {
                    return getSupertypeArgument(contextRawType.getGenericInterfaces()[i], interfaces[i], rawType);
                }
            }
        }
        if (!contextRawType.isInterface()) {
            // Walks the superclasses up to Object; an interface has no superclass chain, so this
            // walk is skipped for one.
            while (contextRawType != Object.class) {
                Class<?> rawSuperType = contextRawType.getSuperclass();
                if (rawSuperType == rawType) {
                    return contextRawType.getGenericSuperclass();
                } else if (rawType.isAssignableFrom(rawSuperType)) {
                    return getSupertypeArgument(contextRawType.getGenericSuperclass(), rawSuperType, rawType);
                }
                contextRawType = rawSuperType;
            }
        }
        return rawType;
    }

    /**
     * Examples: List<String> gives List, List<String>[] gives List[] through a zero-length array
     * instance, T gives Object, and '? super Integer' gives Object from its upper bound. Any other
     * kind, including null, is reported through illegalArgumentConcat with the type and its class
     * name.
     */
    public static Class<?> getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        } else if (type instanceof GenericArrayType) {
            return Array.newInstance(getRawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        } else if (type instanceof TypeVariable) {
            return Object.class;
        } else if (type instanceof WildcardType) {
            return getRawClass(((WildcardType) type).getUpperBounds()[0]);
        } else {
            Errors.illegalArgumentConcat("Expected a Class, ParameterizedType, or GenericArrayType, but <", type, "> is of type ",
                    type == null ? "null" : type.getClass().getName());
            return null;
        }
    }

    /**
     * Resolves the generic supertype of context; for example, context ArrayList<String> with
     * supertype Collection gives Collection<String>. A wildcard context is replaced by its first
     * upper bound. contextRawType must be supertype or a subtype of it, or
     * IllegalArgumentException is thrown. Each call starts with a fresh visited map.
     */
    public static Type getSupertype(Type context, Class<?> contextRawType, Class<?> supertype) {
        if (context instanceof WildcardType) {
            context = ((WildcardType) context).getUpperBounds()[0];
        }
        if (!supertype.isAssignableFrom(contextRawType)) {
            throw new IllegalArgumentException(contextRawType + " is not the same as or a subtype of " + supertype);
        }
        return resolveTypeVariable(context, contextRawType,
                getSupertypeArgument(context, contextRawType, supertype),
                new HashMap<>());
    }

    /**
     * Finds key among entries sorted by hash, returning its index or a negative encoded insertion
     * point. Example: hashes [3, 5, 5, 5, 9] and a key with hash 5 held nowhere. The search lands
     * on index 2; the forward scan checks 3 and stops at 4 (hash 9); the backward scan checks 1
     * and stops at 0; the method returns ~4, which is -5.
     */
    public static final int indexOf(ArrayCollection collection, Object key, int hash) {
        int size = collection.size;
        if (size == 0) {
            return -1;
        }
        int index;
        try {
            // The search covers the first size hashes. An out-of-range access during it is
            // reported as a concurrent modification, and the 0 after that call is returned only if
            // the call returns.
            index = CoreUtils.binarySearch(size, hash, collection.hashes);
        } catch (IndexOutOfBoundsException e) {
            MiscFunctions.throwConcurrentModification();
            return 0;
        }
        if (index >= 0 && !CoreUtils.areEqual(key, collection.array[index])) {
            int end;
            for (end = index + 1; end < size && collection.hashes[end] == hash; end++) {
                if (CoreUtils.areEqual(key, collection.array[end])) {
                    return end;
                }
            }
            // The backward scan starts just before the search hit and stops at the first different
            // hash.
            index--;
            for (; index >= 0 && collection.hashes[index] == hash; index--) {
                if (CoreUtils.areEqual(key, collection.array[index])) {
                    return index;
                }
            }
            // Not found: encode the insertion point.
            return ~end;
        }
        // A negative search result is returned unchanged, as is a hit whose key matches.
        return index;
    }

    /**
     * Sums the two paddings on one axis; for example, top 8 and bottom 4 give 12 when vertical,
     * and start plus end are summed otherwise.
     */
    public static final int paddingSum(SpacingValues spacing, boolean vertical) {
        int first;
        int second;
        if (vertical) {
            first = spacing.top;
            second = spacing.bottom;
        } else {
            first = spacing.start;
            second = spacing.end;
        }
        return first + second;
    }

    /**
     * Appends a DrawElement holding block after the existing modifier chain.
     */
    public static final Modifier drawModifier(Modifier modifier, BlockFunction block) {
        return modifier.then(new DrawElement(block));
    }

    public static void checkEditorParent(EditorInfo editorInfo, InputConnection inputConnection, TextView view) {
        // Acts only when an input connection exists and the editor info has no hint text.
        if (inputConnection != null && editorInfo.hintText == null) {
            // Walks up the view hierarchy without acting on any parent.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    public static final Modifier positionedModifier(Modifier modifier, BlockFunction block) {
        // Appends a PositionedElement holding block after the existing modifier chain.
        return modifier.then(new PositionedElement(block));
    }
}
