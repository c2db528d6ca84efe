package converter;

import cj.ArrayValue;

/**
 * Converter for ArrayValue instances.
 */
public final class ArrayConverter extends ConverterBase {
  /**
   * Reports ArrayValue as its type and keeps the default convert.
   */
  public static final ArrayConverter INSTANCE = new ArrayConverter();

  @Override
  public final Class<ArrayValue> getType() {
    return ArrayValue.class;
  }
}
