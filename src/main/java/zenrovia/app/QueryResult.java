/*
 * Wraps an Android Cursor so scripts can walk query rows without handling exceptions. Each cursor
 * call is caught, printed and replaced by a sentinel: false for moves, -1 for counts and position,
 * null for cell data. A fresh cursor sits before the first row at position -1, so call 下一行 or 第一行
 * before reading.
 */
package zenrovia.app;

import android.database.Cursor;

import i.zenrovia.util.ValueUtils;

public class QueryResult {
    final DataTool dataTool;

    public QueryResult(DataTool dataTool, Cursor cursor) {
        this.dataTool = dataTool;
        this.光标 = cursor;
    }

    public Cursor 光标;

    public boolean 上一行(){
        boolean b = false;
        try{b=光标.moveToPrevious();}catch(Exception e){e.printStackTrace();}
        return b;
    }

    public boolean 下一行(){
        boolean b = false;
        try{b=光标.moveToNext();}catch(Exception e){e.printStackTrace();}
        return b;
    }

    public boolean 指定位置(Object arg){
        boolean b = false;
        try{b=光标.moveToPosition(ValueUtils.toInt(arg));}catch(Exception e){e.printStackTrace();}
        return b;
    }

    /**
     * arg is a zero-based column index, so 0 reads the first selected column of the current row.
     */
    public String 数据(Object arg){
        String b = null;
        try{b=光标.getString(ValueUtils.toInt(arg));}catch(Exception e){e.printStackTrace();}
        return b;
    }

    public boolean 最后一行(){
        boolean b = false;
        try{b=光标.moveToLast();}catch(Exception e){e.printStackTrace();}
        return b;
    }

    public int 查询列数(){
        int b = -1;
        try{b=光标.getColumnCount();}catch(Exception e){e.printStackTrace();}
        return b;
    }

    public int 查询行数(){
        int b = -1;
        try{b=光标.getCount();}catch(Exception e){e.printStackTrace();}
        return b;
    }

    public boolean 第一行(){
        boolean b = false;
        try{b=光标.moveToFirst();}catch(Exception e){e.printStackTrace();}
        return b;
    }

    public int 获取位置(){
        int p = -1;
        try{p=光标.getPosition();}catch(Exception e){e.printStackTrace();}
        return p;
    }

    /**
     * Call this once the rows are no longer needed; a null cursor is skipped.
     */
    public void 释放(){
        if(光标 != null) 光标.close();
    }
}
