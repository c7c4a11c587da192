/* Stand-in for the SIC integration client, which no registry serves: only what this library uses. */
package ec.com.smx.sic.integracion.dto.proveedor;

import ec.com.smx.sic.integracion.dto.ControlProcesoIDTO;

import java.util.List;

/**
 * The provider record sent to SIC, with its control block.
 */
public class RegistroProveedorIDTO {

	private final ControlProcesoIDTO controlProceso = new ControlProcesoIDTO();
	private Integer codigoJde;
	private String nombreProveedor;
	private String abrebiaturaProveedor;
	private String razonSocial;
	private String numeroRuc;
	private String domicilio;
	private String ciudad;
	private String provincia;
	private Integer cogigoMarcadoPais;
	private Integer codigoMarcadoArea;
	private Integer telefono1;
	private Integer telefono2;
	private Integer fax;
	private String tipoProveedor;
	private String estado;
	private String estadoInterProveedor;
	private String contacto;
	private String tipoContacto;
	private Double porcentajeComisionImportacion;
	private Integer tiempoEspera;
	private Integer tiempoStock;
	private String estadoDatosAdicionales;
	private String estadoCobroEspaciosPercha;
	private Integer plazoPago;
	private Integer totalItems;
	private List<RegistroProveedorDetalleIDTO> detalle;

	public ControlProcesoIDTO getControlProceso() {
		return controlProceso;
	}

	public Integer getCodigoJde() {
		return codigoJde;
	}

	public void setCodigoJde(Integer codigoJde) {
		this.codigoJde = codigoJde;
	}

	public String getNombreProveedor() {
		return nombreProveedor;
	}

	public void setNombreProveedor(String nombreProveedor) {
		this.nombreProveedor = nombreProveedor;
	}

	public String getAbrebiaturaProveedor() {
		return abrebiaturaProveedor;
	}

	public void setAbrebiaturaProveedor(String abrebiaturaProveedor) {
		this.abrebiaturaProveedor = abrebiaturaProveedor;
	}

	public String getRazonSocial() {
		return razonSocial;
	}

	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}

	public String getNumeroRuc() {
		return numeroRuc;
	}

	public void setNumeroRuc(String numeroRuc) {
		this.numeroRuc = numeroRuc;
	}

	public String getDomicilio() {
		return domicilio;
	}

	public void setDomicilio(String domicilio) {
		this.domicilio = domicilio;
	}

	public String getCiudad() {
		return ciudad;
	}

	public void setCiudad(String ciudad) {
		this.ciudad = ciudad;
	}

	public String getProvincia() {
		return provincia;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}

	public Integer getCogigoMarcadoPais() {
		return cogigoMarcadoPais;
	}

	public void setCogigoMarcadoPais(Integer cogigoMarcadoPais) {
		this.cogigoMarcadoPais = cogigoMarcadoPais;
	}

	public Integer getCodigoMarcadoArea() {
		return codigoMarcadoArea;
	}

	public void setCodigoMarcadoArea(Integer codigoMarcadoArea) {
		this.codigoMarcadoArea = codigoMarcadoArea;
	}

	public Integer getTelefono1() {
		return telefono1;
	}

	public void setTelefono1(Integer telefono1) {
		this.telefono1 = telefono1;
	}

	public Integer getTelefono2() {
		return telefono2;
	}

	public void setTelefono2(Integer telefono2) {
		this.telefono2 = telefono2;
	}

	public Integer getFax() {
		return fax;
	}

	public void setFax(Integer fax) {
		this.fax = fax;
	}

	public String getTipoProveedor() {
		return tipoProveedor;
	}

	public void setTipoProveedor(String tipoProveedor) {
		this.tipoProveedor = tipoProveedor;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getEstadoInterProveedor() {
		return estadoInterProveedor;
	}

	public void setEstadoInterProveedor(String estadoInterProveedor) {
		this.estadoInterProveedor = estadoInterProveedor;
	}

	public String getContacto() {
		return contacto;
	}

	public void setContacto(String contacto) {
		this.contacto = contacto;
	}

	public String getTipoContacto() {
		return tipoContacto;
	}

	public void setTipoContacto(String tipoContacto) {
		this.tipoContacto = tipoContacto;
	}

	public Double getPorcentajeComisionImportacion() {
		return porcentajeComisionImportacion;
	}

	public void setPorcentajeComisionImportacion(Double porcentajeComisionImportacion) {
		this.porcentajeComisionImportacion = porcentajeComisionImportacion;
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

	public String getEstadoDatosAdicionales() {
		return estadoDatosAdicionales;
	}

	public void setEstadoDatosAdicionales(String estadoDatosAdicionales) {
		this.estadoDatosAdicionales = estadoDatosAdicionales;
	}

	public String getEstadoCobroEspaciosPercha() {
		return estadoCobroEspaciosPercha;
	}

	public void setEstadoCobroEspaciosPercha(String estadoCobroEspaciosPercha) {
		this.estadoCobroEspaciosPercha = estadoCobroEspaciosPercha;
	}

	public Integer getPlazoPago() {
		return plazoPago;
	}

	public void setPlazoPago(Integer plazoPago) {
		this.plazoPago = plazoPago;
	}

	public Integer getTotalItems() {
		return totalItems;
	}

	public void setTotalItems(Integer totalItems) {
		this.totalItems = totalItems;
	}

	public List<RegistroProveedorDetalleIDTO> getDetalle() {
		return detalle;
	}

	public void setDetalle(List<RegistroProveedorDetalleIDTO> detalle) {
		this.detalle = detalle;
	}
}
