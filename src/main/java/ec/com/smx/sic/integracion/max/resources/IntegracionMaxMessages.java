package ec.com.smx.sic.integracion.max.resources;

public final class IntegracionMaxMessages extends AbstractMessages {

	/** INSTANCIA. */
	public static final IntegracionMaxMessages INSTANCIA = new IntegracionMaxMessages();

	/**
	 * Constructor de la clase..
	 */
	private IntegracionMaxMessages() {
		// The bundle is loaded once, when INSTANCIA is built, so a missing bundle fails class
		// initialization.
		setResource(new Resource("ec.com.smx.sic.integracion.max.resources.IntegracionMax"));
	}

	/**
	 * Método para obtener una instancia.
	 * 
	 * @return instancia
	 */
	public static IntegracionMaxMessages getInstancia() {
		return INSTANCIA;
	}
}
