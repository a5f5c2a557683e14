/*
 * Wraps one database connection opened through sj.sjk for a path. The connection's sjk and xj
 * values are copied into public fields at construction. Write and schema operations delegate to
 * the connection. Queries return QueryResult objects over cursors that the caller should release.
 */
package zenrovia.app;

import android.database.sqlite.SQLiteDatabase;

import i.zenrovia.util.SqlQueries;

public class DatabaseHandle {

    final DataTool dataTool;
    private sj.sjk connection;
    public boolean 新建;
    public SQLiteDatabase 数据库;

    public DatabaseHandle(DataTool dataTool, String path){
        this.dataTool = dataTool;
        connection = new sj.sjk(dataTool, path);
        数据库 = connection.sjk;
        新建 = connection.xj;
    }

    public boolean 创建数据(Object tableName, Object columns, Object data){
        return connection.cjsj(tableName, columns, data);
    }

    public boolean 创建数据表(Object tableName, Object structure){
        return connection.cjsjb(tableName, structure);
    }

    public boolean 删除数据(Object tableName, Object whereClause){
        return connection.scsj(tableName, whereClause);
    }

    public boolean 删除数据库(){
        return connection.scsjk();
    }

    public boolean 删除数据表(Object tableName){
        return connection.scsjb(tableName);
    }

    public boolean 存在数据表(Object tableName){
        return connection.czsjb(tableName);
    }

    public boolean 更新数据(Object values, Object tableName, Object whereClause){
        return connection.gxsj(values, tableName, whereClause);
    }

    /**
     * Runs the SQL text with no bound arguments. Any exception is printed and null is returned, so
     * callers must null-check before reading rows.
     */
    public QueryResult 查询数据(Object sql){
        QueryResult queryResult = null;
        try{queryResult = new QueryResult(dataTool, 数据库.rawQuery(sql.toString(), null));}catch(Exception e){e.printStackTrace();}
        return queryResult;
    }

    /**
     * table and columns must be non-null. A null conditions value is passed to SqlQueries.select
     * as null rather than as the string "null", and failures return null just as in the raw form.
     */
    public QueryResult 查询数据(Object table, Object columns, Object conditions){
        QueryResult queryResult = null;
        try{queryResult = new QueryResult(dataTool, SqlQueries.select(数据库, columns.toString(), table.toString(), conditions == null ? null : conditions.toString()));}catch(Exception e){e.printStackTrace();}
        return queryResult;
    }

    public boolean 释放数据库(){
        return connection.sfsjk();
    }
}
