/*
 * A shared converter that reports Long as its type and keeps the default convert.
 */
package converter;

public final class LongConverter extends ConverterBase {
  public static final LongConverter INSTANCE = new LongConverter();

  @Override
  public final Class<Long> getType() {
    return Long.class;
  }
}
