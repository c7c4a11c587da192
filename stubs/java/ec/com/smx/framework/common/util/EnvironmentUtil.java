/* Stand-in for the company's framework library, which no registry serves: only what this library uses. */
package ec.com.smx.framework.common.util;

/**
 * The environment the application runs in: CONSOLA, DESARROLLO, PRUEBAS or PRODUCCION.
 */
public final class EnvironmentUtil {

	private EnvironmentUtil() {
	}

	/**
	 * Read from the system property "ambiente"; DESARROLLO when it is unset.
	 */
	public static String getCurrentEnvironment() {
		return System.getProperty("ambiente", "DESARROLLO");
	}
}
