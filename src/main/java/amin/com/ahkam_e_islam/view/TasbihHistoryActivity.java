/*
 * Shows the tasbih history screen by inflating its layout and doing nothing else. The static start
 * method builds an explicit intent for this activity from any context and launches it.
 */
package amin.com.ahkam_e_islam.view;

import amin.com.ahkam_e_islam.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class TasbihHistoryActivity extends AppCompatActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasbih_history);


    }

    public static void start(Context context) {
        Intent starter = new Intent(context, TasbihHistoryActivity.class);

        context.startActivity(starter);
    }
}
