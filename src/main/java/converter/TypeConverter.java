package converter;

import org.joda.time.ReadWritablePeriod;
import org.joda.time.MutablePeriod;
import org.joda.time.Chronology;
import org.joda.time.ReadableInterval;

/**
 * Converter for ReadableInterval instances.
 */
public final class TypeConverter extends ConverterBase implements ParserConverter {
  public static final TypeConverter INSTANCE = new TypeConverter();

  /**
   * Reports ReadableInterval as its type.
   */
  @Override
  public final Class<ReadableInterval> getType() {
    return ReadableInterval.class;
  }

  /**
   * Writing never completes normally: the throw raises NullPointerException.
   */
  @Override
  public final void write(ReadWritablePeriod consumer, MutablePeriod state, Chronology context) {
    throw null;
  }
}
