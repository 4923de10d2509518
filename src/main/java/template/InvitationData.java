package template;

/**
 * Details of an anniversary (type 0), birthday (1) or engagement (2).
 * Dates are kept as text: dayName = weekday, day = day of month (digits), month = "MM", year = "yyyy".
 */
public class InvitationData {

    /** 0 anniversary, 1 birthday, 2 engagement. */
    public int type;
    /** Birthday: the person's full name. */
    public String name;
    /** Birthday: age in years (digits). */
    public String age;
    /** Birthday: gender. */
    public String gender;
    /** Anniversary: years married (digits). */
    public String years;
    /** Engagement: on whose side the invitation is sent. */
    public String invitationFrom;
    public String photoPath;

    private String id;
    private String groomName;
    private String brideName;
    private String contactNumber;
    private String dayName;
    private String day;
    private String month;
    private String year;
    private String time;
    private String venue;

    public InvitationData(int type) {
        this.type = type;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getGroomName() { return groomName; }
    public void setGroomName(String groomName) { this.groomName = groomName; }
    public String getBrideName() { return brideName; }
    public void setBrideName(String brideName) { this.brideName = brideName; }
    public String getContactNumber() { return contactNumber; }
    public void setContactNumber(String contactNumber) { this.contactNumber = contactNumber; }
    public String getDayName() { return dayName; }
    public void setDayName(String dayName) { this.dayName = dayName; }
    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
    public String getMonth() { return month; }
    public void setMonth(String month) { this.month = month; }
    public String getYear() { return year; }
    public void setYear(String year) { this.year = year; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getVenue() { return venue; }
    public void setVenue(String venue) { this.venue = venue; }
}
