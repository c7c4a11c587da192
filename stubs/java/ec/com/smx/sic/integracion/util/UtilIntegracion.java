/* Stand-in for the SIC integration client, which no registry serves: only what this library uses. */
package ec.com.smx.sic.integracion.util;

/**
 * Constants of the SIC integration.
 */
public final class UtilIntegracion {

	/** Result that SIC gives a message it processed. */
	public static final String PROCESADO = "PROCESADO";

	private UtilIntegracion() {
	}
}
