/*
 * Opens home cards 0, 1 and 7 and checks the text each screen shows after typed values, spinner
 * picks and chip taps. Every helper ends by idling the main looper, so a screen's recalculation
 * has run before the next assertion reads a view.
 */
package com.norvivo.adawati;

import static com.norvivo.adawati.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 3, 4 and 10: unit converter, percentage and bill splitter. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {
    /**
     * Positions count from 0; idling lets the selection listener recompute before the caller
     * asserts.
     */
    private static void pick(Activity a, int spinner, int pos) {
        ((Spinner) a.findViewById(spinner)).setSelection(pos);
        idle();
    }

    private static String unit(Activity a, int spinner) {
        return ((Spinner) a.findViewById(spinner)).getSelectedItem().toString();
    }

    @Test
    public void unitsConvertsTypedNumberAndSwaps() throws Exception {
        Activity a = open(0);
        assertEquals("متر", unit(a, R.id.fromUnit));
        assertEquals("سنتيمتر", unit(a, R.id.toUnit));
        type(a, R.id.input, "2");
        assertText(a, R.id.result, "200");

        // Positions 3 and 7 are kilometre and mile, as the formula line below shows; 2 km is
        // 1.242742 mi, rounded half-up to four decimals.
        pick(a, R.id.fromUnit, 3);
        pick(a, R.id.toUnit, 7);
        assertText(a, R.id.result, "1.2427");
        assertText(a, R.id.formula, "2 كيلومتر = 1.2427 ميل");

        // The swap keeps the typed 2, so 2 mi gives 3.218688 km, shown as 3.2187.
        click(a, R.id.swap);
        assertEquals("ميل", unit(a, R.id.fromUnit));
        assertText(a, R.id.result, "3.2187");
    }

    @Test
    public void unitsTemperatureGoesThroughCelsius() throws Exception {
        Activity a = open(0);
        // Chip 7 is temperature; picking it must also clear chip 0's selection.
        chip(a, R.id.catRow, 7);
        assertTrue(((ViewGroup) a.findViewById(R.id.catRow)).getChildAt(7).isSelected());
        assertFalse(((ViewGroup) a.findViewById(R.id.catRow)).getChildAt(0).isSelected());
        type(a, R.id.input, "100");
        assertText(a, R.id.formula, "100 مئوية = 212 فهرنهايت");

        // 212 °F is 100 °C or 373.15 K, which ties positions 1 and 2 to Fahrenheit and kelvin.
        type(a, R.id.input, "212");
        pick(a, R.id.fromUnit, 1);
        pick(a, R.id.toUnit, 2);
        assertText(a, R.id.result, "373.15");
    }

    @Test
    public void percentThreeModes() throws Exception {
        Activity a = open(1);
        type(a, R.id.in1, "15");
        type(a, R.id.in2, "200");
        assertText(a, R.id.result, "30");
        assertText(a, R.id.explain, "15% من 200 = 30");

        // Mode 1 gives the first field as a share of the second: 30 of 120 is 25%.
        chip(a, R.id.modeRow, 1);
        assertText(a, R.id.label2, "الكل");
        type(a, R.id.in1, "30");
        type(a, R.id.in2, "120");
        assertText(a, R.id.result, "25%");

        // Mode 2 takes the second field off and onto the first: 200 less 15% is 170, and 200 plus
        // 15% is 230.
        chip(a, R.id.modeRow, 2);
        type(a, R.id.in1, "200");
        type(a, R.id.in2, "15");
        assertText(a, R.id.result, "170");
        assertText(a, R.id.explain, "بعد الخصم 15%: 170\nبعد الزيادة 15%: 230");
    }

    @Test
    public void percentOfAnEmptyWholeAsksForIt() throws Exception {
        Activity a = open(1);
        chip(a, R.id.modeRow, 1);
        type(a, R.id.in1, "30");
        assertText(a, R.id.result, "-");
        assertText(a, R.id.explain, "اكتب الكل أولاً");
    }

    @Test
    public void billSplitsWithServiceChips() throws Exception {
        Activity a = open(7);
        // With service at 10, 200 plus 20 over 4 people is 55 each.
        assertText(a, R.id.tip, "10");
        type(a, R.id.amount, "200");
        type(a, R.id.people, "4");
        assertText(a, R.id.perPerson, "55");
        assertText(a, R.id.breakdown, "الفاتورة: 200\nالخدمة 10%: 20\nالإجمالي: 220\nالعدد: 4 أشخاص");

        // Chip 4 sets service to 20, so 240 over 4 is 60.
        chip(a, R.id.tipRow, 4);
        assertText(a, R.id.tip, "20");
        ViewGroup row = a.findViewById(R.id.tipRow);
        assertTrue(row.getChildAt(4).isSelected());
        assertFalse(row.getChildAt(2).isSelected());
        assertText(a, R.id.perPerson, "60");
    }

    @Test
    public void billWithFewerThanOnePersonCountsOne() throws Exception {
        Activity a = open(7);
        type(a, R.id.amount, "200");
        // A count of 0 counts as 1, so one person pays all 220.
        type(a, R.id.people, "0");
        assertText(a, R.id.perPerson, "220");
        assertTrue(text(a, R.id.breakdown).endsWith("العدد: 1 أشخاص"));
    }
}
