package com.braverex.mobile.bms.batman.common.logging;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one {@link Logger} per name; asking twice for the same name gives the same logger.
 */
public class LoggerFactory {

	private static final Map<String, Logger> LOGGERS = new HashMap<String, Logger>();

	public static synchronized Logger getLogger(String name) {
		Logger logger = LOGGERS.get(name);
		if (logger == null) {
			logger = new Logger(name);
			LOGGERS.put(name, logger);
		}
		return logger;
	}
}
