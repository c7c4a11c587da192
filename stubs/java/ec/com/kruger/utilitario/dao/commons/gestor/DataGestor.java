/* Stand-in for the company's DAO library, which no registry serves: only what this library uses. */
package ec.com.kruger.utilitario.dao.commons.gestor;

/**
 * Data access gestor that the host may hand in; this library only holds it.
 */
public interface DataGestor {
}
