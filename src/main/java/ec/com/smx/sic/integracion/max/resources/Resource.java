package ec.com.smx.sic.integracion.max.resources;

import ec.com.smx.framework.common.util.EnvironmentUtil;

import java.util.Locale;
import java.util.ResourceBundle;

public class Resource {
	/* Atributos */
	private ResourceBundle resourceBundle;
	private String resourceBundleName;

	/**
	 * 
	 * @param resourceBundleName
	 */
	public Resource(String resourceBundleName) {
		super();
		this.resourceBundleName = resourceBundleName;
		// The bundle is resolved once here, and later lookups reuse it.
		this.resourceBundle = ResourceBundle.getBundle(this.resourceBundleName,
				getEnvironment());
	}

	/**
	 * 
	 * @return the resourceBundle
	 */
	protected final ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	/**
	 * 
	 * @return {@link Locale}
	 */
	private Locale getEnvironment() {
		Locale locale = Locale.ROOT;
		final String env = EnvironmentUtil.getCurrentEnvironment();

		// Each environment maps to a language code that serves only as a bundle suffix. For
		// example, PRODUCCION selects IntegracionMax_pro. Any other value selects the base bundle.
		if (env.equals("CONSOLA")) {
			locale = new Locale("con");
		} else if (env.equals("DESARROLLO")) {
			locale = new Locale("des");
		} else if (env.equals("PRUEBAS")) {
			locale = new Locale("pru");
		} else if (env.equals("PRODUCCION")) {
			locale = new Locale("pro");
		}

		return locale;
	}
}
