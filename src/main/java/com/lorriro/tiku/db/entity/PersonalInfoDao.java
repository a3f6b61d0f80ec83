/*
 * Maps PersonalInfo objects to rows of the PERSONAL_INFO table for greenDAO. createTable and
 * dropTable manage the schema. The two bindValues overloads write an entity into an insert or
 * update statement, and readKey and readEntity turn cursor rows back into entities. Column order
 * is fixed by the Properties ordinals 0 id, 1 content and 2 account_id. Statement parameters are
 * those ordinals plus one, and cursor reads add the caller's offset to them.
 */
package com.lorriro.tiku.db.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PERSONAL_INFO".
*/
public class PersonalInfoDao extends AbstractDao<PersonalInfo, Long> {

    public static final String TABLENAME = "PERSONAL_INFO";

    /**
     * Properties of entity PersonalInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is a long mapped to the _id column and flagged as primary key, while Content and
         * Account_id are strings that may be null.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Account_id = new Property(2, String.class, "account_id", false, "ACCOUNT_ID");
    }


    public PersonalInfoDao(DaoConfig config) {
        super(config);
    }
    
    public PersonalInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ACCOUNT_ID is UNIQUE, so a second row with the same non-null account id is rejected,
        // while SQLite still allows several NULLs.
        db.execSQL("CREATE TABLE " + constraint + "\"PERSONAL_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"ACCOUNT_ID\" TEXT UNIQUE );"); // 2: account_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERSONAL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PersonalInfo entity) {
        // Bindings are cleared first because a null content or account_id skips its bind, and that
        // parameter must then be NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String account_id = entity.getAccount_id();
        if (account_id != null) {
            stmt.bindString(3, account_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PersonalInfo entity) {
        // Binds the same values as the DatabaseStatement overload, but on a raw Android
        // SQLiteStatement, so both overloads must change together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String account_id = entity.getAccount_id();
        if (account_id != null) {
            stmt.bindString(3, account_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public PersonalInfo readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+2, so the entity can sit after other columns in a
        // joined row: with offset 3, id comes from column 3 and account_id from column 5.
        PersonalInfo entity = new PersonalInfo(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // account_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PersonalInfo entity, int offset) {
        // Refreshes an existing entity in place, using the same column and null rules as the
        // constructor path above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccount_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PersonalInfo entity, long rowId) {
        // Copies the row id SQLite generated into the entity, so a later update or delete of that
        // object targets the new row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PersonalInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PersonalInfo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements for these entities.
        return true;
    }
    
}
