package converter;

import bj.CropImageViewModel;
import bj.ParseState;
import bj.PeriodUnit;
import bj.PrintContext;
import cj.ParsedFields;
import fb.DisplayUtils;
import fd.FormatterSpec;
import gj.DateTimeParser;
import gj.DateTimePrinter;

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
  public final void write(CropImageViewModel consumer, ParseState state, PrintContext context) {
    // At runtime state must be a String, or this cast throws ClassCastException.
    String text = (String) (Object) state;
    FormatterSpec formatter = DisplayUtils.defaultFormatter();
    ParseState target = (ParseState) consumer;
    // Overwrite the stored values with zeros before parsing
    int[] cleared = new int[target.size()];
    int[] values = target.utcOffsets;
    // Copies utcOffsets.length zeros, so target.size() must be at least that long, or arraycopy
    // throws.
    System.arraycopy(cleared, 0, values, 0, values.length);

    DateTimeParser parser = (DateTimeParser) formatter.parser;
    // Without a parser nothing can be read, so it throws UnsupportedOperationException.
    if (parser == null) {
      throw new UnsupportedOperationException("Parsing not supported");
    } else {
      int newPos = parser.parseInto(consumer, text, 0, (Locale) formatter.locale);
      // Any position short of the full length fails. For example, "12ab" stopping at 2 is
      // rejected.
      if (newPos < text.length()) {
        // A negative position means parsing failed outright. The text is checked once more before
        // the generic error.
        if (newPos < 0) {
          PeriodUnit formatterZone = (PeriodUnit) formatter.zone;
          PeriodUnit consumerZone = ((ParsedFields) consumer).zone;
          FormatterSpec overrideFormatter;
          // A formatter with the consumer's zone is built only when the zones differ.
          if (consumerZone != formatterZone) {
            overrideFormatter = new FormatterSpec((DateTimePrinter) formatter.printer,
                (DateTimeParser) formatter.parser, (Locale) formatter.locale, consumerZone);
          } else {
            overrideFormatter = formatter;
          }

          overrideFormatter.validate(text);
        }

        // Reached after validate returns, and after any partial parse.
        throw new IllegalArgumentException("Invalid format: \"" + text + '"');
      }
    }
  }
}
