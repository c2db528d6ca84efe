package converter;

import org.joda.time.ReadWritablePeriod;
import org.joda.time.MutablePeriod;
import org.joda.time.PeriodType;
import org.joda.time.Chronology;
import org.joda.time.ReadablePeriod;

/**
 * Converter for ReadablePeriod values.
 */
public final class ObjectConverter extends ConverterBase implements ParserConverter {
  public static final ObjectConverter INSTANCE = new ObjectConverter();

  /**
   * Returns the parse state's own unit instead of the empty default.
   */
  @Override
  public final PeriodType convert(MutablePeriod value) {
    return value.getPeriodType();
  }

  @Override
  public final Class<ReadablePeriod> getType() {
    return ReadablePeriod.class;
  }

  /**
   * Stores the given state itself as the consumer's value. The consumer must be a MutablePeriod.
   */
  @Override
  public final void write(ReadWritablePeriod consumer, MutablePeriod state, Chronology context) {
    ((MutablePeriod) consumer).setPeriod(state);
  }
}
