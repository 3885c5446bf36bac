/*
 * Maps DownLoadBean objects to rows of DOWN_LOAD_BEAN for greenDAO's AbstractDao. createTable and
 * dropTable manage the table, bindValues writes an entity's fields into statement parameters 1 to
 * 14 for insert and update, and readEntity turns a cursor row back into fields. Column order is
 * shared by four places: the Properties ordinals, the CREATE TABLE list, the bind indices (ordinal
 * + 1) and the cursor offsets (offset + ordinal). A new or moved column must change in all four.
 * After an insert, the row id is copied into the entity's id.
 */
package com.pridatec.tourism.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pridatec.tourism.video.utils.DownLoadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWN_LOAD_BEAN", in greenDAO 3's generated form.
 */
public class DownLoadBeanDao extends AbstractDao<DownLoadBean, Long> {

    public static final String TABLENAME = "DOWN_LOAD_BEAN";

    /**
     * Properties of entity DownLoadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and the last is the SQL column name, so the
         * Java field id is stored in the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChapterTitle = new Property(1, String.class, "chapterTitle", false, "CHAPTER_TITLE");
        public final static Property SectionTitle = new Property(2, String.class, "sectionTitle", false, "SECTION_TITLE");
        public final static Property CourseTitle = new Property(3, String.class, "courseTitle", false, "COURSE_TITLE");
        /**
         * Primitive fields (int, boolean, long) map to NOT NULL columns, while String and Long
         * fields may hold null.
         */
        public final static Property CourseId = new Property(4, int.class, "courseId", false, "COURSE_ID");
        public final static Property Cover = new Property(5, String.class, "cover", false, "COVER");
        public final static Property VideoId = new Property(6, String.class, "videoId", false, "VIDEO_ID");
        public final static Property IsVoice = new Property(7, boolean.class, "isVoice", false, "IS_VOICE");
        public final static Property File = new Property(8, String.class, "file", false, "FILE");
        public final static Property Url = new Property(9, String.class, "url", false, "URL");
        public final static Property Definition = new Property(10, int.class, "definition", false, "DEFINITION");
        public final static Property Status = new Property(11, int.class, "status", false, "STATUS");
        public final static Property Start = new Property(12, long.class, "start", false, "START");
        public final static Property End = new Property(13, long.class, "end", false, "END");
    }


    public DownLoadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite hand out ids that are not reused after rows are
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_LOAD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHAPTER_TITLE\" TEXT," + // 1: chapterTitle
                "\"SECTION_TITLE\" TEXT," + // 2: sectionTitle
                "\"COURSE_TITLE\" TEXT," + // 3: courseTitle
                "\"COURSE_ID\" INTEGER NOT NULL ," + // 4: courseId
                "\"COVER\" TEXT," + // 5: cover
                "\"VIDEO_ID\" TEXT," + // 6: videoId
                "\"IS_VOICE\" INTEGER NOT NULL ," + // 7: isVoice
                "\"FILE\" TEXT," + // 8: file
                "\"URL\" TEXT," + // 9: url
                "\"DEFINITION\" INTEGER NOT NULL ," + // 10: definition
                "\"STATUS\" INTEGER NOT NULL ," + // 11: status
                "\"START\" INTEGER NOT NULL ," + // 12: start
                "\"END\" INTEGER NOT NULL );"); // 13: end
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_LOAD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownLoadBean entity) {
        // Statements are reused, so bindings are cleared first. A null String or id is skipped
        // rather than bound, and it reads as NULL only if no earlier value is left at that index.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getChapterTitle());
        bindString(stmt, 3, entity.getSectionTitle());
        bindString(stmt, 4, entity.getCourseTitle());
        stmt.bindLong(5, entity.getCourseId());
        bindString(stmt, 6, entity.getCover());
        bindString(stmt, 7, entity.getVideoId());
        // SQLite has no boolean type, so isVoice is stored as 1 or 0 and read back with != 0.
        stmt.bindLong(8, entity.getIsVoice() ? 1L: 0L);
        bindString(stmt, 9, entity.getFile());
        bindString(stmt, 10, entity.getUrl());
        stmt.bindLong(11, entity.getDefinition());
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getStart());
        stmt.bindLong(14, entity.getEnd());
    }

    /**
     * Skips null values so that their parameter keeps the NULL left by clearBindings.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownLoadBean entity) {
        // Wraps the Android statement so both bind paths share the one mapping above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 counted from offset, which lets a query place this entity's columns
        // after other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownLoadBean readEntity(Cursor cursor, int offset) {
        DownLoadBean entity = new DownLoadBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownLoadBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChapterTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSectionTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCourseTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // NOT NULL columns are read without an isNull check.
        entity.setCourseId(cursor.getInt(offset + 4));
        entity.setCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVideoId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsVoice(cursor.getShort(offset + 7) != 0);
        entity.setFile(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDefinition(cursor.getInt(offset + 10));
        entity.setStatus(cursor.getInt(offset + 11));
        entity.setStart(cursor.getLong(offset + 12));
        entity.setEnd(cursor.getLong(offset + 13));
     }

    @Override
    protected final Long updateKeyAfterInsert(DownLoadBean entity, long rowId) {
        // greenDAO calls this after an insert; the SQLite row id becomes the entity's id, so a
        // later update or delete of the same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownLoadBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownLoadBean entity) {
        // Needs a non-null entity; this is true once an id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update statements for this entity.
        return true;
    }

}
