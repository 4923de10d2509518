package template;

/**
 * Details of a party or a new year party (whose title is the year celebrated).
 * Dates are kept as text: dayName = weekday, day = day of month (digits), month = "MM", year = "yyyy".
 */
public class PartyDetails {
    public String id;
    public String title;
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
