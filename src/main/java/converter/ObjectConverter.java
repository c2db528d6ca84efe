package converter;

import bj.CropImageViewModel;
import bj.ParseState;
import bj.PeriodUnit;
import bj.PrintContext;
import bj.Ratio;

/**
 * Converter for Ratio values.
 */
public final class ObjectConverter extends ConverterBase implements ParserConverter {
  public static final ObjectConverter INSTANCE = new ObjectConverter();

  /**
   * Returns the parse state's own unit instead of the empty default.
   */
  @Override
  public final PeriodUnit convert(ParseState value) {
    return value.getUnit();
  }

  @Override
  public final Class<Ratio> getType() {
    return Ratio.class;
  }

  /**
   * Stores the given state itself as the consumer's value. The consumer must be a ParseState.
   */
  @Override
  public final void write(CropImageViewModel consumer, ParseState state, PrintContext context) {
    ((ParseState) consumer).setValue(state);
  }
}
