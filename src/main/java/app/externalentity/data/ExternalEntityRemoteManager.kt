package app.externalentity.data

/** The server side of external entities; its actions (GetExternalEntitiesAction...) use the implementation's service. */
interface ExternalEntityRemoteManager
