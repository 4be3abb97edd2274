/*
 * Folds text into lines of at most 75 characters before passing it to the wrapped writer.
 * writeWrapped may first quoted-printable encode the text with the given charset, then scans it,
 * tracking the column in a field kept across calls, and inserts CRLF breaks: a plain break starts
 * the next line with a space, an encoded one ends its line with '='. write delegates to that path
 * unencoded, and flush and close go to the wrapped writer.
 */
package app.text;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import com.github.mangstadt.vinnie.codec.EncoderException;
import com.github.mangstadt.vinnie.codec.QuotedPrintableCodec;

public final class LineWrappingWriter extends Writer {

    public final Integer maxLineLength = 75;
    public final String linePrefix=" ";
    public int column = 0;
    public final Writer out;

    public LineWrappingWriter(StringWriter sw) {
        out=sw;
    }

    public final void writeWrapped(
        char[] cbuf, int off, int len, boolean quotedPrintable, Charset charset
    )
    throws IOException {
        if (quotedPrintable) {
            String text = new String(cbuf,off,len);
            QuotedPrintableCodec transcoder = new QuotedPrintableCodec(charset.name());
            String newText;
            try {
                newText = transcoder.encode(text);
            } catch (EncoderException e) {
                throw new IOException(e);
            }
            cbuf = newText.toCharArray();
            off = 0;
            len = cbuf.length;
        }
        if (maxLineLength == null) {
            out.write(cbuf, off, len);
            return;
        }
        int limit = maxLineLength;
        if (quotedPrintable) {
            // One column stays free for the '=' ending a soft break, so encoded lines hold 74
            // characters plus '='.
            limit--; // Account for the escape sign
        }
        int prev = off; // Start of the not yet written part
        int encodingIndex = -1; // Position within an "=XX" escape, or -1
        int end = off + len;
        for (int i = off; i < end; i++) {
            char ch = cbuf[i]; // Current character
            if (encodingIndex >= 0) {
                // After '=' sets 0, its two hex digits get 1 and 2, and the character after them
                // resets it to -1.
                encodingIndex++;
                if (encodingIndex == 3) {
                    encodingIndex = -1;
                }
            }
            if (ch == '\n') {
                out.write(cbuf, prev, i - prev + 1);
                column = 0;
                prev = i + 1;
            } else if (ch == '\r') {
                // A CR followed by LF only counts a column and leaves flushing to the LF, so the
                // pair is never split.
                if (i == end - 1 || cbuf[i+1] != '\n') {
                    out.write(cbuf, prev, i - prev + 1);
                    prev = i + 1;
                    column = 0;
                } else {
                    column++;
                }
            } else {
                if (ch == '=' && quotedPrintable) {
                    encodingIndex = 0;
                }

                if (column < limit) {
                    column++;
                } else {
                    if (Character.isWhitespace(ch)) {
                        // Whitespace at the limit stays on the current line, so the new line
                        // starts with the next non-space character; whitespace running to the end
                        // stops folding and goes out in the final write.
                        while (Character.isWhitespace(ch) && i < end - 1) {
                            i++;
                            ch = cbuf[i];
                        }
                        if (i >= end - 1) {
                            break;
                        }
                    }

                    if (encodingIndex > 0) {
                        // Example: a break on the first hex digit of =C3 (index 1) moves i 2
                        // ahead, past the escape, keeping it whole.
                        i += 3 - encodingIndex;
                        if (i >= end - 1) {
                            break;
                        }
                    }

                    // A low surrogate here follows its high surrogate, so the break moves one past
                    // it to keep the pair together.
                    if (Character.isLowSurrogate(ch)) {
                        ++i;
                        if (i >= end - 1) {
                            break;
                        }
                    }

                    // Writes everything before i; the character at i opens the next line, hence
                    // column restarts at 1.
                    out.write(cbuf, prev, i - prev);
                    if (quotedPrintable) {
                        out.write('=');
                    }
                    out.write("\r\n");
                    prev = i;
                    column = 1;

                    if(!quotedPrintable){
                        out.write(linePrefix);
                        column+=linePrefix.length();
                    }
                }
            }
        }
        // Writes the tail after the last break; column keeps its value, so the next call keeps
        // counting from it.
        out.write(cbuf, prev, end - prev);
    }

    @Override
        public final void write(char[] cbuf, int off, int len) throws IOException {
        writeWrapped(cbuf, off, len, false, null);
    }

    @Override
        public final void flush() throws IOException {
        out.flush();
    }

    @Override
        public final void close() throws IOException {
        out.close();
    }

}
