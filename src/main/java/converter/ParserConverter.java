package converter;

import bj.CropImageViewModel;
import bj.ParseState;
import bj.PeriodUnit;
import bj.PrintContext;

public interface ParserConverter extends Converter {
  /**
   * Adds conversion and writing to a typed Converter.
   */
  PeriodUnit convert(ParseState state);

  void write(CropImageViewModel consumer, ParseState state, PrintContext context);
}
