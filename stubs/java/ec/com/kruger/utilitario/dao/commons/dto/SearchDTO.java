/* Stand-in for the company's DAO library, which no registry serves: only what this library uses. */
package ec.com.kruger.utilitario.dao.commons.dto;

import java.io.Serializable;

/**
 * Base of the search DTOs.
 */
public class SearchDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
