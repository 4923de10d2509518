package template;

/**
 * Two jobs, told apart by {@link #type}: the details of a baby shower (0), dinner (1) or farewell (2)
 * event, and the render request (3) whose {@link #data} is the details object a template draws.
 * Dates are kept as text: dayName = weekday, day = day of month (digits), month = "MM", year = "yyyy".
 */
public class RenderRequest {

    /** 0 baby shower, 1 dinner, 2 farewell details; 3 a render request. */
    public int type;
    /** The details a template draws (render requests only). */
    public Object data;
    /** Baby name, dinner host or farewell honoree. */
    public String name;
    public String photoPath;

    private String id;
    private String contactNumber;
    private String dayName;
    private String day;
    private String month;
    private String year;
    private String time;
    private String venue;

    public RenderRequest(int type) {
        this.type = type;
    }

    /** A render request made for the template lists; the given store is not its payload, data stays null. */
    public RenderRequest(Object store) {
        this.type = 3;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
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
