/*
 * Parses an ISO-8601 period string into a MutablePeriod consumer with Joda's standard ISO period
 * formatter, after zeroing the consumer's fields. A full parse returns normally, while a failed or
 * partial parse ends in an IllegalArgumentException.
 */
package converter;

import org.joda.time.ReadWritablePeriod;
import org.joda.time.MutablePeriod;
import org.joda.time.PeriodType;
import org.joda.time.Chronology;
import org.joda.time.base.BasePeriod;
import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodParser;

import java.util.Locale;

/**
 * Converter for String instances.
 */
public final class StringConverter extends ConverterBase implements ParserConverter {
  public static final StringConverter INSTANCE = new StringConverter();

  @Override
  public final Class<String> getType() {
    return String.class;
  }

  @Override
  public final void write(ReadWritablePeriod consumer, MutablePeriod state, Chronology context) {
    String text = (String) (Object) state;
    PeriodFormatter formatter = ISOPeriodFormat.standard();
    MutablePeriod target = (MutablePeriod) consumer;
    // Overwrite the stored values with zeros before parsing
    target.clear();

    PeriodParser parser = (PeriodParser) formatter.getParser();
    if (parser == null) {
      throw new UnsupportedOperationException("Parsing not supported");
    } else {
      // parseInto returns the position after the parsed text, or a negative value on failure; for
      // input "P1D" a full parse returns 3, which equals the length and ends the method normally.
      int newPos = parser.parseInto(consumer, text, 0, (Locale) formatter.getLocale());
      if (newPos < text.length()) {
        // On a failed parse, the text is parsed again through parseMutablePeriod, using the
        // consumer's period type when it differs, so Joda raises its own exception with the
        // failure detail; if that parse succeeds, the generic exception below is thrown instead.
        if (newPos < 0) {
          PeriodType formatterZone = (PeriodType) formatter.getParseType();
          PeriodType consumerZone = ((BasePeriod) consumer).getPeriodType();
          PeriodFormatter overrideFormatter;
          if (consumerZone != formatterZone) {
            overrideFormatter = formatter.withParseType(consumerZone);
          } else {
            overrideFormatter = formatter;
          }

          overrideFormatter.parseMutablePeriod(text);
        }

        // Also reached when the parser stopped before the end of the text without signalling
        // failure, so trailing characters are rejected.
        throw new IllegalArgumentException("Invalid format: \"" + text + '"');
      }
    }
  }
}
