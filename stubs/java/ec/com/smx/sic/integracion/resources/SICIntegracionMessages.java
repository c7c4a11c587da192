/* Stand-in for the SIC integration client, which no registry serves: only what this library uses. */
package ec.com.smx.sic.integracion.resources;

import java.util.ResourceBundle;

/**
 * Settings of the SIC integration client, from its own bundle.
 */
public final class SICIntegracionMessages {

	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("ec.com.smx.sic.integracion.resources.SICIntegracion");

	private SICIntegracionMessages() {
	}

	public static String getString(String key) {
		return BUNDLE.getString(key);
	}
}
