/*
 * Describes a converter by the class of value it handles; an implementation may return null.
 */
package converter;

public interface Converter {
  Class<?> getType();
}
