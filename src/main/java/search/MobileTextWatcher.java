/*
 * Only afterTextChanged acts: it stores the whole current text as a String, so the activity's
 * field follows each edit, and a cleared field becomes an empty string.
 */
package search;

import android.text.Editable;
import android.text.TextWatcher;

import shop.hyperonline.ui.home.search.SearchActivity;

/**
 * Keeps the "request a product" dialog's mobile field in SearchActivity.playlistMobile.
 */
public final class MobileTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public MobileTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // toString takes a copy, since the Editable itself keeps changing.
        activity.playlistMobile = s.toString();
    }
}
