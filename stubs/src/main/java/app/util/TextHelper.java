// Stand-in for kotlin.text.StringsKt___StringsKt (Kotlin standard library), under the project name
// app.util.TextHelper: the superclass in the chain of the StringsKt facade; it adds nothing itself.
package app.util;

public class TextHelper {
}
