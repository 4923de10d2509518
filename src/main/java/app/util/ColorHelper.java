package app.util;

import pdf.PdfExporter;

/**
 * Declares no members, so it behaves exactly as PdfExporter.
 */
public class ColorHelper extends PdfExporter {
}
