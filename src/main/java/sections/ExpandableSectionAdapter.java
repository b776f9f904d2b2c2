// Stand-in: the expandable-section list adapter is not in the project (the FAQ screen uses
// app.ui.faq.FaqAdapter); only the row type the code reads is kept here.
package sections;

public final class ExpandableSectionAdapter {
    private ExpandableSectionAdapter() {
    }

    public static final class ViewHolder {
        public static final int DEFAULT_TYPE = 0;

        private ViewHolder() {
        }
    }
}
