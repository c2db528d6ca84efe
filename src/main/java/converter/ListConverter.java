package converter;

import bj.CropImageViewModel;
import bj.CustomRatio;
import bj.ParseState;
import bj.PrintContext;
import e6.StringFormatter;

/**
 * Converter for CustomRatio instances.
 */
public final class ListConverter extends ConverterBase implements ParserConverter {
  public static final ListConverter INSTANCE = new ListConverter();

  /**
   * The type is CustomRatio even though the class is named for lists.
   */
  @Override
  public final Class<CustomRatio> getType() {
    return CustomRatio.class;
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
