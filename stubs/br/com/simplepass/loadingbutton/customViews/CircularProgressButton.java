// Stand-in for the loading-button library's CircularProgressButton, which no registry here serves:
// a plain button whose startAnimation() shows a loading state and stopAnimation() restores it.
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CircularProgressButton extends Button {

    private CharSequence idleText;

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only swaps the text for "..." here; the library morphs the button into a spinner.
     */
    public void startAnimation() {
        if (idleText == null) {
            idleText = getText();
            setText("...");
        }
    }

    public void stopAnimation() {
        if (idleText != null) {
            setText(idleText);
            idleText = null;
        }
    }
}
