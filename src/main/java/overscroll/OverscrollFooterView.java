/*
 * Turns a content View into an OverscrollFooter through ComponentView; having only this
 * constructor, it is built in code.
 */
package overscroll;

import android.annotation.SuppressLint;
import android.view.View;

import component.OverscrollFooter;

@SuppressLint("ViewConstructor")
public class OverscrollFooterView extends base.ComponentView implements OverscrollFooter {

    public OverscrollFooterView(View content) {
        super(content);
    }
}
