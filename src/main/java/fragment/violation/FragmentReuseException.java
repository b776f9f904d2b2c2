/*
 * Strict-mode violation reporting reuse of a fragment, with its previous ID put into the message
 * as given.
 */
package fragment.violation;

import androidx.fragment.app.Fragment;

public final class FragmentReuseException extends FragmentViolationException {
    public FragmentReuseException(Fragment fragment, String previousId) {
        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousId);
    }
}
