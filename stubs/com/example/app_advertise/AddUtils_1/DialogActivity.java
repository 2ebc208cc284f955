// Stand-in for the ad library com.example.app_advertise (an ad service, not rebuilt here):
// the exit prompt. "Exit" sets Datas.is_from_dialog_back and closes; "Stay" only closes.
package com.example.app_advertise.AddUtils_1;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView question = new TextView(this);
        question.setText("Do you want to exit?");
        layout.addView(question);
        addButton(layout, "Exit", true);
        addButton(layout, "Stay", false);
        setContentView(layout);
    }

    private void addButton(LinearLayout layout, String text, final boolean exit) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exit) {
                    Datas.is_from_dialog_back = true;
                }
                finish();
            }
        });
        layout.addView(button);
    }
}
