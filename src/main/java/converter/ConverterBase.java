/*
 * Base for the converters: supplies a default convert that returns the standard period type and a
 * toString built from getType.
 */
package converter;

import org.joda.time.MutablePeriod;
import org.joda.time.PeriodType;

public abstract class ConverterBase implements Converter {
  /**
   * Default result is an empty PeriodType. ObjectConverter overrides it.
   */
  public PeriodType convert(MutablePeriod value) {
    return PeriodType.standard();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("Converter[");
    // A null type prints as Converter[null]; otherwise the class's full name is used, for example
    // Converter[java.util.Date] for DateConverter.
    sb.append(getType() == null ? "null" : getType().getName());
    sb.append("]");
    return sb.toString();
  }
}
