/*
 * Pairs a type with the converter chosen for it; both fields are fixed at construction.
 */
package converter;

public final class ConverterEntry {
  public final Converter converter;
  public final Class<?> type;

  public ConverterEntry(Class<?> type, Converter converter) {
    this.type = type;
    this.converter = converter;
  }
}
