package jvm;

/** Stand-in: kotlin.jvm.internal.Intrinsics under the name the code uses. */
public final class Intrinsics extends intrinsics.KotlinIntrinsics {
}
