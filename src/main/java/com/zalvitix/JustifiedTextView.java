/*
 * Draws multi-line TextView text itself, one character at a time, widening the gaps so that each
 * wrapped line fills the view's measured width. onDraw resets the per-draw fields, reads line
 * bounds from the TextView's Layout and walks the lines top to bottom, moving a shared baseline
 * down by a computed line height. The last two lines are handled together, so a very short last
 * line can take a character from the line above. Justified lines set the wordSpacing field, which
 * later left-aligned lines reuse after computeSpacing shrinks it on overflow. Lines that start
 * with a digit and a period get a two-character hanging prefix through drawIndentedLine.
 */
package com.zalvitix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.chi.lp.StringDecoder;

import app.assets.archive.Logger2;
import app.util.text.codec.strings.TextDecoder;

public class JustifiedTextView extends TextView {

    /**
     * View width captured on each onDraw; justified lines are stretched to exactly this many
     * pixels.
     */
    private int measuredWidth;
    private int lineCount;
    /**
     * Current baseline y: it starts at the text size and grows by lineHeight after every drawn
     * line, and drawCharacters always draws at this value rather than at a passed baseline.
     */
    private int baselineY;
    private int lineHeight;
    /**
     * Extra gap per character last returned by drawJustifiedLine; drawCharacters reuses it for
     * left-aligned lines after clamping it to zero and possibly cutting it to two thirds.
     */
    private float wordSpacing = 0;

    private int lineStart;
    private int lineEnd;
    private int secondLineStart;
    private int secondLineEnd;
    private float lineWidth;
    private String lineText;
    private String secondLine;
    /**
     * Index of the line being drawn; drawIndentedLine reads it to tell whether its text belongs to
     * the last layout line.
     */
    private int lineIndex = 0;
    private int nextLineIndex = 0;

    public JustifiedTextView(Context context) {
        super(context);
    }

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns true if the passed in String is not null, not empty, and
     * doesn't end in '\n'.
     */
    private boolean isNotNewlineTerminated(String line) {
        return line != null && line.length() != 0 && line.charAt(line.length() - 1) != '\n';
    }

    /**
     * Draw the line, one character at a time. Adjust spaces between characters so that
     * the line width is exactly measuredWidth.
     */
    private float drawJustifiedLine(Canvas canvas, String line, float lineWidth, int baseline, float offset) {
        // X position of the next glyph; it begins at the caller's offset, which drawIndentedLine
        // sets to the width of its two-character prefix.
        float startX = offset;
        int firstCharIndex = 0;

        // indented paragraph
        if (isIndentedParagraph(line)) {
            // Draws a decoded prefix and moves x by the measured width of a separately decoded
            // string before the line's first three characters are dropped.
            canvas.drawText(StringDecoder.decode(new byte[]{}, 132), startX, baseline, getPaint());
            startX += StaticLayout.getDesiredWidth(StringDecoder.decode(new byte[]{}, 118), getPaint());
            // skip the indent prefix
            line = line.substring(3);
        }

        float fullWidthPunctuationWidth;
        String previousFirstChar;

        // Gap count for the spread, taken after any prefix is stripped but before the
        // full-width-space check, so two leading ideographic spaces still count toward the
        // divisor.
        int charactersCount = line.length() - 1;
        // first two characters of a line are '\u3000' ?
        if (line.length() > 2 && line.charAt(0) == '\u3000' && line.charAt(1) == '\u3000') {
            // draw the first 2 chars of this line separately because we do not want them to get widen
            previousFirstChar = line.substring(0, 2);
            // Two leading U+3000 ideographic spaces are measured and drawn together at natural
            // width, and the loop starts at index 2, so no extra gap goes between or after them.
            fullWidthPunctuationWidth = StaticLayout.getDesiredWidth(previousFirstChar, getPaint());
            canvas.drawText(previousFirstChar, startX, baseline, getPaint());
            startX += fullWidthPunctuationWidth;
            firstCharIndex = 2;
        }

        // Extend spaces between each char to enlarge line width
        float freeSpace = measuredWidth - lineWidth;
        // Free pixels are shared equally across gaps: a width of 300, a line width of 280 and an
        // 11-character line give 20 / 10 = 2 pixels after each character, so the last character
        // ends at x = 300.
        float spaceAmount = freeSpace / charactersCount;
        String oneCharString;
        float cw;
        for (int j = firstCharIndex; j < line.length(); j++) {
            oneCharString = String.valueOf(line.charAt(j));
            cw = StaticLayout.getDesiredWidth(oneCharString, getPaint());
            canvas.drawText(oneCharString, startX, baseline, getPaint());
            startX += cw + spaceAmount;
        }
        // The caller stores this as wordSpacing, and later left-aligned lines draw with it.
        return spaceAmount;
    }

    /**
     * Matches a single digit followed by a period with more text after it: "3. Go" matches, while
     * "10. Go" does not because its second character is '0'.
     */
    private boolean isNumberedItem(String line) {
        if (line == null) return false;

        return !line.isEmpty() && line.length() > 2 && Character.isDigit(line.charAt(0)) && line.charAt(1) == '.';
    }

    private void drawIndentedLine(Canvas canvas, String continuation, float baseline) {
        // Text shorter than two characters draws nothing at all.
        if (continuation == null || continuation.isEmpty() || continuation.length() < 2)
            return;

        // draw from 0 to 0 + hanging indent
        int indent = 2;

        // substring 0 to indent
        String prefix = continuation.substring(0, indent);
        // remainder after the indent
        String rest = continuation.substring(indent);

        // The prefix is always drawn at x = 0 and at the baseline argument, whatever the current
        // offsets are.
        canvas.drawText(prefix, 0, baseline, getPaint());

        // The prefix width is summed per character, matching how the rest of the line is measured
        // glyph by glyph.
        float firstTwoCharWidth = StaticLayout.getDesiredWidth(prefix.substring(0, 1), getPaint()) + StaticLayout.getDesiredWidth(prefix.substring(1, indent), getPaint());

        // draw line
        if (isNotNewlineTerminated(rest) && lineIndex != lineCount - 1) {
            // the rest starts after the prefix width
            wordSpacing = drawJustifiedLine(canvas, rest, lineWidth, baselineY, firstTwoCharWidth);
        } else {
            // A newline-terminated or final line is left-aligned after the prefix using the
            // carried wordSpacing.
            drawCharacters(canvas, rest, firstTwoCharWidth);
        }
    }

    /**
     * Clears every per-draw field so a redraw starts at the top with zero spacing; measuredWidth
     * and lineCount are reassigned in onDraw instead.
     */
    private void resetState() {
        this.baselineY = 0;
        this.wordSpacing = 0f;
        this.lineStart = 0;
        this.lineEnd = 0;
        this.secondLineStart = 0;
        this.secondLineEnd = 0;
        this.lineWidth = 0;
        this.lineText = "";
        this.secondLine = "";
        this.lineHeight = 0;
        this.lineIndex = 0;
        this.nextLineIndex = 0;
    }

    /**
     * Predicts the right edge of a line drawn from startX with the given gap, counting the last
     * character twice as a margin; if that reaches measuredWidth, the gap is cut to two thirds
     * once (3 becomes 2) without being checked again. Null or empty lines return the gap
     * unchanged.
     */
    private float computeSpacing(String line, float startX, float wordSpacing) {
        if (line != null && !TextUtils.isEmpty(line)) {
            float lineWidth = startX;
            String lastChar = line.substring(line.length() - 1);
            float lastCharWidth = StaticLayout.getDesiredWidth(lastChar, getPaint());
            for (int k = 0; k < line.length(); k++) {
                float wd = StaticLayout.getDesiredWidth(String.valueOf(line.charAt(k)), getPaint());
                lineWidth += wd + wordSpacing;
            }
            if (lineWidth + lastCharWidth >= measuredWidth) {
                wordSpacing = wordSpacing - (wordSpacing / 3f);
            }
        }
        return wordSpacing;
    }

    /**
     * The clamped and possibly reduced gap is written back to the field, so consecutive
     * left-aligned lines can shrink it again and again.
     */
    private void drawCharacters(Canvas canvas, String continuation, float startX) {
        // Align to the left with wordSpacing
        wordSpacing = wordSpacing < 0 ? 0 : wordSpacing;

        wordSpacing = computeSpacing(continuation, startX, wordSpacing);

        float cw;
        for (int i = 0; i < continuation.length(); i++) {
            String letter = String.valueOf(continuation.charAt(i));
            cw = StaticLayout.getDesiredWidth(letter, getPaint());
            canvas.drawText(letter, startX, baselineY, getPaint());
            startX = startX + cw + wordSpacing;
        }
    }

    /**
     * Two leading spaces on a line longer than three characters mark an indented paragraph for
     * drawJustifiedLine.
     */
    private boolean isIndentedParagraph(String line) {
        return line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ';
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * TextView's own onDraw is never called, so all of the text, its color and its line positions
     * come from this method.
     */
    @Override
    public void onDraw(Canvas canvas) {
        resetState();

        TextPaint mTextPaint = getPaint();
        // The color and drawable state are copied onto the paint because text goes straight
        // through canvas.drawText rather than through the superclass.
        mTextPaint.setColor(getCurrentTextColor());
        mTextPaint.drawableState = getDrawableState();
        measuredWidth = this.getMeasuredWidth();
        String text = this.getText().toString();
        // The first baseline sits one text size below the top edge, since resetState zeroed it.
        baselineY = (int) (baselineY + getTextSize());
        Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 4), TextDecoder.decode(new byte[]{}, 14) + text != null ? "" + text.length() : TextDecoder.decode(new byte[]{}, 91));

        Layout mlayout = getLayout();
        // Without a layout no lines can be measured, so nothing is drawn.
        if (mlayout == null) return;

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Line advance: an ascent of -40 and a descent of 10 give 50, and with a multiplier of 1.2
        // and an extra 4 the advance becomes 64.
        lineHeight = (int) Math.ceil(fm.descent - fm.ascent);
        lineHeight = (int) (lineHeight * mlayout.getSpacingMultiplier() + mlayout.getSpacingAdd());

        String logMsg;

        lineCount = mlayout.getLineCount();
        logMsg = StringDecoder.decode(new byte[]{}, 112) + lineCount;
        Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 52), logMsg);

        // A single line is drawn unjustified at x = 0.
        if (lineCount == 1) {
            canvas.drawText(text, 0, baselineY, getPaint());
        } else if (lineCount > 1) {
            // True only when the text has exactly two lines, the one case in which the last-pair
            // branch checks for a numbered first line.
            boolean isSecondLast = lineCount == 2;
            while (lineIndex < lineCount) {
                nextLineIndex = lineIndex + 1;
                // True when lineIndex is the second-to-last line; that branch draws both remaining
                // lines and returns, so the loop always ends there rather than through its
                // condition.
                boolean isLast = nextLineIndex == lineCount - 1;

                // handle the last 2 lines
                if (isLast) {
                    Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 203), StringDecoder.decode(new byte[]{}, 195));
                    // bounds of the last 2 lines
                    lineStart = mlayout.getLineStart(lineIndex);
                    lineEnd = mlayout.getLineEnd(lineIndex);
                    secondLineStart = mlayout.getLineStart(nextLineIndex);
                    secondLineEnd = mlayout.getLineEnd(nextLineIndex);

                    logMsg = TextDecoder.decode(new byte[]{}, 140) + lineStart + StringDecoder.decode(new byte[]{}, 13) + lineEnd;
                    Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 103), logMsg);

                    logMsg = StringDecoder.decode(new byte[]{}, 121) + secondLineStart + TextDecoder.decode(new byte[]{}, 38) + secondLineEnd + TextDecoder.decode(new byte[]{}, 102) + (secondLineEnd - secondLineStart);
                    Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 71), logMsg);

                    // CASE: the last line is shorter than 3 characters
                    if (secondLineEnd - secondLineStart < 3) {
                        String tag = TextDecoder.decode(new byte[]{}, 80);
                        Logger2.debugWithStack(tag, StringDecoder.decode(new byte[]{}, 186));
                        // A last line under three characters takes the last character of the line
                        // above: with lines [0,40) and [40,42), the first becomes [0,39) and its
                        // width is measured again, and the last becomes [39,42).
                        lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd - 1, getPaint());
                        lineText = text.substring(lineStart, lineEnd - 1);
                        secondLine = text.substring(secondLineStart - 1, secondLineEnd);
                        tag = StringDecoder.decode(new byte[]{}, 2);
                        logMsg = tag + secondLine + StringDecoder.decode(new byte[]{}, 43) + lineText + StringDecoder.decode(new byte[]{}, 114) + lineWidth;
                        Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 91), logMsg);
                    } else {
                        String tag = StringDecoder.decode(new byte[]{}, 187);
                        Logger2.debugWithStack(tag, TextDecoder.decode(new byte[]{}, 114));

                        lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
                        // first line text
                        lineText = text.substring(lineStart, lineEnd);
                        secondLine = text.substring(secondLineStart, secondLineEnd);

                        tag = StringDecoder.decode(new byte[]{}, 251) + secondLine + TextDecoder.decode(new byte[]{}, 109) + lineText + TextDecoder.decode(new byte[]{}, 121) + lineWidth;
                        Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 3), tag);
                    }

                    // A numbered first line of two-line text gets the hanging prefix; every other
                    // second-to-last line is fully justified, even if it ends in a newline.
                    if (isSecondLast && isNumberedItem(lineText)) {
                        String tag = TextDecoder.decode(new byte[]{}, 210);
                        Logger2.debugWithStack(tag, StringDecoder.decode(new byte[]{}, 190));

                        logMsg = StringDecoder.decode(new byte[]{}, 101) + lineText + StringDecoder.decode(new byte[]{}, 31) + lineWidth + TextDecoder.decode(new byte[]{}, 215) + baselineY;
                        tag = StringDecoder.decode(new byte[]{}, 170);
                        Logger2.debugWithStack(tag, logMsg);

                        // draw indented
                        drawIndentedLine(canvas, lineText, baselineY);
                    } else {
                        wordSpacing = drawJustifiedLine(canvas, lineText, lineWidth, baselineY, 0);
                    }

                    // draw the last line normally
                    baselineY += lineHeight;
                    // The last line is always left-aligned, using wordSpacing as the line above
                    // left it.
                    drawCharacters(canvas, secondLine, 0f);
                    return;
                } else {
                    lineStart = mlayout.getLineStart(lineIndex);
                    lineEnd = mlayout.getLineEnd(lineIndex);
                    // Lines before the last pair are measured over their full layout range,
                    // including any trailing newline or space.
                    lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
                    logMsg = TextDecoder.decode(new byte[]{}, 53) + (lineEnd - lineStart) + TextDecoder.decode(new byte[]{}, 35) + lineStart + TextDecoder.decode(new byte[]{}, 86) + lineEnd;
                    Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 109), logMsg);

                    // first line text
                    lineText = text.substring(lineStart, lineEnd);

                    // numbered first line
                    if (lineIndex == 0 && isNumberedItem(lineText)) {
                        logMsg = StringDecoder.decode(new byte[]{}, 210);
                        Logger2.debugWithStack(logMsg, TextDecoder.decode(new byte[]{}, 109));

                        logMsg = TextDecoder.decode(new byte[]{}, 199) + lineText + StringDecoder.decode(new byte[]{}, 191) + lineWidth + StringDecoder.decode(new byte[]{}, 127) + baselineY;
                        Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 121), logMsg);

                        // draw indented
                        drawIndentedLine(canvas, lineText, baselineY);
                    } else if (isNotNewlineTerminated(lineText) && lineIndex != lineCount - 1) {
                        // justify other middle lines
                        wordSpacing = drawJustifiedLine(canvas, lineText, lineWidth, baselineY, 0);
                    } else {
                        // Newline-terminated lines, such as the ends of paragraphs, stay
                        // left-aligned with the carried spacing.
                        drawCharacters(canvas, lineText, 0f);
                    }
                    baselineY += lineHeight;
                }
                lineIndex++;
            }
        }
    }
}
