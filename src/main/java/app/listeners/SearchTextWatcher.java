/*
 * Filters categories as the user types in SearchActivity. On each text change it stores the text
 * and queries the local greenDAO category table for titles containing it. It then replaces the
 * activity's list with the result and posts a UI update through DelayedTask kind 10.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.veltavo.black.wallpaper.activity.SearchActivity;
import com.veltavo.black.wallpaper.model.CategoryDao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition.PropertyCondition;

import data.DaoSessionHolder;
import tasks.DelayedTask;

public final class SearchTextWatcher implements TextWatcher {

    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        SearchActivity searchActivity = this.activity;
        // The old list is emptied in place before the field is pointed at the new query result.
        searchActivity.categories.clear();
        searchActivity.searchText = charSequence.toString();
        DaoSessionHolder daoSessionHolder = searchActivity.appCache;
        String charSequence2 = charSequence.toString();
        QueryBuilder queryBuilder = daoSessionHolder.daoSession.getCategoryDao().queryBuilder();
        Property title = CategoryDao.Properties.Title;
        // The text is wrapped in % wildcards so it matches anywhere in the title. Typing "Sky"
        // gives the pattern %sky%, and because SQLite's LIKE ignores ASCII case, a title such as
        // Skyline matches too.
        String lowerCase = "%" + charSequence2.toLowerCase() + "%";
        // Categories whose title contains the typed text
        queryBuilder.where(new PropertyCondition(title, " LIKE ?", lowerCase));
        Query query = queryBuilder.build();
        searchActivity.categories = query.list();
        searchActivity.runOnUiThread(new DelayedTask(10, this));
    }
}
