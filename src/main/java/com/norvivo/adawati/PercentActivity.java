/*
 * Percentage calculator with three modes chosen from a row of chips: a percent of a number, what
 * percent one number is of another, and a value after a discount or an increase. mode holds the
 * chosen chip's index and selects both the input labels in applyLabels and the formula in calc.
 * Chip clicks and edits to either field rerun calc, so the result always follows the current mode
 * and inputs.
 */
package com.norvivo.adawati;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PercentActivity extends ToolActivity {
    private EditText in1, in2;
    private TextView result, explain, label1, label2;
    /**
     * Index into MODES: 0, 1 or 2. Any value other than 0 or 1 is handled as the third mode by
     * both applyLabels and calc.
     */
    private int mode = 0;
    private static final String[] MODES = {"نسبة من رقم", "كم النسبة؟", "خصم أو زيادة"};

    @Override protected int layoutId() { return R.layout.activity_percent; }
    @Override protected String title() { return "حاسبة النسبة"; }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        in1 = findViewById(R.id.in1);
        in2 = findViewById(R.id.in2);
        label1 = findViewById(R.id.label1);
        label2 = findViewById(R.id.label2);
        result = findViewById(R.id.result);
        explain = findViewById(R.id.explain);

        LinearLayout row = findViewById(R.id.modeRow);
        for (int i = 0; i < MODES.length; i++) {
            // Copied because the lambda cannot capture the changing loop counter.
            final int idx = i;
            TextView chip = new TextView(this);
            chip.setText(MODES[i]);
            chip.setTextSize(13);
            chip.setBackgroundResource(R.drawable.chip_bg);
            chip.setTextColor(getResources().getColorStateList(R.drawable.chip_text));
            int p = Math.round(12 * getResources().getDisplayMetrics().density);
            chip.setPadding(p, p / 2, p, p / 2);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(4, 0, 4, 0);
            chip.setLayoutParams(lp);
            chip.setSelected(i == 0);
            chip.setOnClickListener(v -> {
                mode = idx;
                for (int j = 0; j < row.getChildCount(); j++)
                    row.getChildAt(j).setSelected(j == idx);
                // Labels are updated first, so the field meanings match the formula calc then
                // applies.
                applyLabels();
                calc();
            });
            row.addView(chip);
        }

        TextWatcher w = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int c, int n) {}
            public void onTextChanged(CharSequence s, int a, int bb, int c) { calc(); }
            public void afterTextChanged(Editable s) {}
        };
        in1.addTextChangedListener(w);
        in2.addTextChangedListener(w);
        applyLabels();
        calc();
    }

    private void applyLabels() {
        if (mode == 0) { label1.setText("النسبة %"); label2.setText("الرقم"); }
        else if (mode == 1) { label1.setText("الجزء"); label2.setText("الكل"); }
        else { label1.setText("المبلغ"); label2.setText("النسبة %"); }
    }

    private void calc() {
        double a = U.parse(in1.getText().toString());
        double c = U.parse(in2.getText().toString());
        if (mode == 0) {
            // in1 is the percent and in2 the number, so 15 and 200 give 30.
            double r = a / 100 * c;
            result.setText(U.n(r));
            explain.setText(U.n(a) + "% من " + U.n(c) + " = " + U.n(r));
        } else if (mode == 1) {
            // Stops division by zero when the whole is 0, which includes an empty field.
            if (c == 0) { result.setText("-"); explain.setText("اكتب الكل أولاً"); return; }
            // A part of 30 out of a whole of 120 gives 25%.
            double r = a / c * 100;
            result.setText(U.n(r) + "%");
            explain.setText(U.n(a) + " من " + U.n(c) + " = " + U.n(r) + "%");
        } else {
            // in1 is the amount and in2 the percent. Amount 200 at 15 gives a change of 30, so 170
            // after the discount is the main result and 230 after the increase.
            double disc = a * c / 100;
            double after = a - disc;
            result.setText(U.n(after));
            explain.setText("بعد الخصم " + U.n(c) + "%: " + U.n(after)
                    + "\nبعد الزيادة " + U.n(c) + "%: " + U.n(a + disc));
        }
    }
}
