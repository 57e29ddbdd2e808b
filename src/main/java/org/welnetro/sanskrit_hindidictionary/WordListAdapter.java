package org.welnetro.sanskrit_hindidictionary;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.Arrays;

/**
 * The array adapter to populate listview
 */
public class WordListAdapter extends ArrayAdapter<Word> implements SectionIndexer {
    Context context;

    public WordListAdapter(Context context, int textViewResourceId, Word[] objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
    }

    /**
     * Returns the start position of a section, clamped to the known sections
     * @return start of the section word
     */
    @Override
    public int getPositionForSection(int section) {
        // An index may ask for a section outside the title range, so clamp it to the first or last
        // section rather than read past sectionStartPositions.
        if (section >= splash_screen.sectionTitles.length) { section = (splash_screen.sectionTitles.length) - 1; }
        else if (section < 0) section = 0;
        return splash_screen.sectionStartPositions[section];
    }

    /**
     * Returns the section location of the word
     * @return sectionIndex or the section that contains the position
     */
    @Override
    public int getSectionForPosition(int position) {
        // This needs sectionStartPositions sorted ascending. On a miss, binarySearch returns
        // -(insertionPoint)-1.
        int sectionIndex = Arrays.binarySearch(splash_screen.sectionStartPositions, position);
        // For a miss, -idx-2 is insertionPoint-1, the last section starting before position. With
        // starts {0,120,300}, position 150 gives -3, so section 1.
        return sectionIndex >= 0 ? sectionIndex : -sectionIndex - 2;
    }

    /**
     * @return the section titles
     */
    @Override
    public Object[] getSections() {
        return splash_screen.sectionTitles;
    }

    /**For listview and row tag */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null)
        {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.item_row, null);
        }

        String eachrow = getItem(position).toString();
        if (eachrow!=null)
        {
            TextView eachrowtxtview = convertView.findViewById(R.id.txtRow);
            // The row text view is tagged with its position as a string.
            eachrowtxtview.setTag("" + position);
            if (null != eachrowtxtview)
            {
                eachrowtxtview.setText(eachrow);
            }
        }

        // The row holds its Word as tag so the listener reads the item currently bound, even after
        // the view is recycled.
        convertView.setTag(getItem(position));
        convertView.setOnClickListener(new View.OnClickListener() {
            /**
             * Gets the word and takes it to the lookup page
             */
            @Override
            public void onClick(final View view) {
                Word word = (Word)view.getTag();
                Intent i = new Intent(context, ResultsActivity.class);
                // This passes the Word's own position from the database, which is 1-based, not the
                // list index.
                i.putExtra("position", word.position);
                context.startActivity(i);
            }
        });
        return convertView;
    }
}
