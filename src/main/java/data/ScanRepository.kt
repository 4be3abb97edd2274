package data

/** The scanned-records repository that ComponentFactory kind 13 builds; it has no members. */
class ScanRepository
