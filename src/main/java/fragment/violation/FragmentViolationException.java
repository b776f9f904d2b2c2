/*
 * Base unchecked exception for fragment violations; it keeps the offending fragment in a public
 * field next to the message.
 */
package fragment.violation;

import androidx.fragment.app.Fragment;

public abstract class FragmentViolationException extends RuntimeException {
    public final Fragment fragment;

    public FragmentViolationException(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
