/*
 * Strict-mode violation whose message reports adding the fragment to a container view that is not
 * a FragmentContainerView, naming both by their string forms.
 */
package fragment.violation;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentNotContainerException extends FragmentViolationException {
    public FragmentNotContainerException(Fragment fragment, ViewGroup viewGroup) {
        super(fragment, "Attempting to add fragment " + fragment + " to container " + viewGroup + " which is not a FragmentContainerView");
    }
}
