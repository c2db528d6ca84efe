package converter;

import bj.RatioKind;

/**
 * Converter for RatioKind instances.
 */
public final class SetConverter extends ConverterBase {
  /**
   * Reports RatioKind as its type and keeps the default convert.
   */
  public static final SetConverter INSTANCE = new SetConverter();

  @Override
  public final Class<RatioKind> getType() {
    return RatioKind.class;
  }
}
