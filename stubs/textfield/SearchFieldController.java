// Stand-in for Material's clear-text end icon delegate (not rebuilt): holds the field it clears.
package textfield;

import android.widget.EditText;

public class SearchFieldController {

    public EditText editText;

    // No end icon here to refresh
    public void refreshIconState() {
    }
}
