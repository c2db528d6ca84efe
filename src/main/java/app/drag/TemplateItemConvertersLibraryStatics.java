// Decompiled library helpers (coroutines, collections, reflection, theme attributes, bundles)
// that R8 had merged into TemplateItemConverters. The app calls none of them; the real libraries hold
// them. Kept apart from TemplateItemConverters's own code.
package app.drag;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ReceiveChannel;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.IllegalFieldValueException;
import org.joda.time.DateTimeField;

import com.google.android.gms.internal.ads.qx0;

import kotlinx.coroutines.intrinsics.UndispatchedKt;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import kotlin.comparisons.ComparisonsKt;

import kotlinx.coroutines.channels.SendChannel;

import kotlin.text.StringsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.CoroutineScope;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;

import ixvelio.app.magiccut.R;
import ixvelio.app.magiccut.data.template.AspectRatio;
import ixvelio.app.magiccut.data.template.Center;
import ixvelio.app.magiccut.data.template.Concept;
import ixvelio.app.magiccut.data.template.Font;
import ixvelio.app.magiccut.data.template.Image;
import ixvelio.app.magiccut.data.template.Position;
import ixvelio.app.magiccut.data.template.Text;
import ixvelio.app.magiccut.screen.editor.common.TextItem;
import ixvelio.app.magiccut.screen.removebg.dialog.RemovingImageData;

/**
 * Gathers standalone static helpers for coroutine scopes, jobs and channels, index, range and null
 * checks, Method and Class lookups, theme attributes, Bundle values, comparators and US-locale
 * date formats, together with an abstract set of drag callbacks that subclasses complete. The
 * static helpers share no state apart from the four constants, except that the reflective lookups
 * all consult CrashShieldHandler under TemplateItemConverters.class: once it reports that class as
 * crashing, they return null without trying, and any unexpected throwable is handed to it and also
 * yields null. The instance methods form a contract for dragging views: the two range getters
 * default to 0 and onCaptureChanged does nothing, while every other drag method is left to the
 * subclass.
 */
public abstract class TemplateItemConvertersLibraryStatics {
  public static final qx0 BOXED_ONE = new qx0(1);
  public static final qx0 BOXED_ZERO = new qx0(0);
  /**
   * Zero-length arrays have no elements to change, so these single instances can be handed out
   * wherever an empty array is needed instead of allocating new ones.
   */
  public static final int[] EMPTY_INT_ARRAY = new int[0];
  public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

  // Sum of the element hash codes, null elements counting as 0
  public static int setHashCode(Set set) {
    Iterator iterator = set.iterator();
    int hash = 0;

    while (true) {
      if (!iterator.hasNext()) {
        return hash;
      }

      Object element = iterator.next();
      // The double complement leaves the value unchanged, and int addition wraps on overflow, so
      // the order of iteration does not matter; for example, a set holding "a" and null gives 97 +
      // 0 = 97.
      hash = ~~(hash + (element != null ? element.hashCode() : 0));
    }
  }

  public static final Object invokeMethodSafely(
      Class clazz, Object o, Method method, Object... args) {
    // While the crash shield has flagged TemplateItemConverters, nothing is invoked and the caller
    // gets null.
    if (CrashShieldHandler.isObjectCrashing(TemplateItemConverters.class)) {
      return null;
    }

    try {
      Intrinsics.checkNotNullParameter(clazz, "clazz");
      Intrinsics.checkNotNullParameter(method, "method");
      Intrinsics.checkNotNullParameter(args, "args");
      // A null receiver is passed through unchanged, as a static method needs; a receiver that is
      // not a clazz instance makes cast throw, and the outer catch turns that into null.
      Object target = o != null ? clazz.cast(o) : o;

      try {
        return method.invoke(target, Arrays.copyOf(args, args.length));
      } catch (IllegalAccessException | InvocationTargetException reflectionException) {
        // A failed reflective call yields no result
      }

      // Reached only when invoke threw IllegalAccessException or InvocationTargetException, so the
      // target's own exception is not rethrown.
      return null;
    } catch (Throwable t) {
      CrashShieldHandler.handleThrowable(t, TemplateItemConverters.class);
      return null;
    }
  }

  public static DisposableHandle invokeWithDefaults(
      Job job, boolean onCancelling, Function1 handler, int mask) {
    // Bit 1 of mask forces onCancelling to false whatever was passed, and bit 2 turns
    // invokeImmediately on; for example, mask 3 gives (false, true) and mask 0 gives
    // (onCancelling, false).
    boolean cancelling = (mask & 1) != 0 ? false : onCancelling;
    boolean invokeImmediately = (mask & 2) != 0;
    return ((JobSupport) job).invokeOnCompletion(cancelling, invokeImmediately, handler);
  }

  public static final boolean isScopeActive(CoroutineScope taskScope) {
    CoroutineContext context = taskScope.getCoroutineContext();
    Job.Key marker = Job.Key;
    // A scope whose context holds no Job counts as active, so only a Job that has completed or
    // been cancelled makes this false.
    Job job = (Job) context.get(Job.Key);
    return job != null ? job.isActive() : true;
  }

  public static TypedValue resolveThemeAttribute(int attributeResId, Context context) {
    TypedValue value = new TypedValue();
    // resolveRefs is true, so attributes that point to other resources are followed; an attribute
    // the theme does not define gives null.
    return context.getTheme().resolveAttribute(attributeResId, value, true) ? value : null;
  }

  public static boolean resolveBooleanAttribute(Context context, int attributeResId, boolean defaultValue) {
    TypedValue value = resolveThemeAttribute(attributeResId, context);
    boolean result = defaultValue;
    if (value != null) {
      // Type 18 is TypedValue.TYPE_INT_BOOLEAN, and any nonzero data counts as true; a value of
      // any other type, or a missing attribute, returns defaultValue.
      if (value.type == 18) {
        if (value.data != 0) {
          defaultValue = true;
        } else {
          defaultValue = false;
        }

        result = defaultValue;
      } else {
        result = defaultValue;
      }
    }

    return result;
  }

  public static TypedValue requireThemeAttribute(
      Context context, String input, int themeAttributeResId) {
    TypedValue value = resolveThemeAttribute(themeAttributeResId, context);
    if (value != null) {
      return value;
    } else {
      // The message names the requesting component (input) and the attribute's resource name, so
      // the theme entry that needs adding can be found from it.
      throw new IllegalArgumentException(
          String.format(
              "%1$s requires a value for the %2$s attribute to be set in your app theme."
                  + " You can either set the attribute in your theme or update your theme to inherit"
                  + " from Theme.MaterialComponents (or a descendant).",
              Arrays.copyOf(
                  new Object[] {
                    input, context.getResources().getResourceName(themeAttributeResId),
                  },
                  2)));
    }
  }

  public static long addLongExact(long l0, long l1) {
    long result = l0 + l1;
    // Overflow is possible only when both operands share a sign and the result's sign differs; for
    // example, Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE and throws.
    if ((l0 ^ result) < 0L && (l0 ^ l1) >= 0L) {
      throw new ArithmeticException("The calculation caused an overflow: " + l0 + " + " + l1);
    }
    return result;
  }

  public static int toIntExact(long l) {
    // Both bounds are inclusive, so Integer.MIN_VALUE and Integer.MAX_VALUE themselves convert.
    if (-2147483648L <= l && l <= 2147483647L) {
      return (int) l;
    } else {
      throw new ArithmeticException("Value cannot fit in an int: " + l);
    }
  }


  /**
   * Closes normally (a null cause) through the SendChannel side, so a channel that is not also a
   * SendChannel throws ClassCastException.
   */
  public static void clearReference(ReceiveChannel receivableSource) {
    ((SendChannel) receivableSource).close(null);
  }

  public static void checkRange(DateTimeField indexedCollection, int value, int min, int max) {
    // Both min and max are allowed values; the exception carries the field's name and the bounds.
    if (value < min || value > max) {
      throw new IllegalFieldValueException(
          indexedCollection.getName(),
          Integer.valueOf(value),
          Integer.valueOf(min),
          Integer.valueOf(max));
    }
  }

  public static final Object withCoroutineContext(
      CoroutineContext context, Object value, Object count, Function2 block, Continuation continuation) {
    // The context's thread-local elements are installed for the duration of block and restored in
    // finally, so they are reset even when block throws or returns early by suspending.
    Object oldValue = ThreadContextKt.updateThreadContext(context, count);

    Object result;
    try {
      // The block runs with a continuation that reports context but resumes the caller's
      // continuation, so a later resume reaches the original caller.
      StackFrameContinuation scopeContinuation = new StackFrameContinuation(continuation, context);
      TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
      result = block.invoke(value, scopeContinuation);
    } finally {
      ThreadContextKt.restoreThreadContext(context, oldValue);
    }

    // The result, including the COROUTINE_SUSPENDED marker, is returned unchanged so that the
    // caller suspends too; the check only rejects a null continuation in that case.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      Intrinsics.checkNotNullParameter(continuation, "frame");
    }

    return result;
  }

  /**
   * The mapping is 0 to 1, 1 to 2, 1000 to 1001, and every other code to 0.
   */
  public static int mapTypeCode(int value) {
    switch (value) {
      case 0:
        return 1;
      case 1:
        return 2;
      default:
        return value != 1000 ? 0 : 1001;
    }
  }

  public static Object getTypedBundleValue(Bundle bundle, String msg, Class typeClass, Object defaultValue) {
    // A missing key or a stored null gives defaultValue; subclasses are accepted through
    // isAssignableFrom, so an Integer passes a check against Number, while a String stored where
    // Long is expected throws with both canonical names.
    Object stored = bundle.get(msg);
    if (stored == null) {
      return defaultValue;
    } else if (typeClass.isAssignableFrom(stored.getClass())) {
      return stored;
    } else {
      throw new IllegalStateException(
          String.format(
              "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
              Arrays.copyOf(
                  new Object[] {
                    msg, typeClass.getCanonicalName(), stored.getClass().getCanonicalName(),
                  },
                  3)));
    }
  }

  public static void putValueInBundle(Bundle bundle, Object typedValue) {
    // The value is always stored under the key "value"; only Double and Long keep their type, so
    // an Integer 5 is stored as the string "5", and a null typedValue throws NullPointerException
    // at toString.
    if (typedValue instanceof Double) {
      bundle.putDouble("value", ((Number) typedValue).doubleValue());
    } else if (typedValue instanceof Long) {
      bundle.putLong("value", ((Number) typedValue).longValue());
    } else {
      bundle.putString("value", typedValue.toString());
    }
  }

  public static final ContextScope createCoroutineScope(CoroutineContext context) {
    // A fresh Job is added only when the context has none, so the resulting scope always has a Job
    // that cancelScope can cancel.
    return new ContextScope(
        context.get(Job.Key) != null ? context : context.plus(JobKt.Job(null)));
  }

  // Returns the index of key, or the bitwise complement of its insertion point
  public static final int binarySearchInts(int size, int key, int[] array) {
    // Only the first size elements are searched, and they must be sorted ascending for the result
    // to mean anything; among duplicates, any matching index may be returned.
    Intrinsics.checkNotNullParameter(array, "<this>");
    int high = size - 1;
    int low = 0;

    while (low <= high) {
      // The unsigned shift halves the sum without going negative on overflow; for example, with
      // array [1, 3, 5], size 3 and key 4, the search narrows to low = 2 and returns ~2 = -3, from
      // which ~result recovers insertion point 2.
      int mid = low + high >>> 1;
      int midValue = array[mid];
      if (midValue < key) {
        low = mid + 1;
        continue;
      }

      if (midValue <= key) {
        return mid;
      }

      high = mid - 1;
    }

    return ~low;
  }

  public static void cancelScope(CoroutineScope taskScope) {
    // Unlike isScopeActive, a scope without a Job is an error here rather than being treated as
    // active.
    Job job = (Job) taskScope.getCoroutineContext().get(Job.Key);
    if (job != null) {
      job.cancel(null);
    } else {
      throw new IllegalStateException(
          ("Scope cannot be cancelled because it does not have a job: "
                  + taskScope)
              .toString());
    }
  }

  public static final void cancelChannel(ReceiveChannel channel, Throwable th) {
    CancellationException cause = null;
    if (th != null) {
      CancellationException cancellation;
      // A CancellationException is used as it is; any other throwable becomes the cause of a new
      // CancellationException; and a null th cancels with a null cause.
      if (th instanceof CancellationException) {
        cancellation = (CancellationException) th;
      } else {
        cancellation = null;
      }

      cause = cancellation;
      if (cancellation == null) {
        cancellation = new CancellationException("Channel was consumed, consumer had failed");
        cause = cancellation;
        cancellation.initCause(th);
      }
    }

    channel.cancel(cause);
  }

  public static void requireSet(Class fieldType, Object fieldValue) {
    // The message names the field's type, since the missing value itself cannot be printed.
    if (fieldValue == null) {
      throw new IllegalStateException(fieldType.getCanonicalName() + " must be set");
    }
  }

  public static final void checkElementIndex(int index, int size) {
    // Valid element indexes exclude size, whereas checkPositionIndex below allows size itself for
    // inserting at the end; with size 3, index 3 fails here and passes there.
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
    }
  }

  public static void checkNonNegative(int count, String type) {
    if (count < 0) {
      String countString = String.valueOf(count);
      int capacity = type.length();
      // The extra 40 characters are only a capacity hint covering the fixed text and the number.
      StringBuilder builder = new StringBuilder(capacity + 40);
      builder.append(type).append(" cannot be negative but was: ").append(countString);
      throw new IllegalArgumentException(builder.toString());
    }
  }

  public static void checkComponentNotNull(Object component) {
    if (component == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
  }

  public static void checkProvidesNotNull(Object qualifiedType) {
    if (qualifiedType == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }

  public static final void checkParallelism(int parallelism) {
    if (parallelism < 1) {
      String message = "Expected positive parallelism level, but got " + parallelism;
      throw new IllegalArgumentException(message.toString());
    }
  }

  public static final void checkPositionIndex(int index, int size) {
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
    }
  }

  public static final void checkRangeIndexes(int fromIndex, int toIndex, int size) {
    // Bounds are checked before order, so from 2, to 5, size 4 throws IndexOutOfBoundsException,
    // while from 3, to 1, size 4 throws IllegalArgumentException.
    if (fromIndex < 0 || toIndex > size) {
      throw new IndexOutOfBoundsException(
          new StringBuilder("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: ")
              .append(size)
              .toString());
    }
    if (fromIndex > toIndex) {
      throw new IllegalArgumentException(
          "fromIndex: " + fromIndex + " > toIndex: " + toIndex);
    }
  }

  public static final Comparator comparatorOf(Function1... selectors) {
    // At least one selector is required; compareBy compares by the first selector and moves on to
    // the next only when there is a tie.
    if (selectors.length <= 0) {
      throw new IllegalArgumentException("Failed requirement.".toString());
    }
    return ComparisonsKt.compareBy(selectors);
  }

  public static final int compareNullable(Comparable comparable, Comparable comparable2) {
    // The same reference, including two nulls, compares equal, and null sorts before any non-null
    // value.
    if (comparable == comparable2) {
      return 0;
    }
    if (comparable == null) {
      return -1;
    }
    if (comparable2 == null) {
      return 1;
    }
    return comparable.compareTo(comparable2);
  }

  public static final Object runCoroutineUndispatched(
      Function2 block, Continuation continuation) {
    // The ScopeCoroutine takes the caller's context and completes into the caller's continuation;
    // the block starts at once on the current thread and the call returns either its result or
    // COROUTINE_SUSPENDED.
    ScopeCoroutine completion = new ScopeCoroutine(continuation.getContext(), continuation);
    Object result = UndispatchedKt.startUndispatchedOrReturn(completion, completion, block);
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    return result;
  }

  public static final Class findClassOrNull(String name) {
    if (CrashShieldHandler.isObjectCrashing(TemplateItemConverters.class)) {
      return null;
    }

    // Stays null for a class that is not found and for any failure that the shield handles.
    Class found = null;
    try {
      found = Class.forName(name);
    } catch (ClassNotFoundException classNotFoundException) {
      // A missing class yields null
    } catch (Throwable t) {
      CrashShieldHandler.handleThrowable(t, TemplateItemConverters.class);
    }

    return found;
  }

  public static final Method findDeclaredMethod(Class clazz, String name, Class... args) {
    if (CrashShieldHandler.isObjectCrashing(TemplateItemConverters.class)) {
      return null;
    }

    Method method = null;
    try {
      Intrinsics.checkNotNullParameter(args, "args");
      try {
        // getDeclaredMethod finds methods of any visibility declared on clazz itself but none it
        // inherits; findPublicMethod below uses getMethod, which finds only public methods,
        // inherited ones included.
        method = clazz.getDeclaredMethod(name, Arrays.copyOf(args, args.length));
      } catch (NoSuchMethodException noSuchMethodException) {
        // A missing method yields null
      }
      return method;
    } catch (Throwable ex) {
      CrashShieldHandler.handleThrowable(ex, TemplateItemConverters.class);
      return null;
    }
  }

  public static final Method findPublicMethod(Class clazz, String name, Class... args) {
    if (CrashShieldHandler.isObjectCrashing(TemplateItemConverters.class)) {
      return null;
    }

    Method method = null;
    try {
      Intrinsics.checkNotNullParameter(clazz, "clazz");
      try {
        method = clazz.getMethod(name, Arrays.copyOf(args, args.length));
      } catch (NoSuchMethodException noSuchMethodException) {
        // A missing method yields null
      }
      return method;
    } catch (Throwable ex) {
      CrashShieldHandler.handleThrowable(ex, TemplateItemConverters.class);
      return null;
    }
  }

  public static SimpleDateFormat getDateTimeFormat(int dateStyle, int timeStyle) {
    StringBuilder builder = new StringBuilder();
    String datePattern;
    // Styles 0 to 3 follow java.text.DateFormat's FULL, LONG, MEDIUM and SHORT; for example, (2,
    // 3) gives "MMM d, yyyy h:mm a", and the locale is fixed to US whatever the device uses.
    if (dateStyle == 0) {
      datePattern = "EEEE, MMMM d, yyyy";
    } else if (dateStyle == 1) {
      datePattern = "MMMM d, yyyy";
    } else if (dateStyle == 2) {
      datePattern = "MMM d, yyyy";
    } else if (dateStyle == 3) {
      datePattern = "M/d/yy";
    } else {
      throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
    }
    builder.append(datePattern).append(" ");

    String timePattern;
    // FULL and LONG time styles share one pattern, and both include the time zone name.
    if (timeStyle == 0 || timeStyle == 1) {
      timePattern = "h:mm:ss a z";
    } else if (timeStyle == 2) {
      timePattern = "h:mm:ss a";
    } else if (timeStyle == 3) {
      timePattern = "h:mm a";
    } else {
      throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
    }

    return new SimpleDateFormat(
        builder.append(timePattern).toString(), Locale.US);
  }

  /**
   * Both ranges default to 0 unless a subclass overrides them.
   */
  public int getHorizontalDragRange(View child) {
    return 0;
  }

  public int getVerticalDragRange() {
    return 0;
  }

  public void onCaptureChanged(int state, View view) {
  }

  public abstract void onDragStateChanged(int state);

  public abstract void onViewPositionChanged(View view, int left, int top);

  public abstract void onViewReleased(View view, float velocityX, float velocityY);

  public abstract boolean tryCaptureView(int pointerId, View view);

  public abstract boolean clampHorizontal(int first, int second);

  public abstract boolean clampVertical(int first, int second);

  public abstract int clampViewPositionHorizontal(View child, int left);

  public abstract int clampViewPositionVertical(View child, int top);

  public abstract Object getOrderedChild(int first, int second);

  public abstract int getViewCountLimit();

  public abstract int getDragOrderCount();
}
