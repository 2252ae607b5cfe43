/*
 * Maps ActionBean objects to rows of the ACTION_BEAN SQLite table through greenDAO. The Properties
 * ordinals, the column order in createTable, the parameter indexes in bindValues and the cursor
 * offsets in readEntity all follow one order, from id at 0 to detailBean at 8, so a change to one
 * must be mirrored in all four. DetailBean is not a plain column type: detailBeanConverter turns
 * it into TEXT on write and back into an object on read. After an insert, updateKeyAfterInsert
 * copies the generated row ID back into the entity, so later updates and deletes can find it by
 * key.
 */
package com.lin.xiahsfasttool.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 动作表
 */
public class ActionBeanDao extends AbstractDao<ActionBean, Long> {

    /**
     * Quoted table name used by both createTable and dropTable.
     */
    public static final String TABLENAME = "ACTION_BEAN";

    /**
     * Properties of entity ActionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, which must match the column's
         * position in createTable and its cursor offset. Id is the primary key and is stored in
         * the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActionID = new Property(1, String.class, "actionID", false, "ACTION_ID");//动作ID
        public final static Property ActionName = new Property(2, String.class, "actionName", false, "ACTION_NAME");//动作名字

        public final static Property ActionType = new Property(3, String.class, "actionType", false, "ACTION_TYPE");//动作类型
        public final static Property ActionImg = new Property(4, String.class, "actionImg", false, "ACTION_IMG");//动作图标
        public final static Property ActionRemark = new Property(5, String.class, "actionRemark", false, "ACTION_REMARK");//备注

        /**
         * A primitive int, which is why its column is NOT NULL and it is bound without a null
         * check.
         */
        public final static Property SortNum = new Property(6, int.class, "sortNum", false, "SORT_NUM");
        public final static Property Time = new Property(7, String.class, "time", false, "TIME");//时间
        /**
         * Declared as String because the column holds the converter's text form, not the
         * DetailBean object.
         */
        public final static Property DetailBean = new Property(8, String.class, "detailBean", false, "DETAIL_BEAN");//详细数据


    }

    /**
     * A single converter per DAO instance, used both to write (bindValues) and to read
     * (readEntity).
     */
    private final DetailBean_Converter detailBeanConverter = new DetailBean_Converter();


    public ActionBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant used when the DAO belongs to a DaoSession, which lets greenDAO link entities to that
     * session.
     */
    public ActionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ACTION_ID is UNIQUE. Combined with insertOrReplace, a second row with the same actionID
        // replaces the first instead of adding a duplicate. _id uses AUTOINCREMENT, so deleted IDs
        // are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACTION_ID\" TEXT UNIQUE ," + // 1: actionID
                "\"ACTION_NAME\" TEXT," + // 2: actionName
                "\"ACTION_TYPE\" TEXT," + // 3: actionType
                "\"ACTION_IMG\" TEXT," + // 4: actionImg
                "\"ACTION_REMARK\" TEXT," + // 5: actionRemark
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 6: sortNum
                "\"TIME\" TEXT," + // 7: time
                "\"DETAIL_BEAN\" TEXT);"); // 8: detailBean
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that does not exist is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }



    /**
     * Parameter index equals Property ordinal plus one, because SQLite parameters are 1-based.
     * clearBindings runs first so that a null field, which is simply left unbound, becomes NULL
     * rather than keeping the previous entity's value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ActionBean entity) {
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL, so SQLite assigns a new row ID on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String actionID = entity.getActionID();
        if (actionID != null) {
            stmt.bindString(2, actionID);
        }
 
        String actionName = entity.getActionName();
        if (actionName != null) {
            stmt.bindString(3, actionName);
        }

        String actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindString(4, actionType);
        }
 
        String actionImg = entity.getActionImg();
        if (actionImg != null) {
            stmt.bindString(5, actionImg);
        }
 
        String actionRemark = entity.getActionRemark();
        if (actionRemark != null) {
            stmt.bindString(6, actionRemark);
        }
        // Always bound, since sortNum cannot be null and the column is NOT NULL.
        stmt.bindLong(7, entity.getSortNum());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
 
        DetailBean detailBean = entity.getDetailBean();
        if (detailBean != null) {
            // Stored as the converter's string; a null DetailBean leaves the column NULL.
            stmt.bindString(9, detailBeanConverter.convertToDatabaseValue(detailBean));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for the platform SQLiteStatement. The two
     * must stay identical, or rows written through one path would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ActionBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String actionID = entity.getActionID();
        if (actionID != null) {
            stmt.bindString(2, actionID);
        }
 
        String actionName = entity.getActionName();
        if (actionName != null) {
            stmt.bindString(3, actionName);
        }

        String actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindString(4, actionType);
        }
 
        String actionImg = entity.getActionImg();
        if (actionImg != null) {
            stmt.bindString(5, actionImg);
        }
 
        String actionRemark = entity.getActionRemark();
        if (actionRemark != null) {
            stmt.bindString(6, actionRemark);
        }
        stmt.bindLong(7, entity.getSortNum());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
 
        DetailBean detailBean = entity.getDetailBean();
        if (detailBean != null) {
            stmt.bindString(9, detailBeanConverter.convertToDatabaseValue(detailBean));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset + 0. The offset lets this DAO read its columns from a cursor where
        // they do not start at index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ActionBean readEntity(Cursor cursor, int offset) {
        // Values are passed to the constructor by position in column order. A NULL column becomes
        // a null field, except sortNum, which is read with getInt because the column cannot be
        // NULL.
        ActionBean entity = new ActionBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // actionID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // actionName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // actionType
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // actionImg
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // actionRemark
                cursor.getInt(offset + 6), // sortNum
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // time
                cursor.isNull(offset + 8) ? null : detailBeanConverter.convertToEntityProperty(cursor.getString(offset + 8)) // detailBean
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ActionBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActionID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActionName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setActionType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setActionImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setActionRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSortNum(cursor.getInt(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDetailBean(cursor.isNull(offset + 8) ? null : detailBeanConverter.convertToEntityProperty(cursor.getString(offset + 8)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ActionBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ActionBean entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
     }

    @Override
    public boolean hasKey(ActionBean entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO update calls on ActionBean.
        return true;
    }
    

}
