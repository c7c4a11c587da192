/*
 * Runs the supplier data integration for one entity. It looks up the company code, loads a
 * RegistroProveedorIntegracionDTO, passes it through the contact-data query and updates the
 * supplier. When a chain of checks passes, it hands the DTO to the calculation collaborator for
 * the SIC step. Both collaborators are set through setters and must be set before
 * integrarDatosPersonaSIC runs. The same DTO instance returned by the first query is what every
 * later call receives.
 */
package ec.com.smx.sic.integracion.max.gestor;

import ec.com.smx.sic.integracion.max.IntegracionException;
import ec.com.smx.sic.integracion.max.common.TipoEntidad;
import ec.com.smx.sic.integracion.max.common.factory.IntegracionMaxFactoryConstantes;
import ec.com.smx.sic.integracion.max.mdl.dto.RegistroProveedorIntegracionDTO;
import ec.com.smx.sic.integracion.max.persistencia.IIntegracionDatosCorporativosDAO;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Clase Gestora que cumple con la logica de negocio de la integracion de
 * Datos Corporativos de los Proveedores al SIC
 *
 */
public class IntegracionDatosCorporativosProveedorSIC implements
		IIntegracionDatosCorporativosProveedorSIC {

	/**
	 * Data access used for every lookup, update and check in this class. If it is null,
	 * integrarDatosPersonaSIC fails, and the failure surfaces as an IntegracionException.
	 */
	private IIntegracionDatosCorporativosDAO integracionDatosCorporativosDAO;
	private ICalculoDatosIntegracionProveedorSIC calculoDatosIntegracionProveedorSIC;
	
	public IIntegracionDatosCorporativosDAO getIntegracionDatosCorporativosDAO() {
		return integracionDatosCorporativosDAO;
	}

	public void setIntegracionDatosCorporativosDAO(
			IIntegracionDatosCorporativosDAO integracionDatosCorporativosDAO) {
		this.integracionDatosCorporativosDAO = integracionDatosCorporativosDAO;
	}

	public ICalculoDatosIntegracionProveedorSIC getCalculoDatosIntegracionProveedorSIC() {
		return calculoDatosIntegracionProveedorSIC;
	}

	public void setCalculoDatosIntegracionProveedorSIC(
			ICalculoDatosIntegracionProveedorSIC calculoDatosIntegracionProveedorSIC) {
		this.calculoDatosIntegracionProveedorSIC = calculoDatosIntegracionProveedorSIC;
	}

	/**
	 * Runs its steps in a fixed order and returns silently, with no error, when no company code is
	 * found for the entity with the FALSE flag. The supplier update comes before the checks, so it
	 * happens even when the SIC step is skipped.
	 */
	@Override
	public void integrarDatosPersonaSIC(Long codigoEntidad, TipoEntidad tipoEntidad) throws IntegracionException {
		try {
			
			Integer codigoCompania = this.integracionDatosCorporativosDAO.obtenerCodigoCompania(codigoEntidad, tipoEntidad, Boolean.FALSE);
			
			if(codigoCompania!=null){
			
				RegistroProveedorIntegracionDTO registroIntegracionProveedor = this.integracionDatosCorporativosDAO.obtenerProveedorIntegracionSIC(codigoCompania, codigoEntidad,tipoEntidad);
				
				this.integracionDatosCorporativosDAO.consultarDatosContactoProveedor(registroIntegracionProveedor,codigoCompania, codigoEntidad,tipoEntidad);
				
				this.integracionDatosCorporativosDAO.actualizarProveedor(registroIntegracionProveedor);
				
				if(BooleanUtils.isTrue(this.validarEjecucionIntegracionSIC(codigoCompania, codigoEntidad, tipoEntidad, registroIntegracionProveedor))){
					this.getCalculoDatosIntegracionProveedorSIC().integrarProveedorSIC(codigoCompania, registroIntegracionProveedor, tipoEntidad);
				}
			}
		} catch (Exception e) {
			// Any failure in the steps above, including an IntegracionException raised by the
			// checks, is replaced by this exception with a fixed message and no cause attached.
			throw new IntegracionException("Error al realizar la integracion en el SIC.");
		}
	}

	private Boolean validarEjecucionIntegracionSIC(Integer codigoCompania, Long codigoEntidad, TipoEntidad tipoEntidad, RegistroProveedorIntegracionDTO registroProveedorIntegracionDTO) {
		
		try {
			

		// The && chain short-circuits from left to right. A null or empty city name returns false
		// before any DAO call. Next the company lookup is repeated with the TRUE flag, then the
		// integration parameter is read, and the supplier type and state check using the supplier
		// code runs last.
		return  StringUtils.isNotEmpty(registroProveedorIntegracionDTO.getNombreCiudad()) &&
				this.integracionDatosCorporativosDAO.obtenerCodigoCompania(codigoEntidad, tipoEntidad, Boolean.TRUE)!=null  &&	
				this.integracionDatosCorporativosDAO.obtenerParametrosSIC(codigoCompania, IntegracionMaxFactoryConstantes.CODIGO_SISTEMA_MAX, IntegracionMaxFactoryConstantes.PARAMETRO_INTEGRACION_SIC) &&		
				this.integracionDatosCorporativosDAO.validarTipoEstadoProveedor(codigoCompania,registroProveedorIntegracionDTO.getCodigoProveedor(), IntegracionMaxFactoryConstantes.CODIGO_TIPO_PROVEEDOR_ARTICULO, IntegracionMaxFactoryConstantes.CODIGO_ESTADO_PROVEEDOR_DEFINITIVO);
	
		} catch (Exception e) {
			throw new IntegracionException(e);
		}
	}
}
