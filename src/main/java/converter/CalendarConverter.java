/*
 * A shared converter that reports java.util.Calendar as its type and keeps ConverterBase's default
 * convert.
 */
package converter;

import java.util.Calendar;

public final class CalendarConverter extends ConverterBase {
  public static final CalendarConverter INSTANCE = new CalendarConverter();

  @Override
  public final Class<Calendar> getType() {
    return Calendar.class;
  }
}
