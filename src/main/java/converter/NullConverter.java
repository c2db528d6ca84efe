package converter;

import org.joda.time.ReadWritablePeriod;
import org.joda.time.MutablePeriod;
import org.joda.time.Chronology;
import org.joda.time.ReadablePeriod;

/**
 * Converter for null values.
 */
public final class NullConverter extends ConverterBase implements ParserConverter {
  public static final NullConverter INSTANCE = new NullConverter();

  /**
   * A null type makes toString print "Converter[null]".
   */
  @Override
  public final Class<?> getType() {
    return null;
  }

  /**
   * The consumer must be a MutablePeriod, or the cast throws ClassCastException. Its value is set to
   * null.
   */
  @Override
  public final void write(ReadWritablePeriod consumer, MutablePeriod state, Chronology context) {
    ((MutablePeriod) consumer).setPeriod((ReadablePeriod) null);
  }
}
