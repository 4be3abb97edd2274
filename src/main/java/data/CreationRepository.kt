package data

/** The created-records repository that ComponentFactory kind 14 builds; it has no members. */
class CreationRepository
