/*
 * Works out the Unicode bidirectional direction at the start and end of a text and wraps the text
 * in marks and embedding controls, so it displays in order inside a left-to-right or right-to-left
 * context. unicodeWrap takes the overall direction from a caller-supplied heuristic. It then uses
 * getEntryDirection and getExitDirection to decide whether an LRM or RLM goes before and after the
 * text. Both scans move through a TextScanner, which steps over surrogate pairs.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import java.util.Locale;

public final class BidiFormatter2 {
    /**
     * U+200E LEFT-TO-RIGHT MARK, with U+200F RIGHT-TO-LEFT MARK below; unicodeWrap puts one of
     * them at an edge whose direction does not match the context.
     */
    public static final String LRM;
    public static final String RLM;
    /**
     * Each instance holds only the final isRtlContext, so getInstance can hand out these two
     * shared ones.
     */
    public static final BidiFormatter2 DEFAULT_LTR;
    public static final BidiFormatter2 DEFAULT_RTL;
    /**
     * True when the surrounding text is right-to-left; unicodeWrap checks each text against it to
     * pick the marks and decide whether to embed.
     */
    public final boolean isRtlContext;

    static {
        TextDirections.Heuristic defaultHeuristic = TextDirections.FIRST_STRONG_LTR;
        LRM = Character.toString('\u200e');
        RLM = Character.toString('\u200f');
        DEFAULT_LTR = new BidiFormatter2(false);
        DEFAULT_RTL = new BidiFormatter2(true);
    }

    public BidiFormatter2(boolean isRtlContext) {
        TextDirections.Heuristic ltrHeuristic = TextDirections.LTR;
        this.isRtlContext = isRtlContext;
    }

    // Returns -1 for left-to-right, 1 for right-to-left and 0 when the start direction is not known.
    public static int getEntryDirection(CharSequence charSequence) {
        // Scans forward for the first strong character outside any embedding. When content first
        // turns up inside an embedding instead, the embedding control that opened that depth gives
        // the answer.
        TextScanner textScanner = new TextScanner(charSequence);
        textScanner.index = 0;
        // Depth at which the first deciding content inside an embedding was seen; a neutral or
        // digit at depth 0 sets it to 0, so the loop goes on.
        int firstNonEmptyLevel = 0;
        int levelDirection = 0;
        int level = 0;
        while (textScanner.index < textScanner.length && firstNonEmptyLevel == 0) {
            CharSequence text = textScanner.text;
            textScanner.currentChar = text.charAt(textScanner.index);
            byte directionality;
            // A high surrogate is read with its partner as one code point, and the index moves
            // past both.
            if (Character.isHighSurrogate(textScanner.currentChar)) {
                int codePoint = Character.codePointAt(text, textScanner.index);
                textScanner.index += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                textScanner.index++;
                char c = textScanner.currentChar;
                if (c < '\u0700') {
                    directionality = TextScanner.DIRECTIONALITY_TABLE[c];
                } else {
                    directionality = Character.getDirectionality(c);
                }
            }
            switch (directionality) {
                // 0 is Character.DIRECTIONALITY_LEFT_TO_RIGHT, and 1 and 2 are the right-to-left
                // and Arabic right-to-left classes; a strong character at depth 0 decides at once.
                case 0:
                    if (level == 0) {
                        return -1;
                    }
                    firstNonEmptyLevel = level;
                    break;
                case 1:
                case 2:
                    if (level == 0) {
                        return 1;
                    }
                    firstNonEmptyLevel = level;
                    break;
                // 9 is DIRECTIONALITY_BOUNDARY_NEUTRAL, skipped without counting as content.
                case 9:
                    break;
                // 14 and 15 are LRE and LRO, 16 and 17 are RLE and RLO, and 18 is PDF. Each push
                // deepens the level and records its direction, and a PDF pops it.
                case 14:
                case 15:
                    level++;
                    levelDirection = -1;
                    break;
                case 16:
                case 17:
                    level++;
                    levelDirection = 1;
                    break;
                case 18:
                    level--;
                    levelDirection = 0;
                    break;
                // Any other class, such as numbers, separators or neutrals, counts as content at
                // the current depth. At depth 0 this stores 0 and scanning continues.
                default:
                    firstNonEmptyLevel = level;
                    break;
            }
        }
        // Nothing decided the direction, as with empty text or "123" made only of digits at depth
        // 0.
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // The content sits inside the most recently opened embedding, so that embedding's
        // direction is the answer: U+202B followed by x returns 1 even though x is left-to-right.
        if (levelDirection != 0) {
            return levelDirection;
        }
        // A PDF came after the last push, so this walks back to the push that opened
        // firstNonEmptyLevel. For LRE, RLE, PDF, x the walk passes x, rises to 2 at the PDF, drops
        // to 1 at the RLE and returns -1 at the LRE.
        while (textScanner.index > 0) {
            switch (textScanner.previousDirectionality()) {
                case 14:
                case 15:
                    if (firstNonEmptyLevel == level) {
                        return -1;
                    }
                    level--;
                    break;
                case 16:
                case 17:
                    if (firstNonEmptyLevel == level) {
                        return 1;
                    }
                    level--;
                    break;
                case 18:
                    level++;
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    // Returns -1 for left-to-right, 1 for right-to-left and 0 when the end direction is not known.
    public static int getExitDirection(CharSequence charSequence) {
        // Walks backward from the end, so a PDF raises the level and a push lowers it. The last
        // strong character at depth 0 decides directly; otherwise the push enclosing the last
        // content decides.
        TextScanner textScanner = new TextScanner(charSequence);
        textScanner.index = textScanner.length;
        int level = 0;
        // Only the first content met on the backward walk sets this, so it holds the depth of the
        // rightmost content.
        int lastNonEmptyLevel = 0;
        while (textScanner.index > 0) {
            switch (textScanner.previousDirectionality()) {
                case 0:
                    if (level == 0) {
                        return -1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = level;
                    }
                    break;
                case 1:
                case 2:
                    if (level == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = level;
                    }
                    break;
                case 9:
                    break;
                // For x, RLE, a Hebrew letter, PDF, the walk rises to 1 at the PDF, records 1 at
                // the letter and returns 1 at the RLE without reaching x.
                case 14:
                case 15:
                    if (lastNonEmptyLevel == level) {
                        return -1;
                    }
                    level--;
                    break;
                case 16:
                case 17:
                    if (lastNonEmptyLevel == level) {
                        return 1;
                    }
                    level--;
                    break;
                case 18:
                    level++;
                    break;
                default:
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = level;
                    }
                    break;
            }
        }
        return 0;
    }

    public static BidiFormatter2 getInstance() {
        boolean z = false;
        // getLayoutDirectionFromLocale returns 1, View.LAYOUT_DIRECTION_RTL, for right-to-left
        // locales.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
            z = true;
        }
        if (z) {
            return DEFAULT_RTL;
        }
        return DEFAULT_LTR;
    }

    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence, TextDirections.Heuristic heuristic) {
        if (charSequence == null) {
            return null;
        }
        String str;
        boolean isRtl = heuristic.isRtl(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean entryRtl = (isRtl ? TextDirections.RTL : TextDirections.LTR).isRtl(charSequence, charSequence.length());
        // In an LTR context an LRM leads when entryRtl holds or the text starts right-to-left. In
        // an RTL context an RLM leads when entryRtl is false or the text starts left-to-right.
        // Otherwise nothing is added.
        if (!this.isRtlContext && (entryRtl || getEntryDirection(charSequence) == 1)) {
            str = LRM;
        } else if (this.isRtlContext && (!entryRtl || getEntryDirection(charSequence) == -1)) {
            str = RLM;
        } else {
            str = "";
        }
        spannableStringBuilder.append(str);
        // Text whose direction differs from the context is enclosed between U+202B (RLE) or U+202A
        // (LRE) and U+202C (PDF); text that matches the context goes in unwrapped.
        if (isRtl != this.isRtlContext) {
            spannableStringBuilder.append(isRtl ? '\u202b' : '\u202a');
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean exitRtl = (isRtl ? TextDirections.RTL : TextDirections.LTR).isRtl(charSequence, charSequence.length());
        // str still holds the leading mark and must be cleared, or that mark would also be
        // appended at the end when neither condition below holds.
        str = "";
        if (!this.isRtlContext && (exitRtl || getExitDirection(charSequence) == 1)) {
            str = LRM;
        } else if (this.isRtlContext && (!exitRtl || getExitDirection(charSequence) == -1)) {
            str = RLM;
        }
        spannableStringBuilder.append(str);
        return spannableStringBuilder;
    }

    public final String unicodeWrapString(String str, TextDirections.Heuristic heuristic) {
        if (str == null) {
            return null;
        }
        return unicodeWrap(str, heuristic).toString();
    }

    /**
     * A cursor shared by both direction scans; index points at the next character going forward,
     * and currentChar holds the last character read.
     */
    public static final class TextScanner {
        /**
         * Holds the directionality of every char value from 0 to 0x6FF, 1792 entries filled once
         * at class load, so common characters skip Character.getDirectionality.
         */
        public static final byte[] DIRECTIONALITY_TABLE = new byte[1792];
        public int index;
        public char currentChar;
        public final CharSequence text;
        public final int length;

        static {
            for (int i = 0; i < 1792; i++) {
                DIRECTIONALITY_TABLE[i] = Character.getDirectionality(i);
            }
        }

        public TextScanner(CharSequence charSequence) {
            this.text = charSequence;
            this.length = charSequence.length();
        }

        /**
         * Moves index back one char, or two when a low surrogate ends a pair, and returns that
         * code point's class. index must be above 0, which both backward loops check first.
         */
        public final byte previousDirectionality() {
            this.currentChar = this.text.charAt(this.index - 1);
            if (Character.isLowSurrogate(this.currentChar)) {
                int codePoint = Character.codePointBefore(this.text, this.index);
                this.index -= Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            this.index--;
            char c = this.currentChar;
            return c < '\u0700' ? DIRECTIONALITY_TABLE[c] : Character.getDirectionality(c);
        }
    }
}
