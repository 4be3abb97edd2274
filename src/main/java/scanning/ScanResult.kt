package scanning

/**
 * The text decoded from a QR code.
 */
class ScanResult(@JvmField val value: String?)
