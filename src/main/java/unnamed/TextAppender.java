/*
 * Serves two separate roles through the same fields. Built with a StringBuilder target, write
 * splits text at newlines and appendChunk puts the buffer's content in front of each new line.
 * Built with no argument, buffer becomes a queue of CompletionListener objects that enqueue adds
 * to and drain hands a Task to, one at a time.
 */
package unnamed;

import android.view.View;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;

public final class TextAppender implements ViewCallback
{
  public final Object lock;
  public Object buffer;
  public boolean atLineStart;

  public TextAppender() {
    this.lock = new Object();
  }

  public TextAppender(StringBuilder lock) {
    this.buffer = new StringBuilder();
    // Starts true so that the very first chunk also gets the prefix.
    this.atLineStart = true;
    this.lock = lock;
  }

  public final void write(String s) throws IOException {
    int len = s.length();
    int pos = 0;
    for (int i = 0; i < len; i++)
      if (s.charAt(i) == '\n') {
        int next = i + 1;
        // With buffer "> ", write("a\nb") appends "> a\n" and then "> b".
        appendChunk(s.subSequence(pos, next));
        atLineStart = true;
        pos = next;
      }
    appendChunk(s.subSequence(pos, len));
  }

  public final void appendChunk(CharSequence paramCharSequence) throws IOException {
    // Empty chunks return before the flag is cleared, so a trailing newline leaves the prefix
    // pending for the next write.
    if (paramCharSequence.length() == 0)
      return;

    // A new line starts with the buffered prefix
    if (atLineStart) {
      atLineStart = false;
      ((Appendable)lock).append((StringBuilder)buffer);
    }

    ((Appendable)lock).append(paramCharSequence);
  }

  public final void drain(Task paramTask) {
    // atLineStart also marks that the listener queue is being drained
    synchronized (lock) {
      if (buffer == null) {
        return;
      }
      if (atLineStart) {
        return;
      }
      // A second caller arriving during a drain returns at once, so only one thread runs listeners
      // at a time.
      atLineStart = true;
    }
    while (true) {
      CompletionListener localOnCompleteListener;
      synchronized (lock) {
        // Polled under the lock but called outside it, so onComplete can enqueue more listeners,
        // which this same loop then picks up.
        localOnCompleteListener = (CompletionListener)((Queue)buffer).poll();
        if (localOnCompleteListener == null)
        {
          atLineStart = false;

          return;
        }
      }
      localOnCompleteListener.onComplete(paramTask);
    }
  }

  public final void enqueue(CompletionListener listener) {
    synchronized (lock) {
      if (buffer == null) {
        buffer = new ArrayDeque();
      }
      ((Queue)buffer).add(listener);
    }
  }

  @Override
  public final boolean handle(View view) {
    StringUtils.checkLock(lock);
    throw null;
  }
}
