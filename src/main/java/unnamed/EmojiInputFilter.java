/*
 * Adds and refreshes emoji spans on text and advertises emoji settings to an input editor.
 * updateEditorInfo copies a version number from the flatbuffer metadata in the metadata field into
 * EditorInfo extras, and always sets replaceAll to false. process takes a range of text and strips
 * the EmojiSpans already inside it, widening the range to cover them. It then feeds code points to
 * a fresh EmojiMatcher built from the processor's metadata and style settings, and places a new
 * EmojiSpan over each completed sequence. Both volatile fields must be set before their method
 * runs. An EmojiCharSequence is wrapped in beginEdit and endEdit for the whole pass.
 */
package unnamed;

import android.os.BaseBundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.inputmethod.EditorInfo;

public final class EmojiInputFilter extends ActionDispatcher {
    /**
     * Read only by updateEditorInfo, whose metadataList must be a BufferTableReader. Being
     * volatile, a value assigned on another thread is seen by the next call.
     */
    public volatile ContactTaskHolder metadata;
    /**
     * Read only by process, which dereferences it at once and so throws NullPointerException if it
     * was never set.
     */
    public volatile ScanRequest processor;

    public EmojiInputFilter(Controller controller) {
        super(controller, 9);
    }

    public final void updateEditorInfo(EditorInfo editorInfo) {
        BaseBundle extras = editorInfo.extras;
        // Metadata version is read from the flatbuffer table; 0 when the field is absent.
        TableBase table = (BufferTableReader) this.metadata.metadataList;
        // The offset is relative to table.position, so the int is read at the absolute index
        // offset + position.
        int offset = table.fieldOffset(4);
        extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion", offset != 0 ? table.buffer.getInt(offset + table.position) : 0);
        BaseBundle bundle = editorInfo.extras;
        ((Controller) this.target).getClass();
        // The cast and getClass above throw if target is not a non-null Controller. The value
        // written under this key is always false.
        bundle.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
    }

    /**
     * Scans charSequence from i up to i2 and returns a Spannable carrying the new spans, or the
     * input itself when nothing was found. When z is true, every completed sequence gets a span;
     * otherwise a span is added only where scanRequest.hasGlyph returns false.
     */
    public final CharSequence process(CharSequence charSequence, int i, int i2, boolean z) {
        int i3;
        Spannable spannable;
        ScanRequest scanRequest = this.processor;
        // Fails fast with NullPointerException when processor is unset, before any edit bracket is
        // opened.
        scanRequest.getClass();
        boolean z2 = charSequence instanceof EmojiCharSequence;
        if (z2) {
            ((EmojiCharSequence) charSequence).beginEdit();
        }
        try {
            // Text that is already Spannable is edited in place. Plain text gets no copy yet; one
            // is made later only if a span has to be added.
            if (z2 || (charSequence instanceof Spannable)) {
                spannable = (Spannable) charSequence;
            } else if ((charSequence instanceof Spanned) && ((Spanned) charSequence).nextSpanTransition(i - 1, i2 + 1, EmojiSpan.class) <= i2) {
                // A Spanned but not Spannable input is copied only when an EmojiSpan transition
                // lies within [i-1, i2+1], since only then are there spans to remove.
                spannable = new SpannableString(charSequence);
            } else {
                spannable = null;
            }
            if (spannable != null) {
                i3 = i;
                EmojiSpan[] emojiSpans = spannable.getSpans(i, i2, EmojiSpan.class);
                if (emojiSpans != null && emojiSpans.length > 0) {
                    for (EmojiSpan emojiSpan : emojiSpans) {
                        int spanStart = spannable.getSpanStart(emojiSpan);
                        int spanEnd = spannable.getSpanEnd(emojiSpan);
                        // A span starting exactly at i2 is kept, yet it still widens the range
                        // below. For example, with range 5..8, a span at 3..6 is removed and the
                        // range becomes 3..8; a span at 7..10 then stretches it to 3..10.
                        if (spanStart != i2) {
                            spannable.removeSpan(emojiSpan);
                        }
                        i3 = Math.min(spanStart, i3);
                        i2 = Math.max(spanEnd, i2);
                    }
                }
            } else {
                i3 = i;
            }
            // i marks the start of the current match, i3 the current position.
            i = i3;
            // An empty range, or a start at or past the end of the text, skips matching and
            // returns the text unchanged.
            if (i3 != i2 && i3 < charSequence.length()) {
                EmojiMatcher emojiMatcher = new EmojiMatcher((EmojiMetadata) ((ContactTaskHolder) scanRequest.metadataRepo).rootNode, scanRequest.defaultStyle, (int[]) scanRequest.styleExceptions);
                int codePointAt = Character.codePointAt(charSequence, i3);
                int i4 = 0;
                // i4 counts the spans added so far, and the loop also stops if that count reaches
                // Integer.MAX_VALUE.
                while (i3 < i2 && i4 < Integer.MAX_VALUE) {
                    int a2 = emojiMatcher.check(codePointAt);
                    if (a2 == 1) {
                        // Result 1 restarts one code point after the start of the current match,
                        // not after i3. A partial sequence that fails therefore resumes scanning
                        // just past its first code point.
                        i += Character.charCount(Character.codePointAt(charSequence, i));
                        if (i < i2) {
                            codePointAt = Character.codePointAt(charSequence, i);
                        }
                        i3 = i;
                    } else if (a2 == 2) {
                        // Result 2 means the sequence continues, so the current position moves
                        // forward one code point while the start i stays put.
                        i3 += Character.charCount(codePointAt);
                        if (i3 < i2) {
                            codePointAt = Character.codePointAt(charSequence, i3);
                        }
                    } else if (a2 == 3) {
                        // Result 3 means [i, i3) is a completed sequence. codePointAt is left
                        // unchanged, so the code point that ended the match is checked again as
                        // the start of the next one.
                        if (z || !scanRequest.hasGlyph(charSequence, i, i3, emojiMatcher.currentNode.data)) {
                            if (spannable == null) {
                                spannable = new SpannableString(charSequence);
                            }
                            TableSlotAccessor dataAccessor = emojiMatcher.currentNode.data;
                            ((EmojiInputHelper) scanRequest.spanFactory).getClass();
                            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either
                            // edge does not join the span.
                            spannable.setSpan(new EmojiSpan(dataAccessor), i, i3, 33);
                            i4++;
                        }
                        // i moves to i3 even when no span was added, so the next match starts
                        // after this sequence.
                        i = i3;
                    }
                }
                boolean z3;
                // A sequence still open when the range ends is flushed only when the matcher is in
                // state 2 and flushNode carries data. It also needs either more than one match or
                // the emoji style. For example, one trailing code point with matchCount 1 and no
                // emoji style gets no span.
                if (!(emojiMatcher.state != 2 || emojiMatcher.flushNode.data == null || (emojiMatcher.matchCount <= 1 && !emojiMatcher.isEmojiStyle()))) {
                    z3 = true;
                } else {
                    z3 = false;
                }
                if (z3 && i4 < Integer.MAX_VALUE && (z || !scanRequest.hasGlyph(charSequence, i, i3, emojiMatcher.flushNode.data))) {
                    if (spannable == null) {
                        spannable = new SpannableString(charSequence);
                    }
                    TableSlotAccessor dataAccessor2 = emojiMatcher.flushNode.data;
                    ((EmojiInputHelper) scanRequest.spanFactory).getClass();
                    spannable.setSpan(new EmojiSpan(dataAccessor2), i, i3, 33);
                }
                // A Spannable that was edited or created is returned even if no span ended up
                // being added to it.
                if (spannable != null) {
                    return spannable;
                }
            }
        } finally {
            // Runs on every exit path, including exceptions, so each beginEdit is paired with an
            // endEdit.
            if (z2) {
                ((EmojiCharSequence) charSequence).endEdit();
            }
        }
        return charSequence;
    }
}
