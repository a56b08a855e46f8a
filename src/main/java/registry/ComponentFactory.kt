package registry

/** Makes the components that a component registry hands out. */
interface ComponentFactory
