package converter;

import bj.CropImageViewModel;
import bj.ParseState;
import bj.PrintContext;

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
   * The consumer must be a ParseState, or the cast throws ClassCastException. Its value is set to
   * null.
   */
  @Override
  public final void write(CropImageViewModel consumer, ParseState state, PrintContext context) {
    ((ParseState) consumer).setValue(null);
  }
}
