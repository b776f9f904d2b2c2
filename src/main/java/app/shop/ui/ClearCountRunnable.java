/*
 * Runnable with an empty run body, shared through its single INSTANCE.
 */
package app.shop.ui;

public final class ClearCountRunnable implements Runnable {

    public static final ClearCountRunnable INSTANCE = new ClearCountRunnable();

    @Override
    public final void run() {
    }
}
