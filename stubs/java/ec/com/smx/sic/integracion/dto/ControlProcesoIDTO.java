/* Stand-in for the SIC integration client, which no registry serves: only what this library uses. */
package ec.com.smx.sic.integracion.dto;

/**
 * Control block of a message to SIC: which process and service, for which company, and its result.
 */
public class ControlProcesoIDTO {

	private String proceso;
	private Integer codigoCompania;
	private String resultado;
	private String codigoServicio;

	public String getProceso() {
		return proceso;
	}

	public void setProceso(String proceso) {
		this.proceso = proceso;
	}

	public Integer getCodigoCompania() {
		return codigoCompania;
	}

	public void setCodigoCompania(Integer codigoCompania) {
		this.codigoCompania = codigoCompania;
	}

	public String getResultado() {
		return resultado;
	}

	public void setResultado(String resultado) {
		this.resultado = resultado;
	}

	public String getCodigoServicio() {
		return codigoServicio;
	}

	public void setCodigoServicio(String codigoServicio) {
		this.codigoServicio = codigoServicio;
	}
}
