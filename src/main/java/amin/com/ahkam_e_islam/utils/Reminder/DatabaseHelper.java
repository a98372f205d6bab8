package amin.com.ahkam_e_islam.utils.Reminder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores reminders in one table keyed by the caller-supplied Reminder id.
 */
@SuppressWarnings("ALL")
public class DatabaseHelper extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "reminderManager";

    // Reminders table name
    private static final String TABLE_CONTACTS = "reminderDetails";

    // Reminders Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "reminder_title";
    private static final String KEY_TIME = "reminder_time";
    private static final String KEY_MESSAGE = "reminder_message";
    private static final String KEY_REPEAT = "reminder_repeat";


    public DatabaseHelper(Context context) {
        // Raising DATABASE_VERSION runs onUpgrade, which deletes every saved reminder.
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
        // Column order here is id, title, time, message, repeat; getAllReminders reads by these
        // positions. None of the type names matches SQLite's INT, TEXT, BLOB or REAL rules, so
        // every column gets NUMERIC affinity.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS + "(" + KEY_ID + " INTEGER PRIMARY KEY," + KEY_TITLE + " TITLE,"
                + KEY_TIME + " TIME," + KEY_MESSAGE + " REMINDER_MESSAGE," + KEY_REPEAT + " REPEAT" + ")";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);

        // Create tables again
        onCreate(db);
    }



    /**
     * All CRUD(Create, Read, Update, Delete) Operations
     */

    // Adding new reminder
    public void addReminder(Reminder contact) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The caller's id becomes the primary key; a Reminder built without an id writes 0, and a
        // second such insert clashes with that row, so insert adds nothing.
        values.put(KEY_ID, contact.get_id());
        values.put(KEY_TITLE, contact.getReminderTitle());
        values.put(KEY_MESSAGE, contact.getReminderMessage());
        values.put(KEY_REPEAT, contact.getReminderRepeat());
        values.put(KEY_TIME, contact.getReminderTime());

        // Inserting Row
        db.insert(TABLE_CONTACTS, null, values);
        db.close(); // Closing database connection
    }

    // Deleting single reminder
    public void deleteReminder(Reminder contact) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches on id only; the other fields of contact are ignored.
        db.delete(TABLE_CONTACTS, KEY_ID + " = ?",
                new String[] { String.valueOf(contact.get_id()) });
        db.close();
    }


    // Getting single reminder
    public Reminder getReminder(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        // Columns: 0 id, 1 time, 2 message, 3 title, 4 repeat
        Cursor cursor = db.query(TABLE_CONTACTS, new String[] { KEY_ID,
                        KEY_TIME, KEY_MESSAGE, KEY_TITLE,KEY_REPEAT }, KEY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        // An unknown id leaves the cursor with no row, so the reads below throw.
        if (cursor != null)
            cursor.moveToFirst();

        // The constructor takes time, title, message, so indexes 1, 3, 2 are passed in that order.
        Reminder contact = new Reminder(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getString(3),cursor.getString(2), Integer.parseInt(cursor.getString(4)));
        cursor.close();
        // return reminder
        return contact;
    }

    // Getting All Reminders
    public List<Reminder> getAllReminders() {
        List<Reminder> contactList = new ArrayList<Reminder>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Reminder contact = new Reminder();
                // SELECT * returns columns in table order: 0 id, 1 title, 2 time, 3 message, 4
                // repeat.
                contact.set_id(Integer.parseInt(cursor.getString(0)));
                contact.setReminderTime(cursor.getString(2));
                contact.setReminderMessage(cursor.getString(3));
                contact.setReminderTitle(cursor.getString(1));
                // Repeat is read as text and parsed, so a non-integer value throws
                // NumberFormatException.
                contact.setReminderRepeat(Integer.parseInt(cursor.getString(4)));

                // Adding reminder to list
                contactList.add(contact);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // return reminder list
        return contactList;
    }

    // Getting reminders Count
    public int getRemindersCount() {
        String countQuery = "SELECT  * FROM " + TABLE_CONTACTS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    // Updating single reminder
    public int updateReminder(Reminder contact) {
        // The id is not written; it only selects the row. Returns the number of rows changed, 0 if
        // the id is absent.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, contact.getReminderTitle());
        values.put(KEY_TIME, contact.getReminderTime());
        values.put(KEY_REPEAT, contact.getReminderRepeat());
        values.put(KEY_MESSAGE, contact.getReminderMessage());

        // updating row
        return db.update(TABLE_CONTACTS, values, KEY_ID + " = ?",
                new String[] { String.valueOf(contact.get_id()) });
    }

}
