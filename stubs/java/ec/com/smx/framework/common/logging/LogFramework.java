/* Stand-in for the company's framework library, which no registry serves: only what this library uses. */
package ec.com.smx.framework.common.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The framework's logger, handed on to SLF4J.
 */
public final class LogFramework {

	private static final Logger LOGGER = LoggerFactory.getLogger(LogFramework.class);

	private LogFramework() {
	}

	public static Logger getLogger() {
		return LOGGER;
	}
}
