package converter;

import org.joda.time.ReadablePartial;

/**
 * Converter for ReadablePartial instances.
 */
public final class SetConverter extends ConverterBase {
  /**
   * Reports ReadablePartial as its type and keeps the default convert.
   */
  public static final SetConverter INSTANCE = new SetConverter();

  @Override
  public final Class<ReadablePartial> getType() {
    return ReadablePartial.class;
  }
}
