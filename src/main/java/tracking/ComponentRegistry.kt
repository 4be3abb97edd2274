package tracking

/** The component registry that ComponentFactory kind 9 builds; it has no members. */
class ComponentRegistry
