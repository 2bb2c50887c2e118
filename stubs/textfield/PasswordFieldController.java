// Stand-in for Material's password toggle end icon delegate (not rebuilt): holds the field it toggles.
package textfield;

import android.widget.EditText;

public class PasswordFieldController {

    public EditText editText;

    // No end icon here to refresh
    public void refreshIconState() {
    }
}
