/*
 * A shared converter that reports java.util.Date as its type, with the default convert.
 */
package converter;

import java.util.Date;

public final class DateConverter extends ConverterBase {
  public static final DateConverter INSTANCE = new DateConverter();

  @Override
  public final Class<Date> getType() {
    return Date.class;
  }
}
