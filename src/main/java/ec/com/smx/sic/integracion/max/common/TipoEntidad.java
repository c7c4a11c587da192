package ec.com.smx.sic.integracion.max.common;

/**
 * Enum que almacena los tipos de registros del proveedor.
 *
 */
public enum TipoEntidad {
	/**
	 * PERSONA sends the mobile number as the second phone to SIC; any other type sends the work
	 * number.
	 */
	PERSONA,
	EMPRESA
}
