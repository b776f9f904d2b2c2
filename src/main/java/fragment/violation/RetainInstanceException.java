/*
 * Strict-mode violation whose message reports setting retain instance on the given fragment, named
 * by its string form.
 */
package fragment.violation;

import androidx.fragment.app.Fragment;

public final class RetainInstanceException extends FragmentViolationException {
    public RetainInstanceException(Fragment fragment) {
        super(fragment, "Attempting to set retain instance for fragment " + fragment);
    }
}
