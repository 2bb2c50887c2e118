/*
 * Routes clicks for many screens through one listener: kind picks the action, and target must be
 * the matching type because each case casts it. Kinds 0, 5, 6 and 7 switch a view flipper back to
 * child 0 and request the current page again through the shared API service. Kind 1 reloads
 * categories, and kinds 2 to 4 act on text-field controllers. Kinds 8 and 9 open a wallpaper or a
 * category from an adapter row, and kind 10 reloads the category page.
 */
package app.listeners;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veltavo.black.wallpaper.activity.ListWallpActivity;
import com.veltavo.black.wallpaper.activity.SearchActivity;
import com.veltavo.black.wallpaper.activity.SetWallpaperActivity;
import com.veltavo.black.wallpaper.activity.VideoActivity;
import com.veltavo.black.wallpaper.model.Category;
import com.veltavo.black.wallpaper.model.Wallp;

import adapters.SearchAdapter;
import adapters.WallpaperAdapter;

import api.ApiClientHolder;
import app.util.DataRepository;
import observers.WallpaperObserver;
import results.ResultObserver;
import screens.CategoryPage;
import screens.ColorPage;
import screens.NewPage;
import screens.PopularPage;
import textfield.ItemController;
import textfield.PasswordFieldController;
import textfield.SearchFieldController;

public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // Child 0 of the flipper is shown before the request is sent. The page number is
                // passed unchanged, so the same page is asked for again rather than the next one.
                ListWallpActivity activity = (ListWallpActivity) target;
                activity.viewFlipper.setDisplayedChild(0);
                ApiClientHolder.getService().getCategoryWallpapers(activity.categoryId, activity.page).enqueue(new ResultObserver(19, activity));
                return;
            case 1:
                SearchActivity activity2 = (SearchActivity) target;
                ApiClientHolder.getService().getCategories().enqueue(new DataRepository(15, activity2));
                return;
            case 2:
                // Clears the search text, then refreshes the icon so it matches the now-empty
                // field; a controller with no edit text ignores the click.
                SearchFieldController controller = (SearchFieldController) target;
                EditText obj = controller.editText;
                if (obj != null) {
                    Editable text = obj.getText();
                    if (text != null) {
                        text.clear();
                    }
                    controller.refreshIconState();
                    return;
                }
                return;
            case 3:
                ((ItemController) target).onIconClick();
                return;
            case 4:
                PasswordFieldController controller2 = (PasswordFieldController) target;
                TextView textView = controller2.editText;
                if (textView != null) {
                    // The caret position is saved before toggling and put back afterwards, so
                    // switching between masked and plain text leaves it in place; a value of -1
                    // (no selection) is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    // Masked text becomes plain, and anything else, including no transformation at
                    // all, becomes masked.
                    if (controller2.editText == null || !(controller2.editText.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        controller2.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        controller2.editText.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        controller2.editText.setSelection(selectionEnd);
                    }
                    controller2.refreshIconState();
                    return;
                }
                return;
            case 5:
                PopularPage state = (PopularPage) target;
                state.viewFlipper.setDisplayedChild(0);
                ApiClientHolder.getService().getPopularPage(state.page).enqueue(new WallpaperObserver(18, state));
                return;
            case 6:
                NewPage state2 = (NewPage) target;
                state2.viewFlipper.setDisplayedChild(0);
                ApiClientHolder.getService().getNewPage(state2.page).enqueue(new ResultObserver(25, state2));
                return;
            case 7:
                ColorPage state3 = (ColorPage) target;
                state3.viewFlipper.setDisplayedChild(0);
                ApiClientHolder.getService().getColorPage(state3.page).enqueue(new ResultObserver(26, state3));
                return;
            case 8:
                // A grid item opens its wallpaper; the view's tag is its position.
                Wallp wallp = (Wallp) ((WallpaperAdapter) target).items.get((Integer) view.getTag());
                // An image path ending in .mp4 opens the video screen and any other path opens the
                // still-wallpaper screen; for example, "a.mp4" goes to VideoActivity and "a.jpg"
                // to SetWallpaperActivity.
                Intent open = new Intent(view.getContext(), wallp.getImage().endsWith(".mp4") ? VideoActivity.class : SetWallpaperActivity.class);
                // The numeric id is sent as a string, and the adapter's title travels along as
                // titleCategory.
                open.putExtra("id", String.valueOf(wallp.getId()));
                open.putExtra("image", wallp.getImage());
                open.putExtra("image_m", wallp.getImage_m());
                open.putExtra("thumb", wallp.getThumb());
                open.putExtra("titleCategory", ((WallpaperAdapter) target).title);
                view.getContext().startActivity(open);
                return;
            case 9:
                // Uses the same tag-as-position rule as case 8; the category id is sent under the
                // "url" extra key.
                Category category = (Category) ((SearchAdapter) target).items.get((Integer) view.getTag());
                Intent list = new Intent(view.getContext(), ListWallpActivity.class);
                list.putExtra("title", category.getTitle());
                list.putExtra("url", String.valueOf(category.getId()));
                view.getContext().startActivity(list);
                return;
            case 10:
                ((CategoryPage) target).load();
                return;
            default:
                ((com.google.android.material.datepicker.k_2) target).H();
                throw null;
        }
    }
}
