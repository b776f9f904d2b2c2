/*
 * Runnable that delivers one fragment violation to the listener of a violation policy. Both values
 * are captured at construction. run checks that neither is null and then calls
 * policy.listener.onViolation once, so any exception the listener throws propagates out of run.
 */
package fragment.violation;

import intrinsics.KotlinIntrinsics;

public final class ViolationReporter implements Runnable {
    public final StrictModeConfig.ViolationPolicy policy;
    public final FragmentViolationException violation;

    @Override
    public final void run() {
        StrictModeConfig.ViolationPolicy policy = this.policy;
        FragmentViolationException violation = this.violation;
        KotlinIntrinsics.checkParameterNotNull(policy, "$policy");
        KotlinIntrinsics.checkParameterNotNull(violation, "$violation");
        policy.listener.onViolation(violation);
    }

    public ViolationReporter(StrictModeConfig.ViolationPolicy policy, FragmentViolationException violation) {
        this.policy = policy;
        this.violation = violation;
    }
}
