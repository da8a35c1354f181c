/*
 * Opens home card 2 and exercises its three converters: a Gregorian date picked in a
 * DatePickerDialog becomes Hijri text, three Hijri spinners become Gregorian text, and a picked
 * birth date becomes an age and a countdown to the next birthday. Checks that depend on today
 * build their expected text with U's formatters.
 */
package com.norvivo.adawati;

import static com.norvivo.adawati.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.Spinner;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: Gregorian to Hijri, Hijri to Gregorian, and age. */
@RunWith(RobolectricTestRunner.class)
public class DateTest {
    /** Taps the button, checks where the picker opened, picks the date and presses OK. */
    private static void pickDate(Activity a, int button, LocalDate opensOn, LocalDate pick) {
        click(a, button);
        DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker p = dp.getDatePicker();
        // DatePicker months count from 0, hence the +1 here and the -1 when setting the date.
        assertEquals(opensOn, LocalDate.of(p.getYear(), p.getMonth() + 1, p.getDayOfMonth()));
        dp.updateDate(pick.getYear(), pick.getMonthValue() - 1, pick.getDayOfMonth());
        dp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Spinner indexes are day - 1, month - 1 and year - 1440, so the year list starts at 1440.
     */
    private static void pickHijri(Activity a, int day, int month, int year) {
        ((Spinner) a.findViewById(R.id.hDay)).setSelection(day - 1);
        ((Spinner) a.findViewById(R.id.hMonth)).setSelection(month - 1);
        ((Spinner) a.findViewById(R.id.hYear)).setSelection(year - 1440);
        idle();
    }

    @Test
    public void gregorianToHijriAndPickerReopensOnLastPick() throws Exception {
        Activity a = open(2);
        LocalDate today = LocalDate.now();
        assertText(a, R.id.todayHijri, U.hijri(today));
        // The first pick opens on today; the second opens on the previous pick, 11 March 2024.
        pickDate(a, R.id.pickGreg, today, LocalDate.of(2024, 3, 11));
        assertText(a, R.id.hijriOut, "1 رمضان 1445 هـ");
        assertText(a, R.id.hijriNote, "الاثنين، 11 مارس 2024");
        pickDate(a, R.id.pickGreg, LocalDate.of(2024, 3, 11), LocalDate.of(2024, 3, 12));
        assertText(a, R.id.hijriOut, "2 رمضان 1445 هـ");
    }

    @Test
    public void hijriToGregorianAndADayTheMonthLacks() throws Exception {
        Activity a = open(2);
        HijrahDate now = HijrahDate.now();
        // The Hijri spinners start on the current Hijri year and month.
        assertEquals(String.valueOf(now.get(ChronoField.YEAR)),
                ((Spinner) a.findViewById(R.id.hYear)).getSelectedItem().toString());
        assertEquals(U.HIJRI_MONTHS[now.get(ChronoField.MONTH_OF_YEAR) - 1],
                ((Spinner) a.findViewById(R.id.hMonth)).getSelectedItem().toString());

        pickHijri(a, 1, 9, 1445);
        assertText(a, R.id.gregOut, "11 مارس 2024");
        // Muharram 1446 has 29 days.
        pickHijri(a, 30, 1, 1446);
        // A day past the month's end gives an error text rather than a date in the next month.
        assertText(a, R.id.gregOut, "تاريخ غير صحيح");
    }

    @Test
    public void ageAndNextBirthday() throws Exception {
        Activity a = open(2);
        LocalDate today = LocalDate.now();
        // 28 years back keeps a 29 February birthday on the same day.
        LocalDate birth = today.minusYears(28);
        // The birth picker opens on 13 April 2004 each time, even after a pick, unlike the
        // Gregorian picker.
        pickDate(a, R.id.pickBirth, LocalDate.of(2004, 4, 13), birth);
        assertText(a, R.id.ageOut, "28 سنة و 0 شهر و 0 يوم");
        // On the birthday itself the next one is a year away.
        LocalDate next = birth.withYear(today.getYear() + 1);
        // Expected note: next year's birthday and the days from today to it.
        assertText(a, R.id.ageNote, "عيد ميلادك " + U.gregShort(next) + " · باقي "
                + ChronoUnit.DAYS.between(today, next) + " يوم");

        // Tomorrow is in the future, so the age shows a warning and the note is cleared.
        pickDate(a, R.id.pickBirth, LocalDate.of(2004, 4, 13), today.plusDays(1));
        assertText(a, R.id.ageOut, "تاريخ في المستقبل");
        assertText(a, R.id.ageNote, "");
    }
}
