/*
 * Holds configuration values looked up by key in the IntegracionMaxMessages singleton when the
 * interface is first initialized: a Spring context path for the corporate-data beans, the SIC
 * integration parameter code, a system code, a contact type code, and codes for the article
 * supplier type and the definitive supplier state.
 */
package ec.com.smx.sic.integracion.max.common.factory;

import ec.com.smx.sic.integracion.max.resources.IntegracionMaxMessages;

/**
 * Constantes que se manejan en la factoria de Integracion WS
 * 
 */
public interface IntegracionMaxFactoryConstantes {
	public final static String INTEGRACION_DATOS_CORPORATIVOS_PROVEEDOR_BEANS = IntegracionMaxMessages.getInstancia().getString("ec.com.smx.sic.commons.contextpath.spring.max.integracion.datos.corporativos");
	public final static String PARAMETRO_INTEGRACION_SIC = IntegracionMaxMessages.getInstancia().getString("ec.com.smx.sic.codigo.parametro.integracion.sic");
	public final static String CODIGO_SISTEMA_MAX = IntegracionMaxMessages.getInstancia().getString("ec.com.smx.codigo.sistema.sic");
	public final static String CODIGO_TIPO_CONTACTO = IntegracionMaxMessages.getInstancia().getString("ec.com.smx.sic.codigo.parametro.tipo.contacto");
	public final static String CODIGO_TIPO_PROVEEDOR_ARTICULO = IntegracionMaxMessages.getInstancia().getString("ec.com.smx.max.tipo.proveedor.articulo");
	public final static String CODIGO_ESTADO_PROVEEDOR_DEFINITIVO = IntegracionMaxMessages.getInstancia().getString("ec.com.smx.max.tipo.estado.proveedor.definitivo");
}
