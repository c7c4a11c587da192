/*
 * Gives each test a freshly reset H2 database in memory, a Hibernate session with an open
 * transaction, the library's Spring context built on that session, and a static mock of
 * SICIntegracion that records every call. The SessionFactory is opened once for the test class and
 * closed after its last test. Schema and data are dropped and reloaded through plain JDBC before
 * every test. The helpers registroEnviado and verificarSinEnvio read the mock that prepararDatos
 * creates, so they only work inside a test.
 */
package ec.com.smx.sic.integracion.max;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.never;

import ec.com.smx.sic.integracion.dto.proveedor.RegistroProveedorIDTO;
import ec.com.smx.sic.integracion.max.ejemplo.EjemploIntegracion;
import ec.com.smx.sic.integracion.util.SICIntegracion;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * An H2 database in memory with the shipped schema and datos.sql, a transaction on it, the library joined as
 * EjemploIntegracion joins it, and the calls to SIC watched.
 */
public abstract class BaseDatosIntegracion {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the named in-memory database alive while no connection is open, so
	 * the short JDBC connections in ejecutar and the Hibernate sessions all see the same data.
	 */
	private static final String URL = "jdbc:h2:mem:integracion;DB_CLOSE_DELAY=-1";
	private static SessionFactory sessionFactory;

	protected Session session;
	protected ClassPathXmlApplicationContext contexto;
	protected MockedStatic<SICIntegracion> sic;

	@BeforeAll
	static void abrirBaseDatos() {
		sessionFactory = EjemploIntegracion.abrirSessionFactory(URL);
	}

	@AfterAll
	static void cerrarBaseDatos() {
		sessionFactory.close();
	}

	@BeforeEach
	void prepararDatos() throws SQLException {
		// Dropping everything first also wipes rows that an earlier test committed through
		// ejecutar, because the rollback in cerrar does not undo those.
		ejecutar("DROP ALL OBJECTS", "RUNSCRIPT FROM 'classpath:ec/com/smx/sic/integracion/max/persistencia/esquema.sql'",
				"RUNSCRIPT FROM 'classpath:ec/com/smx/sic/integracion/max/datos.sql'");
		session = sessionFactory.openSession();
		session.beginTransaction();
		contexto = EjemploIntegracion.abrirContexto(session);
		// With CALLS_REAL_METHODS, a call that no test overrides with sic.when still runs
		// procesarMensaje. The mock must be closed in cerrar, or the next mockStatic on the same
		// thread fails.
		sic = Mockito.mockStatic(SICIntegracion.class, Mockito.CALLS_REAL_METHODS);
	}

	@AfterEach
	void cerrar() {
		sic.close();
		contexto.close();
		session.getTransaction().rollback();
		session.close();
	}

	/**
	 * Each call uses its own connection in JDBC's default autocommit mode, so every statement is
	 * committed at once, in the given order. The first failing statement throws SQLException and
	 * skips the rest.
	 */
	protected static void ejecutar(String... sentencias) throws SQLException {
		try (Connection conexion = DriverManager.getConnection(URL); Statement statement = conexion.createStatement()) {
			for (String sentencia : sentencias) {
				statement.execute(sentencia);
			}
		}
	}

	/** The last record sent to SIC. */
	protected RegistroProveedorIDTO registroEnviado() {
		ArgumentCaptor<RegistroProveedorIDTO> registro = ArgumentCaptor.forClass(RegistroProveedorIDTO.class);
		// atLeastOnce fails the test when nothing was sent. getValue gives the last captured
		// record, so a test that sends several times reads its latest one.
		sic.verify(() -> SICIntegracion.procesarMensaje(registro.capture()), atLeastOnce());
		return registro.getValue();
	}

	protected void verificarSinEnvio() {
		// any() also matches a null argument, so any call at all fails the test.
		sic.verify(() -> SICIntegracion.procesarMensaje(any()), never());
	}
}
