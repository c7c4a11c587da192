/*
 * Calls ICalculoDatosIntegracionProveedorSIC directly with hand-built DTOs and checks how each
 * field of the record sent to SIC is derived. The cases cover defaults, the province lookup,
 * trimmed marking codes and phones, the second phone by entity type, commission rounding, paired
 * times, the shelf-charge state and error handling. Each record is taken from the base class's
 * static mock. A test that sends several times mutates one DTO and reads the last record sent.
 * Lookups such as the province equivalence come from datos.sql.
 */
package ec.com.smx.sic.integracion.max.gestor;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.ArgumentMatchers.any;

import ec.com.smx.sic.integracion.dto.proveedor.RegistroProveedorDetalleIDTO;
import ec.com.smx.sic.integracion.dto.proveedor.RegistroProveedorIDTO;
import ec.com.smx.sic.integracion.max.BaseDatosIntegracion;
import ec.com.smx.sic.integracion.max.IntegracionException;
import ec.com.smx.sic.integracion.max.common.TipoEntidad;
import ec.com.smx.sic.integracion.max.mdl.dto.RegistroProveedorIntegracionDTO;
import ec.com.smx.sic.integracion.util.SICIntegracion;

import org.junit.jupiter.api.Test;

class CalculoDatosIntegracionProveedorSicTest extends BaseDatosIntegracion {

	/**
	 * Only the company 7 and the JDE code "5001" are set, so every other field shows its default.
	 */
	private static RegistroProveedorIntegracionDTO proveedor() {
		RegistroProveedorIntegracionDTO proveedor = new RegistroProveedorIntegracionDTO();
		proveedor.setCodigoCompania(7);
		proveedor.setCodigoJDEProveedor("5001");
		return proveedor;
	}

	private static RegistroProveedorIntegracionDTO conCiudad(String codigoProvincia, String codigoPadreCiudad) {
		RegistroProveedorIntegracionDTO proveedor = proveedor();
		proveedor.setNombreCiudad("GUAYAQUIL");
		proveedor.setCodigoProvincia(codigoProvincia);
		proveedor.setCodigoPadreCiudad(codigoPadreCiudad);
		return proveedor;
	}

	private void integrar(RegistroProveedorIntegracionDTO proveedor, TipoEntidad tipoEntidad) {
		// The first argument is 1 in every test.
		contexto.getBean(ICalculoDatosIntegracionProveedorSIC.class).integrarProveedorSIC(1, proveedor, tipoEntidad);
	}

	private RegistroProveedorIDTO enviar(RegistroProveedorIntegracionDTO proveedor, TipoEntidad tipoEntidad) {
		integrar(proveedor, tipoEntidad);
		return registroEnviado();
	}

	private RegistroProveedorIDTO enviar(RegistroProveedorIntegracionDTO proveedor) {
		return enviar(proveedor, TipoEntidad.EMPRESA);
	}

	@Test
	void sinDatosEnviaMarcadoresYValoresPorDefecto() {
		// The text "5001" arrives as the integer 5001. Text fields with no data go as "0" and
		// numeric ones as 0, while city, province and both marking codes stay null. The payment
		// term is 1, and the one detail line has brand 0 and state "0".
		RegistroProveedorIDTO registro = enviar(proveedor());

		assertEquals(7, registro.getControlProceso().getCodigoCompania());
		assertEquals("REGISTRO_PROVEEDOR", registro.getControlProceso().getProceso());
		assertEquals("GESPROV", registro.getControlProceso().getCodigoServicio());
		assertEquals(5001, registro.getCodigoJde());
		assertEquals("0", registro.getAbrebiaturaProveedor());
		assertEquals("0", registro.getRazonSocial());
		assertEquals("0", registro.getDomicilio());
		assertNull(registro.getCiudad());
		assertNull(registro.getProvincia());
		assertNull(registro.getCogigoMarcadoPais());
		assertNull(registro.getCodigoMarcadoArea());
		assertEquals(0, registro.getTelefono1());
		assertEquals("0", registro.getEstadoInterProveedor());
		assertEquals("0", registro.getTipoContacto());
		assertEquals(0.0, registro.getPorcentajeComisionImportacion());
		assertEquals("0", registro.getEstadoCobroEspaciosPercha());
		assertEquals(1, registro.getPlazoPago());
		assertEquals(1, registro.getTotalItems());
		assertEquals(1, registro.getDetalle().size());
		RegistroProveedorDetalleIDTO detalle = registro.getDetalle().get(0);
		assertEquals(0, detalle.getCodigoMarcaProveedor());
		assertEquals("0", detalle.getEstadoMarcaProveedor());
	}

	@Test
	void laProvinciaVieneDeLaEquivalenciaLuegoDelPadreDeLaCiudadYLuegoCero() {
		// "GUA" has an equivalence giving "09". "PIC" has none, so the city's parent "EC" is used,
		// and with no parent the result is "0". A null province code gives "0" even when the
		// parent is "EC".
		assertEquals("09", enviar(conCiudad("GUA", "EC")).getProvincia());
		assertEquals("EC", enviar(conCiudad("PIC", "EC")).getProvincia());
		assertEquals("0", enviar(conCiudad("PIC", null)).getProvincia());
		assertEquals("0", enviar(conCiudad(null, "EC")).getProvincia());
	}

	@Test
	void cortaCodigosDeMarcadoYTelefonosASuLongitud() {
		// Null province and parent codes with a city name set: the city still goes through as
		// "GUAYAQUIL".
		RegistroProveedorIntegracionDTO proveedor = conCiudad(null, null);
		proveedor.setCodigoTelefonicoPais("593");
		proveedor.setCodigoTelefonoCiudad("042");
		proveedor.setNumeroTelefonoPrincipal("0991234567");
		proveedor.setNumeroTelefonoFax("09-123");

		RegistroProveedorIDTO registro = enviar(proveedor);

		assertEquals("GUAYAQUIL", registro.getCiudad());
		// Expected: "593" → 59, "042" → 42, "0991234567" → 991234. The fax "09-123" holds a
		// non-digit and goes as 0.
		assertEquals(59, registro.getCogigoMarcadoPais());
		assertEquals(42, registro.getCodigoMarcadoArea());
		assertEquals(991234, registro.getTelefono1());
		assertEquals(0, registro.getFax());
	}

	@Test
	void elSegundoTelefonoEsElCelularDeUnaPersonaYElDelTrabajoDeUnaEmpresa() {
		RegistroProveedorIntegracionDTO proveedor = proveedor();
		proveedor.setNumeroTelefonoCelular("0991234567");
		proveedor.setNumeroTelefonoTrabajo("2444444");

		// The same DTO is sent twice. PERSONA takes the mobile number, trimmed as in the previous
		// test, and EMPRESA takes the work number "2444444" unchanged.
		assertEquals(991234, enviar(proveedor, TipoEntidad.PERSONA).getTelefono2());
		assertEquals(2444444, enviar(proveedor, TipoEntidad.EMPRESA).getTelefono2());
	}

	@Test
	void laComisionSeEnviaRedondeadaSoloConLaAbreviaturaDeLaOficina() {
		RegistroProveedorIntegracionDTO proveedor = proveedor();
		proveedor.setPorcentajeComisionImportacion(2.3456);
		// Without an office abbreviation, both the contact type and the commission keep their
		// defaults. With "MIA", 2.3456 is rounded to two decimals as 2.35.
		RegistroProveedorIDTO sinOficina = enviar(proveedor);
		assertEquals("0", sinOficina.getTipoContacto());
		assertEquals(0.0, sinOficina.getPorcentajeComisionImportacion());

		proveedor.setAbrevituraOficinaExterior("MIA");
		RegistroProveedorIDTO conOficina = enviar(proveedor);
		assertEquals("MIA", conOficina.getTipoContacto());
		assertEquals(2.35, conOficina.getPorcentajeComisionImportacion());
	}

	@Test
	void losTiemposDeEsperaYStockVanAmbosONinguno() {
		RegistroProveedorIntegracionDTO proveedor = proveedor();
		proveedor.setTiempoEspera(15);
		// A waiting time alone is dropped: both times go as 0 and the extra-data state is "0".
		// Only with both set do 15 and 20 pass through with state "1".
		RegistroProveedorIDTO soloEspera = enviar(proveedor);
		assertEquals(0, soloEspera.getTiempoEspera());
		assertEquals(0, soloEspera.getTiempoStock());
		assertEquals("0", soloEspera.getEstadoDatosAdicionales());

		proveedor.setTiempoStock(20);
		RegistroProveedorIDTO ambos = enviar(proveedor);
		assertEquals(15, ambos.getTiempoEspera());
		assertEquals(20, ambos.getTiempoStock());
		assertEquals("1", ambos.getEstadoDatosAdicionales());
	}

	@Test
	void elCobroDeEspacioEnPerchaSigueLosDosIndicadores() {
		RegistroProveedorIntegracionDTO proveedor = proveedor();
		// pagaEspacioPercha 0 gives "2". With 1, the second flag picks the value: 0 gives "0" and
		// 1 gives "1".
		proveedor.setPagaEspacioPercha(0);
		assertEquals("2", enviar(proveedor).getEstadoCobroEspaciosPercha());
		proveedor.setPagaEspacioPercha(1);
		proveedor.setPagaEspacioPerchaIgualAnterior(0);
		assertEquals("0", enviar(proveedor).getEstadoCobroEspaciosPercha());
		proveedor.setPagaEspacioPerchaIgualAnterior(1);
		assertEquals("1", enviar(proveedor).getEstadoCobroEspaciosPercha());
	}

	@Test
	void unResultadoNoProcesadoTerminaEnIntegracionExceptionConElTextoDeSIC() {
		// Replaces the default answer, which marks the record PROCESADO, with one that puts SIC's
		// own text into the result field.
		sic.when(() -> SICIntegracion.procesarMensaje(any())).thenAnswer(llamada -> {
			RegistroProveedorIDTO respuesta = llamada.getArgument(0);
			respuesta.getControlProceso().setResultado("RUC DUPLICADO");
			return respuesta;
		});

		IntegracionException error = assertThrows(IntegracionException.class, () -> integrar(proveedor(), TipoEntidad.EMPRESA));

		// The library wraps SIC's text as the cause of the IntegracionException.
		assertEquals("RUC DUPLICADO", error.getCause().getMessage());
	}

	@Test
	void unaRespuestaNulaNoEsError() {
		// A null answer from SIC is accepted without an error.
		sic.when(() -> SICIntegracion.procesarMensaje(any())).thenReturn(null);

		assertDoesNotThrow(() -> enviar(proveedor()));
	}

	@Test
	void unCodigoJdeNoNumericoTerminaEnIntegracionException() {
		RegistroProveedorIntegracionDTO proveedor = proveedor();
		// "A12" cannot be parsed as a number. The NumberFormatException becomes the cause, and
		// nothing is sent, so the parse happens before the send.
		proveedor.setCodigoJDEProveedor("A12");

		IntegracionException error = assertThrows(IntegracionException.class, () -> integrar(proveedor, TipoEntidad.EMPRESA));

		assertInstanceOf(NumberFormatException.class, error.getCause());
		verificarSinEnvio();
	}
}
