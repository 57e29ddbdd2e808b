/*
 * Pairs a word with the database position used to fetch its meaning; toString gives the text that
 * list rows show.
 */
package org.welnetro.sanskrit_hindidictionary;

/**
 * A sanskrit word and its 1-based position in the database
 */
public class Word {
    String word;
    int position;

    public Word(String word, int position) {
        this.word = word;
        this.position = position;
    }

    /** The list rows show the word */
    @Override
    public String toString() {
        return word;
    }
}
