/*
 * Stores reminders in one SQLite table, reminderDetails, in the reminderManager database, and
 * converts rows to and from utils.Reminder objects. SQLiteOpenHelper creates the table through
 * onCreate on first open and calls onUpgrade when DATABASE_VERSION rises, which drops every stored
 * reminder. Each CRUD method opens its own connection, and some close it before returning. Ids
 * come from the Reminder object, not from SQLite, and are the only key used for lookup, update and
 * delete.
 */
package amin.com.ahkam_e_islam.utils.Reminder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class DatabaseHelper extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "reminderManager";

    // Reminders table name
    private static final String TABLE_REMINDERS = "reminderDetails";

    // Reminders Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "reminder_title";
    private static final String KEY_TIME = "reminder_time";
    private static final String KEY_MESSAGE = "reminder_message";
    private static final String KEY_REPEAT = "reminder_repeat";


    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here sets the indices used by getAllReminders: 0 id, 1 title, 2 time, 3
        // message, 4 repeat. SQLite gives the declared types TITLE, TIME, REMINDER_MESSAGE and
        // REPEAT NUMERIC affinity, so a value that reads as a number is stored as one, and the
        // readers below fetch every column with getString, which turns it back into text.
        String CREATE_REMINDERS_TABLE = "CREATE TABLE " + TABLE_REMINDERS + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_TITLE + " TITLE,"
                + KEY_TIME + " TIME," + KEY_MESSAGE + " REMINDER_MESSAGE," + KEY_REPEAT + " REPEAT" + ")";
        db.execSQL(CREATE_REMINDERS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_REMINDERS);

        // Create tables again
        onCreate(db);
    }



    /**
     * All CRUD(Create, Read, Update, Delete) Operations
     */

    // Adding new reminder
    public void addReminder(Reminder reminder) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The id is taken from the object, and one built without an id writes 0. A second row with
        // an id already present breaks the primary key, so insert returns -1, which is discarded,
        // and no row is added.
        values.put(KEY_ID, reminder.get_id());
        values.put(KEY_TITLE, reminder.getReminderTitle());
        values.put(KEY_MESSAGE, reminder.getReminderMessage());
        values.put(KEY_REPEAT, reminder.getReminderRepeat());
        values.put(KEY_TIME, reminder.getReminderTime());

        // Inserting Row
        db.insert(TABLE_REMINDERS, null, values);
        db.close(); // Closing database connection
    }

    // Deleting single reminder
    public void deleteReminder(Reminder reminder) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches on id only; the other fields of reminder are ignored.
        db.delete(TABLE_REMINDERS, KEY_ID + " = ?",
                new String[] { String.valueOf(reminder.get_id()) });
        db.close();
    }


    // Getting single reminder
    public Reminder getReminder(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        // Columns: 0 id, 1 time, 2 message, 3 title, 4 repeat
        Cursor cursor = db.query(TABLE_REMINDERS, new String[] { KEY_ID,
                        KEY_TIME, KEY_MESSAGE, KEY_TITLE,KEY_REPEAT }, KEY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        // If no row has the id, moveToFirst leaves the cursor before the first row and the reads
        // below throw.
        if (cursor != null)
            cursor.moveToFirst();

        // The indices follow the projection above, so the title comes from column 3 and the
        // message from column 2. parseInt throws if the id or repeat value is null or not a
        // number.
        Reminder reminder = new Reminder(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getString(3),cursor.getString(2), Integer.parseInt(cursor.getString(4)));
        cursor.close();
        // return reminder
        return reminder;
    }

    // Getting All Reminders
    public List<Reminder> getAllReminders() {
        List<Reminder> reminderList = new ArrayList<Reminder>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_REMINDERS;

        SQLiteDatabase db = this.getWritableDatabase();
        // SELECT * returns the columns in table order, and the indices in the loop depend on that
        // order.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Reminder reminder = new Reminder();
                reminder.set_id(Integer.parseInt(cursor.getString(0)));
                reminder.setReminderTime(cursor.getString(2));
                reminder.setReminderMessage(cursor.getString(3));
                reminder.setReminderTitle(cursor.getString(1));
                reminder.setReminderRepeat(Integer.parseInt(cursor.getString(4)));

                // Adding reminder to list
                reminderList.add(reminder);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return reminder list
        return reminderList;
    }

    // Getting reminders Count
    public int getRemindersCount() {
        String countQuery = "SELECT  * FROM " + TABLE_REMINDERS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // The count comes from loading every row, and an empty table gives 0.
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    // Updating single reminder
    public int updateReminder(Reminder reminder) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Every field except the id is overwritten, and update returns the number of rows changed,
        // which is 0 when no row has this id.
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, reminder.getReminderTitle());
        values.put(KEY_TIME, reminder.getReminderTime());
        values.put(KEY_REPEAT, reminder.getReminderRepeat());
        values.put(KEY_MESSAGE, reminder.getReminderMessage());

        // updating row
        return db.update(TABLE_REMINDERS, values, KEY_ID + " = ?",
                new String[] { String.valueOf(reminder.get_id()) });
    }

}
