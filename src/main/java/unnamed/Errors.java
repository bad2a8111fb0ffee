/*
 * Groups small stateless helpers: static methods that build and throw exceptions, and getters for
 * the four sides of an Insets. Instances carry a kind byte, and the interface being used decides
 * what it means. As a colour-space DoubleFunction, kinds 0 to 4 choose a transfer curve. As a Gson
 * ObjectConstructor, kinds 5 to 11 choose an empty collection or map. As an Easing the instance
 * returns its input, and as a CancelCallback it only logs the cancel.
 */
package unnamed;

import android.graphics.Insets;
import android.util.Log;
import android.view.contentcapture.ContentCaptureSession;

import androidx.compose.animation.core.Easing;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import com.google.gson.internal.ObjectConstructor;

import kotlin.NotImplementedError;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class Errors implements Easing, ObjectConstructor, CancelCallback, DoubleFunction {
    /**
     * Each instance serves one role. A kind meant for construct still reaches a case in invoke,
     * and the reverse is also true.
     */
    public final byte kind;

    public Errors(byte kind) {
        this.kind = kind;
    }

    public static int getLeft(Insets insets) {
        return insets.left;
    }

    public static ContentCaptureSession asContentCaptureSession(Object obj) {
        return (ContentCaptureSession) obj;
    }

    /**
     * The message is str followed by obj's string form. The method never returns normally.
     */
    public static void failWith(Object obj, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        throw new IllegalStateException(sb.toString().toString());
    }

    public static void throwUnsupported() {
        throw new NotImplementedError();
    }

    public static int getTop(Insets insets) {
        return insets.top;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * The four values are appended directly after str with no separators, so the caller must
     * supply any spacing in the parts.
     */
    public static void failWithValues(String str, Object obj, Object obj2, Object obj3, Object obj4) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        sb.append(obj4);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIndexOutOfBounds(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    public static int getRight(Insets insets) {
        return insets.right;
    }

    public static int getBottom(Insets insets) {
        return insets.bottom;
    }

    @Override
    public float transform(float f) {
        // Identity easing: a fraction of 0.3 gives exactly 0.3.
        return f;
    }

    @Override
    public double invoke(double d) {
        // Kind 0 is handled inline. Kinds 1 and 2 are the perceptual curve and its inverse, and
        // kind 3 is the hybrid curve. The default case runs the hybrid inverse for 4 and for every
        // other kind value.
        switch (this.kind) {
            case 0: {
                // sRGB curve, mirrored for negative input
                double abs = d < 0.0 ? -d : d;
                // The curve runs on the absolute value, and copySign puts the input's sign back.
                // With d = 0.02 the linear branch gives about 0.00155. With d = -0.5 the power
                // branch runs on 0.5 and the result is negated.
                return Math.copySign(abs >= 0.04045 ? Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4) : abs * 0.07739938080495357, d);
            }
            case 1: {
                float[] whitePoint = TransferCurves.whitePoint;
                return TransferCurves.perceptualCurve(TransferCurves.perceptualParameters, d);
            }
            case 2: {
                float[] whitePoint = TransferCurves.whitePoint;
                return TransferCurves.perceptualCurveInverse(TransferCurves.perceptualParameters, d);
            }
            case 3: {
                float[] whitePoint = TransferCurves.whitePoint;
                return TransferCurves.hybridCurve(TransferCurves.hybridParameters, d);
            }
            default: {
                float[] whitePoint = TransferCurves.whitePoint;
                return TransferCurves.hybridCurveInverse(TransferCurves.hybridParameters, d);
            }
        }
    }

    @Override
    public void cancel() {
        // Only logs. No state changes when the snooze dialog is cancelled.
        Log.d("ReminderDebug", "Snooze dialog cancelled");
    }

    @Override
    public Object construct() {
        // Kinds below 5, as well as 12 and above, fall through to ConcurrentSkipListMap.
        switch (this.kind) {
            case 5:
                return new ArrayList();
            case 6:
                return new LinkedHashSet();
            case 7:
                return new TreeSet();
            case 8:
                return new ArrayDeque();
            case 9:
                return new LinkedHashMap();
            case 10:
                return new TreeMap();
            case 11:
                return new ConcurrentHashMap();
            default:
                return new ConcurrentSkipListMap();
        }
    }
}
