package template;

/**
 * Details of a wedding.
 * Dates are kept as text: dayName = weekday, day = day of month (digits), month = "MM", year = "yyyy".
 */
public class InvitationData2 {
    public String id;
    public String groomName;
    public String groomParentName;
    public String brideName;
    public String brideParentName;
    public String contactNumber;
    public String dayName;
    public String day;
    public String month;
    public String year;
    public String time;
    public String venue;
    /** Whose side sends the invitation (Groom / Bride). */
    public String invitationFrom;
    public String photoPath;
}
