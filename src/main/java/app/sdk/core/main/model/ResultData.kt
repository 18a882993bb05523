package app.sdk.core.main.model

/** The data of a config answer (ConfigResultType); nothing reads its fields. */
class ResultData
