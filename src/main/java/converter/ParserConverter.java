/*
 * A converter that also derives a period type from a MutablePeriod and writes into a
 * ReadWritablePeriod consumer with a chronology.
 */
package converter;

import org.joda.time.ReadWritablePeriod;
import org.joda.time.MutablePeriod;
import org.joda.time.PeriodType;
import org.joda.time.Chronology;

public interface ParserConverter extends Converter {
  PeriodType convert(MutablePeriod state);

  void write(ReadWritablePeriod consumer, MutablePeriod state, Chronology context);
}
