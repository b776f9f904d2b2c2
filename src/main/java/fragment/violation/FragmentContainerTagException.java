/*
 * Strict-mode violation whose message reports use of a <fragment> tag to add the given fragment to
 * the given container, naming both.
 */
package fragment.violation;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentContainerTagException extends FragmentViolationException {
    public FragmentContainerTagException(Fragment fragment, ViewGroup viewGroup) {
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + viewGroup);
    }
}
