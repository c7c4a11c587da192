package ec.com.smx.sic.integracion.max.gestor;

import ec.com.smx.sic.integracion.max.IntegracionException;
import ec.com.smx.sic.integracion.max.common.TipoEntidad;

/**
 * Interface que expone el método para la integración de datos corporativos
 * de Proveedores hacia el sistema SIC.
 * 
 */
public interface IIntegracionDatosCorporativosProveedorSIC {
	/**
	 * Takes a persona or empresa code and its type, PERSONA or EMPRESA; failures arrive as
	 * unchecked IntegracionException.
	 */
	public void integrarDatosPersonaSIC(Long codigoEntidad, TipoEntidad tipoEntidad) throws IntegracionException;
}
