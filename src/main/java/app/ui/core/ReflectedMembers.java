package app.ui.core;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches, by name, the library members that ActionDispatcherLibraryLambdas copies but that Java
 * can't name: Kotlin's mangled names (with '-'), protected or private members, and the public
 * members of library classes that are not public. Without it those lines can't compile. A member
 * is looked up on the owner's class and its superclasses; an exception it throws is rethrown.
 */
final class ReflectedMembers {
    private ReflectedMembers() {
    }

    /** Calls the method {@code name} of {@code owner} (of the class itself when a Class is given). */
    static Object call(Object owner, String name, Object... args) {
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
    static Object get(Object owner, String name) {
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
}
