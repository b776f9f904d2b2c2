/*
 * Shared Runnable whose run body is empty, so posting it changes nothing.
 */
package app.shop.ui;

public final class EmptyHolderRunnable implements Runnable {

    public static final EmptyHolderRunnable INSTANCE = new EmptyHolderRunnable();

    @Override
    public final void run() {
    }
}
