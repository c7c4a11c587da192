/*
 * Builds a supplier registration message for SIC from a RegistroProveedorIntegracionDTO and sends
 * it through SICIntegracion.procesarMensaje. integrarProveedorSIC drives the flow:
 * obtenerRegistroProveedor maps each field, replaces missing text with "0", cuts phone and dialing
 * codes to fixed lengths through obtenerValorNumerico and obtenerValor, translates the province
 * code through the injected DAO and logs every value sent. The reply's result is then compared
 * with UtilIntegracion.PROCESADO, and a null reply is only logged. The DAO must be set before a
 * call whose DTO has both a city name and a province code, since it is used there without a null
 * check.
 */
package ec.com.smx.sic.integracion.max.gestor;

import ec.com.kruger.utilitario.dao.commons.exception.DAOException;
import ec.com.kruger.utilitario.dao.commons.gestor.DataGestor;
import ec.com.smx.framework.common.logging.LogFramework;
import ec.com.smx.framework.common.util.Util;
import ec.com.smx.sic.integracion.dto.proveedor.RegistroProveedorDetalleIDTO;
import ec.com.smx.sic.integracion.dto.proveedor.RegistroProveedorIDTO;
import ec.com.smx.sic.integracion.max.IntegracionException;
import ec.com.smx.sic.integracion.max.common.TipoEntidad;
import ec.com.smx.sic.integracion.max.mdl.dto.RegistroProveedorIntegracionDTO;
import ec.com.smx.sic.integracion.max.persistencia.IIntegracionDatosCorporativosDAO;
import ec.com.smx.sic.integracion.max.resources.IntegracionMaxMessages;
import ec.com.smx.sic.integracion.resources.SICIntegracionMessages;
import ec.com.smx.sic.integracion.util.SICIntegracion;
import ec.com.smx.sic.integracion.util.UtilIntegracion;

import java.util.ArrayList;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Gestor que contiene los métodos para la integración de los proveedores hacia el sistema SIC.
 * 
 */
public class CalculoDatosIntegracionProveedorSic implements ICalculoDatosIntegracionProveedorSIC {
	
	private DataGestor dataGestor;
	/**
	 * Used only to translate the supplier's province code into the value SIC receives.
	 */
	private IIntegracionDatosCorporativosDAO integracionDatosCorporativosDAO;

	public DataGestor getDataGestor() {
		return dataGestor;
	}

	public void setDataGestor(DataGestor dataGestor) {
		this.dataGestor = dataGestor;
	}
	
	/**
	 * @return the integracionDatosCorporativosDAO
	 */
	public IIntegracionDatosCorporativosDAO getIntegracionDatosCorporativosDAO() {
		return integracionDatosCorporativosDAO;
	}

	/**
	 * @param integracionDatosCorporativosDAO the integracionDatosCorporativosDAO to set
	 */
	public void setIntegracionDatosCorporativosDAO(IIntegracionDatosCorporativosDAO integracionDatosCorporativosDAO) {
		this.integracionDatosCorporativosDAO = integracionDatosCorporativosDAO;
	}

	/**
	 * Builds the message, sends it and checks the reply: any result other than
	 * UtilIntegracion.PROCESADO becomes an IntegracionException carrying that result. The whole
	 * body sits inside a catch of Exception, so that exception and any failure while building or
	 * sending are wrapped again in a new IntegracionException with a fixed message, leaving the
	 * original only as its cause. codigoCompania is used only for the province lookup; the company
	 * in the control block comes from the DTO.
	 */
	@Override
	public void integrarProveedorSIC(Integer codigoCompania,
			RegistroProveedorIntegracionDTO registroProveedorIntegracionDTO, TipoEntidad tipoEntidad) throws IntegracionException {
		RegistroProveedorIDTO finalizarServicio = null;
		try {
			RegistroProveedorIDTO mensajeDTO = obtenerRegistroProveedor(codigoCompania, registroProveedorIntegracionDTO, tipoEntidad);
			finalizarServicio = (RegistroProveedorIDTO) SICIntegracion.procesarMensaje(mensajeDTO);
			// A null reply is only logged and the method returns normally, so the caller cannot
			// tell it from a processed reply.
			if(null != finalizarServicio){
				// A reply whose control block or result is null raises NullPointerException here,
				// which the catch below also wraps.
				if(!finalizarServicio.getControlProceso().getResultado().equals(UtilIntegracion.PROCESADO)){					
					throw new IntegracionException(finalizarServicio.getControlProceso().getResultado());
				}
			}
			else{
				LogFramework.getLogger().info("integracion no activa");
			}
		} catch (Exception e) {
			throw new IntegracionException("Error al momento de relizar la integracion, {}",e);
		}
	}
	
	 /**
     * Metodo que arma el registro del Proveedor que se envia a SIC
     * @param codigoCompania
     * @param registroProveedorIntegracion
     * @param tipoEntidad
     * @return registro del proveedor
     * @throws IntegracionException
     */
    private RegistroProveedorIDTO obtenerRegistroProveedor(Integer codigoCompania, RegistroProveedorIntegracionDTO registroProveedorIntegracion, TipoEntidad tipoEntidad) throws IntegracionException{

        // The control block is preset with the process name, the DTO's company, the configured
        // false result and the service code GESPROV; integrarProveedorSIC checks only the result
        // in the reply.
        RegistroProveedorIDTO registroProveedorDTO = null;
        Boolean tieneDatosImportacion = Boolean.FALSE;
        // PERSONA sends the mobile number as the second phone; any other type, null included,
        // sends the work number.
        Boolean obtenerTelefonoAdicionalPersona = TipoEntidad.PERSONA.equals(tipoEntidad) ?
                Boolean.TRUE : Boolean.FALSE;
        //Codigos para el estado del cobro de espacio en la percha
        final String COBRO_ESPACIO_PERCHA_IGUAL_ANTERIOR = "1";
        final String COBRO_ESPACIO_PERCHA_DIFERENTE_ANTERIOR = "0";
        final String NO_COBRO_ESPACIO_PERCHA = "2";
        final Integer VALOR_PLAZO_PAGO_DEFECTO = 1;

        try {

            registroProveedorDTO = new RegistroProveedorIDTO();
            registroProveedorDTO.getControlProceso().setProceso(SICIntegracionMessages.getString("ec.com.smx.sic.integracion.proceso.registro.proveedor"));
            registroProveedorDTO.getControlProceso().setCodigoCompania(registroProveedorIntegracion.getCodigoCompania());
            registroProveedorDTO.getControlProceso().setResultado(SICIntegracionMessages.getString("ec.com.smx.sic.integracion.resultado.proceso.falso"));
            registroProveedorDTO.getControlProceso().setCodigoServicio("GESPROV");
            // A null or non-numeric JDE code makes Integer.valueOf throw NumberFormatException,
            // which neither catch here handles, so it reaches the catch in integrarProveedorSIC
            // and is wrapped there.
            registroProveedorDTO.setCodigoJde(Integer.valueOf(registroProveedorIntegracion.getCodigoJDEProveedor()));
            registroProveedorDTO.setNombreProveedor(registroProveedorIntegracion.getNombreProveedor());
            // An empty or null abbreviation is sent as "0", the placeholder this method uses for
            // every missing text field.
            registroProveedorDTO.setAbrebiaturaProveedor(StringUtils.isNotEmpty(registroProveedorIntegracion.getAbreviaturaNombreProveedor())
            		? registroProveedorIntegracion.getAbreviaturaNombreProveedor() : "0");
            registroProveedorDTO.setRazonSocial(registroProveedorIntegracion.getRazonSocialProveedor());
            registroProveedorDTO.setNumeroRuc(registroProveedorIntegracion.getNumeroDocumentoProveedor());

            // Checked after copying so both null and empty become "0".
            if (StringUtils.isEmpty(registroProveedorDTO.getRazonSocial())) {
                registroProveedorDTO.setRazonSocial("0");
            }

            registroProveedorDTO.setDomicilio(registroProveedorIntegracion.getDireccionPrincipal());

            if (StringUtils.isEmpty(registroProveedorDTO.getDomicilio())) {
                registroProveedorDTO.setDomicilio("0");
            }

            // Province and dialing codes are set only when a city name is present; otherwise this
            // method leaves them untouched.
            if (StringUtils.isNotEmpty(registroProveedorIntegracion.getNombreCiudad())) {
                registroProveedorDTO.setCiudad(registroProveedorIntegracion.getNombreCiudad());

                if (StringUtils.isEmpty(registroProveedorDTO.getCiudad())) {
                    registroProveedorDTO.setCiudad("0");
                }
                String provincia = null;
                if (StringUtils.isNotEmpty(registroProveedorIntegracion.getCodigoProvincia())) {
                    // Looks up the province with the equivalence type read from the message
                    // bundle; a DAOException from here is rewrapped in the catch below.
                    provincia = this.getIntegracionDatosCorporativosDAO().
                            obtenerProvincia(codigoCompania,
                            		IntegracionMaxMessages.getInstancia().getString("codigo.tipo.equivalencia.provincia"),
                            		registroProveedorIntegracion.getCodigoProvincia());

                    // Fallback order: the translated province, then the city's parent code, then
                    // "0".
                    if (StringUtils.isNotEmpty(provincia)) {
                        registroProveedorDTO.setProvincia(provincia);
                    } else if (StringUtils.isNotEmpty(registroProveedorIntegracion.getCodigoPadreCiudad())) {
                        registroProveedorDTO.setProvincia(registroProveedorIntegracion.getCodigoPadreCiudad());
                    } else {
                        registroProveedorDTO.setProvincia("0");
                    }
                } else {
                    registroProveedorDTO.setProvincia("0");
                }

                // Dialing codes keep at most 2 and 3 leading characters; a country code "5931"
                // becomes "59" and is sent as 59, while "+593" becomes "+5", fails the digit check
                // and is sent as 0.
                registroProveedorDTO.setCogigoMarcadoPais(obtenerValorNumerico(registroProveedorIntegracion.getCodigoTelefonicoPais(), 2, "0"));
                registroProveedorDTO.setCodigoMarcadoArea(obtenerValorNumerico(registroProveedorIntegracion.getCodigoTelefonoCiudad(), 3, "0"));
            }
            // Phone numbers keep only their first 7 characters: "0991234567" becomes "0991234",
            // which Integer.valueOf turns into 991234, so a leading zero is lost.
            registroProveedorDTO.setTelefono1(obtenerValorNumerico(registroProveedorIntegracion.getNumeroTelefonoPrincipal(),7, "0"));
            if(BooleanUtils.isTrue(obtenerTelefonoAdicionalPersona)){
            	registroProveedorDTO.setTelefono2(obtenerValorNumerico(registroProveedorIntegracion.getNumeroTelefonoCelular(), 7, "0"));
            }else {
            	registroProveedorDTO.setTelefono2(obtenerValorNumerico(registroProveedorIntegracion.getNumeroTelefonoTrabajo(), 7, "0"));
            }
            registroProveedorDTO.setFax(obtenerValorNumerico(registroProveedorIntegracion.getNumeroTelefonoFax(), 7, "0"));
            registroProveedorDTO.setTipoProveedor(registroProveedorIntegracion.getOrigenProveedor());
            registroProveedorDTO.setEstado("1");

            if (StringUtils.isEmpty(registroProveedorIntegracion.getInterproveedor())) {
                registroProveedorDTO.setEstadoInterProveedor("0");
            } else {
                registroProveedorDTO.setEstadoInterProveedor(registroProveedorIntegracion.getInterproveedor());
            }
            registroProveedorDTO.setContacto("0");
            // The office abbreviation and the import commission are sent only together; if either
            // is missing, "0" and 0.0 are sent. The commission is rounded to 2 decimals through
            // Util.roundDoubleMath.
            if (StringUtils.isNotEmpty(registroProveedorIntegracion.getAbrevituraOficinaExterior())
            	&& registroProveedorIntegracion.getPorcentajeComisionImportacion() != null) {
                registroProveedorDTO.setTipoContacto(registroProveedorIntegracion.getAbrevituraOficinaExterior());
                registroProveedorDTO.setPorcentajeComisionImportacion(Util.roundDoubleMath(registroProveedorIntegracion.getPorcentajeComisionImportacion().doubleValue(), 2));
            } else {
                registroProveedorDTO.setTipoContacto("0");
                registroProveedorDTO.setPorcentajeComisionImportacion(0.0);
            }
            // Wait and stock times are also sent only as a pair; when both exist
            // estadoDatosAdicionales becomes "1", otherwise both times are 0 and the flag is "0".
            if (registroProveedorIntegracion.getTiempoEspera() != null
            	&& registroProveedorIntegracion.getTiempoStock() != null) {
                registroProveedorDTO.setTiempoEspera(registroProveedorIntegracion.getTiempoEspera());
                registroProveedorDTO.setTiempoStock(registroProveedorIntegracion.getTiempoStock());
                tieneDatosImportacion = Boolean.TRUE;
            } else {
                registroProveedorDTO.setTiempoEspera(0);
                registroProveedorDTO.setTiempoStock(0);
            }
            registroProveedorDTO.setEstadoDatosAdicionales(tieneDatosImportacion.booleanValue() ? "1" : "0");

            // pagaEspacioPercha 0 gives "2"; a non-zero value then reads
            // pagaEspacioPerchaIgualAnterior, where 0 gives "0" and any other value "1"; a null
            // pagaEspacioPercha gives "0". A non-zero pagaEspacioPercha with a null
            // pagaEspacioPerchaIgualAnterior throws NullPointerException.
            if (registroProveedorIntegracion.getPagaEspacioPercha() != null) {
                if (registroProveedorIntegracion.getPagaEspacioPercha().intValue() == 0) {
                    registroProveedorDTO.setEstadoCobroEspaciosPercha(NO_COBRO_ESPACIO_PERCHA);
                } else if (registroProveedorIntegracion.getPagaEspacioPerchaIgualAnterior().intValue() == 0) {
                    registroProveedorDTO.setEstadoCobroEspaciosPercha(COBRO_ESPACIO_PERCHA_DIFERENTE_ANTERIOR);
                } else {
                    registroProveedorDTO.setEstadoCobroEspaciosPercha(COBRO_ESPACIO_PERCHA_IGUAL_ANTERIOR);
                }
            } else {
                registroProveedorDTO.setEstadoCobroEspaciosPercha(COBRO_ESPACIO_PERCHA_DIFERENTE_ANTERIOR);
            }

            if (registroProveedorIntegracion.getPlazoPagoDias() == null) {
                // Plazo de pago por defecto cuando no viene informado
                registroProveedorDTO.setPlazoPago(VALOR_PLAZO_PAGO_DEFECTO);
            } else {
                registroProveedorDTO.setPlazoPago(registroProveedorIntegracion.getPlazoPagoDias());
            }
            // The message always carries exactly one detail item, with brand code 0 and brand
            // state "0", which matches the fixed total of 1.
            registroProveedorDTO.setTotalItems(1);

            registroProveedorDTO.setDetalle(new ArrayList<RegistroProveedorDetalleIDTO>());

            registroProveedorDTO.getDetalle().add(new RegistroProveedorDetalleIDTO());
            // iterator().next() returns the single element just added, so both setters act on the
            // same detail.
            registroProveedorDTO.getDetalle().iterator().next().setCodigoMarcaProveedor(0);
            registroProveedorDTO.getDetalle().iterator().next().setEstadoMarcaProveedor("0");

			// Every field sent is logged at info level, including the RUC and the phone numbers.
			LogFramework.getLogger().info("************** REGISTRAR PROVEEDOR **************");
			
			LogFramework.getLogger().info("CODIGO COMPANIA: ....... {}",
					registroProveedorDTO.getControlProceso().getCodigoCompania());
			LogFramework.getLogger().info("CODIGO JDE: ............ {}",
					registroProveedorDTO.getCodigoJde());
			LogFramework.getLogger().info("NOMBRE PROVEEDOR: ...... {}",
					registroProveedorDTO.getNombreProveedor());
			LogFramework.getLogger().info("RAZON SOCIAL: .......... {}",
					registroProveedorDTO.getRazonSocial());
			LogFramework.getLogger().info("DOMICILIO: ............. {}",
					registroProveedorDTO.getDomicilio());
			LogFramework.getLogger().info("CUIDAD: ................ {}",
					registroProveedorDTO.getCiudad());
			LogFramework.getLogger().info("PROVINCIA: ............. {}",
					registroProveedorDTO.getProvincia());
			LogFramework.getLogger().info("CODIGO PAIS: ........... {}",
					registroProveedorDTO.getCogigoMarcadoPais());
			LogFramework.getLogger().info("CODIGO AREA: ........... {}",
					registroProveedorDTO.getCodigoMarcadoArea());
			LogFramework.getLogger().info("TELEFONO 1: ............ {}",
					registroProveedorDTO.getTelefono1());
			LogFramework.getLogger().info("TELEFONO 2: ............ {}",
					registroProveedorDTO.getTelefono2());
			LogFramework.getLogger().info("FAX: ................... {}",
					registroProveedorDTO.getFax());
			LogFramework.getLogger().info("NUMERO RUC: ............ {}",
					registroProveedorDTO.getNumeroRuc());
			LogFramework.getLogger().info("CONTACTO: .............. {}",
					registroProveedorDTO.getContacto());
			LogFramework.getLogger().info("TIPO CONTACTO OFI EXT:.. {}",
					registroProveedorDTO.getTipoContacto());
			LogFramework.getLogger().info("PORCENTAJE COMISION: ... {}",
					registroProveedorDTO.getPorcentajeComisionImportacion());
			LogFramework.getLogger().info("TIPO PROVEEDOR: ........ {}",
					registroProveedorDTO.getTipoProveedor());
			LogFramework.getLogger().info("ESTADO: ................ {}",
					registroProveedorDTO.getEstado());
			LogFramework.getLogger().info("TIEMPO ESPERA: ......... {}",
					registroProveedorDTO.getTiempoEspera());
			LogFramework.getLogger().info("TIEMPO STOCK: .......... {}",
					registroProveedorDTO.getTiempoStock());
			LogFramework.getLogger().info("INTERPROVEEDOR: ........ {}",
					registroProveedorDTO.getEstadoInterProveedor());
			LogFramework.getLogger().info("ABREVIATURA: ........... {}",
					registroProveedorDTO.getAbrebiaturaProveedor());
			LogFramework.getLogger().info("COBRA ESPACIO DE PERCHA: {}",
					registroProveedorDTO.getEstadoCobroEspaciosPercha());
			LogFramework.getLogger().info("PLAZO PAGO: {}", registroProveedorDTO.getPlazoPago());
			LogFramework.getLogger().info("TOTAL ITEMS: {}", registroProveedorDTO.getTotalItems());

			if (CollectionUtils.isNotEmpty(registroProveedorDTO.getDetalle())) {
				for (RegistroProveedorDetalleIDTO detalle : registroProveedorDTO.getDetalle()) {
					LogFramework.getLogger().info("CODIGO MARCA PROVEEDOR: {}",
							detalle.getCodigoMarcaProveedor());
					LogFramework.getLogger().info("ESTADO MARCA PROVEEDOR: {}",
							detalle.getEstadoMarcaProveedor());
				}
			}

        } catch(DAOException e){
        	// Wraps DAO failures from the province lookup; the next catch only rethrows, and other
        	// runtime exceptions pass unchanged to the catch in integrarProveedorSIC.
        	throw new IntegracionException(e);   
        } catch (IntegracionException e)  {
            throw e;
        }
        return registroProveedorDTO;
    }
	
    /**
     * Método que retorna un valor númerico desde un String
     * @param valorInicial
     * @param longitudValor
     * @param valorPorDefecto
     * @return valor numerico, o 0 si no es numerico
     */
    private Integer obtenerValorNumerico(String valorInicial, int longitudValor, String valorPorDefecto) {
        // Cuts the text through obtenerValor, then parses it only if every character is a digit;
        // anything else, such as a sign, a space or a dash, gives 0. Callers here pass "0" as the
        // default, so empty input also gives 0, and with at most 7 digits the value always fits in
        // an Integer.
        String valor = obtenerValor(valorInicial, longitudValor, valorPorDefecto);
        if (StringUtils.isNumeric(valor)) {
            return Integer.valueOf(valor);
        }
        return Integer.valueOf("0");
    }

    /**
     * Método que calcula un valor en base a una longitud maxima
     *
     * @param valorInicial
     * @param longitudValor
     * @param valorPorDefecto
     * @return valor recortado a la longitud maxima, o el valor por defecto si esta vacio
     */
    private String obtenerValor(String valorInicial, int longitudValor, String valorPorDefecto) {
        // Returns the default for null or empty input; otherwise keeps the first longitudValor
        // characters, and a length of zero or less means no cut. For example ("12345678", 7, "0")
        // gives "1234567", ("123", 7, "0") gives "123" and (null, 7, "0") gives "0".
        if (StringUtils.isNotEmpty(valorInicial)) {
            // Si tiene longitud definida calcula el valor sino devuelve el inicial
            if(longitudValor > 0 && valorInicial.length() > longitudValor) {
                return StringUtils.substring(valorInicial, 0, longitudValor);
            } else{
                return valorInicial;
            }
        } else{
            return valorPorDefecto;
        }
    }
}
