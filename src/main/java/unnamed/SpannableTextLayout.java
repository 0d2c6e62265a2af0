/*
 * Lays out spannable text into a flat int table of runs and then draws from that table.
 * layoutLines takes its line breaks from a StaticLayout and walks the lines with a running y. It
 * applies leading-margin spans and writes one entry per line, or one per word or character when a
 * line is stretched, and it also collects the margin spans that draw will paint. draw
 * binary-searches the table by baseline for the rows in view, paints the margin spans that overlap
 * the view, then draws each entry's text at its stored x and baseline.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import com.bluejamesbond.text.DocumentView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;

import junit.framework.Assert;

public abstract class SpannableTextLayout extends TextLayoutBase {
	// Each entry: start, end, x, baseline y, ascent, descent, line number
	private static final int LINEDATA_FIELDS = 7;

	public final TextPaint layoutPaint;
	/**
	 * Entries of seven ints in nondecreasing baseline order, as findLineIndex expects; slots added
	 * by ensureCapacity hold Integer.MAX_VALUE, which ends draw's loop.
	 */
	public int[] lineData;
	
	public LinkedList<LeadingMarginRecord> spanRecords;

	public SpannableTextLayout(Context c, TextPaint paint) {
		super(c, paint);
		this.layoutPaint = new TextPaint(paint);
		this.lineData = new int[] { };
	}
	
	/**
	 * Doubles the array once when position is at or past its end and fills the new half with
	 * Integer.MAX_VALUE; for example, length 7000 with position 7000 gives length 14000 with slots
	 * 7000 to 13999 set to MAX_VALUE. Callers must keep the returned array.
	 */
	public static int[] ensureCapacity(int position, int[] lineData) {
		if (position >= lineData.length) {
			int[] replace = new int[lineData.length * 2];
			Arrays.fill(replace, Integer.MAX_VALUE);
			System.arraycopy(lineData, 0, replace, 0, lineData.length);
			lineData = replace;
		}
		return lineData;
	}
	
	public static int writeLineEntry(int[] lineData, int lineDataPosition, int startLineIndex, int endLineIndex,
			float offsetHorizontal, float offsetVertical, float fontAscent, float fontDescent, int lineId) {
		// Positions fall on entry boundaries, and the float fields are truncated to int; writing
		// at 14 fills slots 14 to 20 and returns 21.
		Assert.assertTrue( lineDataPosition % LINEDATA_FIELDS == 0 );
		lineData[lineDataPosition + 0] = startLineIndex;
		lineData[lineDataPosition + 1] = endLineIndex;
		lineData[lineDataPosition + 2] = (int)offsetHorizontal;
		lineData[lineDataPosition + 3] = (int)offsetVertical;
		lineData[lineDataPosition + 4] = (int)fontAscent;
		lineData[lineDataPosition + 5] = (int)fontDescent;
		lineData[lineDataPosition + 6] = lineId;
		return lineDataPosition + LINEDATA_FIELDS;
	}
	
	@Override
	public final void draw(Canvas canvas, int translateY, int startHeight) {
		// Before the first layout the table is empty, so there is nothing to draw.
		if (this.lineData.length < LINEDATA_FIELDS)
			return;
		
		final Spannable spannable = ((Spannable) this.text);
		
		int leadingLines = 1;
		
		// These are entry indices, not line numbers: startLine is the last entry whose baseline is
		// less than translateY (or 0), and endLine is the first entry whose baseline exceeds
		// startHeight.
		final int startLine = findLineIndex(translateY, 1);
		final int endLine = findLineIndex(startHeight, 2);

		for (LeadingMarginRecord record : this.spanRecords) {
			// Records hold layout coordinates; subtracting translateY puts them in view
			// coordinates, and only bands that overlap 0 to startHeight are painted.
			int top = record.top - translateY;
			int bottom = record.bottom - translateY;
			if (bottom >= 0 && top <= startHeight) {
				record.span.drawLeadingMargin(canvas, this.paint, record.x, record.dir, top,
						record.baseline, bottom, spannable, record.start, record.end, record.first, null);
				leadingLines = 1;
			}
		}
		
		// Extend the range past every entry that shares the last row's baseline
		int leadingLinesLimit = endLine;

		// j points at the baseline field. For example, with endLine 14, entries 14 and 21 at
		// baseline 100 and entry 28 at 120, the limit grows to 35, so drawing also covers entry
		// 28.
		int m = endLine, j = endLine + 3;
		for (int last = this.lineData[j]; leadingLines > 0 && m < this.lineData.length; m += LINEDATA_FIELDS, j += LINEDATA_FIELDS) {
			leadingLinesLimit += LINEDATA_FIELDS;
			int current = this.lineData[j];
			if (last != current) {
				leadingLines--;
				last = current;
			}
		}
		
		for (int i = startLine, k = i + 1; i < leadingLinesLimit; i += LINEDATA_FIELDS, k += LINEDATA_FIELDS) {
			m = this.lineData[i];
			// MAX_VALUE marks ensureCapacity padding, so no laid-out entries follow.
			if (m == Integer.MAX_VALUE)
				break;

			BaseCharacterStyle[] spans = spannable.getSpans(this.lineData[i], this.lineData[k], BaseCharacterStyle.class);
			m = this.lineData[i];
			j = this.lineData[k];
			if (spans.length > 0) {
				BaseCharacterStyle style = spans[0];
				throw null;
			}
			
			Helpers.drawText(canvas, spannable, m, j, 1, this.lineData[i + 2], this.lineData[i + 3] - translateY, null, this.paint, this.layoutPaint, false);
			{
				// Debug overlay: a green line at baseline minus ascent and a cyan line at baseline
				// plus descent; the paint's colour and stroke are restored afterwards so later
				// text is unaffected.
				if (params.defaultFlag) {
					int traceColor = paint.getColor();
					float traceLineWidth = paint.getStrokeWidth();
					
					// draw ascent
					paint.setStrokeWidth(2.f);
					paint.setColor(Color.GREEN);
					canvas.drawLine(0, this.lineData[i + 3] - this.lineData[i + 4] - translateY, params.fontWeight, this.lineData[i + 3] - this.lineData[i + 4] - translateY, paint);

					// draw descent
					paint.setColor(Color.CYAN);
					canvas.drawLine(0, this.lineData[i + 3] + this.lineData[i + 5] - translateY, params.fontWeight, this.lineData[i + 3] + this.lineData[i + 5] - translateY, paint);
					
					paint.setColor(traceColor);
					paint.setStrokeWidth(traceLineWidth);
				}
			}
		}

	}

	@SuppressWarnings("unused")
	@Override
	public final boolean layoutLines(SinkHolder progress, SinkHolder subprogress) {
		// The full width comes from params.fontWeight, and text wraps within it minus the left and
		// right margins.
		final float width = params.fontWeight;
		final float contentWidth = params.fontWeight - params.marginLeft - params.marginRight;

		this.spanRecords = new LinkedList<LeadingMarginRecord>();

		// Only the break positions, ascents and descents of this layout are used.
		StaticLayout staticLayout = new StaticLayout(this.text, this.paint, (int)contentWidth,
				Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.f, false);
		
		int[] localLineData = new int[LINEDATA_FIELDS * 1000];
		LeadingMarginSpan[] marginSpans = new LeadingMarginSpan[0];
		// Maps each margin span to the number of lines it still indents, or -1 when there is no
		// limit; a span is added only the first time a paragraph-start line contains it.
		HashMap<LeadingMarginSpan, Integer> hashmap = new HashMap<LeadingMarginSpan, Integer>();

		TextAlignment align = params.alignment;
		boolean italic = false;

		Spannable spnr = (Spannable)this.text;
		
		TextPaint textPaint = this.paint;
		Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
		
		final int lastCharIndex = spnr.length() - 1;
		final int lines = staticLayout.getLineCount();
		
		boolean fmbool = true;
		
		float y = params.marginTop;
		float x = params.marginLeft;
		
		float rightMargin = params.marginRight;
		
		float extraDescent = params.paddingExtra;

		italic = italic || params.isItalicFlag;
		
		boolean paragraphStart = true;
		boolean paragraphEnd = false;
		int inc = 0;
		for (int i = 0; i < lines; i++) {
			// A cancelled run stops here; the method then returns false and sets cancelled, while
			// keeping the lines laid out so far.
			if (subprogress.sink.isCancelled()) {
				fmbool = false;
				break;
			}

			LayoutProgressListener listener = ((DocumentView) progress.sink.view).f;
			if (listener != null)
				listener.onProgress((float) i / lines);
			localLineData = ensureCapacity(inc, localLineData);

			int startOffset = staticLayout.getLineStart(i), endOffset = staticLayout.getLineEnd(i);

			if (params.defaultFlag) {
				float lineAscent = staticLayout.getLineAscent(i);
				float lineDescent = staticLayout.getLineDescent(i);
				String lineText = spnr.subSequence(startOffset, endOffset).toString();
			}
			
			// Stop at the first empty line or once the line limit is reached
			if (startOffset == endOffset || i >= params.maxLines)
				break;

			PlaceholderSpan[] spans = spnr.getSpans(startOffset, endOffset, PlaceholderSpan.class);
			ReplacementSpan replacement = null;
			
			if (spans.length != 0) {
				PlaceholderSpan placeholder = spans[0];
				throw null;
			}

			// StaticLayout reports ascent as a negative offset, so negating it gives a positive
			// height; descent carries params.paddingExtra.
			float ascent = -staticLayout.getLineAscent(i);
			float descent = staticLayout.getLineDescent(i) + extraDescent;

			BaseCharacterStyle[] spansb = spnr.getSpans(startOffset, endOffset,
					BaseCharacterStyle.class);

			if (spansb.length > 0) {
				BaseCharacterStyle style = spansb[0];
				
				throw null;
			}

			italic = params.isItalicFlag;

			boolean isSingleChar = startOffset + 1 == endOffset;
			
			// Latin letters and digits have numeric values (a gives 10), so a one-character line
			// holding one of them is laid out normally; a lone newline or space takes this branch
			// and writes no entry.
			if (isSingleChar && (Character.getNumericValue(spnr.charAt(startOffset)) == -1
					|| spnr.charAt(startOffset) == '\n')) {
				
				if (i + 1 < lines) {
					int nextLineHeight = -staticLayout.getLineAscent(i + 1)
							+ staticLayout.getLineDescent(i + 1);
					
					// paragraphEnd still holds the previous line's value, so a blank line adds
					// height only right after a paragraph's end.
					y += (float) (nextLineHeight * (paragraphEnd ? 1 : 0));
				}
				
				paragraphStart = true;
				paragraphEnd = true;
			} else {
				TextAlignment deduceAlign = TextAlignment.RIGHT;
				float poffset = align == TextAlignment.RIGHT ? rightMargin : x;
				float baseline = y + ascent;

				// The index is clamped so that charAt stays in range on the text's last line.
				paragraphEnd = endOffset == lastCharIndex + 1
						|| spnr.charAt(Math.min(endOffset, lastCharIndex)) == '\n'
						|| spnr.charAt(endOffset - 1) == '\n';

				if (paragraphStart) {
					// Spans are looked up only at paragraph starts; the later lines of a paragraph
					// reuse this array and the counts in hashmap.
					marginSpans = spnr.getSpans(startOffset, endOffset, LeadingMarginSpan.class);
					if (marginSpans.length > 0) {
						for (LeadingMarginSpan span : marginSpans) {
							if (!hashmap.containsKey(span)) {
								hashmap.put(span, span instanceof LeadingMarginSpan.LeadingMarginSpan2
										? ((LeadingMarginSpan.LeadingMarginSpan2) span).getLeadingMarginLineCount()
										: -1);
							}
						}
					}
				}

				// top is the running y before this line, and y then advances by ascent plus
				// descent, so bottom is the next line's top.
				int top = (int) (baseline - ascent);
				int lineBaseline = (int) baseline;
				y = baseline + descent;
				int bottom = (int) y;

				float xOffset = 0.f;
				float xadjust = 0.f;
				for (LeadingMarginSpan span : marginSpans) {
					int scalar;
					float xcache;
					
					if (align == TextAlignment.RIGHT) {
						xcache = width - poffset;
						scalar = -1;
					} else {
						xcache = poffset;
						scalar = 1;
					}
					
					// Lines the span still applies to, or -1 when it has no limit
					int linesToDecrement = hashmap.get(span);
					
					// A LeadingMarginSpan2 reporting 2 lines indents the first two lines it
					// applies to and is skipped after that; a count of -1 never runs out.
					if (linesToDecrement > 0 || linesToDecrement == -1) {
						linesToDecrement = linesToDecrement == -1 ? -1 : linesToDecrement - 1;
						
						hashmap.put(span, linesToDecrement);
						
						spanRecords.add(new LeadingMarginRecord(
								span,
								(int)xcache,
								scalar,
								top,
								lineBaseline,
								bottom,
								startOffset,
								endOffset,
								paragraphStart
						));
						
						xadjust += (float) span.getLeadingMargin(paragraphStart);
					}
				}
				poffset += xadjust;
				float availableWidth = contentWidth - xadjust;
				
				// The last line of a justified paragraph is not stretched
				if (paragraphEnd && align == TextAlignment.JUSTIFIED) {
					// With italic set, the last line keeps the RIGHT default instead.
					if (!italic)
						deduceAlign = TextAlignment.LEFT;
				} else {
					deduceAlign = align;
				}

				if (params.defaultFlag) {
					String.format("Align: %s, X: %fpx, Y: %fpx, PWidth: %fpx",
						deduceAlign, poffset, baseline, width);
				}

				// Ordinal 0 places the line at poffset, 1 puts its right end poffset from the
				// right edge (width 1000, poffset 40 and a 300 pixel line give x 660), 3 centres
				// it in the available width, and any other ordinal stretches it.
				int ordinal = deduceAlign.ordinal();
				if (ordinal == 0) {
					inc = writeLineEntry(localLineData, inc, startOffset, endOffset,
							poffset, baseline, ascent, descent, i);
				} else if (ordinal == 1) {
					// Returns pixel width
					float lineTextWidth = Helpers.measureText(this.paint, this.layoutPaint,
							spnr, startOffset, endOffset, fm);

					inc = writeLineEntry(localLineData, inc, startOffset, endOffset,
							width - poffset - lineTextWidth, baseline, ascent, descent, i);
				} else if (ordinal == 3) {
					float lineTextWidth = Helpers.measureText(this.paint, this.layoutPaint,
							spnr, startOffset, endOffset, fm);

					inc = writeLineEntry(localLineData, inc, startOffset, endOffset,
							(availableWidth - lineTextWidth) / 2.0f + poffset, baseline, ascent, descent, i);
				} else {
					LinkedList<Integer> splits = new LinkedList<Integer>(); // record which cursor positions to start new line

					// Attempt to split by words
					if (startOffset < endOffset) {
						// Each split ends a segment: a word ends at the space after it, and the
						// last word ends at endOffset. A run of two or more spaces adds a split
						// before the next word, so "ab cd" gives 2 and 5, and "ab  cd" gives 2, 4
						// and 6.
						boolean isLastCharSpace = spnr.charAt(startOffset) == ' ';
						
						for (int position = startOffset, mark = position; position < endOffset; position++) {

							if (position + 1 == endOffset) {
								
								// Record end of string
								splits.add(position + 1);
								
							} else if (!isLastCharSpace || spnr.charAt(position) == ' ') {
								if (isLastCharSpace || spnr.charAt(position) != ' ')
									continue;
								
								// Record a word change
								splits.add(position);
								isLastCharSpace = true;
							} else {
								
								if (position - mark > 0)
									splits.add(position);
								
								mark = position;
								isLastCharSpace = false;
								continue;
							}

							mark = position + 1;
						}
					}

					// A single word is stretched character by character
					if (splits.size() == 1) {
						
						int lhsc = splits.get(0);
						int startBound, endBound;
						
						// The trimmed bounds only test whether the line has a character above a
						// space.
						for (startBound = startOffset; startBound < lhsc && spnr.charAt(startBound) <= ' '; startBound++) {
						}
						
						for (endBound = lhsc; endBound > startBound && spnr.charAt(endBound - 1) <= ' '; endBound--) {
						}

						if (endBound - startBound != 0) {
							int count = lhsc - startOffset;
							float[] chunks = new float[count];

							// Metric-affecting spans adjust layoutPaint before per-character
							// widths are taken; a replacement span instead gives its whole size to
							// the first character.
							MetricAffectingSpan[] metricSpans = spnr.getSpans(startOffset, lhsc,
									MetricAffectingSpan.class);
							
							this.layoutPaint.set(textPaint);
							for (MetricAffectingSpan span : metricSpans) {
								if (span instanceof ReplacementSpan)
									replacement = (ReplacementSpan) span;
								
								else
									span.updateMeasureState(this.layoutPaint);
							}
							
							if (replacement == null) {
								this.layoutPaint.getFontMetricsInt(fm);
								this.layoutPaint.getTextWidths(spnr, startOffset, lhsc, chunks);
							} else {
								
								int length = replacement.getSize(this.layoutPaint, spnr, startOffset, lhsc, fm);
								
								if (lhsc > startOffset) {
									chunks[0] = length;
									for (int c = startOffset + 1; c < lhsc; c++) {
										chunks[c - startOffset] = 0;
									}
								}
							}
							
							float insertX = 0;
							for (float v : chunks) {
								insertX += v;
							}

							count--;
							// The gaps share the leftover width: three 10 pixel characters in 100
							// pixels leave 70 over two gaps, which places them at poffset,
							// poffset+45 and poffset+90.
							float extraSpace = (availableWidth - insertX) / count;
							int adjust = 0;
							
							for (int o = startOffset; o < lhsc; o++, adjust++) {
								inc = writeLineEntry(localLineData, inc, o, o + 1, adjust * extraSpace + (poffset + xOffset), baseline, ascent, descent, i);
								localLineData = ensureCapacity(inc, localLineData);
								xOffset += chunks[adjust];
							}
						}
					} else {
						int incmut = inc, xdiff = 0, widthScalar = 0;
						// reserved covers the slots from the first to the last of this line's
						// entries, and the table grows once so that the last entry fits.
						int reserved = (splits.size() - 1) * LINEDATA_FIELDS;
						float direction = 1.0f;
						float origin = 0.f;

						// Reversed text fills the entries from the last slot backwards
						if (italic) {
							// Starting at the last slot with xdiff -14 makes each write, which
							// advances seven, step back one entry instead; x becomes width minus
							// the segment's right end.
							inc = incmut + reserved;
							xdiff = -14;
							direction = -1.0f;
							widthScalar = 1;
							origin = width;
						}

						localLineData = ensureCapacity(inc + reserved, localLineData);

						for (int lhsc : splits) {

							float lineWidth = Helpers.measureText(this.paint, this.layoutPaint, spnr,
									startOffset, lhsc, fm);
							
							int next = writeLineEntry(localLineData, inc, startOffset, lhsc,
									(widthScalar * lineWidth + (poffset + xOffset)) * direction + origin,
									baseline, ascent, descent, i);

							xOffset += lineWidth;
							// The next segment begins after one space, so extra spaces form a
							// segment of their own.
							startOffset = lhsc < endOffset && spnr.charAt(lhsc) == ' ' ? lhsc + 1 : lhsc;
							inc = next + xdiff;
						}

						if (italic)
							inc = incmut + reserved + LINEDATA_FIELDS;

						// Widths 100, 150 and 200 in 600 pixels leave 75 per gap, so the second
						// segment shifts by 75 and the third by 150.
						float spaceHits = (availableWidth - xOffset) / (splits.size() - 1);

						if (italic) {
							for (int idx = inc - 14, mul = 1; idx >= incmut; idx -= LINEDATA_FIELDS, mul++)
								localLineData[idx + 2] -= (mul * spaceHits);
						} else {
							for (int idx = incmut + LINEDATA_FIELDS, mul = 1; idx < inc; idx += LINEDATA_FIELDS, mul++)
								localLineData[idx + 2] += (mul * spaceHits);
						}
					}
				}
				
				paragraphStart = paragraphEnd;
			}
		}
		
		this.lineData = localLineData;
		
		params.dirty = false;
		cancelled = !fmbool;
		// Drops the last line's extra padding: y 500, paddingExtra 4 and marginBottom 20 give 516.
		measuredHeight = (int) (params.marginBottom + (y - extraDescent));
		
		return fmbool;
	}

	public final int findLineIndex(float y, int mode) {
		// The search probes raw int indices, snapping each probe to its entry start and comparing
		// that entry's baseline, until low and high are adjacent.
		int low = 0, high = Math.max(0, this.lineData.length - 1);
		
		while (low + 1 < high) {
			int mid = (high + low) / 2;
			int entry = mid - mid % LINEDATA_FIELDS;
			if (this.lineData[entry + 3] > y) {
				high = mid;
				continue;
			}
			low = mid;
		}
		
		if (mode == 0)
			throw null;
		
		// For faster (floor) lookup, select first, for (ceil) lookup, select last.
		if (mode - 1 != 1) {
			int position = low - low % LINEDATA_FIELDS;
			while (position > 0 && this.lineData[position + 3] >= y) {
				position -= LINEDATA_FIELDS;
			}
			return position;
		}
		
		// Steps forward to the first entry whose baseline exceeds y, which is 14 in the example
		// above, and stops at the table's last entry.
		int position = high - high % LINEDATA_FIELDS;
		while (position + LINEDATA_FIELDS < this.lineData.length && this.lineData[position + 3] <= y) {
			position += LINEDATA_FIELDS;
		}
		return position;
	}
}
