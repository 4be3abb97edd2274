package scanning

/**
 * The text decoded from a QR code.
 */
class ResultBox(@JvmField val value: String?)
