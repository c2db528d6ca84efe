package converter;

import org.joda.time.ReadableInstant;

/**
 * Converter for ReadableInstant instances.
 */
public final class ArrayConverter extends ConverterBase {
  /**
   * Reports ReadableInstant as its type and keeps the default convert.
   */
  public static final ArrayConverter INSTANCE = new ArrayConverter();

  @Override
  public final Class<ReadableInstant> getType() {
    return ReadableInstant.class;
  }
}
