/*
 * Stand-in for the client of the SIC system. SIC is a whole host that is not rebuilt here: this
 * plain stand-in opens no connection and answers the record back as processed.
 */
package ec.com.smx.sic.integracion.util;

import ec.com.smx.sic.integracion.dto.proveedor.RegistroProveedorIDTO;

/**
 * Sends messages to SIC.
 */
public final class SICIntegracion {

	private SICIntegracion() {
	}

	/**
	 * Sends the record and returns SIC's answer: the record with its control result set to
	 * {@link UtilIntegracion#PROCESADO}.
	 */
	public static Object procesarMensaje(RegistroProveedorIDTO mensaje) {
		mensaje.getControlProceso().setResultado(UtilIntegracion.PROCESADO);
		return mensaje;
	}
}
