package numbers;

/**
 * Rounds a discount percentage for its badge (Kotlin roundToInt).
 */
public final class PercentFormatter {
    private PercentFormatter() {
    }

    public static int format(double value) {
        return (int) Math.round(value);
    }
}
