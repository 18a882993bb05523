package app.ad.settings

// One entry of the remote "animStyleCtr" / "lotteStyleCtr" settings; no field of it is read.
class AdSource
