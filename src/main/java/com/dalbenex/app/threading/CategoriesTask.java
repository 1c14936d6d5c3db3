/*
 * Assembles the list of category groups in a fixed order: types 1, 2, 5 and 3, then 6 on API 18
 * and later. Each group is built by createCategory from its type. Action types read stored
 * actions, type 5 reads frequently used apps, and type 6 gets no children. The finished list goes
 * to the callback on the thread running the task.
 */
package com.dalbenex.app.threading;

import android.content.Context;
import android.os.Build;

import com.dalbenex.app.R;
import com.dalbenex.app.data.CategoryGroup;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.utils.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A task that builds the category groups from the locally stored actions and app usage.
 */
public class CategoriesTask implements Runnable {

    private final Context context;
    private final ActionStore repository;
    private final ResultCallback callback;

    public CategoriesTask(Context context, ActionStore repository, ResultCallback callback) {
        this.context = context;
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Insertion order sets the group order the callback receives, so type 5 sits between 2 and
        // 3 rather than in numeric order.
        final List<CategoryGroup> categories = new ArrayList<>();
        categories.add(createCategory(1));
        categories.add(createCategory(2));
        categories.add(createCategory(5));
        categories.add(createCategory(3));
        //the notifications category needs API 18
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
            categories.add(createCategory(6));
        }
        callback.onResult(categories);
    }

    /**
     * Maps each known type to a title string resource and its children; a type with no matching
     * case returns null.
     */
    private CategoryGroup createCategory(int type) {
        CategoryGroup categoryGroup = null;
        switch (type) {

            case 5: {
                final List children = repository.getFrequentApps();
                categoryGroup = new CategoryGroup(context.getString(R.string.category_frequent), type, children);
                break;
            }

            case 1: {
                final List<BaseAction> children = repository.loadActions(type);
                categoryGroup = new CategoryGroup(context.getString(R.string.category_quick), type, children);
                break;
            }

            case 2: {
                final List<BaseAction> children = repository.loadActions(type);
                categoryGroup = new CategoryGroup(context.getString(R.string.category_social), type, children);
                break;
            }

            case 3: {
                final List<BaseAction> children = repository.loadActions(type);
                categoryGroup = new CategoryGroup(context.getString(R.string.category_tools), type, children);
                break;
            }

            case 6: {
                // Built with null children; no store data is read for this type.
                categoryGroup = new CategoryGroup(context.getString(R.string.category_notifications), type, null);
                break;
            }
        }

        return categoryGroup;

    }
}
