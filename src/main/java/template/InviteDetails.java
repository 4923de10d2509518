package template;

/**
 * Details of a house warming.
 * Dates are kept as text: dayName = weekday, day = day of month (digits), month = "MM", year = "yyyy".
 */
public class InviteDetails {
    public String id;
    public String hostName;
    public String contactNumber;
    public String dayName;
    public String day;
    public String month;
    public String year;
    public String time;
    public String venue;
    public String photoPath;
}
