// Stand-in for hijri.calendar.text.symbols.HijriMonthNames (from the Hijri date picker's calendar
// library), which no registry reached here serves. The twelve Umm al-Qura month names in a locale,
// as the served ummalqura-calendar library names them.
package hijri.calendar.text.symbols;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;
import java.util.Locale;

public class HijriMonthNames {

    private final Locale locale;

    public HijriMonthNames(Locale locale) {
        this.locale = locale;
    }

    /** Muharram to Dhu al-Hijjah in full. */
    public String[] longNames() {
        return names(Calendar.LONG);
    }

    /** Muharram to Dhu al-Hijjah, abbreviated. */
    public String[] shortNames() {
        return names(Calendar.SHORT);
    }

    private String[] names(int style) {
        UmmalquraCalendar calendar = new UmmalquraCalendar(locale);
        String[] names = new String[12];
        for (int month = 0; month < 12; month++) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, month);
            names[month] = calendar.getDisplayName(Calendar.MONTH, style, locale);
        }
        return names;
    }
}
