/*
 * Converts a typed number between units of one category at a time, picked from a row of chips
 * built in onCreate. A chip click stores the category in cat, rebinds both spinners to that
 * category's unit names, and reconverts; edits to the input, spinner picks and the swap button
 * also call convert. Linear categories scale through a per-unit factor to a base unit, while
 * temperature passes through Celsius. bindUnits must run before convert, since convert reads
 * spinner positions into the current category's rows.
 */
package com.norvivo.adawati;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** محوّل الوحدات. */
public class UnitsActivity extends ToolActivity {

    /**
     * The position in CATS is the category index, so the rows of NAMES and FACTORS must follow the
     * same order, and temperature is matched by the fixed index 7.
     */
    private static final String[] CATS = {"الطول","الوزن","الحجم","المساحة","السرعة","الوقت","البيانات","الحرارة"};

    // أسماء وحدات كل فئة، بنفس ترتيب معاملاتها في FACTORS
    private static final String[][] NAMES = {
        {"مليمتر","سنتيمتر","متر","كيلومتر","بوصة","قدم","ياردة","ميل"},          // متر
        {"مليجرام","جرام","كيلوجرام","طن","أونصة","رطل"},                            // كيلوجرام
        {"مليلتر","لتر","متر مكعب","جالون","كوب"},                                  // لتر
        {"سنتيمتر مربع","متر مربع","كيلومتر مربع","هكتار","فدان","قدم مربع"},
        {"كم/ساعة","متر/ثانية","ميل/ساعة","عقدة"},                                  // كم/ساعة
        {"ثانية","دقيقة","ساعة","يوم","أسبوع"},
        {"بايت","كيلوبايت","ميجابايت","جيجابايت","تيرابايت"},
        {"مئوية","فهرنهايت","كلفن"}                                                 // خاص
    };

    // معامل كل وحدة: قيمة الوحدة الواحدة بالوحدة الأساسية للفئة. الحرارة تُعامل خصوصاً
    private static final double[][] FACTORS = {
        {0.001, 0.01, 1, 1000, 0.0254, 0.3048, 0.9144, 1609.344},
        {0.000001, 0.001, 1, 1000, 0.0283495, 0.453592},
        {0.001, 1, 1000, 3.78541, 0.24},
        {0.0001, 1, 1000000, 10000, 4046.86, 0.092903},
        {1, 3.6, 1.60934, 1.852},
        {1, 60, 3600, 86400, 604800},
        {1, 1024, 1048576, 1073741824d, 1099511627776d},
        {0, 0, 0} // خاص بالحرارة
    };

    private EditText input;
    private Spinner from, to;
    private TextView result, formula;
    /**
     * Shared by the chip listeners, bindUnits and convert; it always indexes CATS, NAMES and
     * FACTORS.
     */
    private int cat = 0;

    @Override protected int layoutId() { return R.layout.activity_units; }
    @Override protected String title() { return "محوّل الوحدات"; }

    @Override
    protected void onCreate(Bundle s) {
        super.onCreate(s);
        input = findViewById(R.id.input);
        from = findViewById(R.id.fromUnit);
        to = findViewById(R.id.toUnit);
        result = findViewById(R.id.result);
        formula = findViewById(R.id.formula);
        LinearLayout catRow = findViewById(R.id.catRow);
        for (int i = 0; i < CATS.length; i++) {
            final int idx = i;
            TextView chip = new TextView(this);
            chip.setText(CATS[i]); chip.setTextSize(14);
            chip.setBackgroundResource(R.drawable.chip_bg);
            chip.setTextColor(getResources().getColorStateList(R.drawable.chip_text));
            // Converts 14dp to pixels, so at density 2 the chip gets 28px on the sides and 14px
            // top and bottom.
            int p = Math.round(14 * getResources().getDisplayMetrics().density);
            chip.setPadding(p, p/2, p, p/2);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(4,0,4,0); chip.setLayoutParams(lp);
            chip.setSelected(i == 0);
            chip.setOnClickListener(v -> {
                cat = idx;
                // Only the clicked chip stays selected, so just one chip is drawn in the selected
                // state.
                for (int j = 0; j < catRow.getChildCount(); j++) catRow.getChildAt(j).setSelected(j == idx);
                bindUnits(); convert();
            });
            catRow.addView(chip);
        }
        input.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence c,int a,int b,int d){}
            @Override public void onTextChanged(CharSequence c,int a,int b,int d){ convert(); }
            @Override public void afterTextChanged(Editable e){}
        });
        findViewById(R.id.swap).setOnClickListener(v -> {
            int a = from.getSelectedItemPosition(), b = to.getSelectedItemPosition();
            from.setSelection(b); to.setSelection(a); convert();
        });
        AdapterView.OnItemSelectedListener sel = new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> p, View v, int pos, long id) { convert(); }
            public void onNothingSelected(AdapterView<?> p) {}
        };
        from.setOnItemSelectedListener(sel); to.setOnItemSelectedListener(sel);
        // Starts on length, where bindUnits picks metre to centimetre.
        bindUnits(); to.setSelection(1); convert();
    }

    private void bindUnits() {
        List<String> names = new ArrayList<>();
        for (String n : NAMES[cat]) names.add(n);
        ArrayAdapter<String> a = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names);
        // Both spinners share one adapter, so a position in either spinner indexes the same NAMES
        // and FACTORS row.
        from.setAdapter(a); to.setAdapter(a);
        // For length, the source starts at metre, at position 2. The target starts at the second
        // unit, or the first if the category has only one.
        if (cat == 7) { from.setSelection(0); to.setSelection(1); } // مئوية→فهرنهايت
        else { from.setSelection(cat==0 && 2 < names.size() ? 2 : 0); to.setSelection(Math.min(1, names.size()-1)); }
    }

    private void convert() {
        double v = U.parse(input.getText().toString());
        int fi = from.getSelectedItemPosition(), ti = to.getSelectedItemPosition();
        // A spinner reports a negative position when nothing is selected, and the factor arrays
        // cannot be indexed with it.
        if (fi < 0 || ti < 0) return;
        double out;
        if (cat == 7) {
            // حرارة: نرجع للمئوية ثم للهدف
            double c = fi == 0 ? v : fi == 1 ? (v - 32) * 5 / 9 : v - 273.15;
            out = ti == 0 ? c : ti == 1 ? c * 9 / 5 + 32 : c + 273.15;
        } else {
            // Multiplying by the source factor gives the base unit, and dividing by the target
            // factor gives the result. For example, 2 km to miles is 2*1000/1609.344, about
            // 1.2427.
            out = v * FACTORS[cat][fi] / FACTORS[cat][ti];
        }
        result.setText(U.n(out));
        // The unit names come from the same row and positions as the factors, so the text matches
        // the computed conversion.
        formula.setText(U.n(v) + " " + NAMES[cat][fi] + " = " + U.n(out) + " " + NAMES[cat][ti]);
    }
}
