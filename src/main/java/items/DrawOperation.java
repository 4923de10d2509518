package items;

/**
 * One recorded drawing call of PdfCardDrawer: the page it lands on, its kind and its item.
 */
public class DrawOperation {
    public int page;
    public int type;
    public Object item;
}
