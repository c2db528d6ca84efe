package converter;

import org.joda.time.ReadWritablePeriod;
import org.joda.time.ReadableDuration;
import org.joda.time.MutablePeriod;
import org.joda.time.Chronology;

/**
 * Converter for ReadableDuration instances.
 */
public final class ListConverter extends ConverterBase implements ParserConverter {
  public static final ListConverter INSTANCE = new ListConverter();

  /**
   * The type is ReadableDuration even though the class is named for lists.
   */
  @Override
  public final Class<ReadableDuration> getType() {
    return ReadableDuration.class;
  }

  /**
   * Writing never completes normally: the throw raises NullPointerException.
   */
  @Override
  public final void write(ReadWritablePeriod consumer, MutablePeriod state, Chronology context) {
    throw null;
  }
}
