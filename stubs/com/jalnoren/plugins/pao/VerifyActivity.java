/*
 * Stand-in for the parental verification plug-in's screen: a sum of two two-digit numbers, an
 * answer field and a confirm button.
 */
package com.jalnoren.plugins.pao;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnoren.listeners.VerifyListener;

import java.util.Random;

public class VerifyActivity extends Activity {

    static final String EXTRA_SOURCE = "source";
    static final int MAX_TRIES = 3;

    private final Random random = new Random();
    private int answer;
    private int tries;
    private TextView question;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("家长验证：" + getIntent().getStringExtra(EXTRA_SOURCE));
        question = new TextView(this);
        input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> check());
        layout.addView(title);
        layout.addView(question);
        layout.addView(input);
        layout.addView(confirm);
        setContentView(layout);
        ask();
    }

    private void ask() {
        int a = 10 + random.nextInt(90);
        int b = 10 + random.nextInt(90);
        answer = a + b;
        question.setText(a + " + " + b + " = ?");
        input.setText("");
    }

    /** The sum asked, as an adult would work it out. */
    public int getAnswer() {
        return answer;
    }

    private void check() {
        if (String.valueOf(answer).equals(input.getText().toString().trim())) {
            finishWith(true, false);
        } else if (++tries >= MAX_TRIES) {
            finishWith(false, true);
        } else {
            ask();
        }
    }

    private void finishWith(boolean passed, boolean locked) {
        setResult(passed ? VerifyPao.RESULT_PASSED : RESULT_CANCELED);
        VerifyListener listener = VerifyPao.pendingListener;
        VerifyPao.pendingListener = null;
        if (listener != null) {
            if (passed) {
                listener.verifySuccessful();
            } else {
                listener.verifyFailure(locked);
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWith(false, false);
    }
}
