/*
 * Robolectric tests run the app from the splash screen through to a meaning, against the bundled
 * word asset. startSplash resets the shared static word array and can wait for the progress bar to
 * reach 100. openHome taps the bar to reach Home, and assertMeaning follows a row tap into
 * ResultsActivity. The expected values pin the asset's contents: 39 words, with the first at
 * position 1.
 */
package org.welnetro.sanskrit_hindidictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private splash_screen startSplash(boolean waitForLoad) throws InterruptedException {
        // words is static and outlives each activity, so clearing it stops an earlier test's load
        // from counting as this one's; Home stops at the first null.
        Arrays.fill(splash_screen.words, null);
        splash_screen splash = Robolectric.buildActivity(splash_screen.class).setup().get();
        ProgressBar progress = splash.findViewById(R.id.determinate);
        // Up to 300 rounds of 10 ms, about 3 s, each idling the main looper so posted progress
        // updates run; with waitForLoad false it returns at once.
        for (int i = 0; waitForLoad && i < 300 && progress.getProgress() < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    private ListView openHome() throws InterruptedException {
        splash_screen splash = startSplash(true);
        // Tapping the progress bar once loading is done is what starts Home; the intent is
        // captured rather than launched.
        splash.findViewById(R.id.determinate).performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(Home.class, intent).setup().get().findViewById(R.id.wordList);
    }

    private String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void splashLoadsEveryWordAndTitle() throws InterruptedException {
        ProgressBar progress = startSplash(true).findViewById(R.id.determinate);
        assertEquals(100, progress.getProgress());
        assertEquals(1, splash_screen.words[0].position);
        assertEquals("हस्त", splash_screen.words[38].toString());
        // Index 39 stays null, so the asset holds 39 words, at indexes 0 to 38.
        assertNull(splash_screen.words[39]);
        assertEquals("ह", splash_screen.sectionTitles[36]);
        assertEquals(38, splash_screen.sectionStartPositions[36]);
    }

    @Test
    public void tapOpensHomeOnlyOnceLoaded() throws InterruptedException {
        splash_screen splash = startSplash(false);
        splash.findViewById(R.id.determinate).performClick();
        // Before loading ends, a tap starts nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(Home.class.getName(), openHome().getContext().getClass().getName());
    }

    @Test
    public void homeListsTheLoadedWordsInOrder() throws InterruptedException {
        ListView list = openHome();
        assertEquals(39, list.getCount());
        assertEquals("अग्नि", text(list.getChildAt(0)));
        assertEquals("अश्व", text(list.getChildAt(1)));
    }

    @Test
    public void sectionIndexMapsLettersAndPositions() throws InterruptedException {
        WordListAdapter adapter = (WordListAdapter) openHome().getAdapter();
        assertEquals(12, adapter.getPositionForSection(11));
        // Section 99 does not exist, yet it maps to 38, the last word's index.
        assertEquals(38, adapter.getPositionForSection(99));
        assertEquals(11, adapter.getSectionForPosition(12));
        // Position 1 still belongs to the first section.
        assertEquals(0, adapter.getSectionForPosition(1));
    }

    @Test
    public void tapOnRowShowsItsMeaning() throws InterruptedException {
        ListView list = openHome();
        assertMeaning(list, 1, "अश्व", "घोड़ा");
        assertMeaning(list, 2, "आकाश", "आसमान");
    }

    private void assertMeaning(ListView list, int row, String word, String meaning) {
        list.getChildAt(row).performClick();
        // The list's context is the Home activity, whose shadow holds the intent that the row
        // click started.
        Intent intent = shadowOf((Home) list.getContext()).getNextStartedActivity();
        ResultsActivity results = Robolectric.buildActivity(ResultsActivity.class, intent).setup().get();
        assertEquals(word, text(results.findViewById(R.id.txtWord)));
        assertEquals(meaning, text(results.findViewById(R.id.txtMeaning)));
    }
}
