// Stand-in for media3's TTML style (androidx.media3.extractor.text.ttml.TtmlStyle, package-private in
// the library) under the name the minifier left (Y4.f_2), as util.AppUtils.combineStyles (a copy of
// TtmlRenderUtil.resolveStyle) uses it: a style whose unset attributes a(ancestor) fills from another
// style, as TtmlStyle.chain does (background colour included). Own code, written after the library's.
package Y4;

import androidx.annotation.Nullable;

public final class f_2 {
    public static final int UNSPECIFIED = -1;

    @Nullable public String fontFamily;
    public int fontColor;
    public boolean hasFontColor;
    public int backgroundColor;
    public boolean hasBackgroundColor;
    public int linethrough = UNSPECIFIED;
    public int underline = UNSPECIFIED;
    public int bold = UNSPECIFIED;
    public int italic = UNSPECIFIED;
    public int fontSizeUnit = UNSPECIFIED;
    public float fontSize;
    @Nullable public String id;
    public int rubyType = UNSPECIFIED;
    public int rubyPosition = UNSPECIFIED;
    @Nullable public Object textAlign;
    @Nullable public Object multiRowAlign;
    public int textCombine = UNSPECIFIED;
    public float shearPercentage = Float.MAX_VALUE;

    /** chain(ancestor): takes every attribute this style leaves unset from ancestor (null: no change). */
    public f_2 a(@Nullable f_2 ancestor) {
        if (ancestor != null) {
            if (!hasFontColor && ancestor.hasFontColor) {
                fontColor = ancestor.fontColor;
                hasFontColor = true;
            }
            if (bold == UNSPECIFIED) bold = ancestor.bold;
            if (italic == UNSPECIFIED) italic = ancestor.italic;
            if (fontFamily == null && ancestor.fontFamily != null) fontFamily = ancestor.fontFamily;
            if (linethrough == UNSPECIFIED) linethrough = ancestor.linethrough;
            if (underline == UNSPECIFIED) underline = ancestor.underline;
            if (rubyPosition == UNSPECIFIED) rubyPosition = ancestor.rubyPosition;
            if (textAlign == null && ancestor.textAlign != null) textAlign = ancestor.textAlign;
            if (multiRowAlign == null && ancestor.multiRowAlign != null) multiRowAlign = ancestor.multiRowAlign;
            if (textCombine == UNSPECIFIED) textCombine = ancestor.textCombine;
            if (fontSizeUnit == UNSPECIFIED) {
                fontSizeUnit = ancestor.fontSizeUnit;
                fontSize = ancestor.fontSize;
            }
            if (shearPercentage == Float.MAX_VALUE) shearPercentage = ancestor.shearPercentage;
            if (!hasBackgroundColor && ancestor.hasBackgroundColor) {
                backgroundColor = ancestor.backgroundColor;
                hasBackgroundColor = true;
            }
            if (rubyType == UNSPECIFIED && ancestor.rubyType != UNSPECIFIED) rubyType = ancestor.rubyType;
        }
        return this;
    }
}
