package com.braverex.mobile.bms.batman.common.logging;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;

import unnamed.AppUtils2;

/**
 * Named logger that tags each line with its name. Output is dropped unless isEnableLog is set.
 */
public class Logger {

	/**
	 * Global switch shared by all loggers. It is false until something sets it.
	 */
	public static boolean isEnableLog;
	/**
	 * Indexed by the android.util.Log level constants, VERBOSE=2 through ASSERT=7. The first two
	 * entries only pad indexes 0 and 1.
	 */
	private static final String[] LOG_LEVELS = {"", "", "VERBOSE",
			"DEBUG", "INFO", "WARN", "ERROR", "ASSERT"};
	private String name = null;


	public Logger(String name) {
		this.name = name;
	}

	/**
	 * level must be one of the Log constants, since any other value is outside LOG_LEVELS.
	 */
	private void _log(int level, String message) {
		if (isEnableLog) {
			AppUtils2.logMessage("AntiTheft\t" + LOG_LEVELS[level], name +
					"\t" + message);
		}

	}

	/**
	 * Renders the full stack trace, including causes, into a string.
	 */
	private String getStacktrace(Throwable throwable) {
		final StringWriter result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		throwable.printStackTrace(printWriter);
		printWriter.flush();
		return String.valueOf(result.toString());
	}

	/**
	 * Uses MessageFormat with {0}, {1} placeholders. If formatting throws, it falls back to plain
	 * replacement of "{}" markers.
	 */
	private String toMessage(String message, Object... params) {
		try {
			return MessageFormat.format(message, params);
		} catch (Exception e) {
			for (Object o : params) {
				message = message.replace("{}", String.valueOf(o));
			}
			return message;
		}
	}

	/**
	 * Log a trace message.
	 *
	 * @param message the log message.
	 */
	public void trace(String message) {
		_log(Log.VERBOSE, message);
	}

	/**
	 * Log a debug message.
	 *
	 * @param message the log message.
	 */
	public void debug(String message) {
		_log(Log.DEBUG, message);
	}

	/**
	 * Log a <code>ERROR</code> message.
	 *
	 * @param message the log message.
	 */
	public void error(String message) {
		_log(Log.ERROR, message);
	}

	/**
	 * Log an info message.
	 *
	 * @param message the log message.
	 */
	public void info(String message) {
		_log(Log.INFO, message);
	}

	/**
	 * Log a warning message.
	 *
	 * @param message the log message.
	 */
	public void warn(String message) {
		_log(Log.WARN, message);
	}

	/**
	 * Log a debug message which contains format parameters. The entire message
	 * will be the MessageFormat applied on the supplied message using the
	 * supplied parameters.
	 *
	 * @param message the log message which can contain formatting parameters.
	 * @param params  the parameters to be passed to be used with the formatting
	 *                parameters.
	 */
	public void debug(String message, Object... params) {
		debug(toMessage(message, params));
	}

	/**
	 * Log a <code>ERROR<code> message which contains format parameters. The entire message
	 * will be the MessageFormat applied on the supplied message using the
	 * supplied parameters.
	 *
	 * @param message the log message which can contain formatting parameters.
	 * @param params  the parameters to be passed to be used with the formatting
	 *                parameters.
	 */
	public void error(String message, Object... params) {
		error(toMessage(message, params));
	}

	/**
	 * Log an info message which contains format parameters. The entire message
	 * will be the MessageFormat applied on the supplied message using the
	 * supplied parameters.
	 *
	 * @param message the log message which can contain formatting parameters.
	 * @param params  the parameters to be passed to be used with the formatting
	 *                parameters.
	 */
	public void info(String message, Object... params) {
		info(toMessage(message, params));
	}

	/**
	 * Log a warn message which contains format parameters. The entire message
	 * will be the MessageFormat applied on the supplied message using the
	 * supplied parameters.
	 *
	 * @param message the log message which can contain formatting parameters.
	 * @param params  the parameters to be passed to be used with the formatting
	 *                parameters.
	 */
	public void warn(String message, Object... params) {
		warn(toMessage(message, params));
	}

	/**
	 * Log a <code>ERROR</code> message followed by the stacktrace of the
	 * supplied throwable.
	 *
	 * @param message   the log message.
	 * @param throwable the exception to be used to print its stacktrace.
	 */
	public void error(String message, Throwable throwable) {
		// A single quote in message or in the stack trace is passed as an argument, not as the
		// pattern, so MessageFormat does not eat it.
		String m = "{0}. \nMore information:\n{1}";
		error(m, message, getStacktrace(throwable));
	}

	/**
	 * Log a <code>INFO</code> message followed by the stacktrace of the
	 * supplied throwable.
	 *
	 * @param message   the log message.
	 * @param throwable the exception to be used to print its stacktrace.
	 */
	public void info(String message, Throwable throwable) {
		String m = "{0}. \nMore information:\n{1}";
		info(m, message, getStacktrace(throwable));
	}

	/**
	 * Log a <code>WARN</code> message followed by the stacktrace of the
	 * supplied throwable.
	 *
	 * @param message   the log message.
	 * @param throwable the exception to be used to print its stacktrace.
	 */
	public void warn(String message, Throwable throwable) {
		String m = "{0}. \nMore information:\n{1}";
		warn(m, message, getStacktrace(throwable));
	}
}
