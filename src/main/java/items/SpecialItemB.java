package items;

/**
 * Operation type 7: nothing records it; PdfCardDrawer.exportPdf stops when it meets one.
 */
public class SpecialItemB {
}
