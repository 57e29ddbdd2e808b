package mbanje.kurt.fabbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for the FabButton library, which no registry here serves: a plain horizontal
 * progress bar with only the members that the app calls.
 */
public class FabButton extends ProgressBar {
    public FabButton(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /** Shows the progress, or hides it. */
    public void showProgress(boolean showProgress) {
        // Hides the whole view here; the library hides only its progress ring.
        setVisibility(showProgress ? VISIBLE : INVISIBLE);
    }

    public void setProgress(float progress) {
        setProgress((int) progress);
    }
}
