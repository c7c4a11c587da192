package ec.com.smx.sic.integracion.max.gestor;

import ec.com.smx.sic.integracion.max.IntegracionException;
import ec.com.smx.sic.integracion.max.common.TipoEntidad;
import ec.com.smx.sic.integracion.max.mdl.dto.RegistroProveedorIntegracionDTO;

/**
 * Interface que expone el metodo de integracion de proveedores hacia el sistema SIC.
 * 
 */
public interface ICalculoDatosIntegracionProveedorSIC {
	/**
	 * IntegracionException is unchecked. The throws clause only documents that failures arrive
	 * wrapped in it.
	 */
	public void integrarProveedorSIC(Integer codigoCompania, RegistroProveedorIntegracionDTO registroProveedorIntegracionDTO, TipoEntidad tipoEntidad) throws IntegracionException;
}
