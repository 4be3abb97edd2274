package buffer

/**
 * Bytes held in several segments, like okio's (internal) SegmentedByteString: directory[i] is the
 * end offset of segment i (its first segments.size entries are searched).
 */
class SegmentedBuffer(val segments: Array<ByteArray>, val directory: IntArray)
