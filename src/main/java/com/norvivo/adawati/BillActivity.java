/*
 * Splits a bill plus a service percentage among several people and recomputes on every edit.
 * onCreate binds the three inputs and two outputs and builds a row of percentage chips that write
 * into the tip field. One shared TextWatcher on all three inputs reruns calc(), which reads the
 * fields and fills the per-person amount and the breakdown.
 */
package com.norvivo.adawati;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BillActivity extends ToolActivity {
    private EditText amount, people, tip;
    private TextView perPerson, breakdown;

    @Override protected int layoutId() { return R.layout.activity_bill; }
    @Override protected String title() { return "حاسبة الفاتورة"; }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        amount = findViewById(R.id.amount);
        people = findViewById(R.id.people);
        tip = findViewById(R.id.tip);
        perPerson = findViewById(R.id.perPerson);
        breakdown = findViewById(R.id.breakdown);

        // chips خدمة
        LinearLayout row = findViewById(R.id.tipRow);
        // Chip values must stay multiples of 5 starting at 0, because the click handler finds a
        // chip's index as value / 5. For example, 15 maps to index 3.
        int[] tips = {0, 5, 10, 15, 20};
        for (int t : tips) {
            TextView chip = new TextView(this);
            chip.setText(t + "%");
            chip.setTextSize(13);
            chip.setBackgroundResource(R.drawable.chip_bg);
            chip.setTextColor(getResources().getColorStateList(R.drawable.chip_text));
            int p = Math.round(14 * getResources().getDisplayMetrics().density);
            chip.setPadding(p, p / 2, p, p / 2);
            // Zero width with weight 1 splits the row equally among the five chips.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            lp.setMargins(4, 0, 4, 0);
            chip.setLayoutParams(lp);
            chip.setGravity(Gravity.CENTER);
            chip.setSelected(t == 10);
            chip.setOnClickListener(v -> {
                // Setting the text already fires the watcher and runs calc(), so the explicit call
                // below runs it a second time.
                tip.setText(String.valueOf(t));
                for (int i = 0; i < row.getChildCount(); i++)
                    row.getChildAt(i).setSelected(i == t / 5);
                calc();
            });
            row.addView(chip);
        }

        TextWatcher w = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int c, int n) {}
            public void onTextChanged(CharSequence s, int a, int bb, int c) { calc(); }
            public void afterTextChanged(Editable s) {}
        };
        amount.addTextChangedListener(w);
        people.addTextChangedListener(w);
        tip.addTextChangedListener(w);
        // Fills the outputs once from the fields' starting values before any edit.
        calc();
    }

    private void calc() {
        double bill = U.parse(amount.getText().toString());
        double n = U.parse(people.getText().toString());
        double t = U.parse(tip.getText().toString());
        // Any count below one, including an empty field, is treated as one person, which keeps the
        // division below defined.
        if (n < 1) n = 1;
        // With bill 200, tip 10 and 4 people, tipVal is 20, total is 220 and each is 55.
        double tipVal = bill * t / 100;
        double total = bill + tipVal;
        double each = total / n;
        perPerson.setText(U.n(each));
        breakdown.setText("الفاتورة: " + U.n(bill) + "\n" +
                "الخدمة " + U.n(t) + "%: " + U.n(tipVal) + "\n" +
                "الإجمالي: " + U.n(total) + "\n" +
                "العدد: " + U.n(n) + " أشخاص");
    }
}
