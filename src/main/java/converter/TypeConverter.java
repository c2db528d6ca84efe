package converter;

import bj.CropImageViewModel;
import bj.ParseState;
import bj.PrintContext;
import bj.TemporalValue;
import e6.StringFormatter;

/**
 * Converter for TemporalValue instances.
 */
public final class TypeConverter extends ConverterBase implements ParserConverter {
  public static final TypeConverter INSTANCE = new TypeConverter();

  /**
   * Reports TemporalValue as its type.
   */
  @Override
  public final Class<TemporalValue> getType() {
    return TemporalValue.class;
  }

  /**
   * Writing never completes normally. If fail returns, the throw that follows raises
   * NullPointerException.
   */
  @Override
  public final void write(CropImageViewModel consumer, ParseState state, PrintContext context) {
    StringFormatter.fail(state);
    throw null;
  }
}
