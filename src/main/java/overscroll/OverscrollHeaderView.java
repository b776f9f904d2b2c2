/*
 * Turns a content View into an OverscrollHeader through ComponentView, built in code from its
 * single constructor.
 */
package overscroll;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint("ViewConstructor")
public class OverscrollHeaderView extends base.ComponentView implements component.OverscrollHeader {

    public OverscrollHeaderView(View content) {
        super(content);
    }

}
