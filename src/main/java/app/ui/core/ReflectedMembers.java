package app.ui.core;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches, by name, the library members that the library copies (ActionDispatcherLibraryLambdas,
 * the other Compose copies of this package, app/flow/BufferSlotHandle) use but that Java can't
 * name: Kotlin's mangled names (with '-'), protected or private members, the public members of
 * library classes that are not public, and those classes' constructors. Without it those lines
 * can't compile. A member is looked up on the owner's class and its superclasses; an exception it
 * throws is rethrown.
 */
public final class ReflectedMembers {
    private ReflectedMembers() {
    }

    /** Calls the method {@code name} of {@code owner} (of the class itself when a Class is given). */
    public static Object call(Object owner, String name, Object... args) {
        boolean isStatic = owner instanceof Class;
        for (Class<?> type = isStatic ? (Class<?>) owner : owner.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(isStatic ? null : owner, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalStateException("No method " + name + " on " + owner);
    }

    /** The value of the field {@code name} of {@code owner}. */
    public static Object get(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // Looked up on the superclass next.
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("No field " + name + " on " + owner);
    }

    /** A new instance of the class {@code className}, made by its constructor that takes as many arguments. */
    public static Object construct(String className, Object... args) {
        try {
            for (Constructor<?> constructor : Class.forName(className).getDeclaredConstructors()) {
                if (constructor.getParameterCount() == args.length) {
                    constructor.setAccessible(true);
                    return constructor.newInstance(args);
                }
            }
            throw new NoSuchMethodException(className);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
