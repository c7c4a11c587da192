/*
 * Checks the integration's constants, and that the IntegracionMax bundle loads under every value
 * of the "ambiente" property. It also checks how AbstractMessages.getBoolean reads a test bundle,
 * and that a missing key throws. No database or Spring context is used.
 */
package ec.com.smx.sic.integracion.max.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ec.com.smx.sic.integracion.max.common.factory.IntegracionMaxFactoryConstantes;

import java.util.MissingResourceException;

import org.junit.jupiter.api.Test;

class IntegracionMaxMessagesTest {

	private static final String BUNDLE = "ec.com.smx.sic.integracion.max.resources.IntegracionMax";

	@Test
	void cargaLasConstantesDeLaIntegracion() {
		assertEquals("ec/com/smx/sic/integracion/max/resources/integracionDatosCorporativos.xml",
				IntegracionMaxFactoryConstantes.INTEGRACION_DATOS_CORPORATIVOS_PROVEEDOR_BEANS);
		assertEquals("INTEGRACIONSIC", IntegracionMaxFactoryConstantes.PARAMETRO_INTEGRACION_SIC);
		assertEquals("MAX", IntegracionMaxFactoryConstantes.CODIGO_SISTEMA_MAX);
		assertEquals("TIPOCONTACTO", IntegracionMaxFactoryConstantes.CODIGO_TIPO_CONTACTO);
		assertEquals("ART", IntegracionMaxFactoryConstantes.CODIGO_TIPO_PROVEEDOR_ARTICULO);
		assertEquals("DEF", IntegracionMaxFactoryConstantes.CODIGO_ESTADO_PROVEEDOR_DEFINITIVO);
		assertEquals("PROVINCIA", IntegracionMaxMessages.getInstancia().getString("codigo.tipo.equivalencia.provincia"));
	}

	@Test
	void cadaAmbienteYUnoDesconocidoLeenElRecurso() {
		// "ambiente" is a JVM-wide system property, so its earlier value is saved here and
		// restored in finally. An unset property is cleared again rather than left as "OTRO".
		String anterior = System.getProperty("ambiente");
		try {
			// "OTRO" is not one of the known environments, and the bundle must still be found.
			for (String ambiente : new String[] { "CONSOLA", "DESARROLLO", "PRUEBAS", "PRODUCCION", "OTRO" }) {
				System.setProperty("ambiente", ambiente);
				assertEquals("MAX", new Resource(BUNDLE).getResourceBundle().getString("ec.com.smx.codigo.sistema.sic"));
			}
		} finally {
			if (anterior == null) {
				System.clearProperty("ambiente");
			} else {
				System.setProperty("ambiente", anterior);
			}
		}
	}

	@Test
	void getBooleanLeeEstadosActivosYTexto() {
		AbstractMessages mensajes = new AbstractMessages() {
			{
				// The instance initializer of the anonymous subclass sets the resource, here the
				// test bundle Prueba, which holds the keys read below.
				setResource(new Resource("ec.com.smx.sic.integracion.max.resources.Prueba"));
			}
		};
		// Numeric and literal active states and the text "true" all read as true. The matching
		// inactive values and any other text read as false.
		assertTrue(mensajes.getBoolean("numerico.activo"));
		assertTrue(mensajes.getBoolean("literal.activo"));
		assertTrue(mensajes.getBoolean("texto.true"));
		assertFalse(mensajes.getBoolean("numerico.inactivo"));
		assertFalse(mensajes.getBoolean("literal.inactivo"));
		assertFalse(mensajes.getBoolean("texto.otro"));
	}

	@Test
	void unaLlaveQueFaltaLanzaMissingResourceException() {
		IntegracionMaxMessages mensajes = IntegracionMaxMessages.getInstancia();
		// Both overloads, with and without format arguments, throw for an unknown key.
		assertThrows(MissingResourceException.class, () -> mensajes.getString("no.existe"));
		assertThrows(MissingResourceException.class, () -> mensajes.getString("no.existe", new Object[] { 1 }));
	}
}
