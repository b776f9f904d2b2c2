/*
 * Filters messages by level before passing them to the subclass's write; isLoggable accepts a
 * level declared at or after minLevel in LogLevel's enum order.
 */
package logging;

import intrinsics.KotlinIntrinsics;

public abstract class AbstractLogger {

    public LogLevel minLevel;

    public final void logIfEnabled(LogLevel level, String msg) {
        if (isLoggable(level))
            write(level, msg);
    }

    public abstract void write(LogLevel level, String msg);

    public AbstractLogger(LogLevel minLevel) {
        this.minLevel = minLevel;
    }

    public final void debug(String msg) {
        KotlinIntrinsics.checkNotNullParameter(msg, "msg");
        logIfEnabled(LogLevel.DEBUG, msg);
    }

    public final boolean isLoggable(LogLevel level) {
        return (minLevel.compareTo(level) <= 0);
    }
}
