/* Stand-in for the SIC integration client, which no registry serves: only what this library uses. */
package ec.com.smx.sic.integracion.dto.proveedor;

/**
 * A brand line of the provider record sent to SIC.
 */
public class RegistroProveedorDetalleIDTO {

	private Integer codigoMarcaProveedor;
	private String estadoMarcaProveedor;

	public Integer getCodigoMarcaProveedor() {
		return codigoMarcaProveedor;
	}

	public void setCodigoMarcaProveedor(Integer codigoMarcaProveedor) {
		this.codigoMarcaProveedor = codigoMarcaProveedor;
	}

	public String getEstadoMarcaProveedor() {
		return estadoMarcaProveedor;
	}

	public void setEstadoMarcaProveedor(String estadoMarcaProveedor) {
		this.estadoMarcaProveedor = estadoMarcaProveedor;
	}
}
