/*
 * Looks up one row by the position extra and shows its word and meaning in two text views.
 */
package org.welnetro.sanskrit_hindidictionary;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the word at the "position" extra and its hindi meaning
 */
public class ResultsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);
        // A missing extra gives 0, which no row has because positions start at 1; the cursor is
        // then on no row.
        Cursor result = splash_screen.database.getWord(getIntent().getIntExtra("position", 0));
        ((TextView) findViewById(R.id.txtWord)).setText(result.getString(0));
        ((TextView) findViewById(R.id.txtMeaning)).setText(result.getString(1));
        result.close();
    }
}
