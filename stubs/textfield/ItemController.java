// Stand-in for a Material end icon delegate (not rebuilt).
package textfield;

public class ItemController {

    public void onIconClick() {
    }
}
