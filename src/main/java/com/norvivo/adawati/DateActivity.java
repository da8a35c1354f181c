/*
 * Offers three date tools. It converts a picked Gregorian date to Hijri, converts Hijri day, month
 * and year spinner choices to Gregorian, and computes age and days to the next birthday from a
 * picked birth date. pickedGreg keeps the Gregorian choice, so the picker reopens on it. Each tool
 * fills its output once during onCreate and again from its listener. showGreg reads the spinners'
 * current positions, so their adapters and selections must be set before it runs.
 */
package com.norvivo.adawati;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.Period;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

public class DateActivity extends ToolActivity {
    private TextView hijriOut, gregOut, ageOut, ageNote;
    private Spinner hDay, hMonth, hYear;
    private LocalDate pickedGreg = LocalDate.now();

    @Override protected int layoutId() { return R.layout.activity_date; }
    @Override protected String title() { return "التاريخ الهجري"; }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        LocalDate today = LocalDate.now();
        ((TextView) findViewById(R.id.todayHijri)).setText(U.hijri(today));
        ((TextView) findViewById(R.id.todayGreg)).setText(U.gregFull(today));

        hijriOut = findViewById(R.id.hijriOut);
        gregOut = findViewById(R.id.gregOut);
        ageOut = findViewById(R.id.ageOut);
        ageNote = findViewById(R.id.ageNote);
        hDay = findViewById(R.id.hDay);
        hMonth = findViewById(R.id.hMonth);
        hYear = findViewById(R.id.hYear);

        // ── هجري من ميلادي ──
        findViewById(R.id.pickGreg).setOnClickListener(v -> {
            DatePickerDialog dp = new DatePickerDialog(this, (view, y, m, d) -> {
                // DatePickerDialog counts months from 0, hence +1 here and -1 when seeding the
                // dialog below.
                pickedGreg = LocalDate.of(y, m + 1, d);
                showHijri();
            }, pickedGreg.getYear(), pickedGreg.getMonthValue() - 1, pickedGreg.getDayOfMonth());
            dp.show();
        });
        showHijri();

        // ── ميلادي من هجري ──
        List<String> days = new ArrayList<>();
        // All 30 days are always offered. Picking 30 in a 29-day Hijri month makes HijrahDate.of
        // throw, and showGreg then shows its invalid-date text.
        for (int i = 1; i <= 30; i++) days.add(String.valueOf(i));
        hDay.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, days));

        List<String> months = new ArrayList<>();
        // The spinner position is later read as month number position + 1, so this list's order
        // fixes which month each entry means.
        for (String m : U.HIJRI_MONTHS) months.add(m);
        hMonth.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, months));

        List<String> years = new ArrayList<>();
        for (int y = 1440; y <= 1455; y++) years.add(String.valueOf(y));
        hYear.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, years));

        HijrahDate hNow = HijrahDate.from(today);
        hDay.setSelection(hNow.get(ChronoField.DAY_OF_MONTH) - 1);
        hMonth.setSelection(hNow.get(ChronoField.MONTH_OF_YEAR) - 1);
        // The year spinner's position is the year minus 1440, the first entry of the list above.
        hYear.setSelection(hNow.get(ChronoField.YEAR) - 1440);

        AdapterView.OnItemSelectedListener sel = new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> p, View v, int i, long id) { showGreg(); }
            public void onNothingSelected(AdapterView<?> p) {}
        };
        hDay.setOnItemSelectedListener(sel);
        hMonth.setOnItemSelectedListener(sel);
        hYear.setOnItemSelectedListener(sel);
        showGreg();

        // ── حاسبة العمر ──
        findViewById(R.id.pickBirth).setOnClickListener(v -> {
            DatePickerDialog dp = new DatePickerDialog(this, (view, y, m, d) -> {
                showAge(LocalDate.of(y, m + 1, d));
            }, 2004, 3, 13);
            dp.show();
        });
        showAge(LocalDate.of(2004, 4, 13));
    }

    private void showHijri() {
        hijriOut.setText(U.hijri(pickedGreg));
        ((TextView) findViewById(R.id.hijriNote)).setText(U.gregFull(pickedGreg));
    }

    private void showGreg() {
        try {
            int hd = hDay.getSelectedItemPosition() + 1;
            int hm = hMonth.getSelectedItemPosition() + 1;
            int hy = Integer.parseInt(hYear.getSelectedItem().toString());
            // Spinner positions are 0-based, so day and month get +1. Any exception from the parse
            // or conversion lands in the catch, such as a day the month lacks or a year outside
            // the calendar's range.
            LocalDate g = LocalDate.from(HijrahDate.of(hy, hm, hd));
            gregOut.setText(U.gregShort(g));
        } catch (Exception e) {
            gregOut.setText("تاريخ غير صحيح");
        }
    }

    private void showAge(LocalDate birth) {
        LocalDate today = LocalDate.now();
        // A birth date after today only gets a message, and the note is cleared.
        if (birth.isAfter(today)) {
            ageOut.setText("تاريخ في المستقبل");
            ageNote.setText("");
            return;
        }
        Period p = Period.between(birth, today);
        ageOut.setText(p.getYears() + " سنة و " + p.getMonths() + " شهر و " + p.getDays() + " يوم");

        // withYear moves 29 February to 28 February in a non-leap year.
        LocalDate next = birth.withYear(today.getYear());
        // This year's birthday counts only if it is still ahead. On the birthday itself the next
        // one moves a year on, so daysLeft is never 0. Seven days past the birthday, daysLeft is
        // 365 or 366 minus 7.
        if (!next.isAfter(today)) next = next.plusYears(1);
        long daysLeft = ChronoUnit.DAYS.between(today, next);
        ageNote.setText("عيد ميلادك " + U.gregShort(next) + " · باقي " + daysLeft + " يوم");
    }
}
