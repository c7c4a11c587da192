/*
 * Carries one supplier's data through the integration: identifiers, names, commercial terms and,
 * after the Adicionales marker, address and phone fields. It holds plain properties with paired
 * getters and setters and no checks, so each value is kept exactly as set. The integration manager
 * gets this object from its DAO, reads the city name and supplier code for its checks, and passes
 * the same instance to the contact query, the update and the SIC call.
 */
package ec.com.smx.sic.integracion.max.mdl.dto;

import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;

import javax.persistence.Entity;

/**
 * Marked as a JPA entity and extends SearchDTO, so it inherits any state that base type defines
 * besides the fields declared here.
 */
@Entity
public class RegistroProveedorIntegracionDTO extends SearchDTO {
	
	/**
	 * Every field uses a wrapper type, so each starts as null until set, and callers that unbox a
	 * numeric field must handle that null.
	 */
	private Long codigoPersona;
	private Long codigoLocalizacion;
	private Long codigoEmpresaProveedor;
	private Integer codigoCompania;
	/**
	 * The supplier code that the manager's type and state check reads. It is a String, unlike the
	 * numeric codes above it.
	 */
	private String codigoProveedor;
	private String codigoJDEProveedor;
	private String nombreProveedor;
	private String razonSocialProveedor;
	private String numeroDocumentoProveedor;
	private String abrevituraOficinaExterior;
	/**
	 * Stored as a Double with no range check, so the setter accepts any value, including negative
	 * values and null.
	 */
	private Double porcentajeComisionImportacion;
	private String origenProveedor;
	private Integer tiempoEspera;
	private Integer tiempoStock;
	private String abreviaturaNombreProveedor;
	private String interproveedor;
	/**
	 * Kept as an Integer rather than a boolean, so it can hold any number as well as null, and the
	 * setter applies no limit.
	 */
	private Integer pagaEspacioPercha;
	private Integer plazoPagoDias;
	// Adicionales
	private String direccionPrincipal; 
	/**
	 * The manager's first check. A null or empty value here makes it skip the SIC step, and the
	 * remaining checks make no DAO call.
	 */
	private String nombreCiudad; 
	/**
	 * The province, city phone, parent city and country phone codes are Strings, so any leading
	 * zeros or other characters are kept as given.
	 */
	private String codigoProvincia; 
	private String codigoTelefonoCiudad; 
	private String numeroTelefonoPrincipal;
	private String numeroTelefonoCelular; 
	private String numeroTelefonoTrabajo; 
	private String numeroTelefonoFax;
	/**
	 * Held separately from pagaEspacioPercha, and neither setter compares it with or copies it to
	 * the other.
	 */
	private Integer pagaEspacioPerchaIgualAnterior;
	private String codigoPadreCiudad; 
	private String codigoTelefonicoPais; 
	
	
	public Long getCodigoPersona() {
		return codigoPersona;
	}
	public void setCodigoPersona(Long codigoPersona) {
		this.codigoPersona = codigoPersona;
	}
	public Long getCodigoLocalizacion() {
		return codigoLocalizacion;
	}
	public void setCodigoLocalizacion(Long codigoLocalizacion) {
		this.codigoLocalizacion = codigoLocalizacion;
	}
	public Long getCodigoEmpresaProveedor() {
		return codigoEmpresaProveedor;
	}
	public void setCodigoEmpresaProveedor(Long codigoEmpresaProveedor) {
		this.codigoEmpresaProveedor = codigoEmpresaProveedor;
	}
	public String getCodigoProveedor() {
		return codigoProveedor;
	}
	/**
	 * No trimming is done, so the exact String set here is what the type and state check receives.
	 */
	public void setCodigoProveedor(String codigoProveedor) {
		this.codigoProveedor = codigoProveedor;
	}
	public Integer getCodigoCompania() {
		return codigoCompania;
	}
	public void setCodigoCompania(Integer codigoCompania) {
		this.codigoCompania = codigoCompania;
	}
	public String getCodigoJDEProveedor() {
		return codigoJDEProveedor;
	}
	public void setCodigoJDEProveedor(String codigoJDEProveedor) {
		this.codigoJDEProveedor = codigoJDEProveedor;
	}
	public String getNombreProveedor() {
		return nombreProveedor;
	}
	public void setNombreProveedor(String nombreProveedor) {
		this.nombreProveedor = nombreProveedor;
	}
	public String getRazonSocialProveedor() {
		return razonSocialProveedor;
	}
	public void setRazonSocialProveedor(String razonSocialProveedor) {
		this.razonSocialProveedor = razonSocialProveedor;
	}
	public String getNumeroDocumentoProveedor() {
		return numeroDocumentoProveedor;
	}
	public void setNumeroDocumentoProveedor(String numeroDocumentoProveedor) {
		this.numeroDocumentoProveedor = numeroDocumentoProveedor;
	}
	public String getAbrevituraOficinaExterior() {
		return abrevituraOficinaExterior;
	}
	public void setAbrevituraOficinaExterior(String abrevituraOficinaExterior) {
		this.abrevituraOficinaExterior = abrevituraOficinaExterior;
	}
	public Double getPorcentajeComisionImportacion() {
		return porcentajeComisionImportacion;
	}
	public void setPorcentajeComisionImportacion(
			Double porcentajeComisionImportacion) {
		this.porcentajeComisionImportacion = porcentajeComisionImportacion;
	}
	public String getOrigenProveedor() {
		return origenProveedor;
	}
	public void setOrigenProveedor(String origenProveedor) {
		this.origenProveedor = origenProveedor;
	}
	public Integer getTiempoEspera() {
		return tiempoEspera;
	}
	public void setTiempoEspera(Integer tiempoEspera) {
		this.tiempoEspera = tiempoEspera;
	}
	public Integer getTiempoStock() {
		return tiempoStock;
	}
	public void setTiempoStock(Integer tiempoStock) {
		this.tiempoStock = tiempoStock;
	}
	public String getAbreviaturaNombreProveedor() {
		return abreviaturaNombreProveedor;
	}
	public void setAbreviaturaNombreProveedor(String abreviaturaNombreProveedor) {
		this.abreviaturaNombreProveedor = abreviaturaNombreProveedor;
	}
	public String getInterproveedor() {
		return interproveedor;
	}
	public void setInterproveedor(String interproveedor) {
		this.interproveedor = interproveedor;
	}
	public Integer getPagaEspacioPercha() {
		return pagaEspacioPercha;
	}
	public void setPagaEspacioPercha(Integer pagaEspacioPercha) {
		this.pagaEspacioPercha = pagaEspacioPercha;
	}
	public Integer getPlazoPagoDias() {
		return plazoPagoDias;
	}
	public void setPlazoPagoDias(Integer plazoPagoDias) {
		this.plazoPagoDias = plazoPagoDias;
	}
	public String getDireccionPrincipal() {
		return direccionPrincipal;
	}
	public void setDireccionPrincipal(String direccionPrincipal) {
		this.direccionPrincipal = direccionPrincipal;
	}
	public String getNombreCiudad() {
		return nombreCiudad;
	}
	/**
	 * A value made only of spaces is not empty for StringUtils.isNotEmpty, so it still passes the
	 * manager's city check.
	 */
	public void setNombreCiudad(String nombreCiudad) {
		this.nombreCiudad = nombreCiudad;
	}
	public String getCodigoProvincia() {
		return codigoProvincia;
	}
	public void setCodigoProvincia(String codigoProvincia) {
		this.codigoProvincia = codigoProvincia;
	}
	public String getCodigoTelefonoCiudad() {
		return codigoTelefonoCiudad;
	}
	public void setCodigoTelefonoCiudad(String codigoTelefonoCiudad) {
		this.codigoTelefonoCiudad = codigoTelefonoCiudad;
	}
	public String getNumeroTelefonoPrincipal() {
		return numeroTelefonoPrincipal;
	}
	public void setNumeroTelefonoPrincipal(String numeroTelefonoPrincipal) {
		this.numeroTelefonoPrincipal = numeroTelefonoPrincipal;
	}
	public String getNumeroTelefonoCelular() {
		return numeroTelefonoCelular;
	}
	public void setNumeroTelefonoCelular(String numeroTelefonoCelular) {
		this.numeroTelefonoCelular = numeroTelefonoCelular;
	}
	public String getNumeroTelefonoTrabajo() {
		return numeroTelefonoTrabajo;
	}
	public void setNumeroTelefonoTrabajo(String numeroTelefonoTrabajo) {
		this.numeroTelefonoTrabajo = numeroTelefonoTrabajo;
	}
	public String getNumeroTelefonoFax() {
		return numeroTelefonoFax;
	}
	public void setNumeroTelefonoFax(String numeroTelefonoFax) {
		this.numeroTelefonoFax = numeroTelefonoFax;
	}
	public Integer getPagaEspacioPerchaIgualAnterior() {
		return pagaEspacioPerchaIgualAnterior;
	}
	public void setPagaEspacioPerchaIgualAnterior(
			Integer pagaEspacioPerchaIgualAnterior) {
		this.pagaEspacioPerchaIgualAnterior = pagaEspacioPerchaIgualAnterior;
	}
	public String getCodigoPadreCiudad() {
		return codigoPadreCiudad;
	}
	public void setCodigoPadreCiudad(String codigoPadreCiudad) {
		this.codigoPadreCiudad = codigoPadreCiudad;
	}
	public String getCodigoTelefonicoPais() {
		return codigoTelefonicoPais;
	}
	/**
	 * As with every setter here, the argument reference is stored directly, with no copy or
	 * validation.
	 */
	public void setCodigoTelefonicoPais(String codigoTelefonicoPais) {
		this.codigoTelefonicoPais = codigoTelefonicoPais;
	}
}
