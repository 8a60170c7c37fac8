/*
 * Decodes bytes from a buffered input stream into chars with a charset decoder that replaces
 * malformed or unmappable input. The constructor sets up a byte buffer, borrowing a byte array
 * from the pool in AppStateHolder when one is there. read fills caller arrays from that buffer and
 * refills it from the stream whenever the decoder runs out of bytes. Between calls the reader
 * keeps the decoder state, the undecoded bytes and at most one held-back char.
 */
package unnamed

import java.io.BufferedInputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetDecoder
import java.nio.charset.CodingErrorAction

class CharStreamReader(input: BufferedInputStream, charset: Charset) {
  val input: BufferedInputStream
  val decoder: CharsetDecoder
  /**
   * Second char of a two-char decode made for a one-char request; the next read returns it first
   * while hasPendingChar is true.
   */
  var pendingChar: Char = '\u0000'
  var hasPendingChar = false
  /**
   * Kept in drain mode between calls: position to limit holds bytes already read from the stream
   * but not yet decoded.
   */
  val byteBuffer: ByteBuffer

  init {
    this.input = input
    this.decoder = charset.newDecoder()
      .onMalformedInput(CodingErrorAction.REPLACE)
      .onUnmappableCharacter(CodingErrorAction.REPLACE)

    // Reuses a pooled byte array when one is available
    val buffer = synchronized(AppStateHolder) {
      // Taking an array and lowering count both happen under the AppStateHolder lock, so two
      // readers can't take the same array.
      val bufferStateFlow = AppStateHolder.stateFlow
      val byteArray: ByteArray? = if (!bufferStateFlow.isEmpty()) bufferStateFlow.removeLast() else null

      byteArray?.let {
        AppStateHolder.count -= it.size / 2
      }
      byteArray
    }

    // flip on a freshly wrapped buffer sets the limit to zero, so the reader starts with no bytes
    // to decode and the first read fills the buffer from the stream.
    this.byteBuffer = ByteBuffer.wrap(buffer ?: ByteArray(8196))
    (this.byteBuffer as Buffer).flip()
  }

  fun read(chars: CharArray, start: Int, length: Int): Int {

    if (length == 0) return 0
    // start must index into the array and the range must end inside it; the return after fail runs
    // only if fail returns.
    if (start < 0 || start >= chars.size || length < 0 || start + length > chars.size) {
      val builder = ArgumentMessages.format(start, length, "Unexpected arguments: ", ", ", ", ")
      ArgumentErrors.fail(chars.size, builder)
      return 0
    }


    var remaining = length
    var offset = start
    var charsRead = 0

    if (hasPendingChar) {
      chars[offset++] = pendingChar
      charsRead++
      remaining--
      hasPendingChar = false
      if (remaining == 0) return charsRead
    }

    // A single requested char is read through a two-char buffer; the second char is kept for the next call
    if (remaining == 1) {
      val charValue = if (hasPendingChar) {
        hasPendingChar = false
        pendingChar.code
      } else {
        // Two slots let the decoder emit a char that needs a surrogate pair; with room for only
        // one it would report overflow with no output.
        val singleCharBuffer = CharArray(2)
        val result = read(singleCharBuffer, 0, 2)

        when (result) {
          -1 -> -1
          1 -> singleCharBuffer[0].code
          2 -> {
            pendingChar = singleCharBuffer[1]
            hasPendingChar = true
            singleCharBuffer[0].code
          }
          else -> {
            StateErrors.report(result, "Unreachable state: ")
            return 0
          }
        }
      }

      if (charValue == -1) return if (charsRead == 0) -1 else charsRead
      chars[offset] = charValue.toChar()
      return charsRead + 1
    }

    var charBuffer = CharBuffer.wrap(chars, offset, remaining)
    // wrap leaves position at offset; slice rebases it to zero, so position() later equals the
    // chars decoded in this call, e.g. start 3 and length 4 give positions 0 to 4.
    if (charBuffer.position() != 0) {
      charBuffer = charBuffer.slice()
    }

    var endOfInput = false

    while (true) {

      val decodeResult = decoder.decode(byteBuffer, charBuffer, endOfInput)
      if (decodeResult.isOverflow) break

      if (decodeResult.isUnderflow) {
        // Underflow after the final decode, or with the char buffer already full, means this call
        // can produce nothing more.
        if (endOfInput || !charBuffer.hasRemaining()) break
        // compact moves the unread bytes to the front and switches to fill mode, so new stream
        // bytes land after them.
        byteBuffer.compact()

        // The flip in finally puts the buffer back in drain mode even if the stream read throws.
        val readResult = try {
          input.read(
            byteBuffer.array(),
            byteBuffer.arrayOffset() + byteBuffer.position(),
            if (byteBuffer.position() <= byteBuffer.limit()) byteBuffer.limit() - byteBuffer.position() else 0
          ).also {
            if (it >= 0) {
              byteBuffer.position(byteBuffer.position() + it)
            }
          }
        } finally {
          (byteBuffer as Buffer).flip()
        }

        if (readResult < 0) {
          // Stream ended with nothing decoded and no leftover bytes: stop, so the call returns -1
          // unless a pending char was written.
          if (charBuffer.position() == 0 && !byteBuffer.hasRemaining()) {
            decoder.reset()
            break
          }
          decoder.reset()
          // Otherwise decode once more with endOfInput true, so leftover incomplete bytes come out
          // as replacement chars.
          endOfInput = true
        }
      } else {
        decodeResult.throwException()
      }
    }

    if (endOfInput) {
      decoder.reset()
    }

    // Adds the pending char to the decoded chars; -1 is returned only when neither produced
    // anything.
    return if (charBuffer.position() != 0) charsRead + charBuffer.position() else if (charsRead == 0) -1 else charsRead
  }

}
