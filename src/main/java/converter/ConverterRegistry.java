/*
 * Holds an ordered converter array plus a 16-slot entry table, and builds a new registry with one
 * converter removed instead of changing this one.
 */
package converter;

public final class ConverterRegistry {
  public final Converter[] converters;
  public ConverterEntry[] entries;

  public ConverterRegistry(Converter[] converters) {
    this.converters = converters;
    this.entries = new ConverterEntry[16];
  }

  public final ConverterRegistry withoutIndex(int index) {
    Converter[] source = converters;
    int len = source.length;
    // Only the upper bound is checked. With three converters and index 1, the new array holds
    // entries 0 and 2; a negative index makes the copy throw an array exception.
    if (index >= len) {
      throw new IndexOutOfBoundsException();
    }
    Converter[] updated = new Converter[len - 1];
    int next = 0;
    for (int i = 0; i < len; i++) {
      if (i != index) {
        updated[next] = source[i];
        next++;
      }
    }
    return new ConverterRegistry(updated);
  }
}
