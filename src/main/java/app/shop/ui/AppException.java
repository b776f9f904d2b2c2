/*
 * Error value that carries a type, a code and a message. Bit 2 of the constructor's last argument
 * zeroes the code and bit 4 nulls the message, so a value of 6 does both.
 */
package app.shop.ui;

public final class AppException extends Throwable {
    public final int code;
    public final String message;
    public final int type;

    public AppException(int i, int i2, String str, int i3) {
        super();
        i2 = (i3 & 2) != 0 ? 0 : i2;
        str = (i3 & 4) != 0 ? null : str;
        this.type = i;
        this.code = i2;
        this.message = str;
    }
}
