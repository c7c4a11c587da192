package ec.com.smx.sic.integracion.max.resources;

import java.text.MessageFormat;
import java.util.MissingResourceException;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

public abstract class AbstractMessages {

	/** ESTADO_ACTIVO_NUMERICO. */
	public final String ESTADO_ACTIVO_NUMERICO = "1";

	/** ESTADO_INACTIVO_NUMERICO. */
	public final String ESTADO_INACTIVO_NUMERICO = "0";

	/** ESTADO_ACTIVO_LITERAL. */
	public final String ESTADO_ACTIVO_LITERAL = "ACT";

	/** ESTADO_INACTIVO_LITERAL. */
	public final String ESTADO_INACTIVO_LITERAL = "INA";

	/** Del recurso. */
	private Resource resource;

	/**
	 * Asigna el recurso.
	 */
	protected void setResource(Resource resource) {
		this.resource = resource;
	}

	/**
	 * Obtiene un valor String por medio de la llave.
	 * 
	 * @param key
	 *            Llave del valor.
	 * @return String con el valor.
	 */
	public String getString(String key) {
		try {
			return this.resource.getResourceBundle().getString(key);
		} catch (MissingResourceException e) {
			throw new MissingResourceException("En la clase ", this.getClass().getName(), "no existe la propiedad " + key);
		}
	}

	/**
	 * Obtiene un valor String por medio de la llave pero reemplazando los argumentos
	 * pasados a la clase mediante el arreglo.
	 * 
	 * @param key
	 *            Llave del valor.
	 * @param array
	 *            Array de argumentos para reemplazar del valor.
	 * @return String con el valor.
	 */
	public String getString(String key, Object[] array) {
		try {
			return MessageFormat.format(this.resource.getResourceBundle().getString(key), array);
		} catch (MissingResourceException e) {
			throw new MissingResourceException("En la clase ", this.getClass().getName(), "no existe la propiedad " + key);
		}
	}

	/**
	 * Obtiene un valor Int por medio de la llave.
	 * 
	 * @param key
	 *            Llave del valor.
	 * @return Entero con el valor.
	 */
	public Integer getInteger(String key) {
		return Integer.valueOf(this.getString(key));
	}

	/**
	 * Obtiene un valor Boolean por medio de la llave.
	 * 
	 * @param key
	 *            Llave del valor.
	 * @return Boolean con el valor.
	 */
	public Boolean getBoolean(String key) {
		String value = (this.getString(key));
		if (BooleanUtils.isTrue(StringUtils.isNotEmpty(value)
				&& (verificarEstadoActivoNumerico(value) || verificarEstadoActivoLiteral(value)))) {
			return Boolean.TRUE;
		}
		return Boolean.valueOf(value);
	}

	/**
	 * Obtiene un valor Char por medio de la llave.
	 * 
	 * @param key
	 *            Llave del valor.
	 * @return Char con el valor.
	 */
	public Character getCharacter(String key) {
		String valor = getString(key);
		if (StringUtils.isNotEmpty(valor)) {
			return valor.charAt(0);
		} else {
			return '\u0000'; // nulo
		}
	}

	public Boolean verificarEstadoActivoNumerico(String estadoActivoNumerico) {
		return verificarEstadoActivo(estadoActivoNumerico, ESTADO_ACTIVO_NUMERICO, ESTADO_INACTIVO_NUMERICO);
	}

	private Boolean verificarEstadoActivo(String valorEstado, String estadoActivo, String estadoInactivo) {
		try {
			return BooleanUtils.toBoolean(valorEstado, estadoActivo, estadoInactivo);
		} catch (Exception e) {
			return Boolean.FALSE;
		}
	}

	public Boolean verificarEstadoActivoLiteral(String estadoActivoLiteral) {
		String estadoActivoMayuscula = estadoActivoLiteral.toUpperCase();
		return verificarEstadoActivo(estadoActivoMayuscula, ESTADO_ACTIVO_LITERAL, ESTADO_INACTIVO_LITERAL);
	}	

}
