/*
 * Holds one reminder as plain mutable fields: an integer id, a time string, a title, a message and
 * an integer repeat value. All are set through constructors or setters, and none of them checks
 * its input. The receiver and DatabaseHelper shown here work with the same-shaped class in the
 * utils.Reminder package, not this one.
 */
package amin.com.ahkam_e_islam.entity.reminder;

public class Reminder {
    /**
     * Defaults to 0, and nothing in this class checks that ids are unique.
     */
    int _id;
    String reminderTime;
    String reminderTitle;
    String reminderMessage;
    /**
     * A plain int with no range enforced here.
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

        // Without an id argument, _id keeps its default of 0 until set_id is called.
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
