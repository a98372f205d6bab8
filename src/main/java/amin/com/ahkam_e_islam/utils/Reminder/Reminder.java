/*
 * Holds one reminder as plain mutable fields. DatabaseHelper maps these fields to and from the
 * columns of its reminderDetails table, and AlarmRemiderReceiver compares them against an incoming
 * alarm. No setter or constructor checks its input.
 */
package amin.com.ahkam_e_islam.utils.Reminder;

public class Reminder {
    /**
     * Written as the table's id and used as the only key for update, delete and lookup; it stays 0
     * unless a value is given.
     */
    int _id;
    /**
     * Matched by exact string equality against the alarm intent's time, so both sides need the
     * same format.
     */
    String reminderTime;
    String reminderTitle;
    String reminderMessage;
    /**
     * The receiver opens the lock screen only when this value is 1.
     */
    int reminderRepeat;

    // Empty constructor
    public Reminder(){

    }
    // constructor
    public Reminder(int id, String reminderTime, String reminderTitle, String reminderMessage, int reminderRepeat){
        this._id = id;
        this.reminderTime = reminderTime;
        this.reminderTitle = reminderTitle;
        this.reminderMessage = reminderMessage;
        this.reminderRepeat = reminderRepeat;

    }

    // constructor
    public Reminder(String reminderTime, String reminderTitle, String reminderMessage, int reminderRepeat){

        this.reminderTime = reminderTime;
        this.reminderTitle = reminderTitle;
        this.reminderMessage = reminderMessage;
        this.reminderRepeat = reminderRepeat;

    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(String reminderTime) {
        this.reminderTime = reminderTime;
    }

    public String getReminderTitle() {
        return reminderTitle;
    }

    public void setReminderTitle(String reminderTitle) {
        this.reminderTitle = reminderTitle;
    }

    public String getReminderMessage() {
        return reminderMessage;
    }

    public void setReminderMessage(String reminderMessage) {
        this.reminderMessage = reminderMessage;
    }

    public int getReminderRepeat() {
        return reminderRepeat;
    }

    public void setReminderRepeat(int reminderRepeat) {
        this.reminderRepeat = reminderRepeat;
    }
}
