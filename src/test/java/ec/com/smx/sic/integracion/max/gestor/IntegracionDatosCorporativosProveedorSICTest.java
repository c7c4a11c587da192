/*
 * Runs the whole path from a provider code through IIntegracionDatosCorporativosProveedorSIC
 * against the rows of datos.sql. The path updates the provider row and sends its record to SIC.
 * Statements run with ejecutar first change the data to break one condition, switch the contact
 * type, or remove a parameter. proveedor reads the row back within the test's transaction, which
 * cerrar rolls back.
 */
package ec.com.smx.sic.integracion.max.gestor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ec.com.smx.sic.integracion.dto.proveedor.RegistroProveedorIDTO;
import ec.com.smx.sic.integracion.max.BaseDatosIntegracion;
import ec.com.smx.sic.integracion.max.IntegracionException;
import ec.com.smx.sic.integracion.max.common.TipoEntidad;

import java.sql.SQLException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class IntegracionDatosCorporativosProveedorSICTest extends BaseDatosIntegracion {

	private void integrar(long codigo, TipoEntidad tipoEntidad) {
		contexto.getBean(IIntegracionDatosCorporativosProveedorSIC.class).integrarDatosPersonaSIC(codigo, tipoEntidad);
	}

	private Object[] proveedor(String codigoProveedor) {
		// Runs on the same session the library writes through. uniqueResult gives null when no row
		// matches, and each row is an Object[] in SELECT order.
		return (Object[]) session.createSQLQuery("SELECT NOMBREPROVEEDOR, RAZONSOCIALPROVEEDOR, NUMERODOCUMENTOPROVEEDOR"
				+ " FROM SCSPETPROVEEDOR WHERE CODIGOPROVEEDOR = :codigo").setParameter("codigo", codigoProveedor).uniqueResult();
	}

	@Test
	void integraUnaPersona() {
		integrar(100, TipoEntidad.PERSONA);

		// Code 100 with PERSONA updates the row "P100" with the data that datos.sql holds for that
		// person.
		assertArrayEquals(new Object[] { "Comercial Ana", "Ana Perez", "0912345678" }, proveedor("P100"));
		RegistroProveedorIDTO registro = registroEnviado();
		assertEquals(5001, registro.getCodigoJde());
		assertEquals("Comercial Ana", registro.getNombreProveedor());
		assertEquals("ANA", registro.getAbrebiaturaProveedor());
		assertEquals("Av. Principal 1", registro.getDomicilio());
		assertEquals("GUAYAQUIL", registro.getCiudad());
		assertEquals("09", registro.getProvincia());
		assertEquals(991234, registro.getTelefono2());
		assertEquals("MIA", registro.getTipoContacto());
		assertEquals(2.35, registro.getPorcentajeComisionImportacion());
		assertEquals(20, registro.getTiempoStock());
		assertEquals("1", registro.getEstadoInterProveedor());
		assertEquals("1", registro.getEstadoCobroEspaciosPercha());
		assertEquals(45, registro.getPlazoPago());
	}

	@Test
	void integraUnaEmpresa() {
		integrar(200, TipoEntidad.EMPRESA);

		// Code 200 with EMPRESA updates the row "E200".
		assertArrayEquals(new Object[] { "Comercial Andes", "Andes S.A.", "0990000000001" }, proveedor("E200"));
		RegistroProveedorIDTO registro = registroEnviado();
		assertEquals(5002, registro.getCodigoJde());
		assertEquals("Andes S.A.", registro.getRazonSocial());
		assertEquals("Av. Amazonas 2", registro.getDomicilio());
		assertEquals("QUITO", registro.getCiudad());
		assertEquals(2444444, registro.getTelefono2());
		assertEquals("IMP", registro.getTipoProveedor());
	}

	@ParameterizedTest
	@ValueSource(strings = { "UPDATE SSPCOTDATCONPERLOC SET CODCIUDIRPRI = NULL",
			"UPDATE SCSPETPROVEEDOR SET CODIGOJDEPROVEEDOR = NULL",
			"UPDATE SCSPETPARAMETRO SET VALORPARAMETRO = '1' WHERE CODIGOPARAMETRO = 'INTEGRACIONSIC'",
			"UPDATE SCSADTTIPPRO SET VALORTIPOESTADOPROVEEDOR = 'TMP'" })
	void unaValidacionFallidaNoEnviaPeroActualizaElProveedor(String sentencia) throws SQLException {
		// Each statement breaks one condition for sending: a contact city, the JDE code, the value
		// of the INTEGRACIONSIC parameter, or the provider's state type. The provider row is still
		// updated, but procesarMensaje is never called.
		ejecutar(sentencia);

		integrar(100, TipoEntidad.PERSONA);

		assertEquals("Comercial Ana", proveedor("P100")[0]);
		verificarSinEnvio();
	}

	@Test
	void usaElContactoB2BCuandoElParametroNoEsPRI() throws SQLException {
		// Sets TIPOCONTACTO to "B2B" and links a new contact 9 of that type to provider 100. The
		// address must then come from that contact.
		ejecutar("UPDATE SCSPETPARAMETRO SET VALORPARAMETRO = 'B2B' WHERE CODIGOPARAMETRO = 'TIPOCONTACTO'",
				"INSERT INTO SSPCOTDATCONPERLOC (SECUENCIALCONTACTO, CODIGOTIPOCONTACTO, DIRECCIONPRINCIPAL, CODCIUDIRPRI, ESTADO)"
						+ " VALUES (9, 'B2B', 'Bodega B2B', 'UIO', 'ACT')",
				"INSERT INTO SSPCOTCONPERLOCREL VALUES (9, 100, NULL, 'ACT')");

		integrar(100, TipoEntidad.PERSONA);

		assertEquals("Bodega B2B", registroEnviado().getDomicilio());
	}

	@Test
	void sinProveedorParaElCodigoNoCambiaNada() {
		integrar(999, TipoEntidad.PERSONA);

		// "anterior" is the name that datos.sql stores for P100, so the new name in the other
		// tests comes from the integration.
		assertEquals("anterior", proveedor("P100")[0]);
		verificarSinEnvio();
	}

	@Test
	void unFalloDelDAOLlegaComoIntegracionException() throws SQLException {
		// With the INTEGRACIONSIC parameter row gone, the DAO call fails. The failure reaches the
		// caller as an IntegracionException with a fixed message, before anything is sent.
		ejecutar("DELETE FROM SCSPETPARAMETRO WHERE CODIGOPARAMETRO = 'INTEGRACIONSIC'");

		IntegracionException error = assertThrows(IntegracionException.class, () -> integrar(100, TipoEntidad.PERSONA));

		assertEquals("Error al realizar la integracion en el SIC.", error.getMessage());
		verificarSinEnvio();
	}
}
