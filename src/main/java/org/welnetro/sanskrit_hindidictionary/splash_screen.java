/*
 * Loads the dictionary's shared data on a background thread while a splash screen shows progress.
 * The thread first reads section titles and start positions from a tab-separated asset, then reads
 * word rows from the database into a static array indexed by word position minus one, then steps a
 * progress button up to 100 with short pauses. The button's click handler starts the home screen
 * only after the thread has set the loading flag, which happens after both loads.
 */
package org.welnetro.sanskrit_hindidictionary;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import mbanje.kurt.fabbutton.FabButton;

/**
 * First screen, loads data needed for the app to function
 */
public class splash_screen extends AppCompatActivity{
    /**
     * Array with all sanskrit words, words array
     * start and end words of each section, index
     * new instance of databasehelper, database
     */
    public static Word[] words = new Word[9315];
    /**
     * Titles and start positions are parallel arrays: entry i of each comes from line i of the
     * asset, and the adapter binary-searches sectionStartPositions, which needs the starts in
     * ascending order.
     */
    public static String[] sectionTitles = new String[37];
    public static int[] sectionStartPositions = new int[37];
    public static DatabaseHelper database;
    private FabButton progressButton;
    /**
     * Written by the loader thread and read by the click handler on the UI thread.
     */
    private boolean loadingDone = false;

    public void loadWords()
    {
        try {
            int idx =0;
            database = new DatabaseHelper(this);
            Cursor list = database.getWordList();
            while (!list.isAfterLast()) {
                // Column 0 holds the word's 1-based position, which picks its slot; for example,
                // position 1 fills words[0], so rows can come back in any order.
                int position = Integer.parseInt(list.getString(0));
                Word word = new Word(list.getString(1), position);
                words[position - 1] = word;
                list.moveToNext();
                // idx counts the rows read and is only printed.
                idx++;
            }
            System.out.println("Words"+idx);
            list.close();
        }
        catch (Exception e){
            // Any failure, such as a position that does not parse, stops loading here and leaves
            // the remaining slots null.
            e.printStackTrace();
        }
    }


    public void loadSectionIndex()
    {
        InputStream sections = null;
        try {
            sections = getAssets().open("alphabets.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(sections, "UTF-8"));

            String line;
            String[] tabSplit;
            int i = 0;
            while((line = reader.readLine()) != null)
            {
                // Each line holds a title, a tab, then a start position; a line "A<tab>1" would
                // give title A a start of 1.
                tabSplit = line.split("\t");
                sectionTitles[i] = tabSplit[0];
                sectionStartPositions[i] = Integer.parseInt(tabSplit[1]);
                i++;
            }
            System.out.println("alpha"+i);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        finally {
            try {
                // The stream is closed in finally so it is released even when a line fails to
                // parse.
                if (sections != null) sections.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Loads the section index and the words in the background and shows the progress
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        progressButton = findViewById(R.id.determinate);
        progressButton.showProgress(true);
        progressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before loading finishes are ignored; after it, the home screen starts and
                // finish removes the splash from the back stack.
                if(loadingDone) {
                    Intent intent = new Intent(splash_screen.this, Home.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        Thread splashOperations = new Thread() {
            @Override
            public void run() {
                try {
                    //load
                    loadSectionIndex();
                    loadWords();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressButton.setProgress(20.0F);
                        }
                    });
                    // The 50 ms pauses only space out the progress steps; an interrupt skips the
                    // rest, including setting loadingDone.
                    sleep(50);


                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressButton.setProgress(40.0F);
                        }
                    });
                    sleep(50);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressButton.setProgress(60.0F);
                        }
                    });
                    sleep(50);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressButton.setProgress(80.0F);
                        }
                    });
                    sleep(50);

                    // Set before the last UI update, so the button accepts clicks as soon as
                    // loading is done, even before it draws 100.
                    loadingDone = true;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressButton.setProgress(100.0F);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


            }
        };
        splashOperations.start();
    }

}
