/*
 * Shows how a host wires the library and runs it for one provider. It builds a Hibernate
 * SessionFactory for a JDBC URL and opens a session on it. It then builds the library's Spring
 * context over a parent that serves that session as the bean hibernateH. Finally it calls
 * integrarDatosPersonaSIC in a transaction, which is committed on success and rolled back on
 * IntegracionException. The test base class reuses abrirSessionFactory and abrirContexto.
 */
package ec.com.smx.sic.integracion.max.ejemplo;

import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.hibernate.IHibernateH;
import ec.com.smx.sic.integracion.max.IntegracionException;
import ec.com.smx.sic.integracion.max.common.TipoEntidad;
import ec.com.smx.sic.integracion.max.common.factory.IntegracionMaxFactoryConstantes;
import ec.com.smx.sic.integracion.max.gestor.IIntegracionDatosCorporativosProveedorSIC;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.cfg.Configuration;
import org.hibernate.dialect.H2Dialect;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;

/**
 * The host's part, for one provider: EjemploIntegracion &lt;jdbc-url&gt; &lt;codigo&gt; &lt;PERSONA|EMPRESA&gt;.
 */
public final class EjemploIntegracion {

	private EjemploIntegracion() {
	}

	public static void main(String[] args) {
		// The resources close in reverse order: context, then session, then factory. Only
		// IntegracionException is caught, so a bad argument (a non-numeric code or an unknown
		// TipoEntidad name) propagates after closing.
		try (SessionFactory sessionFactory = abrirSessionFactory(args[0]);
				Session session = sessionFactory.openSession();
				ClassPathXmlApplicationContext contexto = abrirContexto(session)) {
			IIntegracionDatosCorporativosProveedorSIC integracion = contexto.getBean(IIntegracionDatosCorporativosProveedorSIC.class);
			Transaction transaccion = session.beginTransaction();
			try {
				integracion.integrarDatosPersonaSIC(Long.valueOf(args[1]), TipoEntidad.valueOf(args[2]));
				transaccion.commit();
				System.out.println("Integrado: " + args[2] + " " + args[1]);
			} catch (IntegracionException e) {
				transaccion.rollback();
				System.out.println("No integrado: " + e.getMessage());
			}
		}
	}

	public static SessionFactory abrirSessionFactory(String url) {
		return new Configuration().setProperty(AvailableSettings.URL, url)
				.setProperty(AvailableSettings.DIALECT, H2Dialect.class.getName()).buildSessionFactory();
	}

	/**
	 * The library's beans file, in a context whose parent provides the bean "hibernateH" on the session.
	 */
	public static ClassPathXmlApplicationContext abrirContexto(Session session) {
		GenericApplicationContext host = new GenericApplicationContext();
		// IHibernateH has a single abstract method, so a lambda implements it. Every call returns
		// the same session, so the library's work joins the caller's transaction.
		IHibernateH<SearchDTO> hibernateH = () -> session;
		host.registerBean("hibernateH", IHibernateH.class, () -> hibernateH);
		// The parent must be refreshed before it can serve beans; getBean on a
		// GenericApplicationContext that was never refreshed throws IllegalStateException.
		host.refresh();
		return new ClassPathXmlApplicationContext(
				new String[] { IntegracionMaxFactoryConstantes.INTEGRACION_DATOS_CORPORATIVOS_PROVEEDOR_BEANS }, host);
	}
}
