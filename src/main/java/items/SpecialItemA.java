package items;

/**
 * Operation type 6: nothing records it; PdfCardDrawer.exportPdf stops when it meets one.
 */
public class SpecialItemA {
}
