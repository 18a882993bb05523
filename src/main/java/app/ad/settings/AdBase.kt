package app.ad.settings

// The remote "highAdScenes" settings; no field of it is read.
class AdBase
