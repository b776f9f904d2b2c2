/*
 * Only afterTextChanged does anything: the full current text, not just the changed span, is stored
 * as a String, so an emptied field leaves an empty string in the activity.
 */
package search;

import android.text.Editable;
import android.text.TextWatcher;

import shop.hyperonline.ui.home.search.SearchActivity;

/**
 * Keeps the "request a product" dialog's title field in SearchActivity.playlistTitle.
 */
public final class TitleTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public TitleTextWatcher(SearchActivity activity) {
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
        // The Editable keeps changing as the user types, so a String copy is stored.
        activity.playlistTitle = s.toString();
    }
}
