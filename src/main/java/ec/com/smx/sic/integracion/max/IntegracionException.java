/*
 * Unchecked exception for the integration layer that can carry, besides the usual message and
 * cause, an error code, one error description, a list of error descriptions and a flag for showing
 * the message; each constructor fills only some of these, leaving the rest null.
 */
package ec.com.smx.sic.integracion.max;

import java.util.Collection;

/**
 * Clase que contiene la excepcion de la integración.
 * 
 */
public class IntegracionException extends RuntimeException {

	private String codigoError;

	private String descripcionError;

	private Boolean showErrorMessage;

	private Collection<String> descripcionesErrores;

	public IntegracionException() {

	}

	public IntegracionException(String message) {
		super(message);
	}

	/**
	 * Copies the message into descripcionError too, so getMessage and getDescripcionError return
	 * the same text.
	 */
	public IntegracionException(String message, Boolean showErrorMessage) {
		this(message);
		this.descripcionError = message;
		this.showErrorMessage = showErrorMessage;
	}

	/**
	 * No message is passed to the parent, so getMessage is null; the texts are reachable only
	 * through getDescripcionesErrores.
	 */
	public IntegracionException(Collection<String> descripcionesErrores,
			Boolean showErrorMessage) {
		this.descripcionesErrores = descripcionesErrores;
		this.showErrorMessage = showErrorMessage;
	}

	public IntegracionException(String message, Throwable cause) {
		super(message, cause);
	}

	public IntegracionException(Throwable cause) {
		super(cause);
	}

	/**
	 * getMessage stays null here; the description is reachable only through getDescripcionError.
	 */
	public IntegracionException(String codigoError, String descripcionError) {
		setCodigoError(codigoError);
		setDescripcionError(descripcionError);
	}

	public IntegracionException(String codigoError, String mensaje,
			String descripcionError) {
		super(mensaje);
		setCodigoError(codigoError);
		setDescripcionError(descripcionError);
	}

	public String getCodigoError() {
		return codigoError;
	}

	public void setCodigoError(String codigoError) {
		this.codigoError = codigoError;
	}

	public String getDescripcionError() {
		return descripcionError;
	}

	public void setDescripcionError(String descripcionError) {
		this.descripcionError = descripcionError;
	}

	public Boolean getShowErrorMessage() {
		return showErrorMessage;
	}

	public void setShowErrorMessage(Boolean showErrorMessage) {
		this.showErrorMessage = showErrorMessage;
	}

	public Collection<String> getDescripcionesErrores() {
		return descripcionesErrores;
	}

	public void setDescripcionesErrores(Collection<String> descripcionesErrores) {
		this.descripcionesErrores = descripcionesErrores;
	}
}
