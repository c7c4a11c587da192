/* Stand-in for the company's DAO library, which no registry serves: only what this library uses. */
package ec.com.kruger.utilitario.dao.commons.hibernate;

import org.hibernate.Session;

/**
 * Gives access to the Hibernate session; the host hands an implementation in.
 *
 * @param <T> the DTO type it serves
 */
public interface IHibernateH<T> {

	Session getHibernateSession();
}
