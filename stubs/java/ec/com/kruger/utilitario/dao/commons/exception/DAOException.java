/* Stand-in for the company's DAO library, which no registry serves: only what this library uses. */
package ec.com.kruger.utilitario.dao.commons.exception;

/**
 * Unchecked failure of a data access call.
 */
public class DAOException extends RuntimeException {

	private static final long serialVersionUID = 1L;
}
