/*
 * Small helpers that every screen shares: today's dates as Arabic text in the Gregorian and the
 * Hijri (Umm al-Qura) calendars, reading a typed number, showing a number with Western digits,
 * and the app's private preferences by name.
 */
package com.norvivo.adawati;

import android.content.Context;
import android.content.SharedPreferences;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.Locale;

/** أدوات مشتركة. */
public final class U {
    /** Month 1 first, so a month number indexes it at number - 1. */
    public static final String[] HIJRI_MONTHS = {"محرم", "صفر", "ربيع الأول", "ربيع الآخر",
            "جمادى الأولى", "جمادى الآخرة", "رجب", "شعبان", "رمضان", "شوال", "ذو القعدة", "ذو الحجة"};

    // DayOfWeek counts from Monday as 1.
    private static final String[] DAYS = {"الاثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة", "السبت", "الأحد"};
    private static final String[] MONTHS = {"يناير", "فبراير", "مارس", "أبريل", "مايو", "يونيو",
            "يوليو", "أغسطس", "سبتمبر", "أكتوبر", "نوفمبر", "ديسمبر"};

    private U() {}

    /** e.g. "الأربعاء، 16 ديسمبر 2026". */
    public static String gregFull(LocalDate d) {
        return DAYS[d.getDayOfWeek().getValue() - 1] + "، " + gregShort(d);
    }

    /** e.g. "16 ديسمبر 2026". */
    public static String gregShort(LocalDate d) {
        return d.getDayOfMonth() + " " + MONTHS[d.getMonthValue() - 1] + " " + d.getYear();
    }

    /** e.g. "7 رجب 1448 هـ". */
    public static String hijri(LocalDate d) {
        HijrahDate h = HijrahDate.from(d);
        return h.get(ChronoField.DAY_OF_MONTH) + " " + HIJRI_MONTHS[h.get(ChronoField.MONTH_OF_YEAR) - 1]
                + " " + h.get(ChronoField.YEAR) + " هـ";
    }

    /** The number in a field; empty or unreadable text reads 0. */
    public static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Whole values without decimals, others rounded to four decimals at most: 55, 1.2427. */
    public static String n(double v) {
        DecimalFormat f = new DecimalFormat("0.####", DecimalFormatSymbols.getInstance(Locale.US));
        f.setRoundingMode(RoundingMode.HALF_UP);
        return f.format(v);
    }

    public static SharedPreferences prefs(Context c, String name) {
        return c.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
