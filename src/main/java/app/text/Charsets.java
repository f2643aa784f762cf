/*
 * Resolves six standard charsets once, when the class is initialized, and exposes only the UTF-8
 * one through UTF8. Charset.forName throws rather than returning null for an unknown or
 * unsupported name, so any failed lookup makes initialization of this class fail.
 */
package app.text;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset UTF8;

    static {
        Charset utf8 = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(utf8, "forName(...)");
        UTF8 = utf8;
        Charset utf16 = Charset.forName("UTF-16");
        Intrinsics.checkNotNullExpressionValue(utf16, "forName(...)");
        Charset utf16BigEndian = Charset.forName("UTF-16BE");
        Intrinsics.checkNotNullExpressionValue(utf16BigEndian, "forName(...)");
        Charset utf16LittleEndian = Charset.forName("UTF-16LE");
        Intrinsics.checkNotNullExpressionValue(utf16LittleEndian, "forName(...)");
        Charset usAscii = Charset.forName("US-ASCII");
        Intrinsics.checkNotNullExpressionValue(usAscii, "forName(...)");
        Charset latin1 = Charset.forName("ISO-8859-1");
        Intrinsics.checkNotNullExpressionValue(latin1, "forName(...)");
    }
}
