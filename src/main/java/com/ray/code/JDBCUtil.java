/*
 * Reads schema metadata over plain JDBC: the current database name, the tables in a schema picked
 * by name with their comments, and each table's columns with a Java type name derived from the SQL
 * type. Each query method opens its own connection through getConnection and binds every value as
 * a PreparedStatement parameter. It prints the rows it reads, then closes its result set,
 * statement and connection through close in a finally block. Failures are printed rather than
 * thrown, so callers get null or a partial or empty list instead of an exception.
 */
package com.ray.code;

import com.ray.bean.ColumnBean;
import com.ray.bean.TableBean;
import com.ray.config.DatabaseConfigProperties;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

public class JDBCUtil {
    @Autowired
    private DatabaseConfigProperties databaseConfigProperties;

    /**
     * Returns a new connection on each call, built from the configured driver, URL and
     * credentials. A missing driver class is only printed, and the connect is still tried. A
     * failed connect returns null, which makes the query methods fail on their first use of it and
     * fall into their catch blocks.
     */
    public Connection getConnection() {
        // Register driver.
        try {
            Class.forName(databaseConfigProperties.getDriverClassName());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Get connection object.
        String user = databaseConfigProperties.getUsername();
        String password = databaseConfigProperties.getPassword();
        Connection con = null;
        try {
            con = DriverManager.getConnection(databaseConfigProperties.getUrl(), user, password);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return con;
    }

    /**
     * Returns the tables of schemaName whose names appear in tableNames, each with its comment, in
     * the order the database returns them. Names that match no table are left out, and on a
     * failure the rows read so far are returned.
     */
    public List<TableBean> selectTables(String schemaName, List<String> tableNames) {
        List<TableBean> tableBeanList = new ArrayList<>();
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try{
            connection = this.getConnection();
            StringBuilder sql = new StringBuilder("select table_name as tableName, table_comment as tableComment " +
                    " from information_schema.`tables` where table_schema = ?")
                    .append(" and table_name in ( ");
            // Builds one placeholder per name, comma separated; three names give "in ( ?,?,? )".
            for (int i = 0; i < tableNames.size(); i++) {
                sql.append("?");
                if (i < tableNames.size() - 1) {
                    sql.append(",");
                }
            }
            sql.append(" )");
            statement = connection.prepareStatement(sql.toString());
            // Bind schema name and table names.
            statement.setString(1, schemaName);
            for (int i = 0; i < tableNames.size(); i++) {
                // Index 1 holds the schema, so the names start at index 2 and stay in step with
                // the placeholders built above.
                statement.setString(i + 2, tableNames.get(i));
            }
            resultSet = statement.executeQuery();
            TableBean tableBean;
            System.out.println("Print table list: ");
            while (resultSet.next()) {
                tableBean = new TableBean();
                tableBean.setTableName(resultSet.getString("tableName"));
                tableBean.setTableComment(resultSet.getString("tableComment"));
                tableBeanList.add(tableBean);
                System.out.println(tableBean.getTableName() + "\t" + tableBean.getTableComment());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Close resultSet, statement and connection, also when the query failed.
            close(resultSet, statement, connection);
        }

        return tableBeanList;
    }

    /**
     * Returns the columns of one table in schemaName, leaving out those named in filterColumns,
     * with dataType already turned into a Java type name by the SQL CASE. As with selectTables,
     * failures are printed and yield what was read so far.
     */
    public List<ColumnBean> selectColumnsByTable(String schemaName, String tableName, List<String> filterColumns) {
        List<ColumnBean> columnBeanList = new ArrayList<>();
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            // The query built next maps int to Integer; varchar, char and mediumtext to String;
            // datetime and timestamp to Date; and decimal and double to Double. Every other SQL
            // type, such as bigint, falls through to String.
            connection = this.getConnection();
            // Generate query sql.
            StringBuilder sql = new StringBuilder("select\n" +
                        "               column_name as columnName,\n" +
                        "               column_comment as columnComment,\n" +
                        "               (case\n" +
                        "                    when data_type = 'int' then 'Integer'\n" +
                        "                    when data_type = 'varchar' then 'String'\n" +
                        "                    when data_type = 'char' then 'String'\n" +
                        "                    when data_type = 'mediumtext' then 'String'\n" +
                        "                    when data_type = 'datetime' then 'Date'\n" +
                        "                    when data_type = 'timestamp' then 'Date'\n" +
                        "                    when data_type = 'decimal' then 'Double'\n" +
                        "                    when data_type = 'double' then 'Double'\n" +
                        "                    else 'String'\n" +
                        "                   end) as dataType\n" +
                        "        from information_schema.columns\n" +
                        "        where table_name = ?")
                        .append("\n        and table_schema = ?")
                        .append("\n        ");
            // Filter columns.
            if (!CollectionUtils.isEmpty(filterColumns)) {
                // This clause is added only for a non-null, non-empty filter list, the same test
                // that guards the binding below, so placeholder and parameter counts match. For
                // example, [id, create_time] appends "not in (?,? )", bound at indexes 3 and 4.
                sql.append(" and column_name not in (");
                for (int i = 0; i < filterColumns.size(); i++) {
                    sql.append("?");
                    if (i < filterColumns.size() - 1) {
                        sql.append(",");
                    }
                }
                sql.append(" )");
            }
            statement = connection.prepareStatement(sql.toString());
            // Bind table name, schema name and filtered columns.
            statement.setString(1, tableName);
            statement.setString(2, schemaName);
            if (!CollectionUtils.isEmpty(filterColumns)) {
                for (int i = 0; i < filterColumns.size(); i++) {
                    // Table name and schema take indexes 1 and 2, so filtered names begin at 3.
                    statement.setString(i + 3, filterColumns.get(i));
                }
            }
            resultSet = statement.executeQuery();
            ColumnBean columnBean;
            // Iterate columns.
            System.out.println("Print table " + tableName + " columns:");
            while (resultSet.next()) {
                columnBean = new ColumnBean();
                columnBean.setColumnName(resultSet.getString("columnName"));
                columnBean.setColumnComment(resultSet.getString("columnComment"));
                // dataType is the Java type name chosen by the CASE, not the raw SQL type.
                columnBean.setDataType(resultSet.getString("dataType"));
                columnBeanList.add(columnBean);
                System.out.println(columnBean.getColumnName() + "\t" + columnBean.getColumnComment() + "\t" + columnBean.getDataType());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Close resultSet, statement and connection, also when the query failed.
            close(resultSet, statement, connection);
        }

        return columnBeanList;
    }

    /**
     * Asks the connection for its current database with MySQL's database() and returns it. The
     * result is null when no database is selected or the query fails.
     */
    public String selectDataBase() {
        String schemaName = null;
        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;
        try{
            connection = this.getConnection();
            statement = connection.createStatement();
            String sql = "select database() as schemaName";
            resultSet = statement.executeQuery(sql);
            // The query yields one row; the loop keeps the last value read.
            while (resultSet.next()) {
                schemaName = resultSet.getString("schemaName");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Close resultSet, statement and connection, also when the query failed.
            close(resultSet, statement, connection);
        }
        System.out.println("schemaName = " + schemaName);

        return schemaName;
    }

    /**
     * Closes each of the given JDBC objects that was opened; a failure to close is printed.
     */
    private void close(AutoCloseable... resources) {
        // Callers pass the result set, then the statement, then the connection, so objects close
        // in the reverse of the order they were opened. Each close is tried on its own, so one
        // failure does not skip the rest.
        for (AutoCloseable resource : resources) {
            try {
                if (resource != null) {
                    resource.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
