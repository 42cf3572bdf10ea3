// Stand-in for the platform's JDSServer: the host of this plug-in, keeping the stand-in platform's state in one embedded database.
package com.ds.server;

import com.ds.common.JDSException;
import com.ds.org.Person;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

public class JDSServer {

    private static final JDSServer INSTANCE = new JDSServer();

    private JdbcTemplate jdbc;

    public static JDSServer getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the host its database; the start calls it once.
     */
    public static void setDataSource(DataSource dataSource) {
        INSTANCE.jdbc = new JdbcTemplate(dataSource);
    }

    /**
     * The rows of a query, each a map from column name (in any case) to value.
     */
    public List<Map<String, Object>> query(String sql, Object... args) {
        return jdbc.queryForList(sql, args);
    }

    /**
     * The first row of a query; with no row, the error that missing makes is thrown.
     */
    public <E extends Exception> Map<String, Object> first(Supplier<E> missing, String sql, Object... args) throws E {
        List<Map<String, Object>> rows = query(sql, args);
        if (rows.isEmpty()) {
            throw missing.get();
        }
        return rows.get(0);
    }

    public Person getAdminUser() throws JDSException {
        return new Person(first(() -> new JDSException("No admin user"), "SELECT * FROM RT_PERSON WHERE ISADMIN"));
    }
}
