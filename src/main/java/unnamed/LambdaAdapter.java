/*
 * Packs several unrelated four-argument callbacks into one Function4: the kind byte given at
 * construction picks the callback, and state holds whatever that callback captured. Kind 0
 * resolves a Typeface through a font resolver. Kind 4 builds an SQLite cursor after binding
 * recorded query arguments. Kinds 1, 2 and 3 and the default case are Compose content lambdas that
 * take a Composer and an int of change flags. Most of these Compose cases follow one pattern: fill
 * in the change bits for an argument if the caller left them unset, then run the body or call
 * skipToGroupEnd when the masked flags show nothing changed and the composer is skipping. Because
 * state is cast separately in each case, a kind must be paired with a state of the type that case
 * casts to, or invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.sqlite.db.SupportSQLiteProgram;

import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import com.torterix.medtimer.R;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class LambdaAdapter implements Function4 {
    /**
     * Selects the branch of invoke; any value other than 0 to 4 falls through to the Function3
     * content-slot case.
     */
    public final byte kind;
    /**
     * Captured data for the selected branch: a FontResolver, DayOfWeek, DateMap, Context,
     * ViewHolder or Function3, depending on kind.
     */
    public final Object state;

    public LambdaAdapter(Object state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                FontScope fontScope = (FontScope) p0;
                WeightSpec weightSpec = (WeightSpec) p1;
                WidthSpec widthSpec = (WidthSpec) p2;
                HeightSpec heightSpec = (HeightSpec) p3;
                // The resolver's source is asked for a face using the scope, the weight spec and
                // the raw width and height values.
                FontResolver fontResolver = (FontResolver) this.state;
                FontResult resolve = ((FontSource) fontResolver.source).resolve(fontScope, weightSpec, widthSpec.value, heightSpec.value);
                Typeface typeface;
                // Since resolve is typed FontResult, this test is true only for a null result;
                // that path chains a new FontCacheEntry in front of fontResolver.cache and takes
                // its tertiary value, while a non-null result yields its own value.
                if (!(resolve instanceof FontResult)) {
                    Object secondary = (fontResolver.cache = new FontCacheEntry(resolve, fontResolver.cache)).tertiary;
                    // getClass acts as a null check here and in the later cases: a null value
                    // throws NullPointerException before the cast.
                    secondary.getClass();
                    typeface = (Typeface) secondary;
                } else {
                    Object value = resolve.value;
                    value.getClass();
                    typeface = (Typeface) value;
                }
                return typeface;
            }
            case 1: {
                ContentScope contentScope = (ContentScope) p0;
                ContentOwner contentOwner = (ContentOwner) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                contentScope.getClass();
                contentOwner.getClass();
                // Mask 129 keeps the low bit and bit 128; the weekday is left alone only when
                // exactly 128 is set and the composer is skipping, so flags 128 can skip while 129
                // always renders.
                if (((intValue & 129) != 128 || !composer.getSkipping())) {
                    // Passes 0 as the renderer's change flags instead of forwarding any bits of
                    // intValue.
                    WeekdayRenderer.render((DayOfWeek) this.state, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) p0;
                LocalDate localDate = (LocalDate) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                modifier.getClass();
                // A null date draws nothing, yet Unit is still returned.
                if (localDate != null) {
                    // Dates missing from the map get an empty list, so the renderer always
                    // receives a non-null list.
                    List list = (List) ((Map) (DateMap) this.state).get(localDate);
                    if (list == null) {
                        list = EmptyLists.EMPTY_LIST;
                    }
                    // The date's change bits sit in the second three-bit group (values 16, 32,
                    // 64); shifting right by 3 and masking with 14 moves them into the first
                    // group, e.g. 48 becomes 6.
                    ColorSpaceConversions.render(localDate, list, null, composer, (intValue >> 3) & 14);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier) p0;
                EventState status = (EventState) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                modifier.getClass();
                status.getClass();
                // When the caller left the status bits (values 16 and 32) empty, they are filled
                // in: 32 if the composer reports a changed ordinal, 16 if not.
                if ((intValue & 48) == 0) {
                    intValue |= composer.changed(status.ordinal()) ? 32 : 16;
                }
                // Mask 145 covers 1, 16 and 128 and equals 144 only for an unchanged status with
                // the low bit clear. E.g. entry flags 128 with an unchanged status become 144 and
                // skip while skipping; a changed status gives 160, which masks to 128, so the
                // label renders.
                if (((intValue & 145) != 144 || !composer.getSkipping())) {
                    // Label state is remembered under a key built from the status by
                    // CoroutineUtils.toKey.
                    LabelState remember = SaverHelper.remember(CoroutineUtils.toKey(status), composer);
                    Context context = (Context) this.state;
                    context.getClass();
                    String string;
                    // Maps each of the five status ordinals to a string resource; any other
                    // ordinal logs through CoroutineErrors.logUnreachable and makes invoke return
                    // null instead of Unit.
                    switch (status.ordinal()) {
                        case 0:
                            string = context.getString(R.string.please_wait);
                            string.getClass();
                            break;
                        case 1:
                            string = context.getString(R.string.reminded);
                            string.getClass();
                            break;
                        case 2:
                            string = context.getString(R.string.taken);
                            string.getClass();
                            break;
                        case 3:
                            string = context.getString(R.string.skipped);
                            string.getClass();
                            break;
                        case 4:
                            string = context.getString(R.string.snooze_until_home);
                            string.getClass();
                            break;
                        default:
                            CoroutineErrors.logUnreachable();
                            return null;
                    }
                    // Draws the label in the content color of the AppTheme read from
                    // ThemeLocals.localTheme, with the fixed flag arguments 8 and 4.
                    StatusLabels.render(remember, string, null, ((AppTheme) composer.consume(ThemeLocals.localTheme)).colors.contentColor, composer, 8, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                SQLiteDatabase database = (SQLiteDatabase) p0;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) p1;
                String sql = (String) p2;
                SQLiteQuery query = (SQLiteQuery) p3;
                // Objects.requireNonNull throws if no SQLiteQuery was passed; the query is wrapped
                // so arguments can be bound through the SupportSQLiteProgram interface.
                SupportSQLiteProgram program = new QueryProgram(Objects.requireNonNull(query));
                // Argument kinds and values come from parallel arrays in the BindingInfo held by
                // the captured ViewHolder, all indexed by bind position.
                BindingInfo binding = (BindingInfo) ((ViewHolder) this.state).state;
                // Slot 0 is never bound because SQLite bind positions start at 1; e.g. kinds {0,
                // 3, 1} binds strings[1] at position 1 and longs[2] at position 2. A kind outside
                // 1 to 5 leaves its position unbound.
                int length = binding.kinds.length;
                // bind each recorded argument by its type: 1 long, 2 double, 3 string, 4 blob, 5 null
                for (int i = 1; i < length; i++) {
                    int type = binding.kinds[i];
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                if (type != 4) {
                                    if (type == 5) {
                                        program.bindNull(i);
                                    }
                                } else {
                                    byte[] blob = binding.blobs[i];
                                    blob.getClass();
                                    program.bindBlob(i, blob);
                                }
                            } else {
                                String value = binding.strings[i];
                                value.getClass();
                                program.bindString(i, value);
                            }
                        } else {
                            program.bindDouble(i, binding.doubles[i]);
                        }
                    } else {
                        program.bindLong(i, binding.longs[i]);
                    }
                }
                // The cursor is built on the caller's driver and SQL and on the same query whose
                // arguments were just bound.
                return new SQLiteCursor(driver, sql, query);
            }
            default:
                // The default case forwards to a captured three-argument content slot, with p0 as
                // its key.
                Function3 contentSlot = (Function3) this.state;
                ScopeKey scopeKey = (ScopeKey) p0;
                ((Integer) p1).getClass();
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                // Fills the scope key's change bits (values 2 and 4) when they are unset: 4 if the
                // composer reports the key changed, 2 otherwise.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(scopeKey) ? 4 : 2;
                }
                // Mask 131 covers 1, 2 and 128 and equals 130 only for an unchanged key with the
                // low bit clear; e.g. 128 plus an unchanged key gives 130 and skips while
                // skipping.
                if (((intValue & 131) != 130 || !composer.getSkipping())) {
                    // Only the key's bits, intValue & 14, are forwarded as the slot's change
                    // flags.
                    contentSlot.invoke(scopeKey, composer, intValue & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
