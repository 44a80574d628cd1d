package app.text;

public class PackedStringTable {

    public static final String[] glyphs = { // @formatter:off
        "",
    };
    public static final String[] glyphIndexes = { // @formatter:off
        "",
    };
    public static final String[] offsets = { // @formatter:off
        "",
    };

    public static String decode(int stringNumber) {
        // Compute string table indexes
        int offsetArrayIndex       = stringNumber / 4096;
        int offsetPairIndex        = stringNumber % 4096;
        int nextOffsetArrayIndex   = (stringNumber + 1) / 4096;
        int nextOffsetPairIndex    = (stringNumber + 1) % 4096;

        // Fetch start and end offsets
        String offsetArray         = offsets[offsetArrayIndex];
        String nextOffsetArray     = offsets[nextOffsetArrayIndex];
        int start                  = (offsetArray.charAt(offsetPairIndex * 2) & 0xFFFF) | ((offsetArray.charAt(offsetPairIndex * 2 + 1) & 0xFFFF) << 16);
        int end                    = (nextOffsetArray.charAt(nextOffsetPairIndex * 2) | (nextOffsetArray.charAt(nextOffsetPairIndex * 2 + 1) << 16));

        // Store glyphs in a char array then convert into string
        char[] str                 = new char[end - start];
        for (int i = start; i < end; i++) {
            int glyphIndexesIndex  = i / 8192;
            int glyphIndexesPairIndex = i % 8192;
            int glyphIndex         = glyphIndexes[glyphIndexesIndex].charAt(glyphIndexesPairIndex) & 0xFFFF;
            int glyphsIndex        = glyphIndex / 8192;
            int glyphsPairIndex    = glyphIndex % 8192;
            char glyph             = glyphs[glyphsIndex].charAt(glyphsPairIndex);
            str[i - start]         = glyph;
        }
        return new String(str);
    }
}
