package checks;

/** Stand-in: kotlin.jvm.internal.Intrinsics under the name the code uses. */
public final class KotlinIntrinsics extends intrinsics.KotlinIntrinsics {
}
