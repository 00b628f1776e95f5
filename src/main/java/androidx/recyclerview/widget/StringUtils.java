/*
 * Static string helpers that concatenate through `+` or `StringBuilder` chains. A few also wrap
 * Android and Kotlin runtime calls: logging, reading the current stack trace, creating a
 * `RemoteException` and reading a binder interface from a `Parcel`. The methods keep no shared
 * state, and each call stands alone.
 */
package androidx.recyclerview.widget;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.external.android.services.common.logging.ErrorLog;
import com.google.android.gms.dynamic.IObjectWrapper;

import kotlin.jvm.internal.Intrinsics;

public class StringUtils {
    /**
     * This is a linear map: x is shifted by x1min, scaled by rangeRatio, then offset by y1min. For
     * example, x=5, x1min=1, rangeRatio=2 and y1min=10 gives 4*2+10=18.
     */
    public static float mapRange(float x, float x1min, float rangeRatio, float y1min) {
        return (x - x1min) * rangeRatio + y1min;
    }

    public static int addLength(String first, int second) {
        // `String.valueOf` turns a null first into "null", so a null counts as 4 characters added
        // to second.
        return String.valueOf(first).length() + second;
    }

    public static String concat3(String first, String middle, String last) {
        return first + middle + last;
    }

    public static String appendAndBuild(StringBuilder builder, String first, String last) {
        builder.append(first);
        builder.append(last);
        return builder.toString();
    }

    /**
     * length only sets the initial capacity, and the builder still grows past it. The builder is
     * returned unfinished so the caller can keep appending.
     */
    public static StringBuilder newMixedBuilder(int length, String first, int middle, String last, int tail) {
        return new StringBuilder(length).append(first).append(middle).append(last).append(tail);
    }

    public static StringBuilder newQuadBuilder(int length, String first, String middle, String last, String tail) {
        return new StringBuilder(length).append(first).append(middle).append(last).append(tail);
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }

    public static void appendAndLog(StringBuilder builder, String first, String middle, String last, String tag) {
        builder.append(first);
        builder.append(middle);
        builder.append(last);
        // Logs at info level everything in the builder, including text appended before this call.
        Log.i(tag, builder.toString());
    }

    public static StackTraceElement[] currentStackTrace(String stackTrace) {
        Thread thread = Thread.currentThread();
        // This is Kotlin's null check on the thread. The stackTrace argument is only the message
        // used if that check fails.
        Intrinsics.checkNotNullExpressionValue(thread, stackTrace);
        return thread.getStackTrace();
    }

    /**
     * Logs the throwable under TAG and returns a new `RemoteException` with no message and no
     * cause attached, for the caller to throw.
     */
    public static RemoteException newRemoteException(String TAG, Throwable  e) {
        ErrorLog.log(TAG, e);
        return new RemoteException();
    }

    public static IObjectWrapper readInterface(Parcel parcel) {
        IBinder localIBinder = parcel.readStrongBinder();
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(localIBinder);
        // The parcel is recycled only after the binder is read, so callers must not touch it after
        // this returns.
        parcel.recycle();
        return wrapper;
    }

    public static String formatPair(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static String formatFive(int capacity, String prefix, int prefixValue, String middle, int value) {
        return new StringBuilder(capacity).append(prefix).append(prefixValue).append(middle).append(value).toString();
    }

    public static String joinTwoWithCapacity(int capacity, String prefix, String middle) {
        return new StringBuilder(capacity).append(prefix).append(middle).toString();
    }

    public static String joinThreeWithCapacity(int capacity, String prefix, String middle, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(middle).append(suffix).toString();
    }

    public static String appendViewText(RecyclerView view, StringBuilder builder) {
        // Appends the view's label to whatever the builder already holds and returns the whole
        // text.
        builder.append(view.exceptionLabel());
        return builder.toString();
    }

    public static String concat2(String first, String last) {
        return first + last;
    }
}
