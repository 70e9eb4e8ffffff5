/*
 * Forwards java.util.logging records to Android Log, so it can be registered as a logging Handler.
 * publish maps the record level to a Log priority and picks a tag, either a registered one or the
 * logger name cut to 23 characters. It then appends any stack trace and writes the message line by
 * line in chunks of at most 4000 characters. close and flush do nothing.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public final class LogcatHandler extends Handler {
    public static final LogcatHandler INSTANCE = new LogcatHandler();

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void publish(LogRecord logRecord) {
        // The getClass() calls serve as null checks. A record with a null logger name or message
        // throws NullPointerException.
        logRecord.getClass();
        CopyOnWriteArraySet copyOnWriteArraySet = LoggerRegistry.configuredLoggers;
        String loggerName = logRecord.getLoggerName();
        loggerName.getClass();
        int levelValue = logRecord.getLevel().intValue();
        Level level = Level.INFO;
        // Levels above INFO map to priority 5, INFO maps to 4, and anything lower maps to 3. For
        // example, WARNING gives 5 and FINE gives 3.
        int i = levelValue > level.intValue() ? 5 : logRecord.getLevel().intValue() == level.intValue() ? 4 : 3;
        String message = logRecord.getMessage();
        message.getClass();
        Throwable thrown = logRecord.getThrown();
        String tag = (String) LoggerRegistry.knownLoggers.get(loggerName);
        if (tag == null) {
            // Logger names with no registered tag are cut to their first 23 characters.
            tag = StringUtils.take(23, loggerName);
        }
        // Nothing is written, and no stack trace is built, when the tag is not loggable at that
        // priority.
        if (Log.isLoggable(tag, i)) {
            if (thrown != null) {
                message = new StringBuilder(message).append('\n').append(Log.getStackTraceString(thrown)).toString();
            }
            int length = message.length();
            int start = 0;
            while (start < length) {
                // lineEnd is the next newline at or after start, or the end of the message when
                // there is none.
                int lineEnd = StringUtils.indexOf(message, '\n', start, 4);
                if (lineEnd == -1) {
                    lineEnd = length;
                }
                // each line goes out in pieces of at most 4000 chars
                while (true) {
                    int end = Math.min(lineEnd, start + 4000);
                    Log.println(i, tag, message.substring(start, end));
                    // Once a line is fully written, start skips past its newline. A 9000-character
                    // line goes out as 4000, 4000 and 1000 characters.
                    if (end >= lineEnd) {
                        start = end + 1;
                        break;
                    }
                    start = end;
                }
            }
        }
    }
}
