package converter;

import bj.ParseState;
import bj.PeriodUnit;

public abstract class ConverterBase implements Converter {
  /**
   * Default result is an empty PeriodUnit. ObjectConverter overrides it.
   */
  public PeriodUnit convert(ParseState value) {
    return PeriodUnit.empty();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("Converter[");
    // A converter with no type prints as "Converter[null]".
    sb.append(getType() == null ? "null" : getType().getName());
    sb.append("]");
    return sb.toString();
  }
}
