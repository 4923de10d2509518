/*
 * Stores the details of ten kinds of invitation in a local SQLite database, one table per kind,
 * and reads them back by id. Callers reach one shared helper through getInstance. Its constructor
 * opens a writable connection that every save and find method then uses. Each save method copies a
 * model object's fields into ContentValues, turning blank strings into "", then deletes any row
 * with the same COL_ID before inserting, so saving again replaces the earlier row. Each find
 * method runs a SELECT on COL_ID and fills a new model object from fixed column indexes, which
 * must match the column order in onCreate. onUpgrade keeps the rows across a schema version change
 * by copying every table to a backup, recreating it and copying the rows back.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alvaria.invitationcard.invitationmaker.util.MyApplication;

import template.InvitationData;
import template.InvitationData2;
import template.InviteDetails;
import template.PartyDetails;
import template.RenderRequest;

/**
 * A SQLiteOpenHelper whose save and find methods come in pairs, one pair per table. The model
 * types are shared between tables: InvitationData serves anniversary, birthday and engagement;
 * RenderRequest serves baby shower, dinner and farewell; PartyDetails serves party and new year;
 * InviteDetails serves valentine; and InvitationData2 serves wedding.
 */
public final class BiodataDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Holds the helper that getInstance hands out and stays null until the first getInstance call.
     * It is public and non-final, so any code that assigns it changes what later getInstance calls
     * return. Assigning null makes the next call build a new helper.
     */
    public static BiodataDatabaseHelper instance = null;
    /**
     * Connection opened once in the constructor and used by every save and find method. The helper
     * never reopens it, so all reads and writes go through this one handle.
     */
    public final SQLiteDatabase database;

    public BiodataDatabaseHelper(Context context) {
        // Database file name and schema version 3. When the file is opened, SQLiteOpenHelper calls
        // onCreate if no file exists yet, and onUpgrade if the stored version is lower than 3. So
        // raising this number is what starts the backup-and-restore in onUpgrade. A stored version
        // above 3 goes to onDowngrade, which this class does not override, so the library default,
        // which throws, applies.
        super(context, "biodata_maker_db", null, 3);
        // Opening the database here, rather than on first use, means onCreate or onUpgrade runs
        // during construction. The first getInstance call therefore bears that cost, and any
        // failure there comes out of the constructor.
        database = getWritableDatabase();
    }

    /**
     * Builds the helper on the first call, passing MyApplication.b as its Context, and returns
     * that same object on every later call, so all callers share one connection. MyApplication.b
     * must already hold a usable Context when the first call happens, because it goes straight to
     * the SQLiteOpenHelper constructor.
     */
    public static BiodataDatabaseHelper getInstance() {
        if (instance == null) {
            instance = new BiodataDatabaseHelper(MyApplication.b);
        }
        return instance;
    }


    /**
     * Runs when the database file is first created, and again from onUpgrade after the old tables
     * are dropped. It creates all ten tables. Every column is TEXT, and COL_ID is the primary key
     * of each table, which is why a find method can match at most one row.
     */
    @Override
    public final void onCreate(SQLiteDatabase database) {
        // One try block covers all ten statements. An exception from any of them skips every
        // statement after it, and onCreate still returns normally.
        try {
            Log.i("create sql tables: ", "create");
            // Square brackets are SQLite identifier quoting, so these names are the same as the
            // bare names the other methods use. COL_FULL_NAME is the only NOT NULL column in the
            // whole schema, so a birthday row whose name is null is rejected.
            database.execSQL("CREATE TABLE [BIRTHDAY_INFO_TABLE_NAME] ([COL_ID] TEXT PRIMARY KEY, [COL_FULL_NAME] TEXT NOT NULL,[COL_AGE] TEXT,[COL_GENDER] TEXT,[COL_CONTACT_NUMBER] TEXT,[COL_DAY] TEXT,[COL_DATE] TEXT,[COL_MONTH] TEXT,[COL_YEAR] TEXT,[COL_TIME] TEXT,[COL_VENUE] TEXT,[COL_BIRTHDAY_PHOTO_PATH] TEXT);");
            // The column order here fixes the indexes that findAnniversary reads: twelve columns,
            // from COL_ID at 0 to COL_ANNIVERSARY_PHOTO_PATH at 11, with the anniversary year at
            // 3.
            database.execSQL("CREATE TABLE [ANNIVERSARY_INFO_TABLE_NAME] ([COL_ID] TEXT PRIMARY KEY, [COL_GROOM_NAME] TEXT,[COL_BRIDE_NAME] TEXT,[COL_ANNIVERSARY_YEAR] TEXT,[COL_CONTACT_NUMBER] TEXT,[COL_DAY] TEXT,[COL_DATE] TEXT,[COL_MONTH] TEXT,[COL_YEAR] TEXT,[COL_TIME] TEXT,[COL_VENUE] TEXT,[COL_ANNIVERSARY_PHOTO_PATH] TEXT);");
            // Wedding is the widest table at fourteen columns. findWedding therefore reads indexes
            // 0 to 13, with COL_INVITATION_FROM at 12 and the photo path at 13.
            database.execSQL("CREATE TABLE [WEDDING_INFO_TABLE_NAME] ([COL_ID] TEXT PRIMARY KEY, [COL_GROOM_NAME] TEXT,[COL_GROOM_PARENT_NAME] TEXT,[COL_BRIDE_NAME] TEXT,[COL_BRIDE_PARENT_NAME] TEXT,[COL_CONTACT_NUMBER] TEXT,[COL_DAY] TEXT,[COL_DATE] TEXT,[COL_MONTH] TEXT,[COL_YEAR] TEXT,[COL_TIME] TEXT,[COL_VENUE] TEXT,[COL_INVITATION_FROM] TEXT,[COL_WEDDING_PHOTO_PATH] TEXT);");
            // Engagement also has twelve columns but no anniversary-year column, so from the
            // contact number on, each index is one lower than in the anniversary table, and
            // COL_INVITATION_FROM takes index 10.
            database.execSQL("CREATE TABLE [ENGAGEMENT_INFO_TABLE_NAME] ([COL_ID] TEXT PRIMARY KEY, [COL_GROOM_NAME] TEXT,[COL_BRIDE_NAME] TEXT,[COL_CONTACT_NUMBER] TEXT,[COL_DAY] TEXT,[COL_DATE] TEXT,[COL_MONTH] TEXT,[COL_YEAR] TEXT,[COL_TIME] TEXT,[COL_VENUE] TEXT,[COL_INVITATION_FROM] TEXT,[COL_ENGAGEMENT_PHOTO_PATH] TEXT);");
            // The party and new year tables share this eleven-column layout and differ only in the
            // name of column 1 and of the photo column.
            database.execSQL("CREATE TABLE [PARTY_INFO_TABLE_NAME] ([COL_ID] TEXT PRIMARY KEY, [COL_TITLE] TEXT,[COL_HOST_NAME] TEXT,[COL_CONTACT_NUMBER] TEXT,[COL_DAY] TEXT,[COL_DATE] TEXT,[COL_MONTH] TEXT,[COL_YEAR] TEXT,[COL_TIME] TEXT,[COL_VENUE] TEXT,[COL_PARTY_PHOTO_PATH] TEXT);");
            // The baby shower, dinner, farewell and valentine tables each have ten columns: the
            // id, one name or host column, then the contact, date, time, venue and photo columns
            // shared with the other tables.
            database.execSQL("CREATE TABLE [BABY_SHOWER_INFO_TABLE_NAME] ([COL_ID] TEXT PRIMARY KEY, [COL_BABY_NAME] TEXT,[COL_CONTACT_NUMBER] TEXT,[COL_DAY] TEXT,[COL_DATE] TEXT,[COL_MONTH] TEXT,[COL_YEAR] TEXT,[COL_TIME] TEXT,[COL_VENUE] TEXT,[COL_BABY_PHOTO_PATH] TEXT);");
            database.execSQL("CREATE TABLE [DINNER_INFO_TABLE_NAME] ([COL_ID] TEXT PRIMARY KEY, [COL_HOST_NAME] TEXT,[COL_CONTACT_NUMBER] TEXT,[COL_DAY] TEXT,[COL_DATE] TEXT,[COL_MONTH] TEXT,[COL_YEAR] TEXT,[COL_TIME] TEXT,[COL_VENUE] TEXT,[COL_DINNER_PHOTO_PATH] TEXT);");
            database.execSQL("CREATE TABLE [FAREWELL_INFO_TABLE_NAME] ([COL_ID] TEXT PRIMARY KEY, [COL_FAREWELL_TO] TEXT,[COL_CONTACT_NUMBER] TEXT,[COL_DAY] TEXT,[COL_DATE] TEXT,[COL_MONTH] TEXT,[COL_YEAR] TEXT,[COL_TIME] TEXT,[COL_VENUE] TEXT,[COL_FAREWELL_PHOTO_PATH] TEXT);");
            // The value for COL_YEAR_TO_CELEBRATE has its own column at index 1, separate from
            // COL_YEAR at index 7, which saveNewYear fills from the year field.
            database.execSQL("CREATE TABLE [NEW_YEAR_INFO_TABLE_NAME] ([COL_ID] TEXT PRIMARY KEY, [COL_YEAR_TO_CELEBRATE] TEXT,[COL_HOST_NAME] TEXT,[COL_CONTACT_NUMBER] TEXT,[COL_DAY] TEXT,[COL_DATE] TEXT,[COL_MONTH] TEXT,[COL_YEAR] TEXT,[COL_TIME] TEXT,[COL_VENUE] TEXT,[COL_NEW_YEAR_PHOTO_PATH] TEXT);");
            database.execSQL("CREATE TABLE [VALENTINE_INFO_TABLE_NAME] ([COL_ID] TEXT PRIMARY KEY, [COL_HOST_NAME] TEXT,[COL_CONTACT_NUMBER] TEXT,[COL_DAY] TEXT,[COL_DATE] TEXT,[COL_MONTH] TEXT,[COL_YEAR] TEXT,[COL_TIME] TEXT,[COL_VENUE] TEXT,[COL_VALENTINE_PHOTO_PATH] TEXT);");
        } catch (Exception e) {
            // The exception is only printed to standard output and not rethrown. SQLiteOpenHelper
            // therefore records the schema version as though creation had succeeded.
            System.out.println(e.getMessage());
        }
    }

    /**
     * Both version numbers are ignored: the same copy-out, recreate, copy-back sequence runs
     * whatever the old version was. SQLiteOpenHelper runs this method inside a transaction, so an
     * exception from any statement here rolls the whole upgrade back, and the stored version stays
     * as it was.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int i, int i2) {
        // Leftover backups are cleared first, because backups are never dropped after a successful
        // upgrade, and CREATE TABLE AS below fails if its target table already exists.
        database.execSQL("DROP TABLE IF EXISTS BIRTHDAY_INFO_TABLE_NAME_BACKUP");
        database.execSQL("DROP TABLE IF EXISTS ANNIVERSARY_INFO_TABLE_NAME_BACKUP");
        database.execSQL("DROP TABLE IF EXISTS WEDDING_INFO_TABLE_NAME_BACKUP");
        database.execSQL("DROP TABLE IF EXISTS ENGAGEMENT_INFO_TABLE_NAME_BACKUP");
        database.execSQL("DROP TABLE IF EXISTS PARTY_INFO_TABLE_NAME_BACKUP");
        database.execSQL("DROP TABLE IF EXISTS BABY_SHOWER_INFO_TABLE_NAME_BACKUP");
        database.execSQL("DROP TABLE IF EXISTS DINNER_INFO_TABLE_NAME_BACKUP");
        database.execSQL("DROP TABLE IF EXISTS FAREWELL_INFO_TABLE_NAME_BACKUP");
        database.execSQL("DROP TABLE IF EXISTS NEW_YEAR_INFO_TABLE_NAME_BACKUP");
        database.execSQL("DROP TABLE IF EXISTS VALENTINE_INFO_TABLE_NAME_BACKUP");
        // CREATE TABLE AS SELECT copies the rows and column names but not the PRIMARY KEY or NOT
        // NULL constraints. That is enough here, because the backups only hold the data until it
        // is copied back. Each source table must exist, or this statement throws and the
        // transaction rolls back.
        database.execSQL("CREATE TABLE BIRTHDAY_INFO_TABLE_NAME_BACKUP AS SELECT * FROM BIRTHDAY_INFO_TABLE_NAME");
        database.execSQL("CREATE TABLE ANNIVERSARY_INFO_TABLE_NAME_BACKUP AS SELECT * FROM ANNIVERSARY_INFO_TABLE_NAME");
        database.execSQL("CREATE TABLE WEDDING_INFO_TABLE_NAME_BACKUP AS SELECT * FROM WEDDING_INFO_TABLE_NAME");
        database.execSQL("CREATE TABLE ENGAGEMENT_INFO_TABLE_NAME_BACKUP AS SELECT * FROM ENGAGEMENT_INFO_TABLE_NAME");
        database.execSQL("CREATE TABLE PARTY_INFO_TABLE_NAME_BACKUP AS SELECT * FROM PARTY_INFO_TABLE_NAME");
        database.execSQL("CREATE TABLE BABY_SHOWER_INFO_TABLE_NAME_BACKUP AS SELECT * FROM BABY_SHOWER_INFO_TABLE_NAME");
        database.execSQL("CREATE TABLE DINNER_INFO_TABLE_NAME_BACKUP AS SELECT * FROM DINNER_INFO_TABLE_NAME");
        database.execSQL("CREATE TABLE FAREWELL_INFO_TABLE_NAME_BACKUP AS SELECT * FROM FAREWELL_INFO_TABLE_NAME");
        database.execSQL("CREATE TABLE NEW_YEAR_INFO_TABLE_NAME_BACKUP AS SELECT * FROM NEW_YEAR_INFO_TABLE_NAME");
        database.execSQL("CREATE TABLE VALENTINE_INFO_TABLE_NAME_BACKUP AS SELECT * FROM VALENTINE_INFO_TABLE_NAME");
        // The originals are dropped only after all ten backups exist, so no table is removed
        // before its rows have been saved.
        database.execSQL("DROP TABLE IF EXISTS BIRTHDAY_INFO_TABLE_NAME");
        database.execSQL("DROP TABLE IF EXISTS ANNIVERSARY_INFO_TABLE_NAME");
        database.execSQL("DROP TABLE IF EXISTS WEDDING_INFO_TABLE_NAME");
        database.execSQL("DROP TABLE IF EXISTS ENGAGEMENT_INFO_TABLE_NAME");
        database.execSQL("DROP TABLE IF EXISTS PARTY_INFO_TABLE_NAME");
        database.execSQL("DROP TABLE IF EXISTS BABY_SHOWER_INFO_TABLE_NAME");
        database.execSQL("DROP TABLE IF EXISTS DINNER_INFO_TABLE_NAME");
        database.execSQL("DROP TABLE IF EXISTS FAREWELL_INFO_TABLE_NAME");
        database.execSQL("DROP TABLE IF EXISTS NEW_YEAR_INFO_TABLE_NAME");
        database.execSQL("DROP TABLE IF EXISTS VALENTINE_INFO_TABLE_NAME");
        // Rebuilds the ten tables with the current definitions. Its own try/catch means a failed
        // CREATE does not stop the upgrade at this point; the INSERT into that missing table below
        // throws instead.
        onCreate(database);

        // SELECT * pairs columns by position, so this copy works only while each recreated table
        // has the same number of columns, in the same order, as its backup. With the definitions
        // in onCreate unchanged, every row comes back one to one. The backup tables stay in the
        // database afterwards, until the next upgrade drops them at its start.
        database.execSQL("INSERT INTO BIRTHDAY_INFO_TABLE_NAME SELECT * FROM BIRTHDAY_INFO_TABLE_NAME_BACKUP");
        database.execSQL("INSERT INTO ANNIVERSARY_INFO_TABLE_NAME SELECT * FROM ANNIVERSARY_INFO_TABLE_NAME_BACKUP");
        database.execSQL("INSERT INTO WEDDING_INFO_TABLE_NAME SELECT * FROM WEDDING_INFO_TABLE_NAME_BACKUP");
        database.execSQL("INSERT INTO ENGAGEMENT_INFO_TABLE_NAME SELECT * FROM ENGAGEMENT_INFO_TABLE_NAME_BACKUP");
        database.execSQL("INSERT INTO PARTY_INFO_TABLE_NAME SELECT * FROM PARTY_INFO_TABLE_NAME_BACKUP");
        database.execSQL("INSERT INTO BABY_SHOWER_INFO_TABLE_NAME SELECT * FROM BABY_SHOWER_INFO_TABLE_NAME_BACKUP");
        database.execSQL("INSERT INTO DINNER_INFO_TABLE_NAME SELECT * FROM DINNER_INFO_TABLE_NAME_BACKUP");
        database.execSQL("INSERT INTO FAREWELL_INFO_TABLE_NAME SELECT * FROM FAREWELL_INFO_TABLE_NAME_BACKUP");
        database.execSQL("INSERT INTO NEW_YEAR_INFO_TABLE_NAME SELECT * FROM NEW_YEAR_INFO_TABLE_NAME_BACKUP");
        database.execSQL("INSERT INTO VALENTINE_INFO_TABLE_NAME SELECT * FROM VALENTINE_INFO_TABLE_NAME_BACKUP");
    }

    /**
     * Replaces the anniversary row for data.getId() with the current field values. Every field
     * follows the same rule. A null value fails the first test and is stored as SQL NULL. A string
     * that trims to empty is stored as "". Any other string is stored unchanged, so "  " becomes
     * "" while " Ann " keeps its spaces.
     */
    public final void saveAnniversary(InvitationData data) {
        ContentValues contentvalues = new ContentValues();
        // COL_ID is stored as returned, without the blank handling the other fields get. It is the
        // key that the delete below and findAnniversary both match on.
        contentvalues.put("COL_ID", data.getId());
        // Trace for the groom name: "   " is not null and trims to "", so the column gets "". null
        // fails the null check, reaches the else branch, and the column gets NULL.
        if (data.getGroomName() != null && data.getGroomName().trim().equals("")) {
            contentvalues.put("COL_GROOM_NAME", "");
        } else {
            contentvalues.put("COL_GROOM_NAME", data.getGroomName());
        }
        if (data.getBrideName() != null && data.getBrideName().trim().equals("")) {
            contentvalues.put("COL_BRIDE_NAME", "");
        } else {
            contentvalues.put("COL_BRIDE_NAME", data.getBrideName());
        }
        // years holds the anniversary year here. In saveBirthday gender fills COL_GENDER instead.
        if (data.years != null && data.years.trim().equals("")) {
            contentvalues.put("COL_ANNIVERSARY_YEAR", "");
        } else {
            contentvalues.put("COL_ANNIVERSARY_YEAR", data.years);
        }
        if (data.getContactNumber() != null && data.getContactNumber().trim().equals("")) {
            contentvalues.put("COL_CONTACT_NUMBER", "");
        } else {
            contentvalues.put("COL_CONTACT_NUMBER", data.getContactNumber());
        }
        // COL_DAY takes getDayName() while COL_DATE below takes getDay(). findAnniversary reverses
        // the same pairing, so changing only one side would swap the two values on the way back.
        if (data.getDayName() != null && data.getDayName().trim().equals("")) {
            contentvalues.put("COL_DAY", "");
        } else {
            contentvalues.put("COL_DAY", data.getDayName());
        }
        if (data.getDay() != null && data.getDay().trim().equals("")) {
            contentvalues.put("COL_DATE", "");
        } else {
            contentvalues.put("COL_DATE", data.getDay());
        }
        if (data.getMonth() != null && data.getMonth().trim().equals("")) {
            contentvalues.put("COL_MONTH", "");
        } else {
            contentvalues.put("COL_MONTH", data.getMonth());
        }
        if (data.getYear() != null && data.getYear().trim().equals("")) {
            contentvalues.put("COL_YEAR", "");
        } else {
            contentvalues.put("COL_YEAR", data.getYear());
        }
        if (data.getTime() != null && data.getTime().trim().equals("")) {
            contentvalues.put("COL_TIME", "");
        } else {
            contentvalues.put("COL_TIME", data.getTime());
        }
        if (data.getVenue() != null && data.getVenue().trim().equals("")) {
            contentvalues.put("COL_VENUE", "");
        } else {
            contentvalues.put("COL_VENUE", data.getVenue());
        }
        if (data.photoPath != null && data.photoPath.trim().equals("")) {
            contentvalues.put("COL_ANNIVERSARY_PHOTO_PATH", "");
        } else {
            contentvalues.put("COL_ANNIVERSARY_PHOTO_PATH", data.photoPath);
        }

        // Deleting by id before inserting gives replace semantics. COL_ID is the primary key, so
        // inserting an id that already exists would be rejected. The delete and the insert are two
        // separate statements, and the earlier row is already gone by the time the insert runs.
        this.database.delete("ANNIVERSARY_INFO_TABLE_NAME", "COL_ID=?", new String[]{String.valueOf(data.getId())});
        // SQLiteDatabase.insert returns -1, rather than throwing, when a row is rejected, and that
        // value is discarded here.
        this.database.insert("ANNIVERSARY_INFO_TABLE_NAME", null, contentvalues);
    }

    /**
     * Looks up one anniversary by id and returns a new InvitationData filled from that row, or
     * null when no row matches.
     */
    public final InvitationData findAnniversary(String s) {
        // The id is bound as a ? argument, so the comparison is on text. String.valueOf turns a
        // null s into the string "null", which avoids binding a null argument and matches only a
        // row whose id is that text.
        Cursor cursor = this.database.rawQuery("SELECT * FROM ANNIVERSARY_INFO_TABLE_NAME WHERE COL_ID =?;", new String[]{String.valueOf(s)});
        InvitationData themeDetails = null;
        // An empty result skips the loop and leaves themeDetails null, which is what callers get
        // for an unknown id.
        if (cursor.getCount() != 0) {
            // The loop walks every row and keeps the last one. Because COL_ID is the primary key,
            // there is at most one row, so the body runs once or not at all.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // The constructor argument is 0 here, 1 in findBirthday and 2 in findEngagement,
                // the three places that build an InvitationData.
                themeDetails = new InvitationData(0);
                themeDetails.setId(cursor.getString(0));
                themeDetails.setGroomName(cursor.getString(1));
                themeDetails.setBrideName(cursor.getString(2));
                // Reads column 3, COL_ANNIVERSARY_YEAR, into years.
                themeDetails.years = cursor.getString(3);
                // Indexes from 4 on follow the anniversary table order: contact 4, day name 5, day
                // 6, month 7, year 8, time 9 and venue 10.
                themeDetails.setContactNumber(cursor.getString(4));
                themeDetails.setDayName(cursor.getString(5));
                themeDetails.setDay(cursor.getString(6));
                themeDetails.setMonth(cursor.getString(7));
                themeDetails.setYear(cursor.getString(8));
                themeDetails.setTime(cursor.getString(9));
                themeDetails.setVenue(cursor.getString(10));
                themeDetails.photoPath = cursor.getString(11);

            }
            // close() sits inside the count check, so it runs only when the query returned a row.
            cursor.close();
        }
        return themeDetails;
    }

    /**
     * Stores a RenderRequest as a baby shower row, keyed by getId(), and replaces any earlier row
     * with that id. name and photoPath are cast to String before use. The casts throw
     * ClassCastException if either field holds something other than a String, before the delete
     * has run.
     */
    public final void saveBabyShower(RenderRequest themeRequest) {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("COL_ID", themeRequest.getId());
        // name fills COL_BABY_NAME here. The same field fills COL_HOST_NAME in saveDinner and
        // COL_FAREWELL_TO in saveFarewell, and all three find methods read it back from index 1.
        if (themeRequest.name != null && ((String) themeRequest.name).trim().equals("")) {
            contentvalues.put("COL_BABY_NAME", "");
        } else {
            contentvalues.put("COL_BABY_NAME", (String) themeRequest.name);
        }
        // A contact number of "" is not null and trims to empty, so it is stored as "". A value
        // such as "12 34" is stored exactly as given, inner space included.
        if (themeRequest.getContactNumber() != null && themeRequest.getContactNumber().trim().equals("")) {
            contentvalues.put("COL_CONTACT_NUMBER", "");
        } else {
            contentvalues.put("COL_CONTACT_NUMBER", themeRequest.getContactNumber());
        }
        if (themeRequest.getDayName() != null && themeRequest.getDayName().trim().equals("")) {
            contentvalues.put("COL_DAY", "");
        } else {
            contentvalues.put("COL_DAY", themeRequest.getDayName());
        }
        if (themeRequest.getDay() != null && themeRequest.getDay().trim().equals("")) {
            contentvalues.put("COL_DATE", "");
        } else {
            contentvalues.put("COL_DATE", themeRequest.getDay());
        }
        if (themeRequest.getMonth() != null && themeRequest.getMonth().trim().equals("")) {
            contentvalues.put("COL_MONTH", "");
        } else {
            contentvalues.put("COL_MONTH", themeRequest.getMonth());
        }
        if (themeRequest.getYear() != null && themeRequest.getYear().trim().equals("")) {
            contentvalues.put("COL_YEAR", "");
        } else {
            contentvalues.put("COL_YEAR", themeRequest.getYear());
        }
        if (themeRequest.getTime() != null && themeRequest.getTime().trim().equals("")) {
            contentvalues.put("COL_TIME", "");
        } else {
            contentvalues.put("COL_TIME", themeRequest.getTime());
        }
        if (themeRequest.getVenue() != null && themeRequest.getVenue().trim().equals("")) {
            contentvalues.put("COL_VENUE", "");
        } else {
            contentvalues.put("COL_VENUE", themeRequest.getVenue());
        }
        if (themeRequest.photoPath != null && ((String) themeRequest.photoPath).trim().equals("")) {
            contentvalues.put("COL_BABY_PHOTO_PATH", "");
        } else {
            contentvalues.put("COL_BABY_PHOTO_PATH", (String) themeRequest.photoPath);
        }

        // The same delete-then-insert replacement as the other save methods, on the baby shower
        // table. The delete key goes through String.valueOf, and findBabyShower compares COL_ID as
        // text in the same way.
        this.database.delete("BABY_SHOWER_INFO_TABLE_NAME", "COL_ID=?", new String[]{String.valueOf(themeRequest.getId())});
        this.database.insert("BABY_SHOWER_INFO_TABLE_NAME", null, contentvalues);
    }

    /**
     * Returns a RenderRequest filled from the baby shower row for s, or null when there is none.
     * The ten columns are read in table order, from 0 to 9.
     */
    public final RenderRequest findBabyShower(String s) {
        Cursor cursor = this.database.rawQuery("SELECT * FROM BABY_SHOWER_INFO_TABLE_NAME WHERE COL_ID =?;", new String[]{String.valueOf(s)});
        RenderRequest themeRequest = null;
        if (cursor.getCount() != 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // RenderRequest is built with 0 here, 1 in findDinner and 2 in findFarewell. The
                // three tables share one column layout, so only this argument and the table name
                // differ between the three find methods.
                themeRequest = new RenderRequest(0);
                themeRequest.setId(cursor.getString(0));
                // Index 1 is COL_BABY_NAME, read into the same name field that saveBabyShower
                // wrote it from.
                themeRequest.name = cursor.getString(1);
                themeRequest.setContactNumber(cursor.getString(2));
                themeRequest.setDayName(cursor.getString(3));
                themeRequest.setDay(cursor.getString(4));
                themeRequest.setMonth(cursor.getString(5));
                themeRequest.setYear(cursor.getString(6));
                themeRequest.setTime(cursor.getString(7));
                themeRequest.setVenue(cursor.getString(8));
                // photoPath is filled straight from the last column, index 9. A NULL stored there
                // comes back as null.
                themeRequest.photoPath = cursor.getString(9);
            }
            cursor.close();
        }
        return themeRequest;
    }

    /**
     * Writes one birthday row and replaces any row with the same id. name must be non-null,
     * because COL_FULL_NAME is NOT NULL and the insert is rejected otherwise.
     */
    public final void saveBirthday(InvitationData data) {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("COL_ID", data.getId());
        // The NOT NULL rule applies here. A name of "  " is stored as "" and accepted; only a null
        // name leads to a rejected insert.
        if (data.name != null && data.name.trim().equals("")) {
            contentvalues.put("COL_FULL_NAME", "");
        } else {
            contentvalues.put("COL_FULL_NAME", data.name);
        }
        // Example: an age of "7" is stored as "7", an age of " " as "", and a null age as NULL. No
        // number format is checked, because the column is TEXT.
        if (data.age != null && data.age.trim().equals("")) {
            contentvalues.put("COL_AGE", "");
        } else {
            contentvalues.put("COL_AGE", data.age);
        }
        // gender fills COL_GENDER here; saveAnniversary stores years in its own column.
        if (data.gender != null && data.gender.trim().equals("")) {
            contentvalues.put("COL_GENDER", "");
        } else {
            contentvalues.put("COL_GENDER", data.gender);
        }
        if (data.getContactNumber() != null && data.getContactNumber().trim().equals("")) {
            contentvalues.put("COL_CONTACT_NUMBER", "");
        } else {
            contentvalues.put("COL_CONTACT_NUMBER", data.getContactNumber());
        }
        if (data.getDayName() != null && data.getDayName().trim().equals("")) {
            contentvalues.put("COL_DAY", "");
        } else {
            contentvalues.put("COL_DAY", data.getDayName());
        }
        if (data.getDay() != null && data.getDay().trim().equals("")) {
            contentvalues.put("COL_DATE", "");
        } else {
            contentvalues.put("COL_DATE", data.getDay());
        }
        if (data.getMonth() != null && data.getMonth().trim().equals("")) {
            contentvalues.put("COL_MONTH", "");
        } else {
            contentvalues.put("COL_MONTH", data.getMonth());
        }
        if (data.getYear() != null && data.getYear().trim().equals("")) {
            contentvalues.put("COL_YEAR", "");
        } else {
            contentvalues.put("COL_YEAR", data.getYear());
        }
        if (data.getTime() != null && data.getTime().trim().equals("")) {
            contentvalues.put("COL_TIME", "");
        } else {
            contentvalues.put("COL_TIME", data.getTime());
        }
        if (data.getVenue() != null && data.getVenue().trim().equals("")) {
            contentvalues.put("COL_VENUE", "");
        } else {
            contentvalues.put("COL_VENUE", data.getVenue());
        }
        if (data.photoPath != null && data.photoPath.trim().equals("")) {
            contentvalues.put("COL_BIRTHDAY_PHOTO_PATH", "");
        } else {
            contentvalues.put("COL_BIRTHDAY_PHOTO_PATH", data.photoPath);
        }

        // The delete matches COL_ID as text, the same comparison findBirthday uses, so the row
        // written below is the one that lookup finds.
        this.database.delete("BIRTHDAY_INFO_TABLE_NAME", "COL_ID=?", new String[]{String.valueOf(data.getId())});
        this.database.insert("BIRTHDAY_INFO_TABLE_NAME", null, contentvalues);
    }

    /**
     * Returns the birthday row for s, or null when none matches. Columns 1 to 3 map back to
     * name, age and gender, and 11 is the photo path.
     */
    public final InvitationData findBirthday(String s) {
        Cursor cursor = this.database.rawQuery("SELECT * FROM BIRTHDAY_INFO_TABLE_NAME WHERE COL_ID =?;", new String[]{String.valueOf(s)});
        InvitationData themeDetails = null;
        // getCount() runs the query and counts the matches. Zero means no birthday is stored under
        // this id.
        if (cursor.getCount() != 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // The model here is built with 1, although it is the same InvitationData type that
                // findAnniversary and findEngagement build.
                themeDetails = new InvitationData(1);
                themeDetails.setId(cursor.getString(0));
                themeDetails.name = cursor.getString(1);
                themeDetails.age = cursor.getString(2);
                themeDetails.gender = cursor.getString(3);
                // From index 4 on, the birthday layout matches the anniversary layout, so these
                // reads use the same indexes as findAnniversary, including the photo path at 11.
                themeDetails.setContactNumber(cursor.getString(4));
                themeDetails.setDayName(cursor.getString(5));
                themeDetails.setDay(cursor.getString(6));
                themeDetails.setMonth(cursor.getString(7));
                themeDetails.setYear(cursor.getString(8));
                themeDetails.setTime(cursor.getString(9));
                themeDetails.setVenue(cursor.getString(10));
                themeDetails.photoPath = cursor.getString(11);

            }
            cursor.close();
        }
        return themeDetails;
    }

    /**
     * Writes a dinner row from a RenderRequest, with name going to COL_HOST_NAME, and replaces any
     * row with the same id. The casts of name and photoPath behave as in saveBabyShower.
     */
    public final void saveDinner(RenderRequest themeRequest) {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("COL_ID", themeRequest.getId());
        // A host name of "\t" trims to empty and is stored as "". A null host name is stored as
        // NULL. Any non-blank name is stored unchanged.
        if (themeRequest.name != null && ((String) themeRequest.name).trim().equals("")) {
            contentvalues.put("COL_HOST_NAME", "");
        } else {
            contentvalues.put("COL_HOST_NAME", (String) themeRequest.name);
        }
        if (themeRequest.getContactNumber() != null && themeRequest.getContactNumber().trim().equals("")) {
            contentvalues.put("COL_CONTACT_NUMBER", "");
        } else {
            contentvalues.put("COL_CONTACT_NUMBER", themeRequest.getContactNumber());
        }
        if (themeRequest.getDayName() != null && themeRequest.getDayName().trim().equals("")) {
            contentvalues.put("COL_DAY", "");
        } else {
            contentvalues.put("COL_DAY", themeRequest.getDayName());
        }
        if (themeRequest.getDay() != null && themeRequest.getDay().trim().equals("")) {
            contentvalues.put("COL_DATE", "");
        } else {
            contentvalues.put("COL_DATE", themeRequest.getDay());
        }
        if (themeRequest.getMonth() != null && themeRequest.getMonth().trim().equals("")) {
            contentvalues.put("COL_MONTH", "");
        } else {
            contentvalues.put("COL_MONTH", themeRequest.getMonth());
        }
        if (themeRequest.getYear() != null && themeRequest.getYear().trim().equals("")) {
            contentvalues.put("COL_YEAR", "");
        } else {
            contentvalues.put("COL_YEAR", themeRequest.getYear());
        }
        if (themeRequest.getTime() != null && themeRequest.getTime().trim().equals("")) {
            contentvalues.put("COL_TIME", "");
        } else {
            contentvalues.put("COL_TIME", themeRequest.getTime());
        }
        if (themeRequest.getVenue() != null && themeRequest.getVenue().trim().equals("")) {
            contentvalues.put("COL_VENUE", "");
        } else {
            contentvalues.put("COL_VENUE", themeRequest.getVenue());
        }
        if (themeRequest.photoPath != null && ((String) themeRequest.photoPath).trim().equals("")) {
            contentvalues.put("COL_DINNER_PHOTO_PATH", "");
        } else {
            contentvalues.put("COL_DINNER_PHOTO_PATH", (String) themeRequest.photoPath);
        }

        // The old row for this id is removed first, because COL_ID is the primary key and a second
        // row with the same id would be rejected.
        this.database.delete("DINNER_INFO_TABLE_NAME", "COL_ID=?", new String[]{String.valueOf(themeRequest.getId())});
        this.database.insert("DINNER_INFO_TABLE_NAME", null, contentvalues);
    }

    /**
     * Returns the dinner row for s as a RenderRequest, or null when none matches. The reads mirror
     * findBabyShower index for index.
     */
    public final RenderRequest findDinner(String s) {
        Cursor cursor = this.database.rawQuery("SELECT * FROM DINNER_INFO_TABLE_NAME WHERE COL_ID =?;", new String[]{String.valueOf(s)});
        RenderRequest themeRequest = null;
        if (cursor.getCount() != 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                themeRequest = new RenderRequest(1);
                themeRequest.setId(cursor.getString(0));
                // COL_HOST_NAME comes back into name, the same field saveDinner took it from.
                themeRequest.name = cursor.getString(1);
                themeRequest.setContactNumber(cursor.getString(2));
                themeRequest.setDayName(cursor.getString(3));
                themeRequest.setDay(cursor.getString(4));
                themeRequest.setMonth(cursor.getString(5));
                themeRequest.setYear(cursor.getString(6));
                themeRequest.setTime(cursor.getString(7));
                themeRequest.setVenue(cursor.getString(8));
                themeRequest.photoPath = cursor.getString(9);

            }
            // The cursor is released only on this non-empty path.
            cursor.close();
        }
        return themeRequest;
    }

    /**
     * Writes an engagement row from an InvitationData. Compared with saveAnniversary, it has no
     * anniversary year and adds invitationFrom, but it keeps the same blank rule and the same
     * replace-by-id step.
     */
    public final void saveEngagement(InvitationData data) {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("COL_ID", data.getId());
        if (data.getGroomName() != null && data.getGroomName().trim().equals("")) {
            contentvalues.put("COL_GROOM_NAME", "");
        } else {
            contentvalues.put("COL_GROOM_NAME", data.getGroomName());
        }
        if (data.getBrideName() != null && data.getBrideName().trim().equals("")) {
            contentvalues.put("COL_BRIDE_NAME", "");
        } else {
            contentvalues.put("COL_BRIDE_NAME", data.getBrideName());
        }
        if (data.getContactNumber() != null && data.getContactNumber().trim().equals("")) {
            contentvalues.put("COL_CONTACT_NUMBER", "");
        } else {
            contentvalues.put("COL_CONTACT_NUMBER", data.getContactNumber());
        }
        if (data.getDayName() != null && data.getDayName().trim().equals("")) {
            contentvalues.put("COL_DAY", "");
        } else {
            contentvalues.put("COL_DAY", data.getDayName());
        }
        if (data.getDay() != null && data.getDay().trim().equals("")) {
            contentvalues.put("COL_DATE", "");
        } else {
            contentvalues.put("COL_DATE", data.getDay());
        }
        if (data.getMonth() != null && data.getMonth().trim().equals("")) {
            contentvalues.put("COL_MONTH", "");
        } else {
            contentvalues.put("COL_MONTH", data.getMonth());
        }
        if (data.getYear() != null && data.getYear().trim().equals("")) {
            contentvalues.put("COL_YEAR", "");
        } else {
            contentvalues.put("COL_YEAR", data.getYear());
        }
        if (data.getTime() != null && data.getTime().trim().equals("")) {
            contentvalues.put("COL_TIME", "");
        } else {
            contentvalues.put("COL_TIME", data.getTime());
        }
        if (data.getVenue() != null && data.getVenue().trim().equals("")) {
            contentvalues.put("COL_VENUE", "");
        } else {
            contentvalues.put("COL_VENUE", data.getVenue());
        }
        // invitationFrom goes to COL_INVITATION_FROM, which is column 10 in this table, the index
        // findEngagement reads it back from.
        if (data.invitationFrom != null && data.invitationFrom.trim().equals("")) {
            contentvalues.put("COL_INVITATION_FROM", "");
        } else {
            contentvalues.put("COL_INVITATION_FROM", data.invitationFrom);
        }
        if (data.photoPath != null && data.photoPath.trim().equals("")) {
            contentvalues.put("COL_ENGAGEMENT_PHOTO_PATH", "");
        } else {
            contentvalues.put("COL_ENGAGEMENT_PHOTO_PATH", data.photoPath);
        }

        // Replacing by id means a second save with the same id leaves exactly one engagement row,
        // holding the newer values.
        this.database.delete("ENGAGEMENT_INFO_TABLE_NAME", "COL_ID=?", new String[]{String.valueOf(data.getId())});
        this.database.insert("ENGAGEMENT_INFO_TABLE_NAME", null, contentvalues);
    }

    /**
     * Returns the engagement row for s as an InvitationData built with 2, or null when none
     * matches.
     */
    public final InvitationData findEngagement(String s) {
        Cursor cursor = this.database.rawQuery("SELECT * FROM ENGAGEMENT_INFO_TABLE_NAME WHERE COL_ID =?;", new String[]{String.valueOf(s)});
        InvitationData themeDetails = null;
        if (cursor.getCount() != 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                themeDetails = new InvitationData(2);
                themeDetails.setId(cursor.getString(0));
                themeDetails.setGroomName(cursor.getString(1));
                themeDetails.setBrideName(cursor.getString(2));
                // The contact number sits at index 3 here, one lower than in findAnniversary,
                // because this table has no anniversary-year column.
                themeDetails.setContactNumber(cursor.getString(3));
                themeDetails.setDayName(cursor.getString(4));
                themeDetails.setDay(cursor.getString(5));
                themeDetails.setMonth(cursor.getString(6));
                themeDetails.setYear(cursor.getString(7));
                themeDetails.setTime(cursor.getString(8));
                themeDetails.setVenue(cursor.getString(9));
                // invitationFrom is read from index 10 and the photo path from 11, the last of the
                // twelve columns.
                themeDetails.invitationFrom = cursor.getString(10);
                themeDetails.photoPath = cursor.getString(11);

            }
            cursor.close();
        }
        return themeDetails;
    }

    /**
     * Writes a farewell row from a RenderRequest and replaces any row with the same id. The name
     * field fills COL_FAREWELL_TO.
     */
    public final void saveFarewell(RenderRequest themeRequest) {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("COL_ID", themeRequest.getId());
        // name is cast to String both for the blank test and for the stored value. A blank name is
        // stored as "" and a null name as NULL.
        if (themeRequest.name != null && ((String) themeRequest.name).trim().equals("")) {
            contentvalues.put("COL_FAREWELL_TO", "");
        } else {
            contentvalues.put("COL_FAREWELL_TO", (String) themeRequest.name);
        }
        if (themeRequest.getContactNumber() != null && themeRequest.getContactNumber().trim().equals("")) {
            contentvalues.put("COL_CONTACT_NUMBER", "");
        } else {
            contentvalues.put("COL_CONTACT_NUMBER", themeRequest.getContactNumber());
        }
        if (themeRequest.getDayName() != null && themeRequest.getDayName().trim().equals("")) {
            contentvalues.put("COL_DAY", "");
        } else {
            contentvalues.put("COL_DAY", themeRequest.getDayName());
        }
        if (themeRequest.getDay() != null && themeRequest.getDay().trim().equals("")) {
            contentvalues.put("COL_DATE", "");
        } else {
            contentvalues.put("COL_DATE", themeRequest.getDay());
        }
        if (themeRequest.getMonth() != null && themeRequest.getMonth().trim().equals("")) {
            contentvalues.put("COL_MONTH", "");
        } else {
            contentvalues.put("COL_MONTH", themeRequest.getMonth());
        }
        if (themeRequest.getYear() != null && themeRequest.getYear().trim().equals("")) {
            contentvalues.put("COL_YEAR", "");
        } else {
            contentvalues.put("COL_YEAR", themeRequest.getYear());
        }
        if (themeRequest.getTime() != null && themeRequest.getTime().trim().equals("")) {
            contentvalues.put("COL_TIME", "");
        } else {
            contentvalues.put("COL_TIME", themeRequest.getTime());
        }
        if (themeRequest.getVenue() != null && themeRequest.getVenue().trim().equals("")) {
            contentvalues.put("COL_VENUE", "");
        } else {
            contentvalues.put("COL_VENUE", themeRequest.getVenue());
        }
        if (themeRequest.photoPath != null && ((String) themeRequest.photoPath).trim().equals("")) {
            contentvalues.put("COL_FAREWELL_PHOTO_PATH", "");
        } else {
            contentvalues.put("COL_FAREWELL_PHOTO_PATH", (String) themeRequest.photoPath);
        }

        // Delete and insert use the same id value, so the row removed is exactly the one being
        // rewritten.
        this.database.delete("FAREWELL_INFO_TABLE_NAME", "COL_ID=?", new String[]{String.valueOf(themeRequest.getId())});
        this.database.insert("FAREWELL_INFO_TABLE_NAME", null, contentvalues);
    }

    /**
     * Returns the farewell row for s as a RenderRequest built with 2, or null when none matches.
     */
    public final RenderRequest findFarewell(String s) {
        Cursor cursor = this.database.rawQuery("SELECT * FROM FAREWELL_INFO_TABLE_NAME WHERE COL_ID =?;", new String[]{String.valueOf(s)});
        RenderRequest themeRequest = null;
        if (cursor.getCount() != 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                themeRequest = new RenderRequest(2);
                themeRequest.setId(cursor.getString(0));
                // Index 1 is COL_FAREWELL_TO, read back into name.
                themeRequest.name = cursor.getString(1);
                themeRequest.setContactNumber(cursor.getString(2));
                themeRequest.setDayName(cursor.getString(3));
                themeRequest.setDay(cursor.getString(4));
                themeRequest.setMonth(cursor.getString(5));
                themeRequest.setYear(cursor.getString(6));
                themeRequest.setTime(cursor.getString(7));
                themeRequest.setVenue(cursor.getString(8));
                themeRequest.photoPath = cursor.getString(9);

            }
            cursor.close();
        }
        return themeRequest;
    }

    /**
     * PartyDetails also serves saveParty. Here title fills COL_YEAR_TO_CELEBRATE, while
     * there it fills COL_TITLE. Both tables have eleven columns in the same order, so the two find
     * methods read the same indexes.
     */
    public final void saveNewYear(PartyDetails details) {
        ContentValues contentvalues = new ContentValues();
        // details.id is written directly here and also keys the delete below. PartyDetails is read
        // through its public fields rather than through getters.
        contentvalues.put("COL_ID", details.id);
        // A title of "   " is stored as "". A null title is stored as NULL. Any other title is
        // stored as given.
        if (details.title != null && details.title.trim().equals("")) {
            contentvalues.put("COL_YEAR_TO_CELEBRATE", "");
        } else {
            contentvalues.put("COL_YEAR_TO_CELEBRATE", details.title);
        }
        if (details.hostName != null && details.hostName.trim().equals("")) {
            contentvalues.put("COL_HOST_NAME", "");
        } else {
            contentvalues.put("COL_HOST_NAME", details.hostName);
        }
        if (details.contactNumber != null && details.contactNumber.trim().equals("")) {
            contentvalues.put("COL_CONTACT_NUMBER", "");
        } else {
            contentvalues.put("COL_CONTACT_NUMBER", details.contactNumber);
        }
        if (details.dayName != null && details.dayName.trim().equals("")) {
            contentvalues.put("COL_DAY", "");
        } else {
            contentvalues.put("COL_DAY", details.dayName);
        }
        if (details.day != null && details.day.trim().equals("")) {
            contentvalues.put("COL_DATE", "");
        } else {
            contentvalues.put("COL_DATE", details.day);
        }
        if (details.month != null && details.month.trim().equals("")) {
            contentvalues.put("COL_MONTH", "");
        } else {
            contentvalues.put("COL_MONTH", details.month);
        }
        if (details.year != null && details.year.trim().equals("")) {
            contentvalues.put("COL_YEAR", "");
        } else {
            contentvalues.put("COL_YEAR", details.year);
        }
        if (details.time != null && details.time.trim().equals("")) {
            contentvalues.put("COL_TIME", "");
        } else {
            contentvalues.put("COL_TIME", details.time);
        }
        if (details.venue != null && details.venue.trim().equals("")) {
            contentvalues.put("COL_VENUE", "");
        } else {
            contentvalues.put("COL_VENUE", details.venue);
        }
        if (details.photoPath != null && details.photoPath.trim().equals("")) {
            contentvalues.put("COL_NEW_YEAR_PHOTO_PATH", "");
        } else {
            contentvalues.put("COL_NEW_YEAR_PHOTO_PATH", details.photoPath);
        }

        // Replacing by id keeps at most one new year row per id, which findNewYear relies on when
        // it keeps the last row it reads.
        this.database.delete("NEW_YEAR_INFO_TABLE_NAME", "COL_ID=?", new String[]{String.valueOf(details.id)});
        this.database.insert("NEW_YEAR_INFO_TABLE_NAME", null, contentvalues);
    }

    /**
     * Returns the new year row for s as a PartyDetails, or null when none matches. Its indexes are
     * the same as findParty's.
     */
    public final PartyDetails findNewYear(String s) {
        Cursor cursor = this.database.rawQuery("SELECT * FROM NEW_YEAR_INFO_TABLE_NAME WHERE COL_ID =?;", new String[]{String.valueOf(s)});
        PartyDetails partyDetails = null;
        if (cursor.getCount() != 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // PartyDetails is built with no argument, unlike InvitationData and RenderRequest
                // in the other find methods.
                partyDetails = new PartyDetails();

                partyDetails.id = cursor.getString(0);
                // Index 1 is COL_YEAR_TO_CELEBRATE, read back into title, the field saveNewYear
                // wrote it from.
                partyDetails.title = cursor.getString(1);
                partyDetails.hostName = cursor.getString(2);
                partyDetails.contactNumber = cursor.getString(3);
                partyDetails.dayName = cursor.getString(4);
                partyDetails.day = cursor.getString(5);
                partyDetails.month = cursor.getString(6);
                partyDetails.year = cursor.getString(7);
                partyDetails.time = cursor.getString(8);
                partyDetails.venue = cursor.getString(9);
                // The photo path is at index 10, the last of the eleven columns.
                partyDetails.photoPath = cursor.getString(10);

            }
            cursor.close();
        }
        return partyDetails;
    }

    /**
     * Writes one party row and replaces any row with the same id. title fills COL_TITLE in
     * this table.
     */
    public final void saveParty(PartyDetails details) {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("COL_ID", details.id);
        // Example: a title of " " is stored as "", a null title as NULL, and "Reunion" unchanged.
        if (details.title != null && details.title.trim().equals("")) {
            contentvalues.put("COL_TITLE", "");
        } else {
            contentvalues.put("COL_TITLE", details.title);
        }
        if (details.hostName != null && details.hostName.trim().equals("")) {
            contentvalues.put("COL_HOST_NAME", "");
        } else {
            contentvalues.put("COL_HOST_NAME", details.hostName);
        }
        if (details.contactNumber != null && details.contactNumber.trim().equals("")) {
            contentvalues.put("COL_CONTACT_NUMBER", "");
        } else {
            contentvalues.put("COL_CONTACT_NUMBER", details.contactNumber);
        }
        if (details.dayName != null && details.dayName.trim().equals("")) {
            contentvalues.put("COL_DAY", "");
        } else {
            contentvalues.put("COL_DAY", details.dayName);
        }
        if (details.day != null && details.day.trim().equals("")) {
            contentvalues.put("COL_DATE", "");
        } else {
            contentvalues.put("COL_DATE", details.day);
        }
        if (details.month != null && details.month.trim().equals("")) {
            contentvalues.put("COL_MONTH", "");
        } else {
            contentvalues.put("COL_MONTH", details.month);
        }
        if (details.year != null && details.year.trim().equals("")) {
            contentvalues.put("COL_YEAR", "");
        } else {
            contentvalues.put("COL_YEAR", details.year);
        }
        if (details.time != null && details.time.trim().equals("")) {
            contentvalues.put("COL_TIME", "");
        } else {
            contentvalues.put("COL_TIME", details.time);
        }
        if (details.venue != null && details.venue.trim().equals("")) {
            contentvalues.put("COL_VENUE", "");
        } else {
            contentvalues.put("COL_VENUE", details.venue);
        }
        if (details.photoPath != null && details.photoPath.trim().equals("")) {
            contentvalues.put("COL_PARTY_PHOTO_PATH", "");
        } else {
            contentvalues.put("COL_PARTY_PHOTO_PATH", details.photoPath);
        }

        // The same delete-then-insert replacement as saveNewYear, but on the party table, so a
        // party and a new year entry can share one id without affecting each other.
        this.database.delete("PARTY_INFO_TABLE_NAME", "COL_ID=?", new String[]{String.valueOf(details.id)});
        this.database.insert("PARTY_INFO_TABLE_NAME", null, contentvalues);
    }

    /**
     * Returns the party row for s, or null when none matches. Index 1 is the title and goes back
     * into title.
     */
    public final PartyDetails findParty(String s) {
        Cursor cursor = this.database.rawQuery("SELECT * FROM PARTY_INFO_TABLE_NAME WHERE COL_ID =?;", new String[]{String.valueOf(s)});
        PartyDetails partyDetails = null;
        // getCount() of zero skips the loop, so partyDetails stays null and that is what is
        // returned.
        if (cursor.getCount() != 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                partyDetails = new PartyDetails();
                partyDetails.id = cursor.getString(0);
                partyDetails.title = cursor.getString(1);
                partyDetails.hostName = cursor.getString(2);
                partyDetails.contactNumber = cursor.getString(3);
                partyDetails.dayName = cursor.getString(4);
                partyDetails.day = cursor.getString(5);
                partyDetails.month = cursor.getString(6);
                partyDetails.year = cursor.getString(7);
                partyDetails.time = cursor.getString(8);
                partyDetails.venue = cursor.getString(9);
                // The photo path is read from index 10, the last column of the party table.
                partyDetails.photoPath = cursor.getString(10);

            }
            cursor.close();
        }
        return partyDetails;
    }

    /**
     * Stores an InviteDetails as a valentine row and replaces any row with that id. Apart from the
     * id, COL_HOST_NAME is the only column before the shared contact, date, time, venue and photo
     * columns, so hostName is the first field written after the id.
     */
    public final void saveValentine(InviteDetails details) {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("COL_ID", details.id);
        // A blank host name is stored as "" and a null one as NULL, following the same rule as
        // every other field here.
        if (details.hostName != null && details.hostName.trim().equals("")) {
            contentvalues.put("COL_HOST_NAME", "");
        } else {
            contentvalues.put("COL_HOST_NAME", details.hostName);
        }
        if (details.contactNumber != null && details.contactNumber.trim().equals("")) {
            contentvalues.put("COL_CONTACT_NUMBER", "");
        } else {
            contentvalues.put("COL_CONTACT_NUMBER", details.contactNumber);
        }
        if (details.dayName != null && details.dayName.trim().equals("")) {
            contentvalues.put("COL_DAY", "");
        } else {
            contentvalues.put("COL_DAY", details.dayName);
        }
        if (details.day != null && details.day.trim().equals("")) {
            contentvalues.put("COL_DATE", "");
        } else {
            contentvalues.put("COL_DATE", details.day);
        }
        if (details.month != null && details.month.trim().equals("")) {
            contentvalues.put("COL_MONTH", "");
        } else {
            contentvalues.put("COL_MONTH", details.month);
        }
        if (details.year != null && details.year.trim().equals("")) {
            contentvalues.put("COL_YEAR", "");
        } else {
            contentvalues.put("COL_YEAR", details.year);
        }
        if (details.time != null && details.time.trim().equals("")) {
            contentvalues.put("COL_TIME", "");
        } else {
            contentvalues.put("COL_TIME", details.time);
        }
        if (details.venue != null && details.venue.trim().equals("")) {
            contentvalues.put("COL_VENUE", "");
        } else {
            contentvalues.put("COL_VENUE", details.venue);
        }
        if (details.photoPath != null && details.photoPath.trim().equals("")) {
            contentvalues.put("COL_VALENTINE_PHOTO_PATH", "");
        } else {
            contentvalues.put("COL_VALENTINE_PHOTO_PATH", details.photoPath);
        }

        // Removing the previous row first lets the insert reuse the same primary key.
        this.database.delete("VALENTINE_INFO_TABLE_NAME", "COL_ID=?", new String[]{String.valueOf(details.id)});
        this.database.insert("VALENTINE_INFO_TABLE_NAME", null, contentvalues);
    }

    /**
     * Returns the valentine row for s as an InviteDetails, or null when none matches.
     */
    public final InviteDetails findValentine(String s) {
        Cursor cursor = this.database.rawQuery("SELECT * FROM VALENTINE_INFO_TABLE_NAME WHERE COL_ID =?;", new String[]{String.valueOf(s)});
        InviteDetails inviteDetails = null;
        if (cursor.getCount() != 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                inviteDetails = new InviteDetails();
                inviteDetails.id = cursor.getString(0);
                // With no title column, every index after 0 is one lower than in findParty: host
                // at 1, contact at 2, photo path at 9.
                inviteDetails.hostName = cursor.getString(1);
                inviteDetails.contactNumber = cursor.getString(2);
                inviteDetails.dayName = cursor.getString(3);
                inviteDetails.day = cursor.getString(4);
                inviteDetails.month = cursor.getString(5);
                inviteDetails.year = cursor.getString(6);
                inviteDetails.time = cursor.getString(7);
                inviteDetails.venue = cursor.getString(8);
                inviteDetails.photoPath = cursor.getString(9);
            }
            cursor.close();
        }
        return inviteDetails;
    }

    /**
     * Writes a wedding row from an InvitationData2 and replaces any row with that id. All thirteen
     * non-key fields follow the same blank rule: null becomes NULL, blank becomes "", and anything
     * else is kept as is.
     */
    public final void saveWedding(InvitationData2 data2) {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("COL_ID", data2.id);
        if (data2.groomName != null && data2.groomName.trim().equals("")) {
            contentvalues.put("COL_GROOM_NAME", "");
        } else {
            contentvalues.put("COL_GROOM_NAME", data2.groomName);
        }
        // The parent names sit between the two names in the table, so the column order is groom,
        // groom parent, bride, bride parent. findWedding reads them in that order.
        if (data2.groomParentName != null && data2.groomParentName.trim().equals("")) {
            contentvalues.put("COL_GROOM_PARENT_NAME", "");
        } else {
            contentvalues.put("COL_GROOM_PARENT_NAME", data2.groomParentName);
        }
        if (data2.brideName != null && data2.brideName.trim().equals("")) {
            contentvalues.put("COL_BRIDE_NAME", "");
        } else {
            contentvalues.put("COL_BRIDE_NAME", data2.brideName);
        }
        if (data2.brideParentName != null && data2.brideParentName.trim().equals("")) {
            contentvalues.put("COL_BRIDE_PARENT_NAME", "");
        } else {
            contentvalues.put("COL_BRIDE_PARENT_NAME", data2.brideParentName);
        }
        if (data2.contactNumber != null && data2.contactNumber.trim().equals("")) {
            contentvalues.put("COL_CONTACT_NUMBER", "");
        } else {
            contentvalues.put("COL_CONTACT_NUMBER", data2.contactNumber);
        }
        if (data2.dayName != null && data2.dayName.trim().equals("")) {
            contentvalues.put("COL_DAY", "");
        } else {
            contentvalues.put("COL_DAY", data2.dayName);
        }
        if (data2.day != null && data2.day.trim().equals("")) {
            contentvalues.put("COL_DATE", "");
        } else {
            contentvalues.put("COL_DATE", data2.day);
        }
        if (data2.month != null && data2.month.trim().equals("")) {
            contentvalues.put("COL_MONTH", "");
        } else {
            contentvalues.put("COL_MONTH", data2.month);
        }
        if (data2.year != null && data2.year.trim().equals("")) {
            contentvalues.put("COL_YEAR", "");
        } else {
            contentvalues.put("COL_YEAR", data2.year);
        }
        if (data2.time != null && data2.time.trim().equals("")) {
            contentvalues.put("COL_TIME", "");
        } else {
            contentvalues.put("COL_TIME", data2.time);
        }
        if (data2.venue != null && data2.venue.trim().equals("")) {
            contentvalues.put("COL_VENUE", "");
        } else {
            contentvalues.put("COL_VENUE", data2.venue);
        }
        // invitationFrom fills COL_INVITATION_FROM, which is index 12 in this table, not 10 as in
        // the engagement table.
        if (data2.invitationFrom != null && data2.invitationFrom.trim().equals("")) {
            contentvalues.put("COL_INVITATION_FROM", "");
        } else {
            contentvalues.put("COL_INVITATION_FROM", data2.invitationFrom);
        }
        if (data2.photoPath != null && data2.photoPath.trim().equals("")) {
            contentvalues.put("COL_WEDDING_PHOTO_PATH", "");
        } else {
            contentvalues.put("COL_WEDDING_PHOTO_PATH", data2.photoPath);
        }

        // Replacing by id keeps one wedding row per id, the row findWedding reads.
        this.database.delete("WEDDING_INFO_TABLE_NAME", "COL_ID=?", new String[]{String.valueOf(data2.id)});
        this.database.insert("WEDDING_INFO_TABLE_NAME", null, contentvalues);
    }

    /**
     * Returns the wedding row for s as an InvitationData2, or null when none matches. All fourteen
     * columns are read, from 0 to 13.
     */
    public final InvitationData2 findWedding(String s) {
        Cursor cursor = this.database.rawQuery("SELECT * FROM WEDDING_INFO_TABLE_NAME WHERE COL_ID =?;", new String[]{String.valueOf(s)});
        InvitationData2 invitationData2 = null;
        if (cursor.getCount() != 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                invitationData2 = new InvitationData2();
                invitationData2.id = cursor.getString(0);
                invitationData2.groomName = cursor.getString(1);
                // Indexes 1 to 4 alternate between a name and a parent name, following the table
                // order from onCreate.
                invitationData2.groomParentName = cursor.getString(2);
                invitationData2.brideName = cursor.getString(3);
                invitationData2.brideParentName = cursor.getString(4);
                // The contact number is at index 5 here, later than in any other table, because of
                // the two parent-name columns before it.
                invitationData2.contactNumber = cursor.getString(5);
                invitationData2.dayName = cursor.getString(6);
                invitationData2.day = cursor.getString(7);
                invitationData2.month = cursor.getString(8);
                invitationData2.year = cursor.getString(9);
                invitationData2.time = cursor.getString(10);
                invitationData2.venue = cursor.getString(11);
                // invitationFrom comes from index 12 and the photo path from 13, the last column.
                invitationData2.invitationFrom = cursor.getString(12);
                invitationData2.photoPath = cursor.getString(13);
            }
            // The cursor is closed here only when a row was found.
            cursor.close();
        }
        return invitationData2;
    }

}
