package ec.com.smx.sic.integracion.max.persistencia;

import ec.com.smx.sic.integracion.max.IntegracionException;
import ec.com.smx.sic.integracion.max.common.TipoEntidad;
import ec.com.smx.sic.integracion.max.mdl.dto.RegistroProveedorIntegracionDTO;

/**
 * Persistence contract for the corporate data used by the integration. Every operation reports
 * failure through IntegracionException. obtenerCodigoCompania takes a Long code and returns an
 * Integer, which is the company-code type the other methods take.
 * consultarDatosContactoProveedor returns nothing, so its results can only reach the caller
 * through the registroProveedor argument.
 */
public interface IIntegracionDatosCorporativosDAO {

	/**
	 * Obtiene el codigo de compania de una empresa
	 * 
	 * @param codigoEntidad
	 * @param tipoEntidad
	 * @param integrarSIC
	 * @return
	 * @throws IntegracionException
	 */
	public Integer obtenerCodigoCompania(Long codigoEntidad, TipoEntidad tipoEntidad, Boolean integrarSIC) throws IntegracionException;
	
	/**
	 * Obtiene datos del proveedor de integracion de SIC 
	 * 
	 * @param codigoCompania
	 * @param codigoEntidad
	 * @param tipoEntidad
	 * @return
	 * @throws IntegracionException
	 */
	public RegistroProveedorIntegracionDTO obtenerProveedorIntegracionSIC(Integer codigoCompania, Long codigoEntidad, TipoEntidad tipoEntidad) throws IntegracionException;
	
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
	 * @param codigoSistema
	 * @param codigoParametro
	 * @return
	 * @throws IntegracionException
	 */
	public Boolean obtenerParametrosSIC(Integer codigoCompania, String codigoSistema, String codigoParametro) throws IntegracionException;
	
	/**
	 * 
	 * @param codigoCompania
	 * @param codigoTipoEquivalencia
	 * @param codigoProvincia
	 * @return
	 * @throws IntegracionException
	 */
	public String obtenerProvincia(Integer codigoCompania, String codigoTipoEquivalencia, String codigoProvincia) throws IntegracionException;
	
	/**
	 * 
	 * @param registroProveedor
	 * @param codigoCompania
	 * @param codigoEntidad
	 * @param tipoEntidad
	 * @throws IntegracionException
	 */
	public void consultarDatosContactoProveedor(RegistroProveedorIntegracionDTO registroProveedor, 
			Integer codigoCompania, Long codigoEntidad, TipoEntidad tipoEntidad) throws IntegracionException;
	
	/**
	 * 
	 * @param codigoCompania
	 * @param codigoProveedor
	 * @param tipoProveedor
	 * @param tipoEstadoProveedor
	 * @return
	 * @throws IntegracionException
	 */
	public Boolean validarTipoEstadoProveedor(Integer codigoCompania,String codigoProveedor,String tipoProveedor,String tipoEstadoProveedor) throws IntegracionException;
}
