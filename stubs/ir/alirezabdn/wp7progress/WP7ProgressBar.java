// Stand-in for the WP7 progress library's WP7ProgressBar, which no registry here serves: an
// indeterminate spinner that showProgressBar() starts and hideProgressBar() stops.
package ir.alirezabdn.wp7progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class WP7ProgressBar extends ProgressBar {

    public WP7ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void showProgressBar() {
        setVisibility(VISIBLE);
    }

    public void hideProgressBar() {
        setVisibility(GONE);
    }
}
