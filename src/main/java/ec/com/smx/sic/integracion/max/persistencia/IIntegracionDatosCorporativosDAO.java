package ec.com.smx.sic.integracion.max.persistencia;

import ec.com.smx.sic.integracion.max.IntegracionException;
import ec.com.smx.sic.integracion.max.common.TipoEntidad;
import ec.com.smx.sic.integracion.max.mdl.dto.RegistroProveedorIntegracionDTO;

/**
 * Persistence contract for the corporate data used by the integration. Every operation reports
 * failure through IntegracionException. obtenerCodigoCompania takes a Long code and returns an
 * Integer, which is the company-code type the other methods take. validarTipoEstadoProveedor
 * receives the entity type as a String, not as a TipoEntidad like the other methods.
 * consultarDatosContactoProveedor returns nothing, so its results can only reach the caller
 * through the registroProveedor argument.
 */
public interface IIntegracionDatosCorporativosDAO {

	/**
	 * Obtiene el codigo de compania de una empresa
	 * 
	 * @param codigoCompania
	 * @param tipoEntidad
	 * @param consultarTitulares
	 * @return
	 * @throws IntegracionException
	 */
	public Integer obtenerCodigoCompania(Long codigoCompania, TipoEntidad tipoEntidad, Boolean consultarTitulares) throws IntegracionException;
	
	/**
	 * Obtiene datos del proveedor de integracion de SIC 
	 * 
	 * @param codigoCompania
	 * @param codigoProveedor
	 * @param tipoEntidad
	 * @return
	 * @throws IntegracionException
	 */
	public RegistroProveedorIntegracionDTO obtenerProveedorIntegracionSIC(Integer codigoCompania, Long codigoProveedor, TipoEntidad tipoEntidad) throws IntegracionException;
	
	/**
	 * Actualiza los datos del proveedor de integracion
	 * 
	 * @param proveedorIntegracion
	 * @throws IntegracionException
	 */
	public void actualizarProveedor(RegistroProveedorIntegracionDTO proveedorIntegracion) throws IntegracionException;
	
	/**
	 * Obtiene un parametro de SIC
	 * 
	 * @param codigoCompania
	 * @param codigoDivision
	 * @param codigoEntidad
	 * @return
	 * @throws IntegracionException
	 */
	public Boolean obtenerParametrosSIC(Integer codigoCompania, String codigoDivision, String codigoEntidad) throws IntegracionException;
	
	/**
	 * 
	 * @param codigoCompania
	 * @param codigoPais
	 * @param codigoCiudad
	 * @return
	 * @throws IntegracionException
	 */
	public String obtenerProvincia(Integer codigoCompania, String codigoPais, String codigoCiudad) throws IntegracionException;
	
	/**
	 * 
	 * @param registroProveedor
	 * @param codigoCompania
	 * @param codigoProveedor
	 * @param tipoSolicitante
	 * @throws IntegracionException
	 */
	public void consultarDatosContactoProveedor(RegistroProveedorIntegracionDTO registroProveedor, 
			Integer codigoCompania, Long codigoProveedor, TipoEntidad tipoSolicitante) throws IntegracionException;
	
	/**
	 * 
	 * @param codigoCompania
	 * @param codigoEntidad
	 * @param tipoEntidad
	 * @param codigoEmpresa
	 * @return
	 * @throws IntegracionException
	 */
	public Boolean validarTipoEstadoProveedor(Integer codigoCompania,String codigoEntidad,String tipoEntidad,String codigoEmpresa) throws IntegracionException;
}
