/*
 * Native SQL reads and writes on supplier tables over a Hibernate session, used to collect
 * supplier data for integration and to write names back. The methods cover a supplier's company
 * code, its main data and contact data loaded into a RegistroProveedorIntegracionDTO, name and
 * document updates, SIC parameters, province equivalences and supplier type/state checks. Each
 * method builds SQL text in a StringBuilder, runs it through the session of the injected hibernate
 * field, and maps result rows by column position. obtenerProveedorIntegracionSIC fills the DTO
 * entity codes that consultarDatosContactoProveedor reads, so it has to run first when both are
 * used. Each query method wraps any failure in IntegracionException.
 */
package ec.com.smx.sic.integracion.max.persistencia;

import ec.com.kruger.utilitario.dao.commons.dto.SearchDTO;
import ec.com.kruger.utilitario.dao.commons.hibernate.IHibernateH;
import ec.com.smx.framework.common.logging.LogFramework;
import ec.com.smx.sic.integracion.max.IntegracionException;
import ec.com.smx.sic.integracion.max.common.TipoEntidad;
import ec.com.smx.sic.integracion.max.common.factory.IntegracionMaxFactoryConstantes;
import ec.com.smx.sic.integracion.max.mdl.dto.RegistroProveedorIntegracionDTO;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.hibernate.SQLQuery;

/**
 * Holds no state besides the injected hibernate helper, so one instance can serve any number of
 * calls once setHibernate has run.
 */
public class IntegracionDatosCorporativosDAO implements IIntegracionDatosCorporativosDAO {

    /**
     * Source of the session for every query; while it is null each query method fails inside its
     * try block, and the caller sees an IntegracionException.
     */
    private IHibernateH<SearchDTO> hibernate;

    public IHibernateH<SearchDTO> getHibernate() {
        return hibernate;
    }

    public void setHibernate(IHibernateH<SearchDTO> hibernate) {
        this.hibernate = hibernate;
    }

    @Override
    public Integer obtenerCodigoCompania(Long codigoEntidad, TipoEntidad tipoEntidad, Boolean integrarSIC) throws IntegracionException {
        try {
            // This exception is raised inside the try block, so the catch below wraps it again and
            // the caller gets it as the cause of a second IntegracionException.
            if (codigoEntidad == null) {
                throw new IntegracionException("El codigo de entidad no puede ser nula");
            }

            StringBuilder query = new StringBuilder();
            query.append("SELECT P.CODIGOCOMPANIA FROM SCSPETPROVEEDOR P WHERE ");
           
            if (TipoEntidad.PERSONA.equals(tipoEntidad)) {
                query.append(" P.CODIGOPERSONA = " + codigoEntidad);
            } else if (TipoEntidad.EMPRESA.equals(tipoEntidad)) {
                query.append(" P.CODIGOEMPRESAPROVEEDOR = " + codigoEntidad);
            }

            // BooleanUtils.isTrue treats null like false. When true, the supplier also needs a
            // document number, a JDE code and state '1', and exactly one of CODIGOPERSONA and
            // CODIGOLOCALIZACIONPROVEEDOR set.
            if (BooleanUtils.isTrue(integrarSIC)) {

                query.append(" AND P.NUMERODOCUMENTOPROVEEDOR IS NOT NULL AND ")//
                        .append(" P.CODIGOJDEPROVEEDOR IS NOT NULL AND ")//
                        .append(" P.ESTADOPROVEEDOR = '1' AND ")//
                        .append(" (")//
                        .append(" ( P.CODIGOPERSONA IS NOT NULL AND P.CODIGOLOCALIZACIONPROVEEDOR IS NULL ) OR")//
                        .append(" ( P.CODIGOPERSONA IS NULL AND P.CODIGOLOCALIZACIONPROVEEDOR IS NOT NULL )")//
                        .append(" ) ");
            }
           
            SQLQuery sqlQuery = hibernate.getHibernateSession().createSQLQuery(query.toString());

            // uniqueResult gives null when no supplier matches and throws when more than one
            // matches; that exception, like a ClassCastException from a non-Integer column, ends
            // up wrapped by the catch.
            return (Integer) sqlQuery.uniqueResult();
        } catch (Exception e) {
            throw new IntegracionException("Error al obtener el codigo de compania {}", e);
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public RegistroProveedorIntegracionDTO obtenerProveedorIntegracionSIC(Integer codigoCompania, Long codigoEntidad, TipoEntidad tipoEntidad)
            throws IntegracionException {

        try {
            StringBuilder query = new StringBuilder();

            query.append("SELECT ");
            
            // BigDecimal.ZERO appends the text "0". For PERSONA the row therefore starts
            // (CODIGOPERSONA, 0, 0, ...), and for EMPRESA it starts (0, CODIGOLOCALIZACION,
            // CODIGOEMPRESA, ...). The two zeros of PERSONA are named, since Hibernate refuses a
            // native query with two columns of the same name.
            if (TipoEntidad.PERSONA.equals(tipoEntidad)) {
                query.append(" PER.CODIGOPERSONA, ")//
                        .append(BigDecimal.ZERO + " CODIGOLOCALIZACION, ")//
                        .append(BigDecimal.ZERO + " CODIGOEMPRESA, ");
            } else if (TipoEntidad.EMPRESA.equals(tipoEntidad)) {
                query.append(BigDecimal.ZERO + ", ")//
                        .append(" L.CODIGOLOCALIZACION, ")//
                        .append(" E.CODIGOEMPRESA, ");
            }

            // Indexes 3 to 15 in this order. Adding or moving a column here means shifting every
            // index read after it in the loop.
            query.append(" PROVEEDOR.CODIGOPROVEEDOR, ")//
                    .append("PROVEEDOR.CODIGOCOMPANIA, ")//
                    .append("PROVEEDOR.CODIGOJDEPROVEEDOR, ")//
                    .append("PROVEEDOR.ORIGENPROVEEDOR, ")//
                    .append("PROVEEDOR.ABREVIATURANOMBREPROVEEDOR, ")//
                    .append("OFICINAEXTERIOR.ABRNOMOFIEXT, ")//
                    .append("OFICINAEXTERIORPROVEEDOR.PORCENTAJECOMISIONIMPORTACION, ")//
                    .append("PROVEEDORIMPORTADO.TIEMPOESPERA, ")//
                    .append("PROVEEDORIMPORTADO.TIEMPOSTOCK, ")//
                    .append("PROVEEDORCOMERCIAL.INTERPROVEEDOR, ")//
                    .append("PROVEEDORCOMERCIAL.PAGAESPACIOPERCHA, ")//
                    .append("CATALOGOPLAZOPAGO.VALORNUMERICO, ")//
                    .append("PROVEEDORCOMERCIAL.PAGAESPACIOPERCHAIGUALANTERIOR, ");//

            // Indexes 16 to 18. For PERSONA the full name lands in index 17 and is stored as
            // razonSocialProveedor, the same field that holds the legal name for EMPRESA.
            if (TipoEntidad.PERSONA.equals(tipoEntidad)) {
                query.append("PER.NOMBRECOMERCIAL, ")//
                      .append("PER.NOMBRECOMPLETO, ")//
                      .append("PER.NUMERORUC ");
            } else if (TipoEntidad.EMPRESA.equals(tipoEntidad)) {
                query.append("E.NOMBRECOMERCIALEMPRESA, ")//
                        .append("E.RAZONSOCIALEMPRESA, ")//
                        .append("E.NUMERORUC ");
            }

            query.append(" FROM SCSPETPROVEEDOR PROVEEDOR ");
            
            // Inner joins drop the supplier entirely when its person, location or company is in
            // state 'INA'. For EMPRESA the location must share the supplier's company code.
            if (TipoEntidad.PERSONA.equals(tipoEntidad)) {
                query.append(" INNER JOIN SSPCOTPERSONA PER ON PROVEEDOR.CODIGOPERSONA = PER.CODIGOPERSONA AND PER.ESTADOPERSONA <> 'INA' ");
            } else if (TipoEntidad.EMPRESA.equals(tipoEntidad)) {
                query.append(" INNER JOIN SSEMPTLOCALIZACION L ON PROVEEDOR.CODIGOCOMPANIA = L.CODIGOCOMPANIA AND PROVEEDOR.CODIGOLOCALIZACIONPROVEEDOR = L.CODIGOLOCALIZACION AND L.ESTADOLOCALIZACION <> 'INA'")//
                        .append(" INNER JOIN SSEMPTEMPRESA E ON L.CODIGOCOMPANIA = E.CODIGOCOMPANIA AND L.CODIGOEMPRESA = E.CODIGOEMPRESA AND E.ESTADOEMPRESA <> 'INA'");
            }

            // Left joins keep the supplier row when commercial, import or foreign-office data is
            // absent; those columns then come back null and the matching DTO fields stay null.
            query.append(" LEFT JOIN SCSADTPROCOM PROVEEDORCOMERCIAL ON PROVEEDORCOMERCIAL.CODIGOCOMPANIA = PROVEEDOR.CODIGOCOMPANIA AND PROVEEDORCOMERCIAL.CODIGOPROVEEDOR = PROVEEDOR.CODIGOPROVEEDOR")//
                    .append(" LEFT JOIN SSPCOTCATALOGOVALOR CATALOGOPLAZOPAGO ON CATALOGOPLAZOPAGO.CODIGOCATALOGOTIPO = PROVEEDORCOMERCIAL.CODIGOTIPOPLAZOPAGO AND CATALOGOPLAZOPAGO.CODIGOCATALOGOVALOR = PROVEEDORCOMERCIAL.VALORTIPOPLAZOPAGO") //
                    .append(" LEFT JOIN SCSADTPROIMP PROVEEDORIMPORTADO ON PROVEEDORIMPORTADO.CODIGOCOMPANIA = PROVEEDOR.CODIGOCOMPANIA AND PROVEEDORIMPORTADO.CODIGOPROVEEDOR = PROVEEDOR.CODIGOPROVEEDOR");

            // Only the foreign-office link with VALTIPASIOFIEXT 'PRE' is joined, so at most that
            // assignment contributes index 8 and 9.
            query.append(" LEFT JOIN SCSADTPROOFIEXT OFICINAEXTERIORPROVEEDOR ON OFICINAEXTERIORPROVEEDOR.CODIGOCOMPANIA = PROVEEDOR.CODIGOCOMPANIA AND OFICINAEXTERIORPROVEEDOR.CODIGOPROVEEDOR = PROVEEDOR.CODIGOPROVEEDOR AND OFICINAEXTERIORPROVEEDOR.VALTIPASIOFIEXT ='PRE'")//
                    .append(" LEFT JOIN SCSADTOFIEXT OFICINAEXTERIOR ON OFICINAEXTERIOR.CODIGOCOMPANIA=OFICINAEXTERIORPROVEEDOR.CODIGOCOMPANIA AND OFICINAEXTERIOR.CODIGOOFICINAEXTERIOR = OFICINAEXTERIORPROVEEDOR.CODIGOOFICINAEXTERIOR");

            // codigoCompania is concatenated as text. A null becomes "= null", which matches no
            // row, so the method returns an empty DTO.
            query.append(" WHERE")//
                    .append(" PROVEEDOR.ESTADOPROVEEDOR = 1 AND ")//
                    .append(" PROVEEDOR.CODIGOCOMPANIA = " + codigoCompania + " AND");

            if (TipoEntidad.PERSONA.equals(tipoEntidad)) {
                query.append(" PROVEEDOR.CODIGOPERSONA = " + codigoEntidad);
            } else if (TipoEntidad.EMPRESA.equals(tipoEntidad)) {
                query.append(" PROVEEDOR.CODIGOEMPRESAPROVEEDOR = " + codigoEntidad);
            }

            SQLQuery sqlQuery = hibernate.getHibernateSession().createSQLQuery(query.toString());

            // Every row writes into the same DTO, so with several matching rows the values of the
            // last one remain; with none the fresh DTO comes back with nothing set.
            List<Object> result = sqlQuery.list(); 
            RegistroProveedorIntegracionDTO registroProveedorIntegracionDTO = new RegistroProveedorIntegracionDTO();
            for (Object object : result) {
                Object[] datosPrincipalesProveedor = (Object[]) object;

                if (TipoEntidad.PERSONA.equals(tipoEntidad)) {
                    // The BigDecimal casts rely on the driver returning these numeric columns as
                    // BigDecimal. Any other type throws ClassCastException, which the catch wraps.
                    registroProveedorIntegracionDTO
                            .setCodigoPersona(datosPrincipalesProveedor[0] != null ? ((BigDecimal) datosPrincipalesProveedor[0]).longValue() : null);
                } else if (TipoEntidad.EMPRESA.equals(tipoEntidad)) {
                    // For EMPRESA index 0 carries only the literal zero and is skipped, just as
                    // indexes 1 and 2 are skipped for PERSONA.
                    registroProveedorIntegracionDTO.setCodigoLocalizacion(
                            datosPrincipalesProveedor[1] != null ? ((BigDecimal) datosPrincipalesProveedor[1]).longValue() : null);
                    registroProveedorIntegracionDTO.setCodigoEmpresaProveedor(
                            datosPrincipalesProveedor[2] != null ? ((BigDecimal) datosPrincipalesProveedor[2]).longValue() : null);
                }

                registroProveedorIntegracionDTO.setCodigoProveedor(datosPrincipalesProveedor[3] != null ? datosPrincipalesProveedor[3].toString() : null);
                // Company and JDE codes are cast to Integer, unlike the BigDecimal columns. The
                // JDE code is then stored as text, for example 4501 becomes "4501".
                registroProveedorIntegracionDTO
                        .setCodigoCompania(datosPrincipalesProveedor[4] != null ? (Integer) datosPrincipalesProveedor[4] : null);
                registroProveedorIntegracionDTO
                        .setCodigoJDEProveedor(datosPrincipalesProveedor[5] != null ? ((Integer) datosPrincipalesProveedor[5]).toString() : null);
                registroProveedorIntegracionDTO
                        .setOrigenProveedor(datosPrincipalesProveedor[6] != null ? datosPrincipalesProveedor[6].toString() : null);
                registroProveedorIntegracionDTO
                        .setAbreviaturaNombreProveedor(datosPrincipalesProveedor[7] != null ? datosPrincipalesProveedor[7].toString() : null);
                registroProveedorIntegracionDTO
                        .setAbrevituraOficinaExterior(datosPrincipalesProveedor[8] != null ? datosPrincipalesProveedor[8].toString() : null);
                // doubleValue turns the commission percentage into a double, for example 2.50
                // becomes 2.5.
                registroProveedorIntegracionDTO.setPorcentajeComisionImportacion(
                        datosPrincipalesProveedor[9] != null ? ((BigDecimal) datosPrincipalesProveedor[9]).doubleValue() : null);
                registroProveedorIntegracionDTO
                        .setTiempoEspera(datosPrincipalesProveedor[10] != null ? ((BigDecimal) datosPrincipalesProveedor[10]).intValue() : null);
                registroProveedorIntegracionDTO
                        .setTiempoStock(datosPrincipalesProveedor[11] != null ? ((BigDecimal) datosPrincipalesProveedor[11]).intValue() : null);
                registroProveedorIntegracionDTO
                        .setInterproveedor(datosPrincipalesProveedor[12] != null ? datosPrincipalesProveedor[12].toString() : null);
                // Parsing toString through Integer.valueOf accepts the flag whether it comes back
                // as text or as a whole number ("1" gives 1). Text with a fraction or letters
                // throws NumberFormatException and ends up wrapped.
                registroProveedorIntegracionDTO
                        .setPagaEspacioPercha(datosPrincipalesProveedor[13] != null ? Integer.valueOf(datosPrincipalesProveedor[13].toString()) : null);
                // The payment term is the catalog's VALORNUMERICO; intValue drops any fraction, so
                // 30.7 gives 30 days.
                registroProveedorIntegracionDTO
                        .setPlazoPagoDias(datosPrincipalesProveedor[14] != null ? ((BigDecimal) datosPrincipalesProveedor[14]).intValue() : null);
                registroProveedorIntegracionDTO.setPagaEspacioPerchaIgualAnterior(
                        datosPrincipalesProveedor[15] != null ? Integer.valueOf(datosPrincipalesProveedor[15].toString()) : null);
                registroProveedorIntegracionDTO
                        .setNombreProveedor(datosPrincipalesProveedor[16] != null ? datosPrincipalesProveedor[16].toString() : null);
                registroProveedorIntegracionDTO
                        .setRazonSocialProveedor(datosPrincipalesProveedor[17] != null ? datosPrincipalesProveedor[17].toString() : null);
                registroProveedorIntegracionDTO
                        .setNumeroDocumentoProveedor(datosPrincipalesProveedor[18] != null ? datosPrincipalesProveedor[18].toString() : null);
            }

            return registroProveedorIntegracionDTO;

        } catch (Exception e) {
            // The original exception is not passed to this IntegracionException, so callers
            // receive only this message.
            throw new IntegracionException("Error al obtener los datos de proveedor.");
        }
    }

    @Override
    public void actualizarProveedor(RegistroProveedorIntegracionDTO registroProveedorIntegracion) throws IntegracionException {

        try {
            StringBuilder query = new StringBuilder();

            query.append(" UPDATE SCSPETPROVEEDOR P SET P.RAZONSOCIALPROVEEDOR = "
                    + (registroProveedorIntegracion.getRazonSocialProveedor() != null ? ":razonSocialProveedor"
                            : null)
                    + ", ")
                    .append(" P.NUMERODOCUMENTOPROVEEDOR = "
                            + (registroProveedorIntegracion.getNumeroDocumentoProveedor() != null
                                    ? ":numeroDocumentoProveedor"
                                    : null)
                            + ", ")
                    .append(" P.NOMBREPROVEEDOR = "
                            + (registroProveedorIntegracion.getNombreProveedor() != null ? ":nombreProveedor"
                                    : null)
                            + " ")

                    .append(" WHERE ")
                    .append(" P.ESTADOPROVEEDOR = 1 AND ");

            // codigoPersona takes precedence over codigoEmpresaProveedor. No company code is in
            // the WHERE clause, so every active supplier row of that entity is updated, whatever
            // its company.
            if (registroProveedorIntegracion.getCodigoPersona() != null) {
                query.append(" P.CODIGOPERSONA = " + registroProveedorIntegracion.getCodigoPersona());
            } else if (registroProveedorIntegracion.getCodigoEmpresaProveedor() != null) {
                query.append(" P.CODIGOEMPRESAPROVEEDOR = " + registroProveedorIntegracion.getCodigoEmpresaProveedor());
            }

            SQLQuery sqlQuery = hibernate.getHibernateSession().createSQLQuery(query.toString());

            // Parameters are bound only when their placeholder was written above. Binding a name
            // absent from the SQL text, or leaving a written placeholder unbound, makes the query
            // fail.
            if (registroProveedorIntegracion.getRazonSocialProveedor() != null) {
                sqlQuery.setString("razonSocialProveedor", registroProveedorIntegracion.getRazonSocialProveedor());
            }
            if (registroProveedorIntegracion.getNumeroDocumentoProveedor() != null) {
                sqlQuery.setString("numeroDocumentoProveedor", registroProveedorIntegracion.getNumeroDocumentoProveedor());
            }
            if (registroProveedorIntegracion.getNombreProveedor() != null) {
                sqlQuery.setString("nombreProveedor", registroProveedorIntegracion.getNombreProveedor());
            }

            // The affected row count is discarded, so an update that matches no supplier finishes
            // without error.
            sqlQuery.executeUpdate();

        } catch (Exception e) {
            throw new IntegracionException("Error al intentar actualizar el proveedor {}", e);
        }

    }

    @Override
    public Boolean obtenerParametrosSIC(Integer codigoCompania, String codigoSistema, String codigoParametro) throws IntegracionException {
        try {
            // Throws only when both codes are empty; if one of them is empty, the query still runs
            // with that empty value bound.
            if (StringUtils.isEmpty(codigoSistema) && StringUtils.isEmpty(codigoParametro)) {
                throw new IntegracionException("El grupo de sistema o codigoParametro no pueden ir nulos.");
            }

            StringBuilder query = new StringBuilder();
            query.append(
                    new StringBuilder().append("SELECT P.VALORPARAMETRO FROM SCSPETPARAMETRO P WHERE  P.CODIGOCOMPANIA =").append(codigoCompania)
                            .append(" AND ")//
                            .append(" P.GRUPOSISTEMA = :codigoSistema AND ")//
                            .append(" P.CODIGOPARAMETRO = :codigoParametro AND")//
                            .append(" P.ESTADO = 'ACT' ").toString());

            SQLQuery sqlQuery = hibernate.getHibernateSession().createSQLQuery(query.toString());
            sqlQuery.setString("codigoSistema", codigoSistema);
            sqlQuery.setString("codigoParametro", codigoParametro);

            return Boolean.valueOf(sqlQuery.uniqueResult().toString());

        } catch (Exception e) {
            throw new IntegracionException("No se pudo obtener el valor de la integracion SIC {}", e);
        }
    }

    @Override
    public String obtenerProvincia(Integer codigoCompania, String codigoTipoEquivalencia, String codigoProvincia) throws IntegracionException {
        try {
            StringBuilder query = new StringBuilder();

            query.append(new StringBuilder()//
                    .append(" SELECT EQU.CODEQUSIC FROM SCSADTEQUIVALENCIA EQU WHERE  EQU.CODIGOCOMPANIA =  ").append(codigoCompania).append(" AND ")
                    .append(" EQU.CODTIPEQU = :codigoTipoEquivalencia AND ").append(" EQU.CODEQUMAX = :codigoProvincia")
                    .toString());

            SQLQuery sqlQuery = hibernate.getHibernateSession().createSQLQuery(query.toString());
            sqlQuery.setString("codigoTipoEquivalencia", codigoTipoEquivalencia);
            sqlQuery.setString("codigoProvincia", codigoProvincia);

            return (String) sqlQuery.uniqueResult();
        } catch (Exception e) {
            throw new IntegracionException("Error al obtener la provincia, {}", e);
        }
    }

    /**
     * Obtiene el secuencial del contacto B2B de la entidad, o "PRI" si se debe usar el contacto principal.
     * 
     * @param codigoCompania
     * @param codigoSistema
     * @param codigoParametro
     * @param codigoEntidad
     * @param tipoEntidad
     * @return "PRI" o el secuencial del contacto
     */
    private String obtenerTipoContacto(Integer codigoCompania, String codigoSistema, String codigoParametro, Long codigoEntidad, TipoEntidad tipoEntidad)
            throws IntegracionException {
        try {

            StringBuilder query = new StringBuilder();
            // System and parameter codes are placed in quotes inside the SQL text rather than
            // bound as parameters.
            query.append(
                    new StringBuilder().append(" SELECT P.VALORPARAMETRO from SCSPETPARAMETRO P WHERE  ESTADO = 'ACT' AND  CODIGOCOMPANIA =")
                            .append(codigoCompania)//
                            .append(" AND ")//
                            .append(" GRUPOSISTEMA = '").append(codigoSistema).append("' AND ")//
                            .append(" CODIGOPARAMETRO = '").append(codigoParametro)//
                            .append("'").toString());

            SQLQuery sqlQuery = hibernate.getHibernateSession().createSQLQuery(query.toString());
            String codigoTipoContacto = (String) sqlQuery.uniqueResult();

            // A parameter value of "PRI" ends the lookup here. Any other value, including no
            // parameter row, goes on to look for an active B2B contact.
            if (codigoTipoContacto != null && codigoTipoContacto.equals("PRI")) {
                return codigoTipoContacto;
            }

            query = new StringBuilder();
            
            // For EMPRESA, codigoEntidad is compared with REL.CODIGOLOCALIZACION, so callers pass
            // a location code; for any other type it is compared with REL.CODIGOPERSONA.
            if (TipoEntidad.EMPRESA.equals(tipoEntidad)) {
                query.append(
                        " SELECT DATCONPER.SECUENCIALCONTACTO FROM SSPCOTDATCONPERLOC DATCONPER  WHERE DATCONPER.ESTADO = 'ACT' AND DATCONPER.SECUENCIALCONTACTO IN (SELECT REL.SECUENCIALCONTACTO FROM SSPCOTCONPERLOCREL REL  WHERE REL.CODIGOLOCALIZACION = "
                                + codigoEntidad + " AND REL.ESTADO = 'ACT') AND DATCONPER.CODIGOTIPOCONTACTO = 'B2B' ");
            } else {
                query.append(
                        "SELECT DATCONPER.SECUENCIALCONTACTO FROM SSPCOTDATCONPERLOC DATCONPER  WHERE DATCONPER.ESTADO = 'ACT' AND DATCONPER.SECUENCIALCONTACTO IN (SELECT REL.SECUENCIALCONTACTO FROM SSPCOTCONPERLOCREL REL  WHERE REL.CODIGOPERSONA = "
                                + codigoEntidad + " AND REL.ESTADO = 'ACT') AND DATCONPER.CODIGOTIPOCONTACTO = 'B2B' ");
            }

            sqlQuery = hibernate.getHibernateSession().createSQLQuery(query.toString());

            // No active B2B contact falls back to "PRI". More than one makes uniqueResult throw,
            // and the catch turns that into an IntegracionException.
            BigDecimal codigoComDatConPer = (BigDecimal) sqlQuery.uniqueResult();
            if (codigoComDatConPer == null) {
                return "PRI";
            }

            // The sequence number becomes text, for example 15 becomes "15", and
            // consultarDatosContactoProveedor places it unquoted in its WHERE clause.
            return codigoComDatConPer.toString();

        } catch (Exception e) {
            throw new IntegracionException("Error al validar el tipo de contacto", e);
        }
    }

    @Override
    public void consultarDatosContactoProveedor(RegistroProveedorIntegracionDTO registroIntegracionProveedor, Integer codigoCompania, Long codigoEntidad,
            TipoEntidad tipoEntidad) throws IntegracionException {
        try {
            String codigoTipoContacto = obtenerTipoContacto(codigoCompania, IntegracionMaxFactoryConstantes.CODIGO_SISTEMA_MAX,
                    IntegracionMaxFactoryConstantes.CODIGO_TIPO_CONTACTO, TipoEntidad.PERSONA.equals(tipoEntidad)
                            ? registroIntegracionProveedor.getCodigoPersona()
                            : registroIntegracionProveedor.getCodigoLocalizacion(),
                    tipoEntidad);
            StringBuilder query = new StringBuilder();
            // Ten columns read by index 0 to 9 below. The two CODIGOTELEFONICO columns are aliased
            // so the native query does not return duplicate column names.
            query.append(" SELECT ")//
                    .append(" CIUDAD.NOMBREDIVGEOPOL, ")//
                    .append(" CIUDAD.CODIGOTELEFONICO AS CODIGOTELEFONOCIUDAD, ")//
                    .append(" PROVINCIA.CODIGODIVGEOPOL, ")//
                    .append(" CONTACTOPERSONAL.DIRECCIONPRINCIPAL, ")//
                    .append(" CONTACTOPERSONAL.NUMTELPRINCIPAL, ")//
                    .append(" CONTACTOPERSONAL.NUMTELCELULAR, ")//
                    .append(" CONTACTOPERSONAL.NUMTELTRABAJO, ")//
                    .append(" CONTACTOPERSONAL.NUMEROFAX, ")//
                    .append(" CIUDAD.CODIGODIVGEOPOLROOT, ")//
                    .append(" PAIS.CODIGOTELEFONICO AS CODIGOTELEFONOPAIS ");

            // The city comes from the contact's main-address city code, the province is the city's
            // parent division and the country is its root. Left joins keep the contact when any of
            // these is missing.
            query.append(" FROM SSPCOTDATCONPERLOC CONTACTOPERSONAL ")//
                    .append(" LEFT JOIN SSPCOTDIVISIONGEOPOLITICA CIUDAD ON CIUDAD.CODIGODIVGEOPOL = CONTACTOPERSONAL.CODCIUDIRPRI ")//
                    .append(" LEFT JOIN SSPCOTDIVISIONGEOPOLITICA PROVINCIA ON PROVINCIA.CODIGODIVGEOPOL = CIUDAD.CODIGODIVGEOPOLPADRE ")//
                    .append(" LEFT JOIN SSPCOTDIVISIONGEOPOLITICA PAIS ON PAIS.CODIGODIVGEOPOL = CIUDAD.CODIGODIVGEOPOLROOT ");

            // "PRI" selects the entity's main contact. Any other value is a B2B contact sequence
            // number and selects that contact directly.
            if (codigoTipoContacto.equals("PRI")) {

                query.append(" WHERE ");

                if (TipoEntidad.PERSONA.equals(tipoEntidad)) {
                    query.append(" CONTACTOPERSONAL.CODIGOPERSONA = " + registroIntegracionProveedor.getCodigoPersona() + " AND ");
                } else if (TipoEntidad.EMPRESA.equals(tipoEntidad)) {
                    query.append(" CONTACTOPERSONAL.CODIGOLOCALIZACION = " + registroIntegracionProveedor.getCodigoLocalizacion() + " AND ");
                }

                query.append(" CONTACTOPERSONAL.CODIGOTIPOCONTACTO = 'PRI' AND ")//
                        .append(" CONTACTOPERSONAL.ESTADO = 'ACT' ");
            } else {
                // A B2B sequence number identifies the contact on its own, so this branch has no
                // person or location condition.
                query.append(" WHERE ")//
                        .append(" CONTACTOPERSONAL.ESTADO = 'ACT' AND ")//
                        .append(" CONTACTOPERSONAL.CODIGOTIPOCONTACTO = 'B2B' AND ")//
                        .append(" CONTACTOPERSONAL.SECUENCIALCONTACTO = " + codigoTipoContacto + " ");//
            }

            SQLQuery sqlQuery = hibernate.getHibernateSession().createSQLQuery(query.toString());

            @SuppressWarnings("rawtypes")
            List result = sqlQuery.list();

            
            // As in the supplier query, a later row overwrites earlier values. With no rows the
            // DTO's contact fields keep whatever they held before the call.
            for (Object object : result) {
                Object[] datosContacto = (Object[]) object;
                registroIntegracionProveedor
                        .setNombreCiudad(datosContacto[0] != null ? datosContacto[0].toString() : null);
                registroIntegracionProveedor
                       .setCodigoTelefonoCiudad(datosContacto[1] != null ? datosContacto[1].toString() : null);
                registroIntegracionProveedor
                       .setCodigoProvincia(datosContacto[2] != null ? datosContacto[2].toString() : null);
                registroIntegracionProveedor
                      .setDireccionPrincipal(datosContacto[3] != null ? datosContacto[3].toString() : null);
                registroIntegracionProveedor
                      .setNumeroTelefonoPrincipal(datosContacto[4] != null ? datosContacto[4].toString() : null);
                registroIntegracionProveedor
                      .setNumeroTelefonoCelular(datosContacto[5] != null ? datosContacto[5].toString() : null);
                registroIntegracionProveedor
                       .setNumeroTelefonoTrabajo(datosContacto[6] != null ? datosContacto[6].toString() : null);
                registroIntegracionProveedor
                       .setNumeroTelefonoFax(datosContacto[7] != null ? datosContacto[7].toString() : null);
                registroIntegracionProveedor
                      .setCodigoPadreCiudad(datosContacto[8] != null ? datosContacto[8].toString() : null);
                registroIntegracionProveedor
                        .setCodigoTelefonicoPais(datosContacto[9] != null ? datosContacto[9].toString() : null);
            }

        } catch (Exception e) {
            // Logs before wrapping, so the error is recorded even if the caller discards the
            // exception.
            LogFramework.getLogger().error("Error al consultar los datos del contacto", e);
            throw new IntegracionException(e);
        }
    }
    
    
    @Override
    public Boolean validarTipoEstadoProveedor(Integer codigoCompania,String codigoProveedor,String tipoProveedor, String tipoEstadoProveedor) throws IntegracionException{
    	 try {

             StringBuilder query = new StringBuilder();

             query.append(new StringBuilder()//
                    .append(" SELECT TIPPRO.CODIGOCOMPANIA FROM SCSADTTIPPRO TIPPRO WHERE  TIPPRO.CODIGOPROVEEDOR = :codigoProveedor ")
                    .append(" AND TIPPRO.CODIGOCOMPANIA = ").append(codigoCompania).append(" ")
                    .append(" AND TIPPRO.ESTADO = 1 ")
                    .append(" AND TIPPRO.VALORTIPOPROVEEDOR = :tipoProveedor ")
                    .append(" AND TIPPRO.VALORTIPOESTADOPROVEEDOR = :tipoEstadoProveedor")
                    .toString()
                    );

             SQLQuery sqlQuery = hibernate.getHibernateSession().createSQLQuery(query.toString());
             sqlQuery.setString("codigoProveedor", codigoProveedor);
             sqlQuery.setString("tipoProveedor", tipoProveedor);
             sqlQuery.setString("tipoEstadoProveedor", tipoEstadoProveedor);
             Integer codigo =  (Integer) sqlQuery.uniqueResult();
             if(codigo != null){
            	 return true;
             }else{
            	 return false; 
             }
         } catch (Exception e) {
        	 LogFramework.getLogger().error("Error al validar el tipo de proveedor ",e);
             throw new IntegracionException(e);
         }
    }

}
