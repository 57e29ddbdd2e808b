/*
 * Fills the home ListView with the Word objects that splash_screen has loaded into its shared
 * static array, through WordListAdapter.
 */
package org.welnetro.sanskrit_hindidictionary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import java.util.Arrays;

/**
 * Lists the loaded words, with a fast-scroll index by letter
 */
public class Home extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Only the first slots of the words array are loaded: list those, up to the first empty one.
        int loaded = 0;
        while (loaded < splash_screen.words.length && splash_screen.words[loaded] != null) loaded++;
        ListView wordList = findViewById(R.id.wordList);
        // The copy holds only the loaded count, so the adapter never sees a null slot; with 39
        // words loaded, the list has 39 rows.
        wordList.setAdapter(new WordListAdapter(this, R.layout.item_row, Arrays.copyOf(splash_screen.words, loaded)));
    }
}
